/*
 * Wraps Paper key-value storage in a single book named paper_db_objects and swallows every storage
 * exception, printing it only in debug mode. init must run with a context before any get or put. A
 * failed read deletes the key, so later reads return the default instead of failing again. Writing
 * null deletes the key.
 */
package e.m.a.b.storage

import android.content.Context
import app.config2.LibConfig
import io.paperdb.Book
import io.paperdb.Paper

object PaperStore {
    @JvmStatic
    fun <T> get(key: String): T? {
        return getWithDefault<T>(key, null)
    }

    /**
     * 获取
     *
     * @param key
     * @param defaultValue
     * @return
     */
    @JvmStatic
    fun <T> getWithDefault(key: String, defaultValue: T?): T? {
        // v stays null when the read throws, so a failed read returns null, not defaultValue.
        var v: T? = null
        try {
            v = getBook("paper_db_objects").read(key, defaultValue)
        } catch (ignore: Throwable) {
            if (LibConfig.instance.isDebugMode()) {
                ignore.printStackTrace()
            }
            //读取异常清除
            try {
                // Deleting the entry that could not be read stops every later read of this key
                // from throwing again.
                getBook("paper_db_objects").delete(key)
            } catch (ignore2: Throwable) {
                if (LibConfig.instance.isDebugMode()) {
                    ignore2.printStackTrace()
                }
            }
        }
        return v
    }

    @JvmStatic
    fun put(key: String, v: Any?) {
        // A null value deletes the key, so a later get returns the caller's default.
        if (v == null) {
            //清除或删除
            try {
                getBook("paper_db_objects").delete(key)
            } catch (ignore: Throwable) {
                if (LibConfig.instance.isDebugMode()) {
                    ignore.printStackTrace()
                }
            }
        } else {
            //添加或更新
            try {
                getBook("paper_db_objects").write(key, v)
            } catch (ignore: Throwable) {
                if (LibConfig.instance.isDebugMode()) {
                    ignore.printStackTrace()
                }
            }
        }
    }

    /**
     * 书本
     *
     * @param dbName
     * @return
     */
    fun getBook(dbName: String?): Book {
        // A null name opens Paper's default book rather than a named one.
        return if (dbName == null) Paper.book() else Paper.book(dbName)
    }

    fun init(context: Context) {
        Paper.init(context)
    }
}
