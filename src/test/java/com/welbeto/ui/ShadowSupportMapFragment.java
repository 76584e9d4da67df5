/*
 * Replaces SupportMapFragment's getMapAsync under Robolectric with a GoogleMap whose delegates are
 * dynamic proxies built by delegate, each answering calls by rules on the method's name, arguments
 * and return type. Proxies made from the map share its state, so a camera update made on the map
 * reaches the projection that later reads the camera. Camera-update delegates wrap their call's
 * arguments, move stores the resulting CameraPosition and posts the idle listener, and
 * visibleRegion derives bounds from that stored camera.
 */
package com.welbeto.ui;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Maps under Robolectric, where Play services can't draw a map: the map
 * fragment hands back a GoogleMap whose delegate keeps what is set on it and on its markers (a
 * marker answers its options' position, title and tag), and draws nothing. A camera update moves
 * its camera to the update's target and zoom, then reports the camera idle; its projection's
 * visible region is what a map filling the screen shows around that camera.
 */
@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
    /**
     * Camera used while the map state holds none: target 0,0, zoom 12, tilt and bearing 0.
     */
    private static final CameraPosition START = new CameraPosition(new LatLng(0, 0), 12, 0, 0);

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate.class, null, null));
        BitmapDescriptorFactory.zza(delegate(com.google.android.gms.internal.maps.zze.class, null, null));
        GoogleMap map = new GoogleMap(delegate(IGoogleMapDelegate.class, null, null));
        // Posted, so onMapReady runs only when the main looper runs, never inside getMapAsync;
        // each call builds a map with fresh, empty state.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** mapState is the state of the map that the delegate belongs to, or null for the map itself. */
    @SuppressWarnings("unchecked")
    private static <T> T delegate(Class<T> type, Object options, Map<String, Object> mapState) {
        // state holds what is set on this proxy; map is the state shared by the map and every
        // proxy descended from it, and for the map itself it is state.
        Map<String, Object> state = new HashMap<>();
        Map<String, Object> map = mapState == null ? state : mapState;
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> returns = method.getReturnType();
            int count = args == null ? 0 : args.length;
            // Object methods go by identity, and toString gives the interface name.
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            // For example, a call with a LatLng and 15f wraps [LatLng, 15f], the float boxed as
            // the Float that move looks for.
            if (type == ICameraUpdateFactoryDelegate.class && returns == IObjectWrapper.class) {
                // An update carries its arguments (target and zoom, or bounds) to the map.
                return ObjectWrapper.wrap(args == null ? new Object[0] : args);
            }
            // Only the first argument, the wrapper from the camera-update delegate, is used; any
            // duration or callback is ignored and the move is immediate.
            if (name.startsWith("moveCamera") || name.startsWith("animateCamera")) {
                move(map, (Object[]) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                return null;
            }
            if (returns == VisibleRegion.class) {
                return visibleRegion((CameraPosition) map.getOrDefault("CameraPosition", START));
            }
            // An argument of the same interface compares by identity, so a marker matches only
            // itself.
            if (count == 1 && returns == boolean.class && type.isInstance(args[0])) {
                return proxy == args[0];
            }
            // A lone wrapped argument is kept as the tag whatever the method's name; this rule
            // comes before the void rule, so the tag is not stored under a setter name.
            if (count == 1 && args[0] instanceof ObjectWrapper) {
                state.put("tag", args[0]);
                return null;
            }
            if (returns == void.class) {
                // For example, setTitle("Cafe") stores "Cafe" under Title; setters with more
                // arguments and other void calls are dropped.
                if (count == 1 && name.startsWith("set")) {
                    state.put(name.substring(3), args[0]);
                }
                return null;
            }
            if (count == 0) {
                String property = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : name;
                if (returns == IObjectWrapper.class && state.containsKey("tag")) {
                    return state.get("tag");
                }
                if (state.containsKey(property)) {
                    return state.get(property);
                }
                // options is the argument this proxy was created from; its same-named getter
                // answers, so a marker reports its options' position, while a value set since is
                // found first in state.
                if (options != null) {
                    for (Method getter : options.getClass().getMethods()) {
                        if (getter.getName().equals(name) && getter.getParameterCount() == 0 && returns.isAssignableFrom(getter.getReturnType())) {
                            return getter.invoke(options);
                        }
                    }
                }
                if (returns == CameraPosition.class) {
                    return START;
                }
                if (returns == int.class) {
                    return System.identityHashCode(proxy);
                }
            }
            // The child proxy shares map, and a single argument, such as the options of an add
            // call, becomes its options.
            if (returns.isInterface()) {
                return delegate(returns, count == 1 ? args[0] : null, map);
            }
            if (returns == boolean.class) {
                return false;
            }
            if (returns == int.class || returns == float.class || returns == double.class || returns == long.class) {
                return returns == int.class ? 0 : returns == float.class ? (Object) 0f : returns == double.class ? (Object) 0d : 0L;
            }
            return returns == String.class ? "" : null;
        });
    }

    /** Moves the camera to the update's target and zoom, then reports the camera idle, as a map does. */
    private static void move(Map<String, Object> map, Object[] update) {
        // For example, an update wrapping (bounds, 50) centers on the bounds and keeps the zoom,
        // since 50 is no Float; an empty update keeps both. Tilt and bearing become 0.
        CameraPosition from = (CameraPosition) map.getOrDefault("CameraPosition", START);
        LatLng target = from.target;
        if (update.length > 0 && update[0] instanceof LatLng) {
            target = (LatLng) update[0];
        } else if (update.length > 0 && update[0] instanceof LatLngBounds) {
            target = ((LatLngBounds) update[0]).getCenter();
        }
        float zoom = update.length > 1 && update[1] instanceof Float ? (Float) update[1] : from.zoom;
        map.put("CameraPosition", new CameraPosition(target, zoom, 0, 0));
        // The listener is whatever a setter stored under OnCameraIdleListener; it runs after move
        // returns, and a RemoteException fails the test.
        zzn idle = (zzn) map.get("OnCameraIdleListener");
        if (idle != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    idle.onCameraIdle();
                } catch (RemoteException e) {
                    throw new AssertionError(e);
                }
            });
        }
    }

    /** What a map filling the screen shows around its camera: 256 dp span the world at zoom 0. */
    private static VisibleRegion visibleRegion(CameraPosition camera) {
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        // Width in dp times 360 / (256·2^zoom): 1024 px at density 2 is 512 dp, so at zoom 12 the
        // span is 360·512/1048576 ≈ 0.1758°.
        double lngSpan = 360 * screen.widthPixels / screen.density / (256 * Math.pow(2, camera.zoom));
        // Scaled by height over width and by the cosine of the latitude: a screen 2048 px tall at
        // latitude 0 gives ≈ 0.3516°.
        double latSpan = lngSpan * screen.heightPixels / screen.widthPixels * Math.cos(Math.toRadians(camera.target.latitude));
        LatLng southWest = new LatLng(camera.target.latitude - latSpan / 2, camera.target.longitude - lngSpan / 2);
        LatLng northEast = new LatLng(camera.target.latitude + latSpan / 2, camera.target.longitude + lngSpan / 2);
        return new VisibleRegion(southWest, new LatLng(southWest.latitude, northEast.longitude),
                new LatLng(northEast.latitude, southWest.longitude), northEast, new LatLngBounds(southWest, northEast));
    }
}
