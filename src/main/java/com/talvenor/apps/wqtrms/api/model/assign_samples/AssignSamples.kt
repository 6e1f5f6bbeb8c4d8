/*
 * Gson wrapper for the samples array; a missing key keeps the empty default.
 */
package com.talvenor.apps.wqtrms.api.model.assign_samples

import com.google.gson.annotations.SerializedName

data class AssignSamples(
    @SerializedName("samples")
    var samples: List<Sample> = emptyList()
)
