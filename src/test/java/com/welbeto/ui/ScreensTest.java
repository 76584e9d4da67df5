/*
 * Opens the SDK's screens under Robolectric against the backend from SdkHost and checks what they
 * show and what they start. Each test launches an activity from its createIntent, or hosts a
 * fragment in a plain AppCompatActivity. It then runs the main looper through SdkHost.idle so that
 * posted loads finish before the view tree's texts are collected. startSdk runs before each test
 * and leaves an anonymous session with no content filter. Tests that identify a user use an
 * external id of their own. Besides texts, tests read started intents, activity results, dialogs,
 * drawn pixels, reflected fields and the events recorded at /stats.
 */
package com.welbeto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;

import com.welbeto.Client;
import com.welbeto.SdkHost;
import com.welbeto.WelbeTo;
import com.welbeto.domain.data.Business;
import com.welbeto.domain.data.Offer;
import com.welbeto.domain.data.Session;
import com.welbeto.domain.data.params.DetailsRequestParams;
import com.welbeto.ui.browser.BrowserActivity;
import com.welbeto.ui.businessdetails.BusinessDetailsActivity;
import com.welbeto.ui.businesslist.BusinessListFragment;
import com.welbeto.ui.collection.CollectionActivity;
import com.welbeto.ui.data.LocationMapItem;
import com.welbeto.ui.location.browser.LocationMapBrowserFragment;
import com.welbeto.ui.location.picker.LocationMapActivity;
import com.welbeto.ui.location.selector.LocationSelectorActivity;
import com.welbeto.ui.data.mixedcontent.MixedContentSection;
import com.welbeto.ui.locationdetails.LocationDetailsActivity;
import com.welbeto.ui.mixedcontent.MixedContentFragment;
import com.welbeto.ui.offerdetails.OfferDetailsActivity;
import com.welbeto.ui.pin.PinValidationActivity;
import com.welbeto.ui.redeemcoupon.RedeemCouponActivity;
import com.welbeto.ui.search.SearchActivity;
import com.welbeto.ui.util.ShareBroadcastReceiver;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Each SDK screen opened from its own entry point as the app opens it (in WeltaZaApp, whose Glide
 * module loads the images), loading from the backend stand-in through WelbeTo.client().
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Read when JUnit builds the test instance, and it builds one per test method, so each test
     * sees the application of its own run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the backend once before any test of the class; backend() is synchronized and keeps
     * the one it started, so each later call reuses it.
     */
    @BeforeClass
    public static void startBackend() {
        SdkHost.backend();
    }

    @Before
    public void startSdk() throws Throwable {
        // init returns only once the session holds a token, so the session checks below see a
        // started session.
        Client client = SdkHost.init();
        // Each screen starts from an anonymous session with no content filter, whatever ran before.
        client.setContentFilter(null);
        // A session still identified by an earlier test is logged out, then awaited with null,
        // which waits for a token and no external id.
        if (SdkHost.<Session>await(client::getSession).isIdentified()) {
            client.logout();
            SdkHost.awaitIdentity(client, null);
        }
    }

    @Test
    public void collectionShowsItsBusinessesAndTheirOffers() {
        // show launches the activity and idles about 3 seconds, so the collection, its businesses
        // and their offers have loaded from the backend before the texts are read.
        List<String> texts = show(CollectionActivity.createIntent(app, "col-coffee"));
        // assertShows matches substrings, so each expected text may sit inside a longer shown
        // text.
        assertShows(texts, "Bean There Cafe", "Free latte with any pastry", "Lakeside Roasters");
    }

    @Test
    public void aCollectionsBookmarkButtonSavesTheOffer() throws Throwable {
        // Saving needs an identified user, so the test identifies one and waits for the session to
        // carry that id before opening the screen.
        Client client = WelbeTo.client();
        client.identify("collection-reader", null);
        SdkHost.awaitIdentity(client, "collection-reader");
        Activity activity = launch(CollectionActivity.createIntent(app, "col-coffee"));
        // findViewById returns the first matching view in the tree, so this taps the action of the
        // first story card laid out.
        activity.findViewById(R.id.lmg_story_card_action).performClick();
        // The bookmark request is given 2 seconds of looper time, then the save is read back from
        // the backend through offerDetails rather than from the screen.
        SdkHost.idle(2000);
        Offer latte = SdkHost.<Offer>await(c -> client.offerDetails(new DetailsRequestParams.Builder("off-bean-latte").build(), c));
        assertTrue(latte.isBookmarked());
    }

    @Test
    public void offerDetailsShowTheOfferAndItsBusiness() {
        List<String> texts = show(OfferDetailsActivity.createIntent(app, "off-bean-latte"));
        assertShows(texts, "Free latte with any pastry", "Mornings before 10", "Bean There Cafe");
    }

    @Test
    public void businessDetailsShowItsOffersAndLocations() {
        List<String> texts = show(BusinessDetailsActivity.createIntent(app, "biz-bean"));
        assertShows(texts, "Bean There Cafe", "Free latte with any pastry", "20% off a bag of beans");
    }

    @Test
    public void locationDetailsShowTheLocationAndItsOffers() {
        List<String> texts = show(LocationDetailsActivity.createIntent(app, "biz-bean", "loc-bean-mission"));
        assertShows(texts, "Bean There Cafe", "Free latte with any pastry");
    }

    @Test
    public void locationDetailsCallOpenTheWebsiteAndGiveDirections() {
        // Each tap starts an activity that Robolectric only records; getNextStartedActivity pops
        // them in order, so each check reads the intent started by the tap just before it.
        Activity activity = launch(LocationDetailsActivity.createIntent(app, "biz-bean", "loc-bean-mission"));
        activity.findViewById(R.id.lmg_location_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the location's phone number as a tel: URI, spaces included.
        assertEquals("tel:+1 250 555 0102", dial.getData().toString());

        activity.findViewById(R.id.lmg_location_website).performClick();
        Intent website = shadowOf(activity).getNextStartedActivity();
        // The website opens in the SDK's own BrowserActivity, with the url among its extras.
        assertEquals(BrowserActivity.class.getName(), website.getComponent().getClassName());
        assertTrue(website.getExtras().toString().contains("https://bean.invalid/mission"));

        activity.findViewById(R.id.lmg_location_directions).performClick();
        Intent directions = shadowOf(activity).getNextStartedActivity();
        // The directions data must contain 3020, the street number of this location as the
        // selector test below shows it; the message names the full data on failure.
        assertTrue(directions.getData().toString(), directions.getData().toString().contains("3020"));
    }

    @Test
    public void searchListsWhatMatchesAndSaysWhenNothingDoes() {
        Activity activity = launch(SearchActivity.createIntent(app));
        // The search field is the action view of the toolbar menu's search item, so it is reached
        // through the menu, not by id.
        SearchView field = (SearchView) ((Toolbar) activity.findViewById(R.id.lmg_toolbar)).getMenu()
                .findItem(R.id.lmg_menu_search).getActionView();
        // Submitting with true runs the search, and the idle lets the results come back from the
        // backend.
        field.setQuery("latte", true);
        SdkHost.idle(3000);
        assertShows(texts(activity), "Bean There Cafe", "Free latte with any pastry");

        field.setQuery("zebra", true);
        SdkHost.idle(3000);
        List<String> texts = texts(activity);
        // With no match the screen shows a message that contains the query, and the earlier result
        // is no longer listed.
        assertShows(texts, "zebra");
        assertFalse(texts.contains("Free latte with any pastry"));
    }

    @Test
    public void browserLoadsTheUrlUnderItsHeadline() {
        Activity activity = launch(BrowserActivity.createIntent(app, "https://weltaza.com/terms", "Terms", "Bean There Cafe"));
        WebView webView = activity.findViewById(R.id.lmg_browser_webview);
        // ShadowWebView records the last url handed to loadUrl, so no page is fetched.
        assertEquals("https://weltaza.com/terms", shadowOf(webView).getLastLoadedUrl());
        assertShows(texts(activity), "Terms", "Bean There Cafe");

        // A page without a headline: its progress bar goes once it ends, though its last progress
        // and its end come in the same turn.
        Activity untitled = launch(BrowserActivity.createIntent(app, "https://weltaza.com/terms", null, null));
        WebView page = untitled.findViewById(R.id.lmg_browser_webview);
        // The chrome and view clients are called directly, as a WebView would call them; with no
        // idle between the last progress and onPageFinished, both land in the same looper turn.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 50);
        SdkHost.idle(200);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://weltaza.com/terms");
        SdkHost.idle(200);
        // isShown is false when the bar or any of its parents is not visible.
        assertFalse(untitled.findViewById(R.id.lmg_browser_progress).isShown());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void aPageThatFailsShowsTheErrorAndRetryReloadsIt() {
        Activity activity = launch(BrowserActivity.createIntent(app, "https://weltaza.com/terms", "Terms", null));
        WebView webView = activity.findViewById(R.id.lmg_browser_webview);
        // Reports a load failure through the deprecated four-argument onReceivedError, which the
        // SuppressWarnings covers.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "https://weltaza.com/terms");
        SdkHost.idle(500);
        // The error view and its retry button show the SDK's strings, read from resources so the
        // check follows any translation.
        assertShows(texts(activity), app.getString(R.string.lmg_browser_error_load), app.getString(R.string.lmg_retry));

        // Retry reloads the WebView instead of loading a new url, so the shadow's reload count
        // becomes 1.
        activity.findViewById(R.id.lmg_error_retry_button).performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void redeemingAPinOfferRefusesAWrongPinThenShowsTheCoupon() {
        // This offer asks for a PIN: Redeem starts PinValidationActivity for a result, and the
        // test answers that request itself with receiveResult.
        Activity activity = launch(OfferDetailsActivity.createIntent(app, "off-bean-latte"));
        activity.findViewById(R.id.lmg_redemption_button).performClick();
        SdkHost.idle(3000);
        Intent pinRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PinValidationActivity.class.getName(), pinRequest.getComponent().getClassName());
        // The same start, as the plain list of started activities records it.
        shadowOf(activity).getNextStartedActivity();

        // The first PIN handed back is one the backend refuses, as the null check below shows.
        shadowOf(activity).receiveResult(pinRequest, Activity.RESULT_OK,
                new Intent().putExtra(PinValidationActivity.EXTRA_RESULT_PIN, "1111"));
        SdkHost.idle(3000);
        // Refused: no coupon opens, and the user taps Redeem again.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Each Redeem starts a fresh PIN request, which is again popped from both lists of started
        // activities so the coupon check reads the right intent.
        activity.findViewById(R.id.lmg_redemption_button).performClick();
        SdkHost.idle(3000);
        pinRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();

        shadowOf(activity).receiveResult(pinRequest, Activity.RESULT_OK,
                new Intent().putExtra(PinValidationActivity.EXTRA_RESULT_PIN, "2468"));
        SdkHost.idle(3000);
        // After the accepted PIN the next started activity is the coupon, which is launched here
        // to check that it names the offer and its business.
        Intent coupon = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedeemCouponActivity.class.getName(), coupon.getComponent().getClassName());
        assertShows(texts(launch(coupon)), "Free latte with any pastry", "Bean There Cafe");
    }

    @Test
    public void aNearbyOfferRedeemedFarAwaySaysTheDeviceIsNotThere() throws Throwable {
        // A profile of its own, since the offer's limit is one redemption per profile.
        WelbeTo.client().identify("far-reader", null);
        // holdFix grants the location permissions and puts both providers at one point, away from
        // the offer's location as the dialog below shows.
        SdkHost.awaitIdentity(WelbeTo.client(), "far-reader");
        SdkHost.holdFix(49.8420, -119.4700);
        Activity activity = launch(OfferDetailsActivity.createIntent(app, "off-lakeside-cold"));
        activity.findViewById(R.id.lmg_redemption_button).performClick();
        SdkHost.idle(3000);
        // The refusal comes as a dialog, read from the latest one Robolectric recorded; its title
        // is the string resource formatted with the business name.
        assertShows(SdkHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()),
                app.getString(R.string.lmg_offer_transition_error_invalid_location_prompt_title, "Lakeside"));
        // A refused redemption starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPunchCardIsJoinedThenPunchedUntilItsRewardUnlocks() throws Throwable {
        Client client = WelbeTo.client();
        client.identify("punch-reader", null);
        SdkHost.awaitIdentity(client, "punch-reader");
        // This user has not joined the gym's rewards yet, so the join button shows on the offer.
        Activity activity = launch(OfferDetailsActivity.createIntent(app, "off-climb-day"));
        ViewGroup celebrations = activity.findViewById(R.id.lmg_confetti_container);
        TextView join = activity.findViewById(R.id.lmg_join_rewards_button);
        assertTrue(join.isShown());
        // The button shows its word in capitals.
        assertTrue(join.getText().toString(), join.getText().toString().equalsIgnoreCase(
                app.getString(R.string.lmg_action_join_business_rewards, "Summit")));

        join.performClick();
        SdkHost.idle(3000);
        // Joining adds one celebration view to the confetti container; each punch adds one more,
        // so after punch n the count is 1 + n.
        assertEquals(1, celebrations.getChildCount());
        assertShows(SdkHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()), app.getString(R.string.lmg_join_rewards_success_title));
        // Joining also bookmarks the offer, which is read back from the backend.
        assertTrue(SdkHost.<Offer>await(c -> client.offerDetails(new DetailsRequestParams.Builder("off-climb-day").build(), c)).isBookmarked());
        // The card starts at zero of five punches, with Redeem shown.
        assertShows(texts(activity), "0/5", "Redeem");
        // Right after joining, the business is listed under In progress and not under Earned.
        assertEquals(List.of(true, false), rewardsTabsList("Summit Climbing Gym"));

        // Five punches fill the card; the count text is checked only for the first four, since the
        // fifth unlocks the reward and its dialog.
        for (int punch = 1; punch <= 5; punch++) {
            activity.findViewById(R.id.lmg_redemption_button).performClick();
            SdkHost.idle(3000);
            if (punch < 5) {
                assertShows(texts(activity), punch + "/5");
            }
            // A celebration for each punch; the last one unlocks the reward.
            assertEquals(1 + punch, celebrations.getChildCount());
            if (punch == 1) {
                // A punch's confetti comes in its own colours, not in those of joining.
                Set<Integer> drawn = colours(celebrations.getChildAt(punch));
                // Child 1 is the first punch's confetti, child 0 being joining's; its drawn pixels
                // must include a punch colour and none of joining's, compared as resolved ARGB
                // ints.
                Set<Integer> punchColours = colourSet(R.color.lmg_confetti_pink, R.color.lmg_confetti_light_blue,
                        R.color.lmg_confetti_purple, R.color.lmg_confetti_green);
                assertTrue(drawn.stream().anyMatch(punchColours::contains));
                assertTrue(drawn.stream().noneMatch(colourSet(R.color.lmg_confetti_red, R.color.lmg_confetti_blue,
                        R.color.lmg_confetti_white, R.color.lmg_confetti_light_purple)::contains));
            }
        }
        // After the fifth punch the latest dialog is the reward-unlocked one.
        assertShows(SdkHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()), app.getString(R.string.lmg_punchcard_reward_unlocked_title));
        // The filled card moves the business from In progress to Earned.
        assertEquals(List.of(false, true), rewardsTabsList("Summit Climbing Gym"));
    }

    /** Whether the rewards tabs "In progress" and "Earned" list the business. */
    private static List<Boolean> rewardsTabsList(String business) {
        // Hosts one BusinessListFragment per tab, in the order In progress then Earned, and
        // records whether the business name is among its texts.
        List<Boolean> listed = new ArrayList<>();
        for (BusinessListFragment.ContentType tab : new BusinessListFragment.ContentType[] {
                BusinessListFragment.ContentType.InProgress, BusinessListFragment.ContentType.Earned}) {
            List<String> texts = showFragment(BusinessListFragment.newInstance(new BusinessListFragment.Options.Builder().contentType(tab)));
            listed.add(texts.contains(business));
            // This user joined only the gym's rewards, so the cafe must be in neither tab.
            assertFalse(texts.contains("Bean There Cafe"));
        }
        return listed;
    }

    @Test
    public void locationSelectorReturnsTheTappedLocation() throws Throwable {
        // Loads the business through the client, so the selector gets the same locations that the
        // result id is compared with.
        Business business = SdkHost.<Business>await(c ->
                WelbeTo.client().business(new DetailsRequestParams.Builder("biz-bean").build(), c));
        Activity activity = launch(LocationSelectorActivity.Companion.createIntent(app, business.getLocations()));
        // Both of the business's locations are listed by their street addresses.
        assertShows(texts(activity), "1450 Water St", "3020 Lakeshore Rd");

        RecyclerView list = activity.findViewById(R.id.lmg_location_selector_list);
        // Taps the second row; its click sets RESULT_OK with that location's id, which the shadow
        // records without the test finishing the activity.
        list.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(business.getLocations()[1].getId(),
                shadowOf(activity).getResultIntent().getStringExtra(LocationSelectorActivity.Companion.getEXTRA_LOCATION_ID()));
    }

    @Test
    public void theMapListsTheBusinessLocationsAndSelectsTheOneSwipedTo() throws Throwable {
        Business business = SdkHost.<Business>await(c ->
                WelbeTo.client().business(new DetailsRequestParams.Builder("biz-bean").build(), c));
        Activity activity = launch(LocationMapActivity.Companion.createIntent(app, business, null));
        // The map screen shows the business name and a card for each location.
        assertShows(texts(activity), "Bean There Cafe", "1450 Water St", "3020 Lakeshore Rd");

        // The card that a swipe settles on is the selected location.
        RecyclerView list = activity.findViewById(R.id.lmg_location_map_recycler);
        // smoothScrollToPosition animates on the main looper, so the idle lets the list settle on
        // the second card, which then sets the result.
        list.smoothScrollToPosition(1);
        SdkHost.idle(1500);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(business.getLocations()[1].getId(),
                shadowOf(activity).getResultIntent().getStringExtra(LocationMapActivity.EXTRA_LOCATION_ID));
    }

    @Test
    public void theMapBrowserLoadsTheLocationsInViewAndOpensTheOneChosen() throws Exception {
        // Over downtown Kelowna, where two of the data's locations lie close together.
        LocationMapBrowserFragment browser = LocationMapBrowserFragment.newInstance(new LocationMapBrowserFragment.Options.Builder()
                .defaultLocation(new LatLng(49.8890, -119.4940)).zoom(15f).build());
        // Hosts the fragment as showFragment does but keeps a reference to it, and idles 4 seconds
        // so the locations in view can load.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser).commitNow();
        SdkHost.idle(4000);

        // The fragment's clusterManager field holds an object whose own clusterManager field is
        // the ClusterManager; both are read by reflection.
        ClusterManager<LocationMapItem> clusters = field(field(browser, "clusterManager"), "clusterManager");
        // Keyed by position so the tapped marker's id can be looked up below; two locations at one
        // position would leave a single entry.
        Map<LatLng, String> shown = new HashMap<>();
        for (LocationMapItem item : clusters.getAlgorithm().getItems()) {
            shown.put(item.getPosition(), item.getLocation().getId());
        }
        // Sorting the ids makes the check independent of the algorithm's item order.
        assertEquals(List.of("loc-bean-downtown", "loc-lakeside"), shown.values().stream().sorted().collect(Collectors.toList()));

        // The user taps a location marker's info window.
        Marker chosen = clusters.getMarkerCollection().getMarkers().iterator().next();
        // Any marker will do: the started intent must carry the id of the location at that
        // marker's position.
        clusters.onInfoWindowClick(chosen);
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(LocationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getExtras().toString(), details.getExtras().toString().contains(shown.get(chosen.getPosition())));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared on the owner's own class, not on a
        // superclass; setAccessible opens private fields.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // The cast is unchecked, so a wrong T fails only where the value is used.
        return (T) field.get(owner);
    }

    @Test
    public void bookmarksAskAnonymousUsersToSignInAndListWhatAnIdentifiedUserSaved() throws Throwable {
        // The anonymous session left by startSdk sees a sign-in message instead of a bookmark
        // list.
        BusinessListFragment.Options.Builder bookmarks = new BusinessListFragment.Options.Builder().bookmarkedOnly(true);
        assertShows(showFragment(BusinessListFragment.newInstance(bookmarks)),
                app.getString(R.string.lmg_bookmarks_authentication_required_message));

        Client client = WelbeTo.client();
        client.identify("screens-reader", null);
        SdkHost.awaitIdentity(client, "screens-reader");
        // Bookmarks the offer at its business and one of its locations; the call must report true.
        assertTrue(SdkHost.<Boolean>await(c ->
                client.bookmark("off-lakeside-cold", "biz-lakeside", true, new String[]{"loc-lakeside"}, c)));
        // A new fragment is hosted, so the list loads again, now for the identified user, and
        // shows only what this user saved.
        List<String> texts = showFragment(BusinessListFragment.newInstance(bookmarks));
        assertShows(texts, "Lakeside Roasters", "Cold brew for two");
        assertFalse(texts.contains("Bean There Cafe"));
    }

    @Test
    public void sharingAnOfferOffersItsLinkAndReportsTheChosenApp() throws Exception {
        Activity activity = launch(OfferDetailsActivity.createIntent(app, "off-bean-latte"));
        // clickMenuItem runs the activity's options item handling, as a tap on the toolbar's share
        // item would.
        shadowOf(activity).clickMenuItem(R.id.lmg_menu_share);
        // Share starts a chooser that wraps the send intent in EXTRA_INTENT; the text of that
        // intent holds the offer's share link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://share.invalid/o/off-bean-latte"));

        // The chooser tells the SDK's receiver which app was picked (Android 14 and later hand the
        // sender on under this name); Android delivers the broadcast to the manifest's receiver.
        IntentSender picked = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        // Fires the chooser's result sender with a chosen component in EXTRA_CHOSEN_COMPONENT, as
        // the system does once an app is picked.
        picked.sendIntent(app, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("com.twitter.android", "com.twitter.composer.ComposerActivity")), null, null);
        // The test hands the last recorded broadcast to a new ShareBroadcastReceiver, so its
        // extras and the chosen component reach onReceive.
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        new ShareBroadcastReceiver().onReceive(app, broadcasts.get(broadcasts.size() - 1));
        SdkHost.awaitStatsEvent("offer_shared");
        // The reported event also names the package of the chosen component.
        assertTrue(SdkHost.backend().statsEvents().toString().contains("twitter"));
    }

    @Test
    public void sharingABusinessOffersItsLinkAndReportsTheShare() {
        Activity activity = launch(BusinessDetailsActivity.createIntent(app, "biz-bean"));
        shadowOf(activity).clickMenuItem(R.id.lmg_menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://share.invalid/b/biz-bean"));

        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Counts the broadcasts before sending, so the check below proves that the sender fired
        // exactly one.
        int before = broadcasts.size();
        IntentSender picked = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        try {
            // An empty fill-in intent adds no chosen component; sendIntent's checked exception
            // becomes a test failure.
            picked.sendIntent(app, 0, new Intent(), null, null);
        } catch (IntentSender.SendIntentException e) {
            throw new AssertionError(e);
        }
        broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(before + 1, broadcasts.size());
        new ShareBroadcastReceiver().onReceive(app, broadcasts.get(broadcasts.size() - 1));
        SdkHost.awaitStatsEvent("business_shared");

        // A share that names no locations is reported too.
        long shares = SdkHost.statsCount("business_shared");
        // A receiver intent built by hand with only the share type and the business id, no
        // locations.
        new ShareBroadcastReceiver().onReceive(app, new Intent()
                .putExtra(ShareBroadcastReceiver.SHARE_TYPE_EXTRA, ShareBroadcastReceiver.TYPE_BUSINESS)
                .putExtra(ShareBroadcastReceiver.BUSINESS_ID_EXTRA, "biz-bean"));
        // Waits for one more event than were counted before, since an earlier business_shared
        // event is already at /stats.
        SdkHost.awaitStatsEvents("business_shared", shares + 1);
    }

    @Test
    @Config(qualifiers = "h4000dp") // tall enough for every section to be laid out at once
    public void mixedContentRendersEachSectionKind() {
        Client client = WelbeTo.client();
        // Three collection renderers read the collections that match coffee; four business and
        // offer renderers read collection col-weekend.
        MixedContentSection.RendererType[] collectionKinds = {MixedContentSection.RendererType.CollectionList,
                MixedContentSection.RendererType.CollectionIconGrid, MixedContentSection.RendererType.SingleFeaturedCollectionCard};
        MixedContentSection.RendererType[] businessKinds = {MixedContentSection.RendererType.BusinessOfferCard,
                MixedContentSection.RendererType.HorizontalOfferList, MixedContentSection.RendererType.SingleFeaturedBusinessCard,
                MixedContentSection.RendererType.SingleFeaturedOfferCard};
        List<MixedContentSection> sections = new ArrayList<>();
        for (MixedContentSection.RendererType kind : collectionKinds) {
            // Each section's header is its renderer's name, so a shown header proves that kind of
            // section was laid out.
            sections.add(new MixedContentSection(new MixedContentSection.Data.Builder()
                    .initForCollectionsList(client, "coffee").build(), kind, new MixedContentSection.Header(kind.name())));
        }
        for (MixedContentSection.RendererType kind : businessKinds) {
            sections.add(new MixedContentSection(new MixedContentSection.Data.Builder()
                    .initWithCollectionId(client, "col-weekend").build(), kind, new MixedContentSection.Header(kind.name())));
        }
        List<String> texts = showFragment(MixedContentFragment.newInstance(sections, new MixedContentFragment.Options(false, 100, 100)));
        for (MixedContentSection.RendererType kind : collectionKinds) {
            assertShows(texts, kind.name());
        }
        for (MixedContentSection.RendererType kind : businessKinds) {
            assertShows(texts, kind.name());
        }
        // Item names from both kinds of data must show as well as the headers.
        assertShows(texts, "Coffee Around Town", "Summit Climbing Gym", "Paper Trail Books");

        // Leaving a row of offer cards reports the offers that it showed.
        long shown = SdkHost.statsCount("offer_shown");
        // A fragment with only a horizontal offer list is shown, then removed with commitNow so
        // its teardown runs at once.
        MixedContentFragment offers = MixedContentFragment.newInstance(List.of(new MixedContentSection(
                new MixedContentSection.Data.Builder().initWithCollectionId(client, "col-weekend").build(),
                MixedContentSection.RendererType.HorizontalOfferList, new MixedContentSection.Header("Offers"))),
                new MixedContentFragment.Options(false, 100, 100));
        showFragment(offers);
        offers.requireActivity().getSupportFragmentManager().beginTransaction().remove(offers).commitNow();
        // The count was taken before this fragment, so events from the earlier sections cannot
        // satisfy the wait.
        SdkHost.awaitStatsEvents("offer_shown", shown + 1);
    }

    /** The opaque colours that a view draws in five frames, 20 ms apart. */
    private static Set<Integer> colours(View view) throws InterruptedException {
        // Draws the view into an ARGB bitmap five times, 20 ms apart in wall time, so a moving
        // animation shows more of its pieces.
        Set<Integer> colours = new HashSet<>();
        // The view must already be laid out: createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        for (int frame = 0; frame < 5; frame++) {
            // Clears the bitmap each frame so pixels from the previous frame do not carry over.
            bitmap.eraseColor(Color.TRANSPARENT);
            view.draw(new Canvas(bitmap));
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Only fully opaque pixels count, which leaves out edges blended with the cleared
            // background.
            Arrays.stream(pixels).filter(pixel -> Color.alpha(pixel) == 255).forEach(colours::add);
            Thread.sleep(20);
        }
        return colours;
    }

    private Set<Integer> colourSet(int... colours) {
        // Resolves colour resources to ARGB ints, the form in which drawn pixels compare.
        return Arrays.stream(colours).map(app::getColor).boxed().collect(Collectors.toSet());
    }

    private static List<String> showFragment(Fragment fragment) {
        // A fresh plain activity hosts each fragment; commitNow adds it synchronously before the
        // 3-second idle for its loads.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SdkHost.idle(3000);
        return texts(host);
    }

    private static Activity launch(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) classOf(intent);
        // setup takes the activity through create, start, resume and visible, then the idle lets
        // its loads finish.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        SdkHost.idle(3000);
        return activity;
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = SdkHost.texts(activity.getWindow().getDecorView());
        // Prints each screen's texts to standard output so a failing assertion can be traced to
        // what was on screen.
        System.out.println(activity.getClass().getSimpleName() + " shows " + texts);
        return texts;
    }

    private static List<String> show(Intent intent) {
        return texts(launch(intent));
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // The intent's component names the activity class; a class that cannot be found fails
            // the test.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertShows(List<String> texts, String... expected) {
        for (String text : expected) {
            // Each expected text must be a substring of some shown text; the failure message lists
            // everything that was shown.
            assertTrue(text + " is not shown in " + texts, texts.stream().anyMatch(t -> t.contains(text)));
        }
    }
}
