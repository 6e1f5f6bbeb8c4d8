/*
 * Plain menu entry with no JSON mapping, flagging groups and child entries.
 */
package com.talvenor.apps.wqtrms.api.model

data class MenuModel(
    var id: Int = 0,
    var menuName: String = "",
    var hasChildren: Boolean = false,
    var isGroup: Boolean = false
)
