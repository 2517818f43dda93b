/*
 * Downloads one task's file either as a single sequential stream or as fixed-size byte ranges
 * fetched in parallel, saving task and chunk state through DownloadRepository so a later run can
 * resume. run picks the path from task.rangeSupport: an unprobed task goes through
 * prepareAndDownload, which probes the server with HttpClients and splits the length into chunks;
 * a range-capable task reloads its stored chunks; any other task restarts the single stream.
 * downloadChunks hands each unfinished chunk to a ChunkWorker on TaskDispatcher, limits how many
 * run at once with chunkSemaphore, and waits on chunkLatch. Every worker shares the task object,
 * whose isCanceled and isError flags stop all the loops, and reports through listener.
 */
package delivery.progress

import e.m.a.a.f.download.DownloadCallback
import e.m.a.a.f.download.DownloadManager2
import app.download.dao.DownloadRepository
import app.download.entity.DownloadChunk
import app.download.entity.DownloadTask
import app.stat.StatisticManager
import app.config2.LibConfig
import e.m.a.b.log.Logger
import app.util.ui.FileUtils
import app.util.ui.closeQuietly
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore

/**
 * Task status: 1 downloading, 2 stopped, 3 completed, 4 error.
 * Chunk status: 0 not finished, 1 downloading, 2 completed.
 * Range support: -1 unsupported, 0 not probed yet, 1 supported.
 */
class DownloadRunner(val task: DownloadTask) : Runnable {

    /**
     * Set by attachAndStart before the runner is posted. Every status change and progress update
     * goes through it, and while it is null those reports are simply dropped.
     */
    var listener: ProgressReporter? = null

    /**
     * Rebuilt on each downloadChunks call with one count per pending chunk. Each ChunkWorker
     * counts it down exactly once on every exit path, so await returns only after all dispatched
     * workers have ended.
     */
    var chunkLatch: CountDownLatch? = null
    /**
     * Caps how many ChunkWorkers run at once: the dispatch loop takes one permit per chunk, and
     * each worker gives it back when it ends, whether it succeeded, failed or skipped its work.
     */
    val chunkSemaphore = Semaphore(DownloadManager2.getMaxThreads())
    /**
     * Chunks whose status is not 2, filled by collectUnfinishedChunks and taken in order by the
     * dispatch loop.
     */
    val pendingChunks = LinkedList<DownloadChunk>()

    override fun run() {
        if (LibConfig.instance.isDebugMode()) {
            Logger.debugWithTag(TAG, "task executor -> run ${task.packageName}")
        }
        // Clears an error left by a previous run and stores status 1 before any network work, so
        // the stored row and the listener agree that the task is downloading.
        task.isError = false
        task.status = 1
        DownloadRepository.updateTask(task)
        // A currentSize of zero or less means nothing has been written yet, so the start statistic
        // is recorded for fresh downloads only, not for resumes.
        if (task.currentSize <= 0) StatisticManager.onDownloadStart(packageName)
        listener?.reportProgress(task.currentSize, task.totalSize)

        val fileDir = File(task.fileDir!!)
        val file = File(fileDir, task.fileName!!)
        // Before the server is probed the file is written from byte 0, so any partial file is deleted
        // before writing.
        if (task.isRangeUnprobed){
            FileUtils.delete(file)
            ensureParentDir(fileDir)
        }
        // Any rangeSupport value other than 0, 1 or -1 matches no branch, so the run does nothing
        // further.
        when (task.rangeSupport) {
            0 -> prepareAndDownload(file)
            1 -> {
                // Stored chunks keep their progress from an earlier run. If none are found, the
                // task is treated as new and the server is probed again.
                val chunks = DownloadRepository.getChunks(packageName)
                if (chunks.isNullOrEmpty()) prepareAndDownload(file)
                else {
                    // Progress is recomputed from the chunks because the task row may lag behind
                    // chunk updates. For example, one completed chunk with block 16777216 plus one
                    // chunk at progress 1000 gives 16778216.
                    val downloadedSize = countDownloadedBytes(chunks)
                    if (downloadedSize != task.currentSize) {
                        task.currentSize = downloadedSize
                        listener?.reportProgress(task.currentSize, task.totalSize)
                    }
                    downloadChunks(file, chunks)
                }
            }
            -1 -> {
                // Without a known length, the task is probed again. Otherwise the stream restarts
                // from byte 0, because a server without range support cannot continue a partial
                // download.
                if (task.totalSize <= 0) prepareAndDownload(file)
                else {
                    task.currentSize = 0
                    DownloadRepository.updateTask(task)
                    downloadSingleStream(file)
                }
            }
        }
    }

