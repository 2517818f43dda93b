/*
 * Computes MD5 digests of strings and files and renders them as lowercase hexadecimal. Both paths
 * feed MessageDigest and pass the 16-byte digest to toHexString, which gives 32 characters. Both
 * return null instead of throwing.
 */
package app.util.ui

import java.io.File
import java.io.FileInputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest

object Md5Utils {
    private val HEX_CHARS = arrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e', 'f'
    )

    @JvmStatic
    fun toHexString(bytes: ByteArray?): String? {
        if (bytes == null || bytes.isEmpty()) {
            return null
        }
        val ret = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // High nibble first: byte 0xAB is -85 as Int, shr 4 gives -6, and 0x0f keeps 10, so
            // 'a' is written; the low nibble 11 then gives 'b'.
            ret.append(HEX_CHARS[b.toInt() shr 4 and 0x0f])
            ret.append(HEX_CHARS[b.toInt() and 0x0f])
        }

        return ret.toString()
    }

    @JvmStatic
    fun md5OfFilePath(path: String?): String? {
        return path?.let {
            md5OfFile(
                File(it)
            )
        }
    }

    @JvmStatic
    fun md5OfString(content: String?): String? {
        if (content.isNullOrEmpty()) {
            return null
        }
        return try {
            MessageDigest.getInstance("MD5").apply {
                // toByteArray encodes as UTF-8, so the same text hashed as UTF-8 elsewhere gives
                // the same digest.
                update(content.toByteArray())
            }.let {
                toHexString(it.digest())
            }
        } catch (e: Exception) {
            null
        }
    }

    fun md5OfFile(apkFile: File?): String? {
        var ret: String? = null
        if (apkFile == null || !apkFile.exists()) {
            return null
        }
        var fis: FileInputStream? = null
        //Direct byte buffer (non-heap) is a type of ByteBuffer
        var byteBuffer: MappedByteBuffer
        var fcIn: FileChannel? = null
        try {
            val md5 = MessageDigest.getInstance("MD5")
            //FileChannel: A channel for reading, writing, mapping, and manipulating a file.
            fis = FileInputStream(apkFile)
            fcIn = fis.channel
            // The whole file is mapped read-only as one region; a file longer than Int.MAX_VALUE
            // bytes makes map throw, and the catch leaves ret null.
            byteBuffer = fcIn.map(
                FileChannel.MapMode.READ_ONLY, 0, apkFile.length()
            )
            md5.update(byteBuffer)
            ret = toHexString(md5.digest())
        } catch (ignore: Exception) {
        } finally {
            // Both are closed whether or not hashing succeeded.
            closeQuietly(fcIn)
            closeQuietly(fis)
        }
        return ret
    }
}
