// Stand-in for React Native Navigation's NavigationActivity (React Native Navigation is not a Maven
// package): the host activity, which tells the React instance when it comes to the front.
package com.reactnativenavigation;

import androidx.appcompat.app.AppCompatActivity;

public class NavigationActivity extends AppCompatActivity {
    @Override
    protected void onResume() {
        super.onResume();
        ((NavigationApplication) getApplication()).getReactInstanceManager().onHostResume(this);
    }
}