    /**
     * Builds the reporter from the caller's callback, announces the queued state, then posts this
     * runner to the shared pool, so run executes later on a pool thread.
     */
    fun attachAndStart(callback: DownloadCallback?) {
        val reporter = DownloadManager2.createProgressReporter(callback)
        listener = reporter
        reporter?.reportQueued()
        TaskDispatcher.post(this)
    }

    fun ensureParentDir(fileDir: File) {
        if (!fileDir.exists()) fileDir.mkdirs()
    }

    /**
     * Stores the probe result and resets progress to 0, then takes the chunked or the
     * single-stream path. A failed probe returns (false, -1), which sends the task to the single
     * stream with totalSize -1.
     */
    fun prepareAndDownload(file: File) {
        val (supportsRange, contentLength) = HttpClients.probeServer(task.fileUrl)
        task.rangeSupport = if (supportsRange) 1 else -1
        task.totalSize = contentLength
        task.currentSize = 0
        if (supportsRange) {
            // Old chunk rows are removed first, so ranges from an earlier split cannot mix with
            // the new ones.
            DownloadRepository.deleteChunksForPackage(packageName)
            val generatedChunks = splitIntoChunks(contentLength)
            DownloadRepository.updateTask(task)
            DownloadRepository.insertChunks(generatedChunks)
            // The chunks are read back from the repository after insertion, and the workers get
            // those stored rows. If the read returns nothing, the task ends with status 4.
            val chunks = DownloadRepository.getChunks(packageName)
            if (chunks.isNullOrEmpty()) {
                task.status = 4
                task.currentSize = 0
                DownloadRepository.updateTask(task)
                listener?.reportError("chunks read error")
                return
            }
            downloadChunks(file, chunks)
        } else {
            DownloadRepository.updateTask(task)
            downloadSingleStream(file)
        }
    }

    /**
     * A cancel before dispatch stops the task with status 2. An empty pending list means every
     * chunk already finished, so the task completes at once without any network work.
     */
    fun downloadChunks(file: File, chunks: List<DownloadChunk>) {
        if (task.isCanceled) {
            task.status = 2
            DownloadRepository.updateTask(task)
            listener?.reportStop()
            return
        }
        pendingChunks.clear()
        collectUnfinishedChunks(chunks)
        if (pendingChunks.isEmpty()) {
            task.status = 3
            DownloadRepository.updateTask(task)
            listener?.reportComplete(file)
            return
        }
        chunkLatch = CountDownLatch(pendingChunks.size)
        try {
            // Each pass blocks on the semaphore until a worker slot frees up. The flags are
            // checked again after acquiring, because a worker may have set isError while this
            // thread was waiting.
            while (!task.isCanceled && !task.isError && pendingChunks.isNotEmpty()) {
                chunkSemaphore.acquire()
                if (task.isCanceled || task.isError) break
                val chunk = pendingChunks.remove()
                // The chunk is marked as downloading and saved before dispatch, so the stored
                // state shows which chunks are in flight.
                chunk.status = 1
                DownloadRepository.updateChunk(chunk)
                TaskDispatcher.post(ChunkWorker(chunkSemaphore, chunkLatch, file, chunk, task, listener))
            }
            // On an early exit the method returns without waiting on the latch, and workers
            // already posted keep running until they see the flags.
            if (task.isCanceled || task.isError) {
                task.status = 2
                DownloadRepository.updateTask(task)
                listener?.reportStop()
                return
            }
            chunkLatch?.await()
            // Workers change these same chunk objects, so the in-memory check sees their final
            // status. If any chunk is left unfinished, for example after a worker set isError, the
            // task is recorded as stopped rather than failed.
            if (allChunksFinished(chunks)) {
                task.status = 3
                DownloadRepository.updateTask(task)
                listener?.reportComplete(file)
            } else {
                task.isCanceled = true
                task.status = 2
                DownloadRepository.updateTask(task)
                listener?.reportStop()
            }
        } catch (th: Throwable) {
            task.isCanceled = true
            task.isError = true
            task.status = 4
            DownloadRepository.updateTask(task)
            listener?.reportError(th.message)
        }
    }

