// Stand-in for React Native's JavaOnlyArray (React Native's bridge can't run here): a bridge array
// held in plain Java.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JavaOnlyArray implements WritableArray {
    private final List<Object> values = new ArrayList<>();

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public ReadableType getType(int index) {
        return typeOf(values.get(index));
    }

    @Override
    public boolean getBoolean(int index) {
        return (Boolean) values.get(index);
    }

    @Override
    public double getDouble(int index) {
        return ((Number) values.get(index)).doubleValue();
    }

    @Override
    public String getString(int index) {
        return (String) values.get(index);
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) values.get(index);
    }

    @Override
    public ReadableArray getArray(int index) {
        return (ReadableArray) values.get(index);
    }

    /**
     * pushMap is the only push here, while React Native's WritableArray also pushes null,
     * booleans, ints, doubles, strings and arrays.
     */
    @Override
    public void pushMap(ReadableMap map) {
        values.add(map);
    }

    @Override
    public String toString() {
        return toJavaValue(this).toString();
    }

    static ReadableType typeOf(Object value) {
        if (value == null) {
            return ReadableType.Null;
        } else if (value instanceof Boolean) {
            return ReadableType.Boolean;
        } else if (value instanceof Number) {
            return ReadableType.Number;
        } else if (value instanceof String) {
            return ReadableType.String;
        } else if (value instanceof ReadableMap) {
            return ReadableType.Map;
        }
        // Any value not matched above counts as an array here, even one that is no bridge array;
        // React Native's JavaOnlyArray gives Array only for a ReadableArray and null for any other
        // value.
        return ReadableType.Array;
    }

    /** A plain Java value as the bridge holds it: numbers as doubles, maps and lists as bridge values. */
    @SuppressWarnings("unchecked")
    static Object toBridgeValue(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Map) {
            return JavaOnlyMap.from((Map<String, ?>) value);
        } else if (value instanceof List) {
            JavaOnlyArray array = new JavaOnlyArray();
            for (Object item : (List<?>) value) {
                array.values.add(toBridgeValue(item));
            }
            return array;
        }
        return value;
    }

    static Object toJavaValue(Object value) {
        if (value instanceof JavaOnlyMap) {
            return ((JavaOnlyMap) value).toHashMap();
        } else if (value instanceof JavaOnlyArray) {
            List<Object> list = new ArrayList<>();
            for (Object item : ((JavaOnlyArray) value).values) {
                list.add(toJavaValue(item));
            }
            return list;
        }
        return value;
    }
}
