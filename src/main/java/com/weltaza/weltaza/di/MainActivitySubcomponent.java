/*
 * Subcomponent that injects MainActivity, built by a builder seeded with that activity.
 */
package com.weltaza.weltaza.di;

import com.weltaza.weltaza.react.rnn.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  public static abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
}
