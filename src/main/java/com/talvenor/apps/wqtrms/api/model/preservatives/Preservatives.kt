/*
 * Gson reads the preservatives array of a response into a list of Item entries.
 */
package com.talvenor.apps.wqtrms.api.model.preservatives

import com.talvenor.apps.wqtrms.api.model.categories.Item
import com.google.gson.annotations.SerializedName

data class Preservatives(
    @SerializedName("preservatives")
    var preservatives: List<Item> = emptyList()
)
