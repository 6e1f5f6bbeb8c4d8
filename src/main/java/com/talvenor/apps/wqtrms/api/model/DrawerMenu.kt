/*
 * Gson model pairing a numeric id with a package number string.
 */
package com.talvenor.apps.wqtrms.api.model

import com.google.gson.annotations.SerializedName

data class DrawerMenu(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("package_no")
    var packageNo: String? = ""
)
