package com.welbeto.ui;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Maps under Robolectric, where Play services can't draw a map: the map
 * fragment hands back a GoogleMap whose delegate keeps what is set on it and on its markers (a
 * marker answers its options' position, title and tag), and draws nothing.
 */
@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate.class, null));
        BitmapDescriptorFactory.zza(delegate(com.google.android.gms.internal.maps.zze.class, null));
        GoogleMap map = new GoogleMap(delegate(IGoogleMapDelegate.class, null));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @SuppressWarnings("unchecked")
    private static <T> T delegate(Class<T> type, Object options) {
        Map<String, Object> state = new HashMap<>();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> returns = method.getReturnType();
            int count = args == null ? 0 : args.length;
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            if (count == 1 && returns == boolean.class && type.isInstance(args[0])) {
                return proxy == args[0];
            }
            if (count == 1 && args[0] instanceof ObjectWrapper) {
                state.put("tag", args[0]);
                return null;
            }
            if (returns == void.class) {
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
                if (options != null) {
                    for (Method getter : options.getClass().getMethods()) {
                        if (getter.getName().equals(name) && getter.getParameterCount() == 0 && returns.isAssignableFrom(getter.getReturnType())) {
                            return getter.invoke(options);
                        }
                    }
                }
                if (returns == CameraPosition.class) {
                    return new CameraPosition(new LatLng(0, 0), 12, 0, 0);
                }
                if (returns == int.class) {
                    return System.identityHashCode(proxy);
                }
            }
            if (returns.isInterface()) {
                return delegate(returns, count == 1 ? args[0] : null);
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
}
