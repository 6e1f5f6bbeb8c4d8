/*
 * Room data access for collected_samples, with every call suspending so it must run in a
 * coroutine. Rows are written with insert or updateData and read by uid, user or water point
 * number, and syncing uses two same-named overloads: one lists a user's rows with syncStatus 1, 3
 * or 4, the other sets one row's status to 2.
 */
package com.talvenor.apps.wqtrms.database.entity_collected_samples

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.talvenor.apps.wqtrms.database.AppDatabase

@Dao
interface CollectedSamplesDao {
    companion object {
        /**
         * Lets callers write CollectedSamplesDao(db) to obtain the DAO from AppDatabase.
         */
        operator fun invoke(database: AppDatabase): CollectedSamplesDao = database.collectedSamplesDao()
    }

    @Insert(onConflict = REPLACE)
    suspend fun insert(model: CollectedSamples): Long

    @Update(onConflict = REPLACE)
    suspend fun updateData(model: CollectedSamples): Int

    @Query("SELECT * from collected_samples where userId = :userId AND (syncStatus = 1 OR syncStatus = 3 OR syncStatus = 4)")
    suspend fun unSyncDataAvailable(userId: Int): List<CollectedSamples>

    @Query("SELECT * from collected_samples where uid = :id")
    suspend fun collectedSamplesByID(id: Int): CollectedSamples

    @Query("SELECT * from collected_samples where userId = :userId")
    suspend fun allCollectedSamplesByUser(userId: Int): List<CollectedSamples>

    @Query("SELECT * from collected_samples where waterPointNumber = :waterPointNumber")
    suspend fun allCollectedSamplesByWaterPointNumber(waterPointNumber: String): List<CollectedSamples>

    /**
     * The Long parameter selects this overload; it returns the updated row count, so 0 means no
     * row had that uid.
     */
    @Query("UPDATE collected_samples SET syncStatus = 2 where uid = :uid")
    suspend fun unSyncDataAvailable(uid: Long): Int

    @Query("DELETE from collected_samples where uid = :id")
    suspend fun deleteByID(id: Long): Int
}
