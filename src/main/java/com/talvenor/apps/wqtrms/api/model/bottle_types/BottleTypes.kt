/*
 * Gson reads the bottle_types array of a response into a list of Item entries.
 */
package com.talvenor.apps.wqtrms.api.model.bottle_types

import com.talvenor.apps.wqtrms.api.model.categories.Item
import com.google.gson.annotations.SerializedName

data class BottleTypes(
    @SerializedName("bottle_types")
    var bottleList: List<Item> = emptyList()
)
