/*
 * Wraps the search fragment in a frame view so React Native Navigation can show it as an external
 * component. The constructor gives the container a fixed resource id. The first window attach
 * commits a transaction that adds a new search fragment into it. Later attaches add nothing, so
 * the container holds one fragment for the life of the component.
 */
package com.weltaza.weltaza.react.rnn.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weltaza.weltaza.R;
import com.welbeto.ui.search.SearchFragment;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;

import org.json.JSONObject;

public class OfferSearchComponent implements ExternalComponent {

    private final FrameLayout content;

    OfferSearchComponent(FragmentActivity activity, JSONObject props) {
        content = new FrameLayout(activity) {
            // Kept per container instance, so a re-attach does not add a second search fragment.
            private boolean fragmentAdded;

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                // Runs on the first attach only, because the add needs the fragment_search
                // container to be in the window.
                if (fragmentAdded) {
                    return;
                }
                fragmentAdded = true;
                addFragmentAfterContainerIsAttached(activity, props);
            }
        };
        // The fragment manager looks the container up by this id, so it must equal the id used in
        // the add transaction.
        content.setId(R.id.fragment_search);
    }

    private void addFragmentAfterContainerIsAttached(FragmentActivity activity, JSONObject props) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        t.add(R.id.fragment_search, createFragment(props));
        // Lets the add go through even when the attach comes after the activity saved its state,
        // but the fragment is then not in that saved state.
        t.commitAllowingStateLoss();
    }

    private Fragment createFragment(JSONObject props) {
        return SearchFragment.newInstance();
    }

    @Override
    public View asView() {
        return content;
    }
}
