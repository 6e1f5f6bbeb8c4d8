package com.talvenor.apps.wqtrms.utils

/**
 * What a screen shows besides its data: nothing, a progress indicator, or a message.
 */
sealed class ViewState {
    object NONE : ViewState()
    data class ProgressState(val isShow: Boolean) : ViewState()
    data class ShowMessage(val message: String) : ViewState()
}
