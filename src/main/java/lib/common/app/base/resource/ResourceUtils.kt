/*
 * Loads colors, drawables, strings and raw text from Android resources and returns a fallback
 * value when a lookup fails instead of throwing. The color, drawable and string getters resolve
 * against LibConfig.instance.context and print errors only in debug mode. readRawResource and
 * readStream work on the context or stream they are given and drop errors silently.
 * readRawResource opens the raw resource, passes the stream to readStream, and closes it
 * afterward.
 */
package lib.common.app.base.resource

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.config2.LibConfig
import app.util.ui.closeQuietly
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

object ResourceUtils {
    @JvmStatic
    fun getColor(@ColorRes colorId: Int): Int {
        var color: Int? = null
        try {
            // API 23 and later use the overload that takes a theme, passed as null. Older versions
            // use the single-argument call.
            color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                LibConfig.instance.context
                    .resources
                    .getColor(colorId, null)
            } else {
                LibConfig.instance.context
                    .resources
                    .getColor(colorId)
            }
        } catch (ignore: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                ignore.printStackTrace()
            }
        }
        // A failed lookup returns 0, the same value as fully transparent black, so callers cannot
        // tell a failure from that color.
        return color ?: 0
    }

    @JvmStatic
    fun getDrawable(@DrawableRes drawableId: Int): Drawable? {
        return try {
            // ResourcesCompat covers API differences in loading drawables. A null theme loads the
            // drawable without theme attributes.
            ResourcesCompat
                .getDrawable(
                    LibConfig.instance.context
                        .resources, drawableId, null
                )
        } catch (ignore: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                ignore.printStackTrace()
            }
            null
        }
    }

    @JvmStatic
    fun getString(@StringRes stringId: Int): String? {
        return try {
            LibConfig.instance.context
                .resources
                .getString(stringId)
        } catch (ignore: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                ignore.printStackTrace()
            }
            // A missing or invalid id yields null instead of a Resources.NotFoundException.
            null
        }
    }

    /**
     * 读取res/raw文件夹下的文本文件
     *
     * @param context
     * @param resId
     * @return 返回null代表读取异常
     */
    @JvmStatic
    fun readRawResource(context: Context, resId: Int): String? {
        var inputStream: InputStream? = null
        try {
            inputStream = context.resources.openRawResource(resId)
            return readStream(inputStream)
        } catch (e: Exception) {
        } finally {
            // finally runs after readStream returns as well, so the stream is closed on success
            // and on failure.
            closeQuietly(inputStream)
        }
        return null
    }

    /**
     * 读取输入流中的字符串，作为结果返回
     *
     * @param inputStream
     * @return 返回null代表读取异常
     */
    fun readStream(inputStream: InputStream?): String? {
        if (inputStream == null) {
            return null
        }
        var bufReader: BufferedReader? = null
        var inputReader: InputStreamReader? = null
        try {
            // No charset is given, so the platform default decodes the bytes. On Android that
            // default is UTF-8.
            inputReader = InputStreamReader(inputStream)
            bufReader = BufferedReader(inputReader)
            val buffer = StringBuffer("")
            // Each read fills at most 4096 chars. For example, a 10000-char file might take reads
            // of 4096, 4096 and 1808, and then -1 ends the loop.
            val chars = CharArray(4096)
            while (true) {
                // Reads raw chars so line terminators are kept exactly as in the source.
                val count = bufReader.read(chars)
                if (count < 0) break
                buffer.append(chars, 0, count)
            }
            return buffer.toString()
        } catch (ignore: Exception) {
        } finally {
            // Closing the BufferedReader also closes inputReader and the stream. The second close
            // then has no further effect.
            closeQuietly(bufReader)
            closeQuietly(inputReader)
        }
        // Execution reaches this line only after an exception was caught.
        return null
    }
}
