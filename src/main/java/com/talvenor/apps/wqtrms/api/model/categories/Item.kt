package com.talvenor.apps.wqtrms.api.model.categories

import com.google.gson.annotations.SerializedName

/**
 * One entry of any of the four sample lists (categories, sources, bottle types, preservatives).
 */
data class Item(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("name")
    var name: String = ""
)