    /**
     * Splits the length into 16 MiB ranges plus a shorter tail. Example: 40000000 bytes gives two
     * chunks of 16777216 at offsets 0 and 16777216, then a tail of 6445568 at offset 33554432,
     * with sequences 0 to 2. A length of 16 MiB or less, including zero or a negative value, gives
     * a single chunk with that block.
     */
    fun splitIntoChunks(totalLength: Long): List<DownloadChunk> {
        val chunks = mutableListOf<DownloadChunk>()
        var offset = 0L
        // 16 MiB per chunk
        val chunkSize = 16777216L
        if (totalLength <= chunkSize) {
            chunks.add(createChunk(0, offset, totalLength))
        } else {
            val chunkCount = (totalLength / chunkSize).toInt()
            for (index in 0 until chunkCount) {
                chunks.add(createChunk(index, offset, chunkSize))
                offset += chunkSize
            }
            if (offset < totalLength) chunks.add(createChunk(chunkCount, offset, totalLength - offset))
        }
        return chunks
    }

    /**
     * end is inclusive, as in the HTTP Range syntax: start 0 with block 16777216 ends at 16777215.
     */
    fun createChunk(sequence: Int, start: Long, block: Long) = DownloadChunk(
        packageName = task.packageName,
        sequence = sequence,
        block = block,
        start = start,
        end = start + block - 1
    )


    /**
     * Adds every chunk whose status is not 2, so both never-started and interrupted chunks are
     * fetched again. A null or empty list adds nothing.
     */
    fun collectUnfinishedChunks(chunks: List<DownloadChunk>?) {
        if (chunks == null || chunks.isEmpty()) return
        chunks.forEach {
            if (it.status != 2) pendingChunks.add(it)
        }
    }

    /**
     * Writes the whole response into the file from byte 0, adding each read length to currentSize.
     * A failed response, a missing body or any throwable ends the task with status 4 and resets
     * currentSize; a cancel during the loop ends it with status 2.
     */
    fun downloadSingleStream(file: File) {
        if (task.isCanceled) {
            task.status = 2
            DownloadRepository.updateTask(task)
            listener?.reportStop()
            return
        }
        var stream: RandomAccessFile? = null
        try {
            val (call, response) = HttpClients.executeRequest(task.fileUrl)
            if (response == null || !response.isSuccessful) {
                task.status = 4
                task.currentSize = 0
                DownloadRepository.updateTask(task)
                listener?.reportError(response?.message ?: "HTTP access error")
                response?.body?.close()
                return
            }
            val buffer = ByteArray(8192)
            // The file is opened only after the response has been checked. The "rwd" mode writes
            // the file content to the storage device on every write.
            stream = RandomAccessFile(file, "rwd")
            val responseStream = response.body?.byteStream()
            if (responseStream == null) {
                task.status = 4
                task.currentSize = 0
                DownloadRepository.updateTask(task)
                listener?.reportError(response.message)
                return
            }
            while (!task.isCanceled) {
                val len = responseStream.read(buffer)
                if (len == -1) break
                stream.write(buffer, 0, len)
                task.currentSize += len
                listener?.reportProgress(task.currentSize, task.totalSize)
            }
            closeQuietly(stream)
            if (!task.isCanceled) {
                task.status = 3
                DownloadRepository.updateTask(task)
                listener?.reportComplete(file)
            } else {
                task.status = 2
                DownloadRepository.updateTask(task)
                listener?.reportStop()
            }
            // The call is cancelled only after a cancel or an error, when the body may not have
            // been read to its end.
            if (task.isCanceled || task.isError) call?.cancel()
        } catch (th: Throwable) {
            closeQuietly(stream)
            task.status = 4
            task.currentSize = 0
            DownloadRepository.updateTask(task)
            listener?.reportError(th.message)
        }
    }

    /**
     * Bytes already on disk: a completed chunk counts its full block, and every other chunk counts
     * its saved progress.
     */
    fun countDownloadedBytes(chunks: List<DownloadChunk>) = chunks.fold(0L) { acc, chunk ->
        acc + if (chunk.status == 2) chunk.block else chunk.progress
    }

    /**
     * Also true for an empty list.
     */
    fun allChunksFinished(chunks: List<DownloadChunk>) = chunks.all { it.status == 2 }

    val packageName inline get() = task.packageName

