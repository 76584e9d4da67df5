/*
 * A static helper that assigns a DispatchingAndroidInjector to a MainActivity's
 * supportFragmentInjector field, which the activity returns from supportFragmentInjector().
 */
package com.weltaza.weltaza.react.rnn;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes MainActivity's injected field, which is package-private.
 */
public final class MainActivity_MembersInjector {
  public static void injectSupportFragmentInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
