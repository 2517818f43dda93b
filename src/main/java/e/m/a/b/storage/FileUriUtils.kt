package e.m.a.b.storage

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object FileUriUtils {
    /**
     * 获取关联文件的Uri，以便给外部应用读取
     *
     * @param context
     * 上下文
     * @param file
     * 要使用的文件
     * @return uri
     *
     * API 24 以下直接使用 Uri.fromFile，否则通过 FileProvider（authority 为 包名 + ".commonFileProvider"）获取
     */
    fun getUriForFile(context: Context, file: File): Uri {
        val uri: Uri
        uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri.fromFile(file)
        } else {
            FileProvider.getUriForFile(
                context,
                context.packageName + ".commonFileProvider", file
            )
        }
        return uri
    }
}
