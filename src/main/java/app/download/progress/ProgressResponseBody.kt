/*
 * Wraps a ResponseBody so that reads go through ProgressSource, which keeps a running count of
 * bytes read; length and media type are forwarded unchanged.
 */
package app.download.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source

/**
 * 下载进度包装类
 */
internal class ProgressResponseBody(private val responseBody: ResponseBody) : ResponseBody() {
    private class ProgressSource(source: Source) : ForwardingSource(source) {
        var bytesRead: Long = 0
        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            // End of stream returns -1, which is not added; reads of 8192 and 3000 bytes followed
            // by -1 leave the count at 11192.
            this.bytesRead += if (bytesRead != -1L) bytesRead else 0
            return bytesRead
        }
    }

    private var cachedSource: BufferedSource? = null

    private fun wrapSource(source: Source): Source = ProgressSource(source)
    override fun contentLength() = responseBody.contentLength()
    override fun contentType() = responseBody.contentType()

    override fun source(): BufferedSource {
        // The wrapped source is built once and reused, so repeated source() calls share one buffer
        // and one byte count.
        if (cachedSource == null) {
            cachedSource = wrapSource(responseBody.source()).buffer()
        }
        return cachedSource!!
    }
}
