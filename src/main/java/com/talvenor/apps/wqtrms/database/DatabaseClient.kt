/*
 * Builds one AppDatabase per process on the first request and checks again inside the lock so that
 * racing callers share it. It uses the application context, so no Activity stays referenced.
 */
package com.talvenor.apps.wqtrms.database

import android.content.Context
import androidx.room.Room

/**
 * One database instance for the whole process.
 */
object DatabaseClient {
    private const val databaseName = "wqtrms_database"

    @Volatile
    private var instance: AppDatabase? = null

    fun getInstance(context: Context): AppDatabase {
        return instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(
                context.applicationContext, AppDatabase::class.java, databaseName
            ).build().also { instance = it }
        }
    }
}
