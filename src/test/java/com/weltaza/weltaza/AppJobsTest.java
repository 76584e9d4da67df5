/*
 * Robolectric tests of the app's native side, each driving it through AppStart, whose call helper
 * is given a module name, a method and arguments. The tests then check which activities were
 * started, which values came back, which events were emitted or which preferences were written.
 * The backend is started once for the class, before any test runs. Most tests launch MainActivity
 * first, and the first test shows that providers start nothing before that. Asynchronous work is
 * waited for through SdkHost.idle, or by polling against a deadline.
 */
package com.weltaza.weltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;
import com.reactnativenavigation.viewcontrollers.stack.topbar.button.ButtonController;
import com.reactnativenavigation.views.stack.topbar.titlebar.LeftButtonsBar;
import com.sun.net.httpserver.HttpServer;
import com.welbeto.SdkHost;
import com.welbeto.WelbeTo;
import com.welbeto.domain.data.Profile;
import com.welbeto.ui.businessdetails.BusinessDetailsActivity;
import com.welbeto.ui.collection.CollectionActivity;
import com.welbeto.ui.collection.CollectionBranding;
import com.welbeto.ui.offerdetails.OfferDetailsActivity;
import com.welbeto.ui.search.SearchActivity;
import com.weltaza.weltaza.data.entities.DeviceSettings;
import com.weltaza.weltaza.eventbus.ShowEarnedScreenEvent;
import com.weltaza.weltaza.eventbus.ShowLikedScreenEvent;
import com.weltaza.weltaza.react.rnn.MainActivity;
import com.weltaza.weltaza.services.StorageService;
import com.weltaza.weltaza.utils.Registry;
import com.weltaza.weltaza.utils.WeltaZaImages;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

