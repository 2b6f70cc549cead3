// Stand-in for Firebase Realtime Database's DataSnapshot: an unchanging copy of one location of the
// in-memory tree. getValue(Class) builds the class with its no-argument constructor and fills the
// fields (private ones too) named by the keys, converting numbers; String and boxed types work too.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** A Map for a location with children, else String, Long, Double or Boolean; null if empty. */
    public Object getValue() {
        return copy(value);
    }

    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type);
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public DataSnapshot child(String path) {
        Object node = value;
        List<String> keys = FirebaseDatabase.split(new ArrayList<>(), path);
        for (String k : keys) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(k) : null;
        }
        return new DataSnapshot(keys.isEmpty() ? key : keys.get(keys.size() - 1), node);
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            map.put(e.getKey(), copy(e.getValue()));
        }
        return map;
    }

    private static Object convert(Object node, Class<?> type) {
        if (node == null) return null;
        // Any leaf becomes its text here, so a Long 5 gives "5"; Firebase's own mapper throws a
        // DatabaseException for a value that is not a String.
        if (type == String.class) return node instanceof Map ? null : String.valueOf(node);
        if (node instanceof Number) {
            Number n = (Number) node;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
        }
        if (node instanceof Boolean && type == boolean.class) return node;
        if (type.isInstance(node) && !(node instanceof Map)) return node;
        if (type == Object.class || Map.class.isAssignableFrom(type)) return copy(node);
        // Values that cannot be converted throw IllegalArgumentException in this stub, where
        // Firebase throws DatabaseException.
        if (!(node instanceof Map)) {
            throw new IllegalArgumentException("Cannot convert " + node.getClass().getName() + " to " + type.getName());
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                // Fields are set directly, private ones too, and setters are never called, unlike
                // Firebase, which uses setters and public fields; keys with no matching field are
                // skipped silently, where Firebase logs a warning.
                Field field = findField(type, e.getKey());
                if (field == null) continue;
                field.setAccessible(true);
                field.set(object, convert(e.getValue(), field.getType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot build " + type.getName(), e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                if (!Modifier.isStatic(field.getModifiers())) return field;
            } catch (NoSuchFieldException ignored) {
                // Look in the superclass.
            }
        }
        return null;
    }
}
