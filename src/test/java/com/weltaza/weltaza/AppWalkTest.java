/*
 * Walks the app's screens by touch under Robolectric, at a fixed 360 by 740 dp configuration. The
 * test launches MainActivity, identifies a reader and bookmarks one offer so the saved-offers
 * screen has a row. It then moves on with tap and open. tap checks a control's placement and sends
 * a down and an up touch at its centre through the root view. open builds the activity that the
 * tap started. Every activity that open builds is kept in opened, so the @After method can tear it
 * down.
 */
package com.weltaza.weltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.react.bridge.JavaOnlyMap;
import com.welbeto.SdkHost;
import com.welbeto.WelbeTo;
import com.welbeto.ui.R;
import com.welbeto.ui.locationdetails.LocationDetailsActivity;
import com.welbeto.ui.offerdetails.OfferDetailsActivity;
import com.welbeto.ui.pin.PinValidationActivity;
import com.weltaza.weltaza.react.rnn.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A user's walk from the app's start on a 360 by 740 dp phone, drawn with native graphics: each
 * control on the way is tapped by a touch at its middle, after scrolling it into view, and must be
 * on the screen, larger than 0 px, with its word, and reached by that touch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AppWalkTest {
    /**
     * Controllers in the order open built them. MainActivity from AppStart.launch is not among
     * them.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @Test
    public void aUserReachesEachScreenByTouch() throws Throwable {
        MainActivity activity = AppStart.launch(null);
        AppStart.call("LMGRNClient", "identify", "walk-reader", null, JavaOnlyMap.from(Map.of("name", "Sam")));
        SdkHost.awaitIdentity(WelbeTo.client(), "walk-reader");
        // The bookmark is made before any screen is shown, so OfferBookmarks has a row to tap.
        // assertTrue fails unless the callback's result is true.
        assertTrue(SdkHost.<Boolean>await(c -> WelbeTo.client().bookmark("off-bean-latte", "biz-bean", true, new String[]{"loc-bean-mission"}, c)));

        // The saved offers: the offer's row opens its details.
        View bookmarks = AppStart.show(activity, "OfferBookmarks", new JSONObject());
        // findViewById returns the first matching view in the hierarchy, so this taps the first
        // saved offer.
        tap(bookmarks.findViewById(R.id.lmg_list_item_container));
        // Reads the intent the tap left on MainActivity and builds OfferDetailsActivity from it.
        Activity offer = open(activity, OfferDetailsActivity.class);
        tap(offer.findViewById(R.id.lmg_offer_details_action_save));
        tap(offer.findViewById(R.id.lmg_redemption_button));
        assertEquals(PinValidationActivity.class.getName(), shadowOf(offer).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Activity pin = open(offer, PinValidationActivity.class);
        ((TextView) pin.findViewById(R.id.lmg_pin_validation_input)).setText("2468");
        // The pin is set directly. The tap only checks that the field is reachable, and tap
        // exempts an EditText from its text check.
        tap(pin.findViewById(R.id.lmg_pin_validation_input));
        tap(pin.findViewById(R.id.lmg_pin_validation_submit));
        // isFinishing turns true once the pin activity has called finish after the submit.
        assertTrue(pin.isFinishing());

        // The offer activity is still available after the pin screen finishes, so the walk goes on
        // from it.
        tap(offer.findViewById(R.id.lmg_offer_details_business_header));
        Activity location = open(offer, LocationDetailsActivity.class);
        tap(location.findViewById(R.id.lmg_location_phone));
        // Robolectric only records the dial intent; nothing handles it.
        assertEquals(Intent.ACTION_DIAL, shadowOf(location).getNextStartedActivity().getAction());
        // The row is looked up inside the location's offers list, not across the whole screen.
        tap(location.findViewById(R.id.lmg_location_offers).findViewById(R.id.lmg_list_item_container));
        open(location, OfferDetailsActivity.class);

        // The rewards tabs: a tab switches the page.
        View rewards = AppStart.show(activity, "OfferRewards", new JSONObject());
        // These ids come from the app's own R, not the SDK's R imported above.
        ViewPager pager = rewards.findViewById(com.weltaza.weltaza.R.id.view_pager);
        // The tab layout's first child holds the tab views. Child 1 is the second tab, so a
        // working tap leaves the pager on item 1.
        tap(((ViewGroup) ((ViewGroup) rewards.findViewById(com.weltaza.weltaza.R.id.tab_layout)).getChildAt(0)).getChildAt(1));
        assertEquals(1, pager.getCurrentItem());

        // The search: a result opens its offer.
        View search = AppStart.show(activity, "OfferSearch", new JSONObject());
        AppStart.typeSearch(activity, "latte");
        tap(search.findViewById(R.id.lmg_list_item_container));
        open(activity, OfferDetailsActivity.class);
    }

    /** Scrolls the view into sight as a user would, checks it, then touches its middle. */
    private static void tap(View view) {
        // findViewById gives null for an id missing from the screen. This message makes that
        // failure readable.
        assertTrue("no such view", view != null);
        // Gives a resource name for messages. A view whose id is not positive (NO_ID is -1) is
        // reported under the name of android.R.id.empty.
        String name = view.getResources().getResourceEntryName(view.getId() > 0 ? view.getId() : android.R.id.empty);
        // With immediate set to true, scrolling parents bring the view's own bounds into sight
        // without animating.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        SdkHost.idle(300);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px", view.getWidth() > 0 && view.getHeight() > 0);
        // The control must lie wholly inside the root. With a root 1080 px tall, a 48 px view at y
        // 1040 fails, since 1040 + 48 = 1088 > 1080.
        assertTrue(name + " at " + at[0] + "," + at[1] + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        // EditText is exempt because a field can be empty before typing.
        if (view instanceof TextView && !(view instanceof EditText)) {
            assertTrue(name + " has no word", ((TextView) view).getText().length() > 0);
        }
        // A one-element array, so the lambda can record that it was reached.
        boolean[] reached = {false};
        View.OnTouchListener probe = (v, event) -> {
            reached[0] = true;
            // Returning false lets the view's own touch handling go on, so its click still
            // happens.
            return false;
        };
        // Replaces any touch listener the view had until the listener is cleared below.
        view.setOnTouchListener(probe);
        // The centre in window coordinates. For example, a 100 by 50 view at 40,200 is touched at
        // 90,225.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching from the root lets hit testing and interception pick the receiver. A view
        // covering the middle would take the touch instead.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same down time, event time 50 ms later, so the pair reads as one short press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.setOnTouchListener(null);
        // Runs work posted to the main looper, such as the click that a view posts on ACTION_UP.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name + " is covered: the touch at its middle did not reach it", reached[0]);
        SdkHost.idle(1000);
    }

    /** Opens the screen that the last tap started, as Android does. */
    private Activity open(Activity from, Class<? extends Activity> type) {
        // If the tap started nothing, this is null and the test stops at getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and becoming visible.
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
        opened.add(next);
        SdkHost.idle(3000);
        return next.get();
    }

    /** The user leaves the screens that the walk opened, so they stop loading and refreshing. */
    @After
    public void leaveTheScreens() {
        for (ActivityController<? extends Activity> screen : opened) {
            // Each screen is paused, stopped and destroyed in the order it was opened.
            screen.pause().stop().destroy();
        }
    }
}
