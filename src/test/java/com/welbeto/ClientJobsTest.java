/*
 * Exercises the SDK's Client end to end under Robolectric against the backend that SdkHost runs,
 * one scenario per test. Each test gets its client from SdkHost.init, and every callback-based
 * call is turned into a blocking wait: callbacks hand a value or an error to an SdkHost.Outcome
 * through done(value, error), and the test reads it with await. completing adapts the
 * success-or-failure callback to such an Outcome, and page does the same for a DataProvider's
 * fetch or next-page callbacks. Tests that change shared state, such as the content filter, device
 * location and WelbeTo's client field, put it back in finally blocks.
 */
package com.welbeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.LocationManager;

import com.welbeto.domain.data.Business;
import com.welbeto.domain.data.Collection;
import com.welbeto.domain.data.Location;
import com.welbeto.domain.data.Offer;
import com.welbeto.domain.data.Profile;
import com.welbeto.domain.data.RedemptionState;
import com.welbeto.domain.data.RedemptionStateType;
import com.welbeto.domain.data.Session;
import com.welbeto.common.contentfilter.ContentFilter;
import com.welbeto.common.model.LatLng;
import com.welbeto.domain.data.params.BusinessListRequestParams;
import com.welbeto.domain.data.params.CollectionContentsListRequestParams;
import com.welbeto.domain.data.params.LocationListRequestParams;
import com.welbeto.domain.data.params.CollectionListRequestParams;
import com.welbeto.domain.data.params.DetailsRequestParams;
import com.welbeto.domain.data.params.OffersByLocationListRequestParams;
import com.welbeto.provider.DataProvider;
import com.welbeto.redemption.RedemptionController;
import com.welbeto.redemption.RedemptionException;
import com.welbeto.redemption.RedemptionExceptionReason;
import com.welbeto.ui.ShadowFusedLocationProviderClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Robolectric provides the Android framework classes, including the LocationManager whose shadow
 * the nearby test switches off.
 */
@RunWith(RobolectricTestRunner.class)
// The SDK on its own, in a plain host application: the app's start has its own tests.
@Config(application = Application.class)
public class ClientJobsTest {
    /**
     * Success completes with true and an error with that error; onCanceled leaves the outcome
     * unfinished, so a canceled call does not end await through this adapter.
     */
    private static SuccessOrFailureCompletable completing(SdkHost.Outcome<Boolean> outcome) {
        return new SuccessOrFailureCompletable() {
            @Override
            public void onSuccess() {
                outcome.done(true, null);
            }

            @Override
            public void onCanceled() {
            }

            @Override
            public void onError(Throwable e) {
                outcome.done(null, e);
            }
        };
    }

    /**
     * Registers the success callback for the chosen kind of load and the error callback before
     * running load, so a result delivered while load runs is still caught. next picks
     * onNextPageSuccess for loadNextPage and onFetchSuccess for fetch. The lambdas return
     * Unit.INSTANCE because the callbacks are Kotlin functions returning Unit.
     */
    private static <T> List<? extends T> page(DataProvider<T, ?> provider, boolean next, Runnable load) throws Throwable {
        SdkHost.Outcome<List<? extends T>> outcome = new SdkHost.Outcome<>();
        if (next) {
            provider.onNextPageSuccess(items -> { outcome.done(items, null); return Unit.INSTANCE; });
        } else {
            provider.onFetchSuccess(items -> { outcome.done(items, null); return Unit.INSTANCE; });
        }
        provider.onError(e -> { outcome.done(null, e); return Unit.INSTANCE; });
        load.run();
        return outcome.await();
    }

    @Test
    public void initCreatesASessionAndDetailsLoad() throws Throwable {
        Client client = SdkHost.init();
        // offerDetails works straight after init with no explicit session call, and the loaded
        // offer carries its business.
        Offer offer = SdkHost.<Offer>await(c -> client.offerDetails(new DetailsRequestParams.Builder("off-bean-latte").build(), c));
        assertEquals("Free latte with any pastry", offer.getHeadline());
        assertEquals("Bean There Cafe", offer.getBusiness().getName());

        Session session = SdkHost.<Session>await(client::getSession);
        assertNotNull(session.getAuthToken());
        // The session reports the same write key that the backend tests send.
        assertEquals("weltaza-local-key", session.getIntegrationKey());
    }

