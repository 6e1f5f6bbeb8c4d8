/*
 * Gson reads the sources array of a response into Item entries.
 */
package com.talvenor.apps.wqtrms.api.model.sources

import com.talvenor.apps.wqtrms.api.model.categories.Item
import com.google.gson.annotations.SerializedName

data class Sources(
    @SerializedName("sources")
    var sources: List<Item> = emptyList()
)
