// Stand-in for React Native Navigation's ExternalComponentCreator (React Native Navigation is not a
// Maven package): makes a registered native screen from its props.
package com.reactnativenavigation.viewcontrollers.externalcomponent;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactInstanceManager;

import org.json.JSONObject;

public interface ExternalComponentCreator {
    ExternalComponent create(FragmentActivity activity, ReactInstanceManager reactInstanceManager, JSONObject props);
}
