package app.download.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.download.entity.DownloadChunk
import app.download.entity.DownloadTask

/**
 * Both inserts use REPLACE, so a task whose pkg_name already exists is deleted and reinserted. The
 * cascade on dmchunk then removes that task's chunks, so chunks must be inserted after the task.
 * Deleting a task by package likewise drops its chunks. Chunks come back ordered by sequence.
 */
@Dao
interface TaskDao {

    /**
     * 将一个下载任务插入数据库
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(task: DownloadTask): Long

    /**
     * 获取所有任务
     */
    @Query("SELECT * FROM dmtask")
    fun getAllTasks(): MutableList<DownloadTask>?

    /**
     * @param type 下载类型
     * @return 根据任务类型获取任务
     */
    @Query("SELECT * FROM dmtask WHERE type=:type")
    fun getTasksByType(type: Int): MutableList<DownloadTask>?

    /**
     * 查找下载任务
     *
     * @param packageName 下载任务的packageName
     */
    @Query("SELECT * FROM dmtask WHERE pkg_name=:packageName")
    fun findByPackageName(packageName: String): DownloadTask?

    /**
     * 根据包名删除任务
     *
     * @param packageName 需要删除的任务的packageName
     */
    @Query("DELETE FROM dmtask WHERE pkg_name=:packageName")
    fun deleteTaskByPackage(packageName: String)

    /**
     * 删除任务的所有分块数据
     *
     * @param packageName 指定包名
     */
    @Query("DELETE FROM dmchunk WHERE package=:packageName")
    fun deleteChunksByPackage(packageName: String)

    /**
     * 将一个下载任务的所有分块插入数据库
     *
     * @param chunks 插入的分块
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChunks(chunks: List<DownloadChunk>)

    /**
     * 查找下载任务所有分块
     *
     * @param packageName 下载任务的packageName
     * @return 某任务下分块
     */
    @Query("SELECT * FROM dmchunk WHERE package=:packageName ORDER BY sequence")
    fun getChunksByPackage(packageName: String): MutableList<DownloadChunk>?

    /**
     * 更新一个下载分块
     *
     * @param chunk 需要更新的分块
     */
    @Update
    fun updateChunk(chunk: DownloadChunk)

    /**
     * 更新下载任务
     *
     * @param task 可更新的任务
     */
    @Update
    fun updateTask(task: DownloadTask)

}
