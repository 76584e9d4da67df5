/*
 * Holds static setters that each assign one injected field of the application, with no checks. The
 * fields are package-private, so this class can write them from the same package without
 * reflection. Each setter sets exactly one field, so a field added to the application needs a
 * matching setter here.
 */
package com.weltaza.weltaza;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.weltaza.weltaza.services.SharedPreferencesService;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes the application's injected fields, which are package-private.
 */
public final class WeltaZaApp_MembersInjector {
  public static void injectActivityInjector(WeltaZaApp instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectSupportFragmentInjector(WeltaZaApp instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectFragmentInjector(WeltaZaApp instance,
      DispatchingAndroidInjector<android.app.Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectSharedPreferencesService(WeltaZaApp instance,
      SharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
