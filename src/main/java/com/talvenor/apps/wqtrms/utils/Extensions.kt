package com.talvenor.apps.wqtrms.utils

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * A null or empty message shows no toast: Toast refuses to show one without text.
 */
fun Context.toast(message: String?) {
    if (message.isNullOrEmpty()) return
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Builds the dialog without showing it; the caller shows it. The listener gets
 * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
fun Fragment.alert(
    title: String,
    message: String,
    cancelable: Boolean,
    positive: String,
    negative: String,
    listener: (which: Int) -> Unit
): AlertDialog {
    val onClick = DialogInterface.OnClickListener { _, which -> listener(which) }
    return AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positive, onClick)
        .setNegativeButton(negative, onClick)
        .create()
}

fun Fragment.hideKeyboard() {
    val view = activity?.currentFocus ?: view ?: return
    val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The snackbar is returned unshown. An empty action adds no action button.
 */
fun View.snackbar(message: String, duration: Int, action: String): Snackbar {
    val snackbar = Snackbar.make(this, message, duration)
    if (action.isNotEmpty()) {
        snackbar.setAction(action) { snackbar.dismiss() }
    }
    return snackbar
}
