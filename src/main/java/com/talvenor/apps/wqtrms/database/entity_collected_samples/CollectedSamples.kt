/*
 * Room table row for one collected sample, holding its collector and assignment ids, caretaker
 * contact, paired id and label fields, image paths, text coordinates, insert time and a sync
 * status integer; Parcelable lets a row pass between Android components.
 */
package com.talvenor.apps.wqtrms.database.entity_collected_samples

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * With autoGenerate, a uid left at 0 makes Room assign a new key on insert.
 */
@Parcelize
@Entity(tableName = "collected_samples")
data class CollectedSamples (

    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var userId: Int = 0,
    var assignId: Int = 0,
    var waterPointNumber: String = "",
    var sampleId: String = "",
    var caretakerName: String = "",
    var caretakerMobile: String = "",
    var caretakerNid: String = "",
    var sampleCategoryId: Int = 0,
    var sampleCategory: String = "",
    var sampleSourceId: Int = 0,
    var sampleSource: String = "",
    var sampleBottleTypesId: Int = 0,
    var sampleBottleTypes: String = "",
    var samplePreservativesId: Int = 0,
    var samplePreservatives: String = "",
    var carriedBySampleBox: Int = 0,
    var imagePath: String = "",
    var imagePathList: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var timeStampInsert: Long = 0,
    var syncStatus: Int = 0
) : Parcelable