    @Test
    public void collectionsPageThroughTheFeed() throws Throwable {
        Client client = SdkHost.init();
        DataProvider<Collection, CollectionListRequestParams> provider = client.collections();
        // With limit 1 the feed's two collections come one per page, so hasNextPage is true after
        // the first and false after the second.
        List<? extends Collection> first = page(provider, false,
                () -> provider.fetch(new CollectionListRequestParams.Builder().limit(1).build(), true));
        assertEquals("Coffee Around Town", first.get(0).getName());
        assertTrue(provider.hasNextPage());

        List<? extends Collection> second = page(provider, true, provider::loadNextPage);
        assertEquals("Weekend Picks", second.get(0).getName());
        assertFalse(provider.hasNextPage());
    }

    @Test
    public void identifiedUserBookmarksAnOfferAndSeesItSavedUntilRemoved() throws Throwable {
        Client client = SdkHost.init();
        SdkHost.Outcome<Boolean> identified = new SdkHost.Outcome<>();
        // identify must finish before bookmarking, so the bookmark lands on the reader-1 profile
        // the session then reports.
        client.identify("reader-1", null, completing(identified));
        identified.await();
        assertEquals("reader-1", SdkHost.<Session>await(client::getSession).getExternalId());

        Boolean bookmarked = SdkHost.<Boolean>await(c ->
                client.bookmark("off-climb-day", "biz-climb", true, new String[]{"loc-climb"}, c));
        assertTrue(bookmarked);

        DataProvider<Business, BusinessListRequestParams> saved = client.businesses();
        // limitToSaved lists only businesses with a saved offer: the climbing gym, whose first
        // offer now shows as bookmarked.
        List<? extends Business> businesses = page(saved, false,
                () -> saved.fetch(new BusinessListRequestParams.Builder().limitToSaved(true).build(), true));
        assertEquals(1, businesses.size());
        assertEquals("Summit Climbing Gym", businesses.get(0).getName());
        assertTrue(businesses.get(0).getOffers()[0].isBookmarked());

        assertTrue(SdkHost.<Boolean>await(c ->
                client.bookmark("off-climb-day", "biz-climb", false, new String[]{"loc-climb"}, c)));
        // Passing false removes the bookmark, after which the saved list comes back empty.
        assertTrue(page(saved, false,
                () -> saved.fetch(new BusinessListRequestParams.Builder().limitToSaved(true).build(), true)).isEmpty());
    }

    @Test
    public void anExpiredSessionIsExtendedAndTheCallRetried() throws Throwable {
        Client client = SdkHost.init();
        SdkHost.<Offer>await(c -> client.offerDetails(new DetailsRequestParams.Builder("off-books-bag").build(), c));
        String token = SdkHost.<Session>await(client::getSession).getAuthToken();

        // After the backend drops its sessions, the next call still returns the business and the
        // session token has changed, which shows the client renewed its session and retried.
        SdkHost.backend().expireSessions();
        Business business = SdkHost.<Business>await(c -> client.business(new DetailsRequestParams.Builder("biz-books").build(), c));

        assertEquals("Paper Trail Books", business.getName());
        assertFalse(token.equals(SdkHost.<Session>await(client::getSession).getAuthToken()));
    }

    @Test
    public void redeemMovesAnOfferToRedeemed() throws Throwable {
        Client client = SdkHost.init();
        SdkHost.Outcome<RedemptionState> redeemed = new SdkHost.Outcome<>();
        // A one-element array lets the state callback reach the controller that the same chained
        // expression returns; a plain local would not yet be assigned inside the lambda.
        RedemptionController[] controller = new RedemptionController[1];
        controller[0] = client.redeem("off-bean-beans", "biz-bean", "loc-bean-mission")
                .onStateChanged(state -> {
                    // The offer is shown in its default state first; the user then redeems it.
                    if (state.getType() == RedemptionStateType.Default) {
                        controller[0].transitionToNextState();
                    } else if (state.getType() == RedemptionStateType.Redeemed) {
                        redeemed.done(state, null);
                    }
                    return Unit.INSTANCE;
                })
                .onError(e -> { redeemed.done(null, e); return Unit.INSTANCE; });

        assertEquals("redeemed", redeemed.await().getName());
    }

