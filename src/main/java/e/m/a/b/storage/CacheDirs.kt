/*
 * Picks directories for cache, download and update files, preferring app-specific external storage
 * and falling back to internal storage when that is unavailable. A null context yields null.
 */
package e.m.a.b.storage

import android.content.Context
import java.io.File

object CacheDirs {
    /**
     * 外置缓存目录（如果有的话），如果没有则用 context.getCacheDir()，如果还是获取不到则返回 null。
     *
     * @param context 上下文
     * @param useExternal 是否使用外置存储；false就用内置存储
     */
    @JvmStatic
    fun getCacheDir(context: Context?, useExternal: Boolean = true): File? {
        return if (useExternal) {
            // externalCacheDir is null when external storage is unavailable, and the elvis then
            // falls back to the internal cache.
            context?.externalCacheDir ?: context?.cacheDir
        } else {
            context?.cacheDir
        }
    }

    @JvmStatic
    fun getDownloadDir(context: Context?): File? {
        // getDir creates the internal directory if needed and returns it.
        return context?.getExternalFilesDir("download") ?: context?.getDir(
            "download",
            Context.MODE_PRIVATE
        )
    }

    @JvmStatic
    fun getUpdateDir(context: Context?): File? {
        return context?.getExternalFilesDir("update") ?: context?.getDir(
            "update",
            Context.MODE_PRIVATE
        )
    }
}
