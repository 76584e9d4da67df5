package com.welbeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.welbeto.domain.data.Offer;
import com.welbeto.domain.data.Session;
import com.welbeto.domain.data.params.DetailsRequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientJobsTest {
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
}
