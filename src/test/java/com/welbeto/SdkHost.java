package com.welbeto;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeto.domain.data.Session;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import backend.Backend;

/**
 * Starts the backend stand-in once and initializes the SDK against it, as an app does. Results
 * are awaited while the main looper runs, since part of the SDK's work is posted there.
 */
public final class SdkHost {
    private static Backend backend;

    private SdkHost() {
    }

    /**
     * The stand-in listens on the port of the app's settings, so the SDK that the app starts and
     * the SDK these tests start talk to the same one. Every test runs in one Robolectric sandbox
     * (the shadows are those of robolectric.properties), so one stand-in serves them all.
     */
    public static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start(8123);
        }
        return backend;
    }

    public static Client init() {
        if (System.getProperty("sdk.log") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        backend();
        // The endpoints of the app's settings, where the stand-in listens.
        Context settings = RuntimeEnvironment.getApplication();
        Configuration configuration = new Configuration.Builder()
                .setAuthGraphApiEndpoint(settings.getString(com.weltaza.weltaza.R.string.weltaza_auth_api_url))
                .setDefaultGraphApiEndpoint(settings.getString(com.weltaza.weltaza.R.string.weltaza_default_api_url))
                .setStatsApiEndpoint(settings.getString(com.weltaza.weltaza.R.string.weltaza_stats_api_url))
                .setLoggerLevel(System.getProperty("sdk.log") != null ? LoggerLevel.Verbose : LoggerLevel.Error)
                .build();
        WelbeTo.init("weltaza-local-key", RuntimeEnvironment.getApplication(), configuration);
        Client client = WelbeTo.client();
        // init starts the session in the background: wait until it holds a token.
        long deadline = System.currentTimeMillis() + 20_000;
        try {
            while (SdkHost.<com.welbeto.domain.data.Session>await(client::getSession).getAuthToken() == null) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("No session was started");
                }
                Thread.sleep(20);
            }
        } catch (Throwable e) {
            throw new AssertionError(e);
        }
        return client;
    }

    /**
     * Lets the app read the device location and has the device hold a gps and a network fix at
     * this point. The fix is 20 minutes old, older than the SDK keeps a reading (15 minutes), so
     * each redemption reads the device again.
     */
    public static void holdFix(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            android.location.Location fix = new android.location.Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(12);
            fix.setTime(System.currentTimeMillis() - 20 * 60_000);
            shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(provider, fix);
        }
    }

    /** Waits until the session carries this external id, or for null until it is anonymous. */
    public static void awaitIdentity(Client client, String externalId) throws Throwable {
        long deadline = System.currentTimeMillis() + 20_000;
        Session session = await(client::getSession);
        while (session.getAuthToken() == null || !Objects.equals(externalId, session.isIdentified() ? session.getExternalId() : null)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("The session is not " + (externalId == null ? "anonymous" : externalId));
            }
            Thread.sleep(50);
            session = await(client::getSession);
        }
    }

    /** Waits, the main looper running, until an event with this text reaches the stand-in's /stats. */
    public static void awaitStatsEvent(String text) {
        awaitStatsEvents(text, 1);
    }

    /** Waits, the main looper running, until at least count events with this text reach /stats. */
    public static void awaitStatsEvents(String text, long count) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (statsCount(text) < count) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Fewer than " + count + " " + text + " events at /stats");
            }
            idle(100);
        }
    }

    /** How many events at the stand-in's /stats hold this text. */
    public static long statsCount(String text) {
        return backend().statsEvents().stream().filter(event -> event.toString().contains(text)).count();
    }

    /** Runs the main looper, its clock moving, for about this long. */
    public static void idle(long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown texts of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs call and waits for the Completable it is given; returns the result or throws the error. */
    public static <T> T await(Consumer<Completable<T>> call) throws Throwable {
        Outcome<T> outcome = new Outcome<>();
        call.accept(new Completable<T>() {
            @Override
            public void onResult(T result) {
                outcome.done(result, null);
            }

            @Override
            public void onError(Throwable e) {
                outcome.done(null, e);
            }

            @Override
            public void onCanceled() {
                outcome.done(null, new CancellationException());
            }
        });
        return outcome.await();
    }

    /** Runs the main looper, its clock moving with the wait, until done. */
    public static final class Outcome<T> {
        private final CountDownLatch latch = new CountDownLatch(1);
        private volatile T value;
        private volatile Throwable error;

        public void done(T value, Throwable error) {
            this.value = value;
            this.error = error;
            latch.countDown();
        }

        public T await() throws Throwable {
            long deadline = System.currentTimeMillis() + 20_000;
            // The main looper runs at least once, so work posted there before the call also runs.
            do {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("Timed out");
                }
            } while (!latch.await(10, TimeUnit.MILLISECONDS));
            if (error != null) {
                throw error;
            }
            return value;
        }
    }
}