    @Test
    public void aNearbyCheckRedeemsOnlyWhereTheDeviceIs() throws Throwable {
        Client client = SdkHost.init();
        // A profile of its own, since the offer's limit is one redemption per profile.
        client.identify("nearby-reader", null);
        // awaitIdentity waits for the session to carry the new id, since this identify call is
        // given no callback.
        SdkHost.awaitIdentity(client, "nearby-reader");
        // With the device's location switched off, the redemption says so.
        SdkHost.holdFix(49.8919, -119.4920);
        ShadowLocationManager device = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        device.setLocationEnabled(false);
        try {
            // The first attempt runs with location services off and must fail with
            // LocationDisabled; finally turns them back on even if the assertion fails, so later
            // steps and tests see them enabled.
            assertEquals(RedemptionExceptionReason.LocationDisabled, redeemNearby(client).getReason());
        } finally {
            device.setLocationEnabled(true);
        }
        // Far from the location: the backend refuses the device point (18-67-005, location:nearby).
        SdkHost.holdFix(49.8420, -119.4700);
        // The far point is about 0.05 degrees of latitude south of the one that redeems.
        assertEquals(RedemptionExceptionReason.LocationInvalid, redeemNearby(client).getReason());

        SdkHost.holdFix(49.8919, -119.4920);
        // Only this third attempt succeeds, so the one redemption the profile allows is spent
        // last.
        assertNull(redeemNearby(client));
        // redeemNearby disposes each controller, and after the three attempts no fused location
        // callback may remain registered.
        assertFalse("Location updates were left running", ShadowFusedLocationProviderClient.hasCallbacks());
    }

    /** Redeems the nearby-validated offer; returns why it was refused, or null once it is redeemed. */
    private static RedemptionException redeemNearby(Client client) throws Throwable {
        SdkHost.Outcome<RedemptionException> outcome = new SdkHost.Outcome<>();
        RedemptionController[] controller = new RedemptionController[1];
        controller[0] = client.redeem("off-lakeside-cold", "biz-lakeside", "loc-lakeside")
                .onStateChanged(state -> {
                    if (state.getType() == RedemptionStateType.Default) {
                        controller[0].transitionToNextState();
                    } else if (state.getType() == RedemptionStateType.Redeemed) {
                        outcome.done(null, null);
                    }
                    return Unit.INSTANCE;
                })
                .onError(e -> { outcome.done((RedemptionException) e, null); return Unit.INSTANCE; });
        try {
            return outcome.await();
        } finally {
            // Disposed on both outcomes so each attempt is released before the next one starts.
            controller[0].dispose();
        }
    }

    @Test
    public void aWrongPinIsRefusedAndTheRightOneRedeems() throws Throwable {
        Client client = SdkHost.init();
        String[] pins = {"1111", "2468"};
        // The counter is an array because the prompt lambda must change it; each prompt takes the
        // next pin, "1111" then "2468", so a third prompt would run past the array.
        int[] attempt = {0};
        SdkHost.Outcome<RedemptionException> refused = new SdkHost.Outcome<>();
        SdkHost.Outcome<RedemptionState> redeemed = new SdkHost.Outcome<>();
        RedemptionController[] controller = new RedemptionController[1];
        controller[0] = client.redeem("off-bean-latte", "biz-bean", "loc-bean-downtown")
                .onPromptRequired((type, answer) -> {
                    answer.invoke(pins[attempt[0]++]);
                    return Unit.INSTANCE;
                })
                .onStateChanged(state -> {
                    // Only the first Default state starts a transition by itself; once a pin has
                    // been tried, the test drives the retry after the refusal is seen.
                    if (state.getType() == RedemptionStateType.Default && attempt[0] == 0) {
                        controller[0].transitionToNextState();
                    } else if (state.getType() == RedemptionStateType.Redeemed) {
                        redeemed.done(state, null);
                    }
                    return Unit.INSTANCE;
                })
                .onError(e -> { refused.done(e, null); return Unit.INSTANCE; });

        assertEquals(RedemptionExceptionReason.PINFailed, refused.await().getReason());
        // The second transition prompts again and gets the right pin, which redeems the offer.
        controller[0].transitionToNextState();
        assertEquals("redeemed", redeemed.await().getName());
    }

