package com.weltaza.weltaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.welbeto.SdkHost;
import com.welbeto.WelbeTo;
import com.welbeto.ui.offerdetails.OfferDetailsActivity;
import com.weltaza.weltaza.react.rnn.MainActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * The app's start, as the README runs it: WeltaZaApp from the manifest, MainActivity from the
 * launcher intent (or the link given as -Dapp.link), then what JS would do on the home screen.
 * It prints what each step shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void startBackend() {
        AppStart.backend();
    }

    @Test
    public void theAppStartsAndShowsItsScreens() throws Throwable {
        // Without the property, link is null and AppStart.launch sends the launcher intent. With
        // it, the activity gets an ACTION_VIEW intent for the parsed link.
        String link = System.getProperty("app.link");
        MainActivity activity = AppStart.launch(link);
        assertTrue(activity.getApplication() instanceof WeltaZaApp);
        // Expects the application's start to have left an SDK client in place before any module is
        // called.
        assertNotNull(WelbeTo.client());
        print("Started " + activity.getClass().getSimpleName() + (link == null ? "" : " with " + link));

        // AppStart.call picks the first public method with this name whose parameter count fits.
        // When the last parameter is a Promise, it appends one and blocks until it resolves or
        // rejects.
        WritableMap launchItem = (WritableMap) AppStart.call("GITLRNNotificationManager", "getLaunchItem");
        print("Launch item: " + (launchItem == null ? "none" : launchItem.toHashMap()));
        // A launch item is expected exactly when a link was given. With no -Dapp.link, both sides
        // are true.
        assertEquals(link == null, launchItem == null);

        AppStart.call("LMGRNClient", "identify", "start-reader", null, JavaOnlyMap.from(Map.of("name", "Sam")));
        SdkHost.awaitIdentity(WelbeTo.client(), "start-reader");
        print("Identified as start-reader");

        WritableMap location = (WritableMap) AppStart.call("GITLRNLocationManager", "getLastKnownLocation", "defaultLocation");
        print("Location (defaultLocation): " + location.toHashMap());

        AppStart.call("LMGRNOfferProvider", "showOffer", "off-bean-latte", null);
        // getNextStartedActivity takes the oldest intent Robolectric recorded for this activity,
        // so this is the one showOffer started.
        Intent offer = shadowOf(activity).getNextStartedActivity();
        print("showOffer opened " + offer.getComponent().getShortClassName() + " " + offer.getExtras());
        assertEquals(OfferDetailsActivity.class.getName(), offer.getComponent().getClassName());

        ReadableArray collections = (ReadableArray) AppStart.call("LMGRNCollectionsProvider", "fetchCollections", "coffee");
        print("Collections tagged coffee: " + collections);
        assertTrue(collections.size() > 0);

        // AppStart.show hides the host, idles, shows it and idles again, so each screen has loaded
        // before its texts are read.
        for (String name : new String[] {"OfferBookmarks", "OfferRewards", "OfferSearch"}) {
            View view = AppStart.show(activity, name, new JSONObject());
            // Only the search screen is given a query. typeSearch submits it through a SearchView
            // in a separate toolbar.
            if (name.equals("OfferSearch")) {
                AppStart.typeSearch(activity, "latte");
            }
            List<String> texts = SdkHost.texts(view);
            print(name + " shows: " + texts);
            assertFalse(name + " shows nothing", texts.isEmpty());
        }
        // Events the current React context recorded, in the order they were emitted.
        for (Map.Entry<String, Object> event : AppStart.emitted()) {
            print("Emitted to JS: " + event.getKey() + " " + event.getValue());
        }
        // The SDK that the app started reports itself to the stats collector.
        SdkHost.awaitStatsEvent("sdk_initialized");
        print("The stats collector received sdk_initialized");
    }

    /**
     * The prefix lets this test's lines be picked out of the build output.
     */
    private static void print(String line) {
        System.out.println("[app] " + line);
    }
}
