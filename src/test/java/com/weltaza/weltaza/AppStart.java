package com.weltaza.weltaza;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.welbeto.SdkHost;
import com.weltaza.weltaza.react.rnn.MainActivity;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponentCreator;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;


/**
 * Starts the app as Android does, under Robolectric: WeltaZaApp from the manifest, then MainActivity
 * from the launcher intent, with a link when one is given. The backend stand-in runs on the port of
 * the app's settings. Since no JS runs, this does the JS side's part: it calls the native modules
 * by name, as JS would, and shows each registered native screen, printing what each shows.
 */
public final class AppStart {
    private AppStart() {
    }

    /**
     * Starts the backend stand-in where the app's settings point. Call it before the application
     * is created (from @BeforeClass), since WeltaZaApp starts the SDK against it.
     */
    public static void backend() {
        SdkHost.backend();
    }

    public static MainActivity launch(String link) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        if (link != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    public static ReactInstanceManager react() {
        return ((WeltaZaApp) RuntimeEnvironment.getApplication()).getReactInstanceManager();
    }

    /** Calls a module's method by name, as JS does, and waits for the promise if it takes one. */
    public static Object call(String module, String method, Object... args) throws Throwable {
        Object target = react().getNativeModule(module);
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(method)) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            if (types.length > 0 && types[types.length - 1] == Promise.class && types.length == args.length + 1) {
                SdkHost.Outcome<Object> result = new SdkHost.Outcome<>();
                Object[] all = java.util.Arrays.copyOf(args, args.length + 1);
                all[args.length] = new Promise() {
                    @Override
                    public void resolve(Object value) {
                        result.done(value, null);
                    }

                    @Override
                    public void reject(Throwable throwable) {
                        result.done(null, throwable);
                    }
                };
                m.invoke(target, all);
                return result.await();
            } else if (types.length == args.length) {
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(module + "." + method);
    }

    /** Shows the native screen registered under name in the activity and returns its view. */
    public static View show(MainActivity activity, String name, JSONObject props) {
        ExternalComponentCreator creator = ((WeltaZaApp) activity.getApplication()).getExternalComponents().get(name);
        ExternalComponent component = creator.create(activity, react(), props);
        // Navigation attaches a screen's view before its tab is shown, then shows it.
        FrameLayout host = new FrameLayout(activity);
        host.setVisibility(View.GONE);
        host.addView(component.asView());
        activity.setContentView(host);
        SdkHost.idle(200);
        host.setVisibility(View.VISIBLE);
        SdkHost.idle(3000);
        return component.asView();
    }

    /**
     * Types a query into the search screen's field, as a user does. Navigation's top bar (a
     * toolbar) holds the screen's options menu, since the activity has no action bar.
     */
    public static void typeSearch(MainActivity activity, String query) {
        androidx.appcompat.widget.Toolbar topBar = new androidx.appcompat.widget.Toolbar(activity);
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.welbeto.ui.search.SearchFragment) {
                fragment.onCreateOptionsMenu(topBar.getMenu(), activity.getMenuInflater());
            }
        }
        android.view.MenuItem item = topBar.getMenu().findItem(com.welbeto.ui.R.id.lmg_menu_search);
        ((androidx.appcompat.widget.SearchView) item.getActionView()).setQuery(query, true);
        SdkHost.idle(3000);
    }

    public static List<Map.Entry<String, Object>> emitted() {
        return react().getCurrentReactContext().getEmittedEvents();
    }
}
