/*
 * Builds and shows a cancelable alert with a title, a message and one positive button that only
 * dismisses it; the two overloads differ only in taking string resources or plain strings for the
 * title and message. Both hand the finished dialog to showDialog, which swallows any exception
 * thrown while showing, so a failed show leaves no trace and reaches no caller.
 */
package com.welbeto.ui.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.welbeto.ui.R

fun Context.showAlertDialog(@StringRes title: Int, @StringRes message: Int, @StringRes possitiveButton: Int = R.string.lmg_action_ok) {
    val dialog = with(AlertDialog.Builder(this)) {
        setTitle(title)
        setMessage(message)
        // The function reference fits the button's click-listener shape; the clicked button index
        // is ignored.
        setPositiveButton(possitiveButton, ::dismissDialog)
        setCancelable(true)
        create()
    }
    showDialog(dialog)
}

private fun dismissDialog(di: DialogInterface, i: Int) = di.dismiss()

fun Context.showAlertDialog(title: String, message: String, @StringRes possitiveButton: Int = R.string.lmg_action_ok) {
    val dialog = with(AlertDialog.Builder(this)) {
        setTitle(title)
        setMessage(message)
        setPositiveButton(possitiveButton, ::dismissDialogListener)
        setCancelable(true)
        create()
    }
    showDialog(dialog)
}

private fun dismissDialogListener(di: DialogInterface, i: Int) = di.dismiss()

private fun showDialog(dialog: Dialog) {
    try {
        dialog.show()
    } catch (e: Exception) {
        // a dialog that can't be shown is silently ignored
    }
}
