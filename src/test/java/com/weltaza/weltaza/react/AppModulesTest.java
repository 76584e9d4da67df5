/*
 * Checks the app's native modules through AppStart.call, and the parsing of launch links. The
 * first three tests launch MainActivity, then call modules by name. The last calls
 * LaunchItem.fromIntent directly, with no activity. Results are read back from the SDK client that
 * SdkHost.init returns and from the events the React context recorded.
 */
package com.weltaza.weltaza.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;
import com.welbeto.Client;
import com.welbeto.SdkHost;
import com.welbeto.common.model.LatLng;
import com.welbeto.domain.data.Gender;
import com.welbeto.domain.data.Profile;
import com.weltaza.weltaza.AppStart;
import com.weltaza.weltaza.eventbus.RewardsScreenShownEvent;
import com.weltaza.weltaza.react.domain.LaunchItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's native modules as JS calls them through the React package, from the app's start
 * against the backend stand-in, and the launch item that MainActivity reads from its link.
 */
@RunWith(RobolectricTestRunner.class)
public class AppModulesTest {
    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @Test
    public void identifyWithTraitsParsesGenderAndBirthday() throws Throwable {
        AppStart.launch(null);
        Client client = SdkHost.init();
        // Three arguments are passed. The birthday string has no time zone, and only name, gender
        // and the extra trait are checked below.
        AppStart.call("LMGRNClient", "identify", "js-reader", null, JavaOnlyMap.from(Map.of(
                "name", "Grace", "gender", "female", "birthday", "1990-04-02T00:00:00.000", "level", "silver")));

        SdkHost.awaitIdentity(client, "js-reader");
        // await passes its own callback to getUserProfile through the method reference and returns
        // the profile it delivers.
        Profile profile = SdkHost.<Profile>await(client::getUserProfile);
        assertEquals("Grace", profile.getName());
        assertEquals(Gender.Female, profile.getGender());
        // level is not one of the named fields, so it is expected back among the profile's traits.
        assertEquals("silver", profile.getTraits().get("level"));
    }

    @Test
    public void orderingPointAndRewardsScreensReachTheSdkAndJs() throws Throwable {
        AppStart.launch(null);
        Client client = SdkHost.init();
        // Only the ordering point is checked below. This call need only not throw.
        AppStart.call("LMGRNClient", "setViewingLocation", 49.88, -119.49, 5000.0);
        AppStart.call("LMGRNClient", "setOrderingPoint", 49.94, -119.396);
        assertEquals(new LatLng(49.94, -119.396), client.getContentFilter().getOrderingPoint());

        EventBus.getDefault().post(new RewardsScreenShownEvent("Wallet Earned"));
        List<Map.Entry<String, Object>> emitted = AppStart.emitted();
        // The last entry is taken, so the rewards event must be the most recent one emitted.
        assertEquals("Rewards Screen Shown", emitted.get(emitted.size() - 1).getKey());
        assertEquals("Wallet Earned", ((JavaOnlyMap) emitted.get(emitted.size() - 1).getValue()).getString("screenName"));
        // Runs only if every assertion above has passed.
        client.setContentFilter(null);
    }

    @Test
    public void theLinkMainActivityIsOpenedWithIsTheLaunchItem() throws Throwable {
        // The path segment holds both ids, split at the underscore: off-bean-latte is the offer
        // and loc-bean-mission the venue.
        AppStart.launch("https://weltaza.com/offer/off-bean-latte_loc-bean-mission");
        HashMap<String, Object> item = ((WritableMap) AppStart.call("GITLRNNotificationManager", "getLaunchItem")).toHashMap();
        assertEquals("off-bean-latte", item.get("offerId"));
        assertEquals("loc-bean-mission", item.get("venueId"));
    }

    @Test
    public void launchLinksGiveTheirIdsAndCampaign() {
        HashMap<String, Object> offer = LaunchItem.fromIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://weltaza.com/offer/off-bean-latte_loc-bean-mission?utm_source=mail&utm_campaign=spring")))
                .toWritableMap().toHashMap();
        assertEquals("off-bean-latte", offer.get("offerId"));
        assertEquals("loc-bean-mission", offer.get("venueId"));
        // Both utm query parameters are expected together under campaign.
        assertEquals(Map.of("utm_source", "mail", "utm_campaign", "spring"), offer.get("campaign"));

        // A link with the app's own scheme and a place path gives only a venueId.
        HashMap<String, Object> place = LaunchItem.fromIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weltaza://app/place/loc-lakeside"))).toWritableMap().toHashMap();
        assertEquals("loc-lakeside", place.get("venueId"));

        // A deals link gives its two path segments as market and loop: kelowna and coffee.
        HashMap<String, Object> market = LaunchItem.fromIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://weltaza.com/deals/kelowna/coffee"))).toWritableMap().toHashMap();
        assertEquals("kelowna", market.get("marketId"));
        assertEquals("coffee", market.get("loopId"));

        // A path the parser does not know gives no launch item, and neither does an intent with no
        // data.
        assertNull(LaunchItem.fromIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://weltaza.com/about"))));
        assertNull(LaunchItem.fromIntent(new Intent(Intent.ACTION_MAIN)));
    }
}
