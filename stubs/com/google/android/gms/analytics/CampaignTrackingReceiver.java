// Stand-in for Play services analytics' CampaignTrackingReceiver (its implementation,
// play-services-analytics-impl, is not served, and the served 8.4.0 receiver needs Play services
// classes of its own age): it keeps the campaign of the install broadcast, as the analytics
// library does before its next hit.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    /** Where the campaign of the install is kept, under the key "referrer". */
    public static final String PREFERENCES = "com.google.android.gms.analytics.campaign";

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction()) && referrer != null) {
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString("referrer", referrer).apply();
        }
    }
}
