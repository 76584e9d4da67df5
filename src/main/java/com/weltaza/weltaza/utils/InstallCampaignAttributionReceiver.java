/*
 * Passes each broadcast to two receivers, Branch's InstallListener and then Google Analytics'
 * CampaignTrackingReceiver, each created fresh with the same context and intent.
 */
package com.weltaza.weltaza.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

import io.branch.referral.InstallListener;

public class InstallCampaignAttributionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new InstallListener().onReceive(context, intent);
        new CampaignTrackingReceiver().onReceive(context,intent);
    }
}
