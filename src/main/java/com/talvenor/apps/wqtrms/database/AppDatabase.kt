package com.talvenor.apps.wqtrms.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamplesDao

/**
 * Room finds its implementation, AppDatabase_Impl, beside this class by name.
 */
@Database(entities = [CollectedSamples::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun collectedSamplesDao(): CollectedSamplesDao
}
