package com.weltaza.weltaza.react.rnn;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.reactnativenavigation.NavigationActivity;
import com.weltaza.weltaza.react.domain.LaunchItem;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * The launcher activity. It keeps the launch item of the link it was started or reopened with.
 */
public class MainActivity extends NavigationActivity {
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    private LaunchItem launchItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        launchItem = LaunchItem.fromIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        launchItem = LaunchItem.fromIntent(intent);
    }

    /** The link the app was opened with, or null. */
    public LaunchItem getLaunchItem() {
        return launchItem;
    }

    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }
}
