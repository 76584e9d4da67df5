package com.welbeto;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Android host's network as on a device on Wi-Fi: Robolectric's default active network is
 * mobile data with no type name, which the stats tracker's mobile context reads. In force from
 * before the application is created, in every test and the app's start (robolectric.properties).
 */
@Implements(ConnectivityManager.class)
public class ShadowWifiConnectivityManager extends ShadowConnectivityManager {

    @Implementation
    @Override
    protected NetworkInfo getActiveNetworkInfo() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        return wifi;
    }
}
