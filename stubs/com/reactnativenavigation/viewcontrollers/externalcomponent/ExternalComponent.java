// Stand-in for React Native Navigation's ExternalComponent (React Native Navigation is not a Maven
// package): a native screen that navigation shows.
package com.reactnativenavigation.viewcontrollers.externalcomponent;

import android.view.View;

public interface ExternalComponent {
    View asView();
}
