/*
 * A process-wide map from a Class key to one object, used as a static service locator; registering
 * a Saveable also queues a save once a SharedPreferencesService has been set.
 */
package com.weltaza.weltaza.utils;

import com.weltaza.weltaza.abilities.Saveable;
import com.weltaza.weltaza.services.SharedPreferencesService;

import java.util.HashMap;

public class Registry {

    static HashMap<Class,Object> registry = new HashMap<>();

    public static <T> T get(Class<T> type) {
        // The cast is unchecked: a missing key gives null, and a value of another type fails with
        // ClassCastException where the caller uses it.
        return (T)registry.get(type);
    }

    public static void register(Class clazz, Object value) {
        registry.put(clazz,value);
        if (value instanceof Saveable) {
            // Values registered before sharedPreferencesService is set are kept in memory only and
            // are not saved.
            if (sharedPreferencesService != null) {
                sharedPreferencesService.save((Saveable) value,"");
            }
        }
    }

    public static void register(Object... objects){
        for (Object object : objects) {
            // Keys by runtime class, so a subclass instance is not found by get on its superclass,
            // and a later object of the same class replaces the earlier one.
            register(object.getClass(),object);
        }
    }

    public static SharedPreferencesService sharedPreferencesService;
}
