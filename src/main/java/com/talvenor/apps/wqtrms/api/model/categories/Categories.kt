/*
 * Gson reads the categories array of a response into Item entries.
 */
package com.talvenor.apps.wqtrms.api.model.categories

import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("categories")
    var categories: List<Item> = emptyList()
)
