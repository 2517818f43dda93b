/*
 * Wraps two file operations so that callers get a Boolean instead of an exception: renaming inside
 * the same directory and deleting a single regular file.
 */
package app.util.ui

import app.config2.LibConfig
import java.io.File

object FileUtils {

    /**
     * 文件重命名
     * @param file 要修改的文件
     * @param newName 新的名字
     * @return 是否修改成功
     */
    fun renameFile(file: File?, newName: String?): Boolean {
        if (file == null || newName.isNullOrEmpty()) return false
        if (newName == file.name) {
            return false
        }
        // The target keeps the source's parent directory, so only the name changes, and an
        // existing target is never overwritten.
        val newFile = File(file.parent, newName)
        return if (!newFile.exists()) {
            file.renameTo(newFile)
        } else false
    }

    /**
     * 删除文件
     * @param filePath File?
     * @return Boolean
     */
    fun delete(filePath: File?): Boolean {
        return runCatching {
            filePath?.exists() == true && filePath.isFile && filePath.delete()
        }.onFailure {
            if (LibConfig.instance.isDebugMode()) it.printStackTrace()
        }.getOrNull() ?: false
    }
}
