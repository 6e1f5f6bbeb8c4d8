/*
 * Checks the collected-samples DAO and AppRepository against the app's real Room database under
 * Robolectric. It covers the DatabaseClient singleton, a full insert, read and update round trip,
 * and the queries by user, by water point and by pending sync status. It also covers the
 * repository's sync-status update and delete, including their row counts for ids that do not
 * match.
 */
package com.talvenor.apps.wqtrms.database

import com.talvenor.apps.wqtrms.AppTest
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples
import com.talvenor.apps.wqtrms.repository.AppRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.get

class CollectedSamplesDaoTest : AppTest() {

    /**
     * Every column gets a value, so comparing the read-back row checks all of them. Only user,
     * water point and sync status vary between rows.
     */
    private fun sample(userId: Int, waterPoint: String, syncStatus: Int) = CollectedSamples(
        userId = userId, assignId = 9, waterPointNumber = waterPoint, sampleId = "S-$waterPoint",
        caretakerName = "Name", caretakerMobile = "017", caretakerNid = "NID", sampleCategoryId = 1,
        sampleCategory = "Regular", sampleSourceId = 2, sampleSource = "Pond", sampleBottleTypesId = 3,
        sampleBottleTypes = "Glass", samplePreservativesId = 4, samplePreservatives = "Acid",
        carriedBySampleBox = 1, imagePath = "/a.jpg", imagePathList = "[\"/a.jpg\"]", latitude = "23.8",
        longitude = "90.4", timeStampInsert = 1234, syncStatus = syncStatus
    )

    @Test
    fun aSavedRowReadsBackWholeThroughTheAppsDatabaseClient() = runBlocking {
        // Two calls return the same instance, which is why the DAO and the repository see the same
        // data.
        assertSame(DatabaseClient.getInstance(app), DatabaseClient.getInstance(app))
        val stored = sample(7, "WP-1", 0)
        val uid = dao().insert(stored)

        // insert returns the new row's id. Copying it into the expected row makes a whole-object
        // comparison possible.
        assertEquals(stored.copy(uid = uid), dao().collectedSamplesByID(uid.toInt()))
        // updateData returns the number of changed rows: exactly one row matches this id.
        assertEquals(1, dao().updateData(stored.copy(uid = uid, sampleCategory = "Complaint")))
        assertEquals("Complaint", dao().collectedSamplesByID(uid.toInt()).sampleCategory)
    }

    @Test
    fun queriesSelectByUserWaterPointAndPendingStatus() = runBlocking {
        // User 7 gets one row for each sync status from 0 to 4. A user-8 row shares WP-1, so the
        // user and water-point filters can be told apart.
        val ids = listOf(sample(7, "WP-1", 0), sample(7, "WP-2", 1), sample(7, "WP-3", 2), sample(7, "WP-4", 3),
            sample(7, "WP-5", 4), sample(8, "WP-1", 1)).map { dao().insert(it) }

        assertEquals(listOf("WP-1", "WP-2", "WP-3", "WP-4", "WP-5"), dao().allCollectedSamplesByUser(7).map { it.waterPointNumber })
        assertEquals(listOf(7, 8), dao().allCollectedSamplesByWaterPointNumber("WP-1").map { it.userId })
        // Pending for user 7 means statuses 1, 3 and 4. The rows with status 0 and 2, and user 8's
        // row, are left out.
        assertEquals(listOf("WP-2", "WP-4", "WP-5"), dao().unSyncDataAvailable(7).map { it.waterPointNumber })

        val repository: AppRepository = get()
        // Sets the row's status to 2 and returns one changed row. WP-2 then leaves the pending
        // list, and an unknown id such as 999 changes 0 rows.
        assertEquals(1, repository.updateSyncStatus(ids[1]))
        assertEquals(2, dao().collectedSamplesByID(ids[1].toInt()).syncStatus)
        assertEquals(listOf("WP-4", "WP-5"), repository.unSyncDataAvailable(7).map { it.waterPointNumber })
        assertEquals(0, repository.updateSyncStatus(999))

        // The second delete of the same id finds nothing and returns 0.
        assertEquals(1, repository.deleteByID(ids[0]))
        assertEquals(0, repository.deleteByID(ids[0]))
        assertEquals(listOf("WP-2", "WP-3", "WP-4", "WP-5"), dao().allCollectedSamplesByUser(7).map { it.waterPointNumber })
    }
}