/**
 * The app's jobs from its start: what JS asks of the native modules, and the settings the app
 * keeps between starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * The Robolectric application; tests cast it to WeltaZaApp to reach its preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        // Static and run once, so every test in the class shares one backend.
        AppStart.backend();
    }

    @Test
    public void providersOpenTheSdkScreensOnlyFromAnActivityInFront() throws Throwable {
        AppStart.call("LMGRNOfferProvider", "showOffer", "off-bean-latte", null);
        // Nothing is launched yet, so showOffer must start no activity and the started-activity
        // queue stays empty.
        assertNull(shadowOf(app).getNextStartedActivity());

        // nextStarted removes the intent it returns, so each check below sees what the call just
        // before it started.
        AppStart.launch(null);
        AppStart.call("LMGRNOfferProvider", "showOffer", "off-bean-latte", null);
        assertEquals(OfferDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        AppStart.call("LMGRNVenueProvider", "showVenue", "biz-bean");
        assertEquals(BusinessDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        AppStart.call("LMGRNSearchProvider", "showSearch");
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The branding is read from the map's name and desc; actionUrl is passed along but not
        // checked.
        AppStart.call("LMGRNCollectionsProvider", "showCollection", "col-coffee",
                JavaOnlyMap.from(Map.of("name", "Coffee week", "desc", "Seven days of coffee", "actionUrl", "https://weltaza.com/coffee")));
        Intent collection = nextStarted();
        assertEquals(CollectionActivity.class.getName(), collection.getComponent().getClassName());
        CollectionBranding branding = collection.getParcelableExtra(CollectionActivity.EXTRA_COLLECTION_BRANDING);
        assertEquals("Coffee week", branding.getTitle());
        assertEquals("Seven days of coffee", branding.getDescription());
    }

    @Test
    public void identifyWithoutTraitsThenUpdateTraitsResolves() throws Throwable {
        AppStart.launch(null);
        AppStart.call("LMGRNClient", "identify", "js-plain", null, null);
        // Waiting for this identity first means updateTraits runs only after the identity is in
        // place.
        SdkHost.awaitIdentity(WelbeTo.client(), "js-plain");
        assertEquals(true, AppStart.call("LMGRNClient", "updateTraits", JavaOnlyMap.from(Map.of("name", "Lin", "tier", "bronze", "visits", 3.0))));
        Profile profile = SdkHost.<Profile>await(WelbeTo.client()::getUserProfile);
        assertEquals("Lin", profile.getName());
        assertEquals("bronze", profile.getTraits().get("tier"));
        // The visit count goes in as the double 3.0 and is read back through Number, so any
        // numeric type with value 3 passes.
        assertEquals(3.0, ((Number) profile.getTraits().get("visits")).doubleValue(), 0);
    }

    @Test
    public void locationManagerAnswersByAccuracyAndPermission() throws Throwable {
        AppStart.launch(null);
        // defaultLocation answers a fixed point, checked to 1e-4 degrees, before any location
        // permission has been granted.
        WritableMap kelowna = (WritableMap) AppStart.call("GITLRNLocationManager", "getLastKnownLocation", "defaultLocation");
        assertEquals(49.8996925, kelowna.getDouble("lat"), 1e-4);
        assertEquals(-119.4546625, kelowna.getDouble("lng"), 1e-4);

        // With no permission granted, the fine accuracy answers null rather than failing.
        assertEquals(false, AppStart.call("GITLRNLocationManager", "hasLocationPermission"));
        assertNull(AppStart.call("GITLRNLocationManager", "getLastKnownLocation", "fine"));
        // The device holds a gps and a network fix (permission granted); the fused client answers with them.
        SdkHost.holdFix(44.6512, -63.5822);
        assertEquals(true, AppStart.call("GITLRNLocationManager", "hasLocationPermission"));
        // The accuracy is the assertion message, so a failure names it; all three must return the
        // held fix within 1e-6.
        for (String accuracy : new String[] {"fine", "bestGuess", "geoIp"}) {
            WritableMap held = (WritableMap) AppStart.call("GITLRNLocationManager", "getLastKnownLocation", accuracy);
            assertEquals(accuracy, 44.6512, held.getDouble("lat"), 1e-6);
            assertEquals(accuracy, -63.5822, held.getDouble("lng"), 1e-6);
        }
        // Approximate location alone is enough.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With fine location denied, the permission check and bestGuess still succeed, so the
        // remaining grant is enough.
        assertEquals(true, AppStart.call("GITLRNLocationManager", "hasLocationPermission"));
        assertEquals(44.6512, ((WritableMap) AppStart.call("GITLRNLocationManager", "getLastKnownLocation", "bestGuess")).getDouble("lat"), 1e-6);
    }

    @Test
    public void deviceSettingsAreKeptForTheNextStart() {
        DeviceSettings settings = DeviceSettings.builder()
                .isPushEnabled(false)
                .isLocationEnabled(true)
                .hasSeenMessageSeeingClosestMarket(true)
                .build();
        // A push value left by the app's older version gives way to the one saved since.
        ((WeltaZaApp) app).getSharedPreferences().edit().putBoolean("profile.pushNTFY", true).commit();
        // Register, then idle so that tasks queued on the main looper run before the preferences
        // are read back.
        Registry.register(DeviceSettings.class, settings);
        shadowOf(Looper.getMainLooper()).idle();

        // What the next start's StorageService reads back.
        assertEquals(settings, DeviceSettings.builder().build().loadFrom(((WeltaZaApp) app).getSharedPreferences(), ""));
        // The settings are checked twice: straight from the preferences, and through
        // StorageService into the Registry.
        new StorageService().loadAll();
        assertEquals(settings, Registry.get(DeviceSettings.class));
    }

    @Test
    public void imagesLoadThroughTheAppsHttpClientAndIconsComeFromItsFont() throws Throwable {
        List<String> userAgents = new CopyOnWriteArrayList<>();
        // Port 0 takes any free port; the handler records each request's User-Agent and answers
        // 404 with no body, since only the request headers matter.
        HttpServer imageHost = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        imageHost.createContext("/", exchange -> {
            userAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        imageHost.start();
        try {
            // submit starts the load without waiting for it to finish.
            Glide.with(app).load("http://localhost:" + imageHost.getAddress().getPort() + "/logo.png").submit();
            // The request arrives asynchronously, so the test polls for up to 10 s, idling 50 ms
            // per round, and fails if no request has come.
            long deadline = System.currentTimeMillis() + 10_000;
            while (userAgents.isEmpty()) {
                assertTrue("No image request", System.currentTimeMillis() < deadline);
                SdkHost.idle(50);
            }
            // The first request's User-Agent must start with the app package followed by "(Android
            // ".
            assertTrue(userAgents.get(0), userAgents.get(0).startsWith("com.weltaza.weltaza (Android "));
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            imageHost.stop(0);
        }

        WeltaZaImages icons = new WeltaZaImages();
        assertNotNull(icons.getTypeface(app));
        // A known icon name maps to one character of the icon font, and an unknown name throws
        // IllegalArgumentException.
        assertEquals('\ue801', icons.getIcon("gtl_like_nav").getCharacter());
        assertThrows(IllegalArgumentException.class, () -> icons.getIcon("gtl_unknown"));
    }

    @Test
    public void rewardsSwitchTabsOnEventsAndTellJs() throws Throwable {
        MainActivity activity = AppStart.launch(null);
        // Shows the OfferRewards screen with empty props and finds its pager by id.
        View rewards = AppStart.show(activity, "OfferRewards", new JSONObject());
        ViewPager pager = rewards.findViewById(R.id.view_pager);

        EventBus.getDefault().post(new ShowEarnedScreenEvent());
        // After idling, the Earned event has selected page 2, and the last emitted event's map
        // names the screen Wallet Earned.
        SdkHost.idle(500);
        assertEquals(2, pager.getCurrentItem());
        List<Map.Entry<String, Object>> emitted = AppStart.emitted();
        assertEquals("Wallet Earned", ((JavaOnlyMap) emitted.get(emitted.size() - 1).getValue()).getString("screenName"));

        EventBus.getDefault().post(new ShowLikedScreenEvent());
        SdkHost.idle(500);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void leftButtonsBarShowsABackButtonAndNoTitle() {
        MainActivity activity = AppStart.launch(null);
        LeftButtonsBar bar = new LeftButtonsBar(activity);
        // An array holds the flag because the lambda can capture only effectively final locals;
        // the lambda returns Unit, as the Kotlin function type requires.
        boolean[] pressed = {false};
        bar.setBackButton(new ButtonController(new ColorDrawable(Color.BLACK), () -> {
            pressed[0] = true;
            return Unit.INSTANCE;
        }));
        bar.setTitle("Rewards");
        // setTitle is accepted but leaves no title, while the back button sets a navigation icon.
        assertNull(bar.getTitle());
        assertNotNull(bar.getNavigationIcon());
        // The first child is clicked as the back button and must run the controller's callback.
        bar.getChildAt(0).performClick();
        assertTrue(pressed[0]);

        bar.clearButtons();
        // Clearing the buttons removes the navigation icon again.
        assertNull(bar.getNavigationIcon());
    }

    @Test
    public void theInstallBroadcastReachesBranchAndTheCampaignReceiver() throws Throwable {
        Intent install = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=mail&utm_campaign=spring&link_click_id=4242");
        // Android hands the install broadcast to the receiver that the manifest names for it.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(install, 0);
        // Exactly one receiver in the manifest must match the action.
        assertEquals(1, receivers.size());
        // The receiver is built by reflection through its no-argument constructor and then called
        // directly with the broadcast.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name)
                .getDeclaredConstructor().newInstance();
        receiver.onReceive(app, install);
        // After idling, Branch's preferences hold the link click id 4242 taken from the referrer,
        // and the campaign receiver's preferences hold the whole referrer string, so one broadcast
        // reached both.
        SdkHost.idle(500);
        assertEquals("4242", app.getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE)
                .getString("bnc_link_click_identifier", null));
        assertEquals("utm_source=mail&utm_campaign=spring&link_click_id=4242", app.getSharedPreferences(
                CampaignTrackingReceiver.PREFERENCES, Context.MODE_PRIVATE).getString("referrer", null));
    }

    /**
     * Removes and returns the next started activity's intent, or null when none was started.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
