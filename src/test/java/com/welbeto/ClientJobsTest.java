package com.welbeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.welbeto.domain.data.Business;
import com.welbeto.domain.data.Collection;
import com.welbeto.domain.data.Offer;
import com.welbeto.domain.data.RedemptionState;
import com.welbeto.domain.data.RedemptionStateType;
import com.welbeto.domain.data.Session;
import com.welbeto.domain.data.params.BusinessListRequestParams;
import com.welbeto.domain.data.params.CollectionListRequestParams;
import com.welbeto.domain.data.params.DetailsRequestParams;
import com.welbeto.provider.DataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ClientJobsTest {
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
        Offer offer = SdkHost.<Offer>await(c -> client.offerDetails(new DetailsRequestParams.Builder("off-bean-latte").build(), c));
        assertEquals("Free latte with any pastry", offer.getHeadline());
        assertEquals("Bean There Cafe", offer.getBusiness().getName());

        Session session = SdkHost.<Session>await(client::getSession);
        assertNotNull(session.getAuthToken());
        assertEquals("weltaza-local-key", session.getIntegrationKey());
    }

    @Test
    public void collectionsPageThroughTheFeed() throws Throwable {
        Client client = SdkHost.init();
        DataProvider<Collection, CollectionListRequestParams> provider = client.collections();
        List<? extends Collection> first = page(provider, false,
                () -> provider.fetch(new CollectionListRequestParams.Builder().limit(1).build(), true));
        assertEquals("Coffee Around Town", first.get(0).getName());
        assertTrue(provider.hasNextPage());

        List<? extends Collection> second = page(provider, true, provider::loadNextPage);
        assertEquals("Weekend Picks", second.get(0).getName());
        assertFalse(provider.hasNextPage());
    }

    @Test
    public void identifiedUserBookmarksAnOfferAndSeesItSaved() throws Throwable {
        Client client = SdkHost.init();
        SdkHost.Outcome<Boolean> identified = new SdkHost.Outcome<>();
        client.identify("reader-1", null, completing(identified));
        identified.await();
        assertEquals("reader-1", SdkHost.<Session>await(client::getSession).getExternalId());

        Boolean bookmarked = SdkHost.<Boolean>await(c ->
                client.bookmark("off-climb-day", "biz-climb", true, new String[]{"loc-climb"}, c));
        assertTrue(bookmarked);

        DataProvider<Business, BusinessListRequestParams> saved = client.businesses();
        List<? extends Business> businesses = page(saved, false,
                () -> saved.fetch(new BusinessListRequestParams.Builder().limitToSaved(true).build(), true));
        assertEquals(1, businesses.size());
        assertEquals("Summit Climbing Gym", businesses.get(0).getName());
        assertTrue(businesses.get(0).getOffers()[0].isBookmarked());
    }

    @Test
    public void anExpiredSessionIsExtendedAndTheCallRetried() throws Throwable {
        Client client = SdkHost.init();
        SdkHost.<Offer>await(c -> client.offerDetails(new DetailsRequestParams.Builder("off-books-bag").build(), c));
        String token = SdkHost.<Session>await(client::getSession).getAuthToken();

        SdkHost.backend().expireSessions();
        Business business = SdkHost.<Business>await(c -> client.business(new DetailsRequestParams.Builder("biz-books").build(), c));

        assertEquals("Paper Trail Books", business.getName());
        assertFalse(token.equals(SdkHost.<Session>await(client::getSession).getAuthToken()));
    }

    @Test
    public void redeemMovesAnOfferToRedeemed() throws Throwable {
        Client client = SdkHost.init();
        SdkHost.Outcome<RedemptionState> redeemed = new SdkHost.Outcome<>();
        client.redeem("off-bean-beans", "biz-bean", "loc-bean-mission")
                .onStateChanged(state -> {
                    if (state.getType() == RedemptionStateType.Redeemed) {
                        redeemed.done(state, null);
                    }
                    return Unit.INSTANCE;
                })
                .onError(e -> { redeemed.done(null, e); return Unit.INSTANCE; })
                .transitionToNextState();

        assertEquals("redeemed", redeemed.await().getName());
    }
}
