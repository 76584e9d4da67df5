/*
 * Decides whether an error is worth retrying and shows a short text to the user, as a long
 * Snackbar on an Activity's content view or else as a long Toast.
 */
package com.welbeto.ui.util

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.welbeto.common.exceptions.LmgApiException
import com.welbeto.common.exceptions.LmgNetworkException
import java.io.IOException

/**
 * Branches are checked in order, and only the LmgApiException branch returns false, so unknown
 * throwables count as retryable.
 */
fun Throwable.isRetryableException(): Boolean = when (this) {
    is LmgNetworkException -> true
    is LmgApiException -> false
    is IOException -> true
    else -> true
}

fun Context.showMessage(@StringRes message: Int) {
    try {
        if (this is Activity) {
            Snackbar
                .make(window.decorView.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                .show()
            return
        }
    } catch (ex: Exception) {
        // pass and let the user see the message through a toast instead
    }

    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
