/*
 * Base for sharing content through the system chooser while reporting which app the user picked.
 * Subclasses build intentBuilder, and share then launches it. On API 22 and up the chooser's
 * callback broadcast goes to ShareBroadcastReceiver, tagged by applyIntent. Below 22 an activity
 * picker is started instead, and the hosting activity must forward its result to onActivityResult,
 * which calls onMethodChosen and starts the picked intent.
 */
package com.welbeto.ui.util

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.core.app.ShareCompat
import com.welbeto.common.bus.events.ShareMethod

abstract class ShareManager(protected val activity: Activity) {

    protected var intentBuilder: ShareCompat.IntentBuilder? = null

    /**
     * True once a subclass has built a share and until reset clears it.
     */
    fun hasPendingShare() = intentBuilder != null

    open fun reset() {
        intentBuilder = null
    }

    /**
     * Returns null and does nothing when no share is pending.
     */
    fun share() = intentBuilder?.let {
        if (Build.VERSION.SDK_INT >= 22) {
            startChooser(it.intent)
        } else {
            startPicker(it.intent)
        }
    }

    private fun startChooser(intent: Intent) {
        val receiverIntent = Intent(activity, ShareBroadcastReceiver::class.java).also { applyIntent(it) }
        val flags = if (Build.VERSION.SDK_INT >= 31)
            // The chooser fills in the chosen component, which an immutable intent would drop; from
            // API 31 on mutability has to be stated.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so each share
        // replaces the extras of the previous one.
        val sender = PendingIntent.getBroadcast(activity, 0, receiverIntent, flags).intentSender
        // A null title leaves the chooser with its default title.
        val chooser = Intent.createChooser(intent, null, sender)
        activity.startActivity(chooser)
    }

    @Suppress("DEPRECATION")
    private fun startPicker(intent: Intent) {
        val pickIntent = Intent(Intent.ACTION_PICK_ACTIVITY)
        pickIntent.putExtra(Intent.EXTRA_INTENT, intent)
        activity.startActivityForResult(pickIntent, REQUEST_CODE_PICK_ACTIVITY)
    }

    protected abstract fun applyIntent(intent: Intent)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only picker results from share are handled here; a cancelled pick or a missing intent
        // starts nothing.
        if (requestCode == REQUEST_CODE_PICK_ACTIVITY && resultCode == Activity.RESULT_OK && data != null) {
            onMethodChosen(
                    data.component?.let { ShareMethodResolver.resolveShareMethod(it, activity) }
                        ?: ShareMethod.Unknown
            )
            // The picker only returns the chosen intent, so the share itself starts here, after
            // the method has been reported.
            activity.startActivity(data)
        }
    }

    protected abstract fun onMethodChosen(shareMethod: ShareMethod)

    companion object {
        private const val REQUEST_CODE_PICK_ACTIVITY = 756
    }
}
