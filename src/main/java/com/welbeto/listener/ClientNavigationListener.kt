/*
 * Host callback that turns an optional pending Intent and optional data into an Intent.
 */
package com.welbeto.listener

import android.content.Context
import android.content.Intent

interface ClientNavigationListener {
    fun onPendingActivity(pendingIntent: Intent?, context: Context, data: Map<String, Any?>?): Intent
}
