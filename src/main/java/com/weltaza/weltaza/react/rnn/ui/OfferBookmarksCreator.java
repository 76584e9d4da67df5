/*
 * Factory for the bookmarks external component: each create call builds a new
 * OfferBookmarksComponent from the activity and props, and the React instance manager it receives
 * is not passed on.
 */
package com.weltaza.weltaza.react.rnn.ui;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactInstanceManager;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponentCreator;

import org.json.JSONObject;

public class OfferBookmarksCreator implements ExternalComponentCreator {
    @Override
    public ExternalComponent create(FragmentActivity activity, ReactInstanceManager reactInstanceManager, JSONObject jsonObject) {
        return new OfferBookmarksComponent(activity, jsonObject);
    }
}
