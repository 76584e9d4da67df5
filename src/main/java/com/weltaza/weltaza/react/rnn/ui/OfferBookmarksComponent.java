/*
 * Wraps a business-list fragment that shows only bookmarked entries in a plain frame view, so a
 * React Native Navigation screen can host it. The constructor builds the container and gives it a
 * fixed resource id. The fragment transaction waits for the container's first window attach,
 * because the fragment manager finds its target container by id among views already in the
 * hierarchy. asView returns the same container on every call.
 */
package com.weltaza.weltaza.react.rnn.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weltaza.weltaza.R;
import com.welbeto.ui.businesslist.BusinessListFragment;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;

import org.json.JSONObject;

public class OfferBookmarksComponent implements ExternalComponent {

    private final FrameLayout content;

    OfferBookmarksComponent(FragmentActivity activity, JSONObject props) {
        content = new FrameLayout(activity) {
            // Kept per container instance, so a later detach and re-attach never adds a second
            // fragment.
            private boolean fragmentAdded;

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                // Adds the fragment on the first attach only.
                if (fragmentAdded) {
                    return;
                }
                fragmentAdded = true;
                addFragmentAfterContainerIsAttached(activity, props);
            }
        };
        // The add transaction targets this same id, so the two must stay equal or the fragment
        // manager cannot find the container.
        content.setId(R.id.fragment_bookmarked_offers);
    }

    private void addFragmentAfterContainerIsAttached(FragmentActivity activity, JSONObject props) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        t.add(R.id.fragment_bookmarked_offers, createFragment(props));
        // Lets the add go through even when the attach happens after the activity saved its state;
        // the added fragment is then not part of that saved state.
        t.commitAllowingStateLoss();
    }

    private BusinessListFragment createFragment(JSONObject props) {
        return BusinessListFragment.newInstance(new BusinessListFragment.Options.Builder()
                .bookmarkedOnly(true)
                .ignoreContentArea(true)
                .build());
    }

    @Override
    public View asView() {
        return content;
    }
}
