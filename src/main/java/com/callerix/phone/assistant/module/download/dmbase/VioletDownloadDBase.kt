/*
 * Provides one Room database with DownloadTask and DownloadChunk tables, reached through the
 * TaskDao accessor. getInstance builds it lazily, so concurrent first callers share one instance.
 * The database opens from LibConfig.context and allows main-thread queries. When the schema
 * version has no migration, it drops and recreates its tables. The callback only logs creation and
 * each open.
 */
package com.callerix.phone.assistant.module.download.dmbase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.config2.LibConfig
import app.download.dao.TaskDao
import app.download.entity.DownloadChunk
import app.download.entity.DownloadTask
import e.m.a.b.log.Logger

@Database(entities = arrayOf(DownloadTask::class, DownloadChunk::class), version = 1)
abstract class VioletDownloadDBase : RoomDatabase() {

    abstract val downloadDao:TaskDao

    companion object {

        /**
         * 单例模式
         */
        @Volatile
        private var instance: VioletDownloadDBase? = null

        private val callback = object : Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                Logger.debug("Download database onCreate")
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                Logger.debug("Download database onOpen")
            }
        }

        private fun buildDatabase(): VioletDownloadDBase {

            return Room.databaseBuilder(
                LibConfig.context,
                VioletDownloadDBase::class.java, "violet_download.db"
            ).addCallback(callback).allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * The outer null check skips locking once the database exists. The inner check, inside
         * synchronized, stops two threads that both saw null from each building a database.
         */
        fun getInstance(): VioletDownloadDBase {

            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = buildDatabase()
                    }
                }
            }
            return instance!!
        }
    }
}