    /**
     * Downloads one chunk's byte range into the shared file at the chunk's offset, then records
     * completion or marks the task failed. Every exit path releases one semaphore permit and
     * counts the latch down once, and downloadChunks depends on that.
     */
    class ChunkWorker(
        val semaphore: Semaphore,
        val latch: CountDownLatch?,
        val storageFile: File,
        val chunk: DownloadChunk,
        val task: DownloadTask,
        val listener: ProgressReporter?
    ) : Runnable {

        // attempts left for the range request of this chunk
        var retryCount = 2

        override fun run() {
            if (LibConfig.instance.isDebugMode()) {
                Logger.debugWithTag(TAG, "chunk -> run start ${task.packageName}=>${chunk.sequence}")
            }
            if (task.isCanceled || task.isError || task.fileUrl.isNullOrEmpty()) {
                semaphore.release()
                latch?.countDown()
                return
            }
            // Reset on every run, so a resumed chunk gets two attempts again.
            retryCount = 2
            try {
                val accessFile = RandomAccessFile(storageFile, "rwd")
                retryDownload(accessFile)
                closeQuietly(accessFile)
                // Completion is judged by the bytes written, not by how the request ended. If a
                // chunk comes up short while the task is still running, the worker sets isError,
                // which stops the dispatch loop and the other workers, and resets the chunk's
                // progress so the chunk is fetched from its start next time.
                if (chunk.progress >= chunk.block) {
                    chunk.status = 2
                } else {
                    chunk.status = 0
                    if (!task.isCanceled && !task.isError) {
                        task.isError = true
                        chunk.progress = 0
                    }
                }
                // Saved here so that countDownloadedBytes and collectUnfinishedChunks see this
                // chunk's final state on a later run.
                DownloadRepository.updateChunk(chunk)
                DownloadRepository.updateTask(task)
                if (LibConfig.instance.isDebugMode()) {
                    Logger.debugWithTag(
                        TAG,
                        "chunk->run end: ${task.packageName}=>${chunk.sequence} | ${chunk.progress} / ${chunk.block}"
                    )
                }
            } finally {
                semaphore.release()
                latch?.countDown()
            }
        }

        /**
         * Makes up to retryCount attempts through recursion: a request that throws, an unusable
         * response, or a failure while copying each uses one attempt and then recurses. Each
         * attempt starts at chunk.start + chunk.progress, because executeRangeRequest reads the
         * saved progress. A successful copy returns without cancelling the call; a copy stopped by
         * a flag cancels it.
         */
        fun retryDownload(accessFile: RandomAccessFile) {
            if (task.isCanceled || task.isError) return
            if (retryCount <= 0) return
            retryCount--
            val (call, response) = try {
                HttpClients.executeRangeRequest(task.fileUrl!!, chunk)
            } catch (th: Throwable) {
                retryDownload(accessFile)
                return
            }
            try {
                val responseBody = response.body
                if (HttpClients.isDownloadableResponse(response) && responseBody != null) {
                    copyStream(responseBody.byteStream(), accessFile)
                    if (!task.isCanceled && !task.isError) return
                    call.cancel()
                } else {
                    call.cancel()
                    retryDownload(accessFile)
                }
            } catch (th: Throwable) {
                call.cancel()
                retryDownload(accessFile)
            }
        }

        /**
         * Reads 8 KiB at a time into a 1 MiB staging buffer and writes to disk only when the next
         * read would fill it, so disk writes, repository updates and progress reports happen about
         * once per MiB. Example: with 1045000 bytes staged, a read of 8192 makes 1053192, which is
         * at least 1048576, so the 1045000 staged bytes are written and the new 8192 are staged.
         */
        @Throws(IOException::class)
        fun copyStream(inputStream: InputStream, accessFile: RandomAccessFile) {
            val buffer = ByteArray(1024 * 8)
            val outBuffer = ByteArray(1024 * 1024)
            var outBufferSize = 0
            // Seeks to the end of this chunk's saved progress, the same offset the range request
            // started from, so resumed bytes land at the right place in the file.
            accessFile.seek(chunk.start + chunk.progress)
            while (!task.isCanceled && !task.isError) {
                val len = inputStream.read(buffer)
                if (len == -1) break
                if (outBufferSize + len < 1024 * 1024) {
                    buffer.copyInto(outBuffer, destinationOffset = outBufferSize, startIndex = 0, endIndex = len)
                    outBufferSize += len
                } else {
                    accessFile.write(outBuffer, 0, outBufferSize)
                    chunk.progress += outBufferSize
                    // Several workers add to the same task, so the sum is taken under the task's
                    // lock.
                    synchronized(task) { task.currentSize += outBufferSize }
                    DownloadRepository.updateChunk(chunk)
                    listener?.reportProgress(task.currentSize, task.totalSize)
                    buffer.copyInto(outBuffer, destinationOffset = 0, startIndex = 0, endIndex = len)
                    outBufferSize = len
                }
            }
            // Writes what remains after the end of the stream or a stop flag. These bytes are
            // saved, but no progress report is sent for them.
            if (outBufferSize > 0) {
                accessFile.write(outBuffer, 0, outBufferSize)
                chunk.progress += outBufferSize
                synchronized(task) { task.currentSize += outBufferSize }
                DownloadRepository.updateChunk(chunk)
            }
        }
    }

    companion object {
        private const val TAG = "DM-VioletDmTaskExecutor"
    }

}
