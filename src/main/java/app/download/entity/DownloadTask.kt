/*
 * Holds one download as a row of table dmtask, keyed by package name. It adds checks on the
 * integer status code and builds the target file from fileDir and fileName. needsRestart and
 * resetProgress set rangeSupport and currentSize back to 0. isCanceled and isError live only in
 * memory, and equality ignores status and progress.
 */
package app.download.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.config2.LibConfig
import e.m.a.b.storage.CacheDirs
import app.util.ui.FileUtils
import app.util.ui.Md5Utils
import java.io.File
import java.io.Serializable

/**
 * 下载任务
 */
@Entity(tableName = "dmtask")
class DownloadTask(
    @PrimaryKey(false)
    @ColumnInfo(name = "pkg_name")
    val packageName: String,
    @ColumnInfo(name = "title")
    var title: String?,
    @ColumnInfo(name = "icon")
    var iconUrl: String?,
    @ColumnInfo(name = "type")
    var type: Int = 0,
    @ColumnInfo(name = "file_name")
    var fileName: String?,
    @ColumnInfo(name = "file_dir")
    var fileDir: String?,
    @ColumnInfo(name = "total_size")
    var totalSize: Long = 0L,
    @ColumnInfo(name = "cur_size")
    var currentSize: Long = 0L,
    @ColumnInfo(name = "file_md5")
    var fileMd5: String? = null,
    @ColumnInfo(name = "file_url")
    var fileUrl: String? = null,
    @ColumnInfo(name = "vn")
    var versionName: String? = null,
    @ColumnInfo(name = "vc")
    var versionCode: Int = 1,
    @ColumnInfo(name = "status")
    var status: Int = 0,
    @ColumnInfo(name = "rang_support")
    var rangeSupport: Int = 0,
    @ColumnInfo(name = "timestamp")
    var timestamp: Long = System.currentTimeMillis()
) : Serializable {

    // 任务是否已被取消
    @Ignore
    var isCanceled: Boolean = false
    /**
     * Not stored in the table, like isCanceled, so it is false again whenever a task is read back
     * from the database.
     */
    @Ignore
    var isError: Boolean = false

    /**
     * 0 and 1 count as queued or running, 2 and 4 as stopped or failed, and 3 as completed.
     */
    val isCompleted: Boolean
        get() = status == 3

    /**
     * True while rangeSupport is at its default 0, which resetProgress and needsRestart also
     * restore.
     */
    val isRangeUnprobed: Boolean
        get() = rangeSupport == 0

    val isQueuedOrRunning: Boolean
        get() = status in 0..1

    val isStoppedOrFailed: Boolean
        get() = status == 2 || status == 4

    /**
     * All four strings must be non-empty; without fileDir and fileName, file would be null.
     */
    val isValid: Boolean
        get() = packageName.isNotEmpty() &&
                !fileName.isNullOrEmpty() &&
                !fileDir.isNullOrEmpty() &&
                !fileUrl.isNullOrEmpty()

    /**
     * Null when either part is missing; otherwise fileName inside fileDir, e.g. dir /d and name
     * a.apk give /d/a.apk.
     */
    val file: File?
        get() = if (fileDir.isNullOrEmpty() || fileName.isNullOrEmpty()) {
            null
        } else File(File(fileDir!!), fileName!!)

    /**
     * 是否需要重新开始？还是继续？
     */
    fun needsRestart(): Boolean {
        // Statuses 0, 2 and 4 return true without changing any field.
        if (status in arrayOf(0, 2, 4)) {
            return true
        }
        // A completed task restarts only when its file is missing, and then its progress fields
        // are also cleared, so this check changes the task. Status 1, codes outside 0 to 4, and
        // status 3 with the file present all return false.
        if (status == 3) {
            val file = this.file
            if (file == null || !file.exists()) {
                rangeSupport = 0
                currentSize = 0
                return true
            }
        }
        return false
    }

    /**
     * 删除文件本身
     */
    fun deleteFile() {
        // Uses the same guard as file, so with a missing part nothing is deleted.
        if (fileDir.isNullOrEmpty() || fileName.isNullOrEmpty()) {
            return
        }
        File(File(fileDir!!), fileName!!).apply {
            FileUtils.delete(this)
        }
    }

    /**
     * 重置
     */
    fun resetProgress() {
        rangeSupport = 0
        currentSize = 0
    }

    /**
     * Two tasks with the same package, URL and type are equal even if their status or sizes
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is DownloadTask) {
            return false
        }
        return this.packageName == other.packageName &&
                this.fileUrl == other.fileUrl &&
                this.type == other.type
    }

    /**
     * Uses the same three fields as equals so that equal tasks hash alike; a null fileUrl adds 0.
     */
    override fun hashCode(): Int {
        return (packageName.hashCode() * 31 + type) * 31 + (fileUrl?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "VioletDownloadTask(packageName=" + packageName + ", title=" + title + ", iconUrl=" + iconUrl +
                ", type=" + type + ", fileName=" + fileName + ", fileDir=" + fileDir + ", totalSize=" + totalSize +
                ", currentSize=" + currentSize + ", fileMd5=" + fileMd5 + ", fileUrl=" + fileUrl +
                ", versionName=" + versionName + ", versionCode=" + versionCode + ", status=" + status +
                ", rangeSupport=" + rangeSupport + ", timestamp=" + timestamp + ")"
    }

    companion object {
        /**
         * Null when CacheDirs returns no directory.
         */
        fun getDownloadDirPath(): String? {
            return CacheDirs.getDownloadDir(LibConfig.context)?.absolutePath
        }

        /**
         * The name is the MD5 of the URL plus .apk, so the same URL always gives the same file
         * name.
         */
        fun getApkFileName(url: String?): String {
            return Md5Utils.md5OfString(url) + ".apk"
        }
    }
}
