package com.welbeto.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.welbeto.SdkHost;
import com.welbeto.ui.businessdetails.BusinessDetailsActivity;
import com.welbeto.ui.collection.CollectionActivity;
import com.welbeto.ui.locationdetails.LocationDetailsActivity;
import com.welbeto.ui.offerdetails.OfferDetailsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Each SDK screen opened from its own entry point as the app opens it (in WeltaZaApp, whose Glide
 * module loads the images), loading from the backend stand-in through WelbeTo.client().
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        SdkHost.backend();
    }

    @Before
    public void startSdk() {
        SdkHost.init();
    }

    @Test
    public void collectionShowsItsBusinessesAndTheirOffers() {
        List<String> texts = show(CollectionActivity.createIntent(app, "col-coffee"));
        assertShows(texts, "Bean There Cafe", "Free latte with any pastry", "Lakeside Roasters");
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

    private static List<String> show(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) classOf(intent);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        SdkHost.idle(3000);
        List<String> texts = SdkHost.texts(activity.getWindow().getDecorView());
        System.out.println(type.getSimpleName() + " shows " + texts);
        return texts;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertShows(List<String> texts, String... expected) {
        for (String text : expected) {
            assertTrue(text + " is not shown in " + texts, texts.stream().anyMatch(t -> t.contains(text)));
        }
    }
}
