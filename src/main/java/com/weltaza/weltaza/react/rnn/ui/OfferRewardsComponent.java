/*
 * Hosts a three-tab rewards container fragment in a frame view for React Native Navigation, and
 * lets EventBus events choose the tab. Each of the three show events maps to an index (liked 0,
 * progress 1, earned 2); until the fragment exists, the index is buffered and handed over when
 * attachFragment creates it. The component registers on the default bus in the constructor and on
 * each window attach, and unregisters on detach. A global-layout listener tracks isShown and calls
 * attachFragment when the container becomes shown and removeFragment when it stops being shown.
 */
package com.weltaza.weltaza.react.rnn.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weltaza.weltaza.eventbus.ShowEarnedScreenEvent;
import com.weltaza.weltaza.eventbus.ShowLikedScreenEvent;
import com.weltaza.weltaza.eventbus.ShowProgressScreenEvent;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class OfferRewardsComponent implements ExternalComponent {

    private final FragmentActivity activity;
    private final FrameLayout content;

    private OfferRewardsContainerFragment fragment;

    /**
     * Last visibility seen by the layout listener; only a change from this value leads to an
     * attach or a remove.
     */
    private Boolean isVisible = false;

    private EventBus mEventBus;
    private Integer initScreenIndex = 0;

    @Subscribe
    public void event(ShowLikedScreenEvent event) {
        setScreenIndex(0);
    }

    @Subscribe
    public void event(ShowProgressScreenEvent event) {
        setScreenIndex(1);
    }

    @Subscribe
    public void event(ShowEarnedScreenEvent event) {
        setScreenIndex(2);
    }

    /**
     * Before the first attach the index is only stored. Afterwards it goes to the fragment, which
     * moves its pager or buffers the index again if its view does not exist yet.
     */
    private void setScreenIndex(Integer newIndex) {
        if (fragment == null) {
            initScreenIndex = newIndex;
            return;
        }

        fragment.showScreenAtIndex(newIndex);
    }

    OfferRewardsComponent(FragmentActivity activity, JSONObject args) {
        this.mEventBus = EventBus.getDefault();
        this.activity = activity;
        content = new FrameLayout(activity) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                // Resetting to false makes the next layout pass that finds the container shown
                // count as a change, so the fragment is attached again.
                isVisible = false;
                if (!mEventBus.isRegistered(OfferRewardsComponent.this))
                    mEventBus.register(OfferRewardsComponent.this);
            }

            @Override
            protected void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                isVisible = false;
                mEventBus.unregister(OfferRewardsComponent.this);
            }
        };
        // The container id comes from this view's hash code, not from a resource; attachFragment
        // replaces into whatever id this gives.
        content.setId(content.hashCode());
        // Registering here lets events posted before the first attach still set initScreenIndex.
        // The isRegistered checks prevent a second registration, which EventBus rejects with an
        // exception.
        if (!mEventBus.isRegistered(this))
            mEventBus.register(this);

        // attaches the fragment when the container becomes shown
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean visibility = content.isShown();
                if(visibility != isVisible) {
                    isVisible = visibility;
                    if (isVisible) {
                        attachFragment();
                    } else {
                        removeFragment();
                    }
                }
            }
        });
    }

    private void attachFragment() {

        FragmentManager fm = activity.getSupportFragmentManager();

        // Created once per component and reused on later attaches; the buffered index is passed in
        // before the fragment has a view.
        if(fragment == null) {
            fragment = new OfferRewardsContainerFragment();
            fragment.showScreenAtIndex(initScreenIndex);
        }

        FragmentTransaction t = fm.beginTransaction();
        // replace swaps out whatever fragment the container currently holds for this one.
        t.replace(content.getId(), fragment);
        t.commit();
    }

    private void removeFragment() {
    }

    @Override
    public View asView() {
        return content;
    }
}
