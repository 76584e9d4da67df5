/*
 * Starts activities while letting the client's navigationListener intercept them. With no
 * listener, the pending intent is started as it is. Otherwise the listener receives the intent,
 * the context and the extra data, and the intent it returns is started instead.
 */
package com.welbeto.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.welbeto.Client

internal class NavigationHelper {
    companion object {
        fun startActivity(client: Client,
                          context: Context,
                          pendingIntent: Intent,
                          data: Map<String, Any?>?) {
            if (client.navigationListener == null) {
                context.startActivity(pendingIntent)
            } else {
                val intent = client.navigationListener?.onPendingActivity(pendingIntent,
                        context,
                        data)
                // A null intent from the listener means nothing is started.
                if (intent != null) {
                    context.startActivity(intent)
                }
            }
        }

        fun startActivityForResult(client: Client,
                                   context: Context,
                                   pendingIntent: Intent,
                                   extras: Map<String, Any?>?,
                                   requestCode: Int,
                                   fragment: Fragment?) {

            // Unlike startActivity, a listener here must return an intent, because !! throws on
            // null.
            val intent = if (client.navigationListener == null) {
                pendingIntent
            } else {
                client.navigationListener
                        ?.onPendingActivity(pendingIntent, context, extras)!!
            }

            // A fragment takes precedence, so the result goes to it. Otherwise only an Activity
            // context can start the intent, and any other context starts nothing.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
            }
        }
    } // companion
} // NavigationHelper
