/*
 * Shows three business-list tabs (liked bookmarks, in progress and earned) in a ViewPager kept in
 * step with a TabLayout. onCreateView builds the tabs and pager and posts a
 * RewardsScreenShownEvent for the starting tab. Each later tab selection moves the pager and posts
 * the event for the new position. The nested adapter creates each list fragment lazily and caches
 * it in a field of this fragment. showScreenAtIndex moves the pager directly once the view exists,
 * and otherwise stores the index for the next onCreateView.
 */
package com.weltaza.weltaza.react.rnn.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltaza.weltaza.R;
import com.weltaza.weltaza.eventbus.RewardsScreenShownEvent;
import com.google.android.material.tabs.TabLayout;
import com.welbeto.ui.businesslist.BusinessListFragment;

import org.greenrobot.eventbus.EventBus;

public class OfferRewardsContainerFragment extends Fragment {

    private ViewPager viewPager;
    private BusinessListFragment bookmarks;
    private BusinessListFragment inProgress;
    private BusinessListFragment earned;
    /**
     * Tab to open on the next onCreateView; showScreenAtIndex sets it while viewPager is still
     * null.
     */
    private Integer initScreenIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_rewards, container, false);

        TabLayout tabLayout = view.findViewById(R.id.tab_layout);

        // Tab order must match the adapter positions and the postScreenShown cases: 0 liked, 1 in
        // progress, 2 earned.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(R.string.rewards_title_liked);
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText(R.string.rewards_title_in_progress);
        tabLayout.addTab(tab);

        tab = tabLayout.newTab();
        tab.setText(R.string.rewards_title_earned);
        tabLayout.addTab(tab);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = view.findViewById(R.id.view_pager);
        // The child fragment manager makes this fragment, not the activity, own the pages; the
        // page count is the tab count, which is 3.
        final PagerAdapter adapter = new PagerAdapter
                (getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // A limit equal to the tab count (3) keeps every page alive off screen, so switching tabs
        // does not destroy a list.
        viewPager.setOffscreenPageLimit(tabLayout.getTabCount());
        // Moves the tab indicator when the pager is swiped; the tab-selected listener below covers
        // the opposite direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(initScreenIndex);

        // Posted on every view creation and names the screen that is initially displayed.
        postScreenShown(initScreenIndex);

        // Swipes also reach this listener, because the page-change listener selects the matching
        // tab, so each tab change posts one screen event.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                postScreenShown(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }

    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int numOfTabs) {
            super(fm);
            this.mNumOfTabs = numOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            // Each page's fragment is cached in a field of the outer fragment, and the same
            // instance is returned if the adapter asks again.
            switch (position) {
                case 0:
                    if (bookmarks != null)
                        return bookmarks;
                    bookmarks = BusinessListFragment.newInstance(new BusinessListFragment.Options.Builder()
                            .contentType(BusinessListFragment.ContentType.Bookmarks)
                            .ignoreContentArea(true)
                            .enableBackgroundReloading(false)
                            .build());
                    return bookmarks;
                case 1:
                    if (inProgress != null)
                        return inProgress;
                    inProgress = BusinessListFragment.newInstance(new BusinessListFragment.Options.Builder()
                            .contentType(BusinessListFragment.ContentType.InProgress)
                            .ignoreContentArea(true)
                            .enableBackgroundReloading(false)
                            .build());
                    return inProgress;
                case 2:
                    if (earned != null)
                        return earned;
                    earned = BusinessListFragment.newInstance(new BusinessListFragment.Options.Builder()
                            .contentType(BusinessListFragment.ContentType.Earned)
                            .ignoreContentArea(true)
                            .enableBackgroundReloading(false)
                            .build());
                    return earned;
                default:
                    // With three tabs, getCount is 3 and the pager requests only positions 0 to 2.
                    return null;
            }
        }
        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

    /**
     * Posts a RewardsScreenShownEvent with that tab's screen name on the default bus; any position
     * other than 0, 1 or 2 posts nothing.
     */
    private static void postScreenShown(int position) {
        switch (position) {
            case 0:
                EventBus.getDefault().post(new RewardsScreenShownEvent("Wallet Liked"));
                break;
            case 1:
                EventBus.getDefault().post(new RewardsScreenShownEvent("Wallet In Progress"));
                break;
            case 2:
                EventBus.getDefault().post(new RewardsScreenShownEvent("Wallet Earned"));
                break;
        }
    }

    /**
     * After onCreateView the pager moves at once, and its page-change listener selects the
     * matching tab; before that the index waits in initScreenIndex.
     */
    public void showScreenAtIndex(Integer index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        } else {
            initScreenIndex = index;
        }
    }
}
