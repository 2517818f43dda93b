/*
 * Writes a downloaded ResponseBody to destDirectory/fileName. It streams the body into a temporary
 * file beside the target and reports progress, completion or failure to the optional reporter. The
 * target is deleted first, and the temporary file is renamed to the target name only after the
 * whole body has been written.
 */
package app.download.progress

import app.config2.LibConfig
import app.util.ui.FileUtils
import delivery.progress.ProgressReporter
import okhttp3.ResponseBody
import java.io.File
import java.io.RandomAccessFile

// 下载回调, 文件保存
/*
通过流的方式, 边读取边写入, 分块写入
*/
object FileSaver {
    fun saveResponseBody(
        responseBody: ResponseBody?,
        fileName: String?,
        destDirectory: File?,
        reporter: ProgressReporter?
    ) {
        // If any input is missing, the method reports an error and writes nothing.
        if (responseBody == null || fileName == null || destDirectory == null) {
            reporter?.reportError("Empty responseBody or storeFile!!")
            return
        }
        try {
            val storeFile = File(destDirectory, fileName)
            FileUtils.delete(storeFile)
            ensureParentDir(storeFile)

            // 先下载到临时文件
            val tmpFile = File.createTempFile("tmp${storeFile.name}", null, storeFile.parentFile)
            // OkHttp returns -1 here when the length is unknown, so the totalLen passed to
            // reportProgress can be -1.
            val totalLen = responseBody.contentLength()

            var readLen: Int
            var tmpLen = 0L
            val buffer = ByteArray(16 * 1024)
            // Mode rwd makes each write reach storage before it returns.
            val raf = RandomAccessFile(tmpFile, "rwd")
            try {
                raf.use {
                    // Each pass writes what one read returned; if every read fills the 16384-byte
                    // buffer, a 40000-byte body reports 16384, then 32768, then 40000.
                    while (responseBody.byteStream().read(buffer).also { readLen = it } != -1) {
                        raf.write(buffer, 0, readLen)
                        tmpLen += readLen
                        reporter?.reportProgress(tmpLen, totalLen)
                    }
                }
            } catch (t: Throwable) {
                // A failed copy removes the partial temporary file; the outer catch then turns the
                // failure into the error report.
                FileUtils.delete(tmpFile)
                throw t
            }

            // 下载完成再重命名，并删除临时文件
            FileUtils.renameFile(tmpFile, storeFile.name)
            FileUtils.delete(tmpFile)
            reporter?.reportComplete(storeFile)
            return
        } catch (t: Throwable) {
            if (LibConfig.isDebugMode()) t.printStackTrace()
        }
        reporter?.reportError("Save file error!!")
    }

    private fun ensureParentDir(file: File) {
        val parentDir = file.parentFile
        if (parentDir == null || !parentDir.exists()) {
            parentDir?.mkdirs()
        }
    }
}
