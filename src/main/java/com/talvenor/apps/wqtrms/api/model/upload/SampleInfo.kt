/*
 * Holds one sample record as Gson maps it from JSON. Each lookup appears twice, as a nested object
 * and as its numeric id, while the collection, creation and update dates stay as raw strings.
 */
package com.talvenor.apps.wqtrms.api.model.upload

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use, and
 * keys missing from the JSON keep 0, "" or an empty object. submissionDate is typed Any, so it
 * takes whatever JSON value arrives.
 */
data class SampleInfo(
    @SerializedName("bottle_type")
    var bottleType: BottleType = BottleType(),
    @SerializedName("bottle_type_id")
    var bottleTypeId: Int = 0,
    @SerializedName("carried_by_sample_box")
    var carriedBySampleBox: Int = 0,
    @SerializedName("collection_date")
    var collectionDate: String = "",
    @SerializedName("created_at")
    var createdAt: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("preservative_used_type")
    var preservativeUsedType: PreservativeUsedType = PreservativeUsedType(),
    @SerializedName("preservative_used_type_id")
    var preservativeUsedTypeId: Int = 0,
    @SerializedName("sample_category_type")
    var sampleCategoryType: SampleCategoryType = SampleCategoryType(),
    @SerializedName("sample_category_type_id")
    var sampleCategoryTypeId: Int = 0,
    @SerializedName("sample_source_type")
    var sampleSourceType: SampleSourceType = SampleSourceType(),
    @SerializedName("sample_source_type_id")
    var sampleSourceTypeId: Int = 0,
    @SerializedName("submission_date")
    var submissionDate: Any = Any(),
    @SerializedName("updated_at")
    var updatedAt: String = ""
)