    @Test
    public void locationsCollectionsAndTheirOffersLoad() throws Throwable {
        Client client = SdkHost.init();
        Location location = SdkHost.<Location>await(c -> client.location(new DetailsRequestParams.Builder("loc-bean-mission").build(), c));
        assertEquals("Bean There Mission", location.getName());
        assertEquals("Bean There Cafe", location.getBusiness().getName());
        // A location's business comes with all its locations; the cafe has two, this Mission one
        // among them.
        assertEquals(2, location.getBusiness().getLocations().length);

        Collection collection = SdkHost.<Collection>await(c -> client.collection(new DetailsRequestParams.Builder("col-weekend").build(), c));
        assertEquals("weekend", collection.getSlug());

        List<Offer> offers = SdkHost.<List<Offer>>await(c -> client.offersByLocation(
                new OffersByLocationListRequestParams.Builder("loc-lakeside").build(), c));
        // offersByLocation returns a plain list through the callback rather than a DataProvider
        // page.
        assertEquals("Cold brew for two", offers.get(0).getHeadline());
    }

    @Test
    public void traitsGivenWithTheIdentityAreReadBack() throws Throwable {
        Client client = SdkHost.init();
        SdkHost.Outcome<Boolean> identified = new SdkHost.Outcome<>();
        // identifyWithTraits sends profile traits with the identity; updateUserTraits later
        // replaces the name, and getUserProfile reads each change back.
        client.identifyWithTraits("reader-2", null, new Profile(null, "Ada", null, null, null, Map.of("level", "gold")), completing(identified));
        identified.await();

        Profile profile = SdkHost.<Profile>await(client::getUserProfile);
        assertEquals("Ada", profile.getName());

        SdkHost.Outcome<Boolean> updated = new SdkHost.Outcome<>();
        client.updateUserTraits(new Profile(null, "Ada L.", null, null, null, Map.of("level", "gold")), completing(updated));
        updated.await();
        assertEquals("Ada L.", SdkHost.<Profile>await(client::getUserProfile).getName());

    }

    @Test
    public void collectionBusinessesAndLocationsInBoundsLoad() throws Throwable {
        Client client = SdkHost.init();
        DataProvider<Business, CollectionContentsListRequestParams> members = client.collectionBusinesses();
        List<? extends Business> businesses = page(members, false,
                () -> members.fetch(new CollectionContentsListRequestParams.Builder("col-coffee").build(), true));
        assertEquals(2, businesses.size());

        DataProvider<Location, LocationListRequestParams> inBounds = client.locationsForBounds();
        // The ordering point lies inside the four-corner box from 49.93 to 49.95 north and 119.38
        // to 119.41 west, and only one location is expected inside that box.
        LatLng rutland = new LatLng(49.94, -119.396);
        List<? extends Location> locations = page(inBounds, false, () -> inBounds.fetch(
                new LocationListRequestParams.Builder().contextArea(List.of(
                        new LatLng(49.93, -119.41), new LatLng(49.95, -119.41), new LatLng(49.95, -119.38), new LatLng(49.93, -119.38)))
                        .orderingPoint(rutland).build(), true));
        assertEquals(1, locations.size());
        assertEquals("Paper Trail Books", locations.get(0).getName());
    }

    @Test
    public void joiningRewardsBookmarksTheOffer() throws Throwable {
        Client client = SdkHost.init();
        SdkHost.Outcome<Boolean> identified = new SdkHost.Outcome<>();
        client.identify("reader-3", null, completing(identified));
        identified.await();

        // Joining rewards for an offer reports true, and reloading the offer then shows it
        // bookmarked.
        assertTrue(SdkHost.<Boolean>await(c -> client.joinRewards("off-books-bag", "biz-books", new String[]{"loc-books"}, c)));
        Offer offer = SdkHost.<Offer>await(c -> client.offerDetails(new DetailsRequestParams.Builder("off-books-bag").build(), c));
        assertTrue(offer.isBookmarked());
    }

    @Test
    public void theContentFilterOrdersListsByItsPoint() throws Throwable {
        Client client = SdkHost.init();
        ContentFilter rutland = new ContentFilter.Builder().setOrderingPoint(new LatLng(49.94, -119.396)).build();
        // The filter stays on the client, so finally sets it back to null to keep it out of other
        // tests.
        client.setContentFilter(rutland);
        try {
            assertEquals(rutland, client.getContentFilter());
            DataProvider<Business, BusinessListRequestParams> nearby = client.businesses();
            List<? extends Business> businesses = page(nearby, false,
                    () -> nearby.fetch(new BusinessListRequestParams.Builder().build(), true));
            // Ordered by the point at Rutland, Paper Trail Books comes first.
            assertEquals("Paper Trail Books", businesses.get(0).getName());
        } finally {
            client.setContentFilter(null);
        }
    }

