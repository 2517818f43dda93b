/*
 * Runs each download-table operation on the downloadDao from VioletDownloadDBase.getInstance()
 * inside runCatching, so database failures never reach the caller. Failed writes are dropped
 * without a signal, and failed reads return null. saveTask is the one step that combines calls: it
 * looks up a task, then updates or inserts it.
 */
package app.download.dao

import app.download.entity.DownloadChunk
import app.download.entity.DownloadTask
import com.callerix.phone.assistant.module.download.dmbase.VioletDownloadDBase

object DownloadRepository {

    fun deleteChunksForPackage(packageName: String) {
        runCatching {
            VioletDownloadDBase.getInstance().downloadDao.deleteChunksByPackage(packageName)
        }
    }

    /**
     * A null or empty name returns before the database is touched.
     */
    fun deleteTaskByPackage(packageName: String?) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        runCatching {
            VioletDownloadDBase.getInstance().downloadDao.deleteTaskByPackage(packageName)
        }
    }

    fun insertChunks(list: List<DownloadChunk>) {
        runCatching {
            VioletDownloadDBase.getInstance().downloadDao.insertChunks(list)
        }
    }

    /**
     * When a row for the package already exists, only obj.status is copied onto it and written
     * back, so the other fields of obj are not saved. Otherwise obj is inserted whole. The return
     * value is obj itself, not the stored row, or null if any step threw.
     */
    fun saveTask(obj: DownloadTask): DownloadTask? {
        return runCatching {
            val dao = VioletDownloadDBase.getInstance().downloadDao
            val existing = dao.findByPackageName(obj.packageName)
            existing?.run {
                this.status = obj.status
                dao.updateTask(this)
            } ?: run {
                dao.insertTask(obj)
            }
            obj
        }.getOrNull()
    }

    /**
     * A null type returns every task; any other value filters on the type column.
     */
    fun getTasks(type: Int? = null): MutableList<DownloadTask>? {
        return runCatching {
            if (type != null) {
                VioletDownloadDBase.getInstance().downloadDao.getTasksByType(type)
            } else {
                VioletDownloadDBase.getInstance().downloadDao.getAllTasks()
            }
        }.getOrNull()
    }

    fun getChunks(packageName: String): MutableList<DownloadChunk>? {
        return runCatching {
            val dao = VioletDownloadDBase.getInstance().downloadDao
            dao.getChunksByPackage(packageName)
        }.getOrNull()
    }

    fun updateChunk(obj: DownloadChunk) {
        runCatching {
            val dao = VioletDownloadDBase.getInstance().downloadDao
            dao.updateChunk(obj)
        }
    }

    fun updateTask(obj: DownloadTask) {
        runCatching {
            val dao = VioletDownloadDBase.getInstance().downloadDao
            dao.updateTask(obj)
        }
    }

}