    @Test
    public void listingCollectionsReachesTheStatsCollector() throws Throwable {
        Client client = SdkHost.init();
        DataProvider<Collection, CollectionListRequestParams> provider = client.collections();
        // The stats-check tag marks this listing, so the poll below can tell its events apart.
        page(provider, false, () -> provider.fetch(
                new CollectionListRequestParams.Builder().tags(new String[]{"stats-check"}).build(), true));
        // Polls every 100 ms for up to 20 seconds; the deadline is checked before each sleep, so a
        // missing event fails with the events seen so far.
        long deadline = System.currentTimeMillis() + 20_000;
        // The tracker sends its queue in batches, so the two events may arrive in either order.
        String events = SdkHost.backend().statsEvents().toString();
        while (!events.contains("stats-check") || !events.contains("sdk_initialized")) {
            assertTrue("Events missing at /stats: " + events, System.currentTimeMillis() < deadline);
            Thread.sleep(100);
            events = SdkHost.backend().statsEvents().toString();
        }
        // The listing itself must be reported as collections_listed.
        assertTrue(events.contains("collections_listed"));
    }

    @Test
    public void logoutStartsAnAnonymousSession() throws Throwable {
        Client client = SdkHost.init();
        SdkHost.Outcome<Boolean> identified = new SdkHost.Outcome<>();
        client.identify("leaver-1", null, completing(identified));
        identified.await();
        String identifiedToken = SdkHost.<Session>await(client::getSession).getAuthToken();

        // logout takes no callback, so the session is polled every 50 ms for up to 20 seconds
        // until it is anonymous and holds a token.
        client.logout();
        long deadline = System.currentTimeMillis() + 20_000;
        Session session = SdkHost.<Session>await(client::getSession);
        while (session.isIdentified() || session.getAuthToken() == null) {
            assertTrue("The identity stayed after logout", System.currentTimeMillis() < deadline);
            Thread.sleep(50);
            session = SdkHost.<Session>await(client::getSession);
        }
        // The anonymous session must carry a new token, not the identified one.
        assertFalse(identifiedToken.equals(session.getAuthToken()));
    }

    @Test
    public void searchFindsOffersByTheirWords() throws Throwable {
        Client client = SdkHost.init();
        DataProvider<Business, BusinessListRequestParams> search = client.searchOffers();
        List<? extends Business> found = page(search, false,
                () -> search.fetch(new BusinessListRequestParams.Builder().searchQuery("cold brew").build(), true));
        // Only one business, the one behind the lakeside cold brew offer, matches the query.
        assertEquals(1, found.size());
        assertEquals("Lakeside Roasters", found.get(0).getName());
    }

    @Test
    public void aCancelledCallReportsOnCanceled() throws Throwable {
        Client client = SdkHost.init();
        SdkHost.Outcome<Boolean> canceled = new SdkHost.Outcome<>();
        // The backend answers no request until the call is cancelled, so the call cannot end first.
        synchronized (SdkHost.backend()) {
            // cancel() runs right after offerDetails returns, while this block still holds the
            // backend. A result instead of a cancel completes with false and fails the assertion,
            // and an error is passed on to await.
            client.offerDetails(new DetailsRequestParams.Builder("off-bean-latte").forceReload(true).build(), new Completable<Offer>() {
                @Override
                public void onResult(Offer result) {
                    canceled.done(false, null);
                }

                @Override
                public void onError(Throwable e) {
                    canceled.done(null, e);
                }

                @Override
                public void onCanceled() {
                    canceled.done(true, null);
                }
            }).cancel();
        }
        assertTrue(canceled.await());
    }

    @Test
    public void theClientBeforeInitIsRefused() throws Exception {
        // WelbeTo keeps its client for the life of the process: set it aside to see the state
        // before init.
        java.lang.reflect.Field field = WelbeTo.class.getDeclaredField("client");
        field.setAccessible(true);
        Object client = field.get(null);
        // Clearing the static field makes WelbeTo.client behave as before any init; the saved
        // value is restored in finally so later tests keep the initialized client.
        field.set(null, null);
        try {
            org.junit.Assert.assertThrows(com.welbeto.common.exceptions.NotInitializedException.class, WelbeTo::client);
        } finally {
            field.set(null, client);
        }
    }
}
