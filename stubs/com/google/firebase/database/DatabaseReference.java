// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-memory tree of
// one FirebaseApp. setValue stores an object through its public getters (getDt() -> "dt",
// getIs() -> "is"), whole numbers as Long, fractions as Double; null removes.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static long pushCounter;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, 0);
    }

    /**
     * Nothing here checks the path, unlike Firebase, which throws a DatabaseException when a key
     * holds characters such as ., #, $, [ or ].
     */
    public DatabaseReference child(String path) {
        return new DatabaseReference(database, FirebaseDatabase.split(this.path, path));
    }

    /** A new child whose key is unique and sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now > lastPushTime) {
            lastPushTime = now;
            pushCounter = 0;
        } else {
            pushCounter++;
        }
        // The last twelve characters count up from zero within each millisecond. Firebase fills
        // them with random characters instead, so here two processes pushing in the same
        // millisecond make equal keys.
        return encode(lastPushTime, 8) + encode(pushCounter, 12);
    }

    private static String encode(long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = PUSH_CHARS.charAt((int) (value % 64));
            value /= 64;
        }
        return new String(chars);
    }

    @Override
    public String getKey() {
        return super.getKey();
    }

    public void setValue(Object value) {
        database.write(Collections.singletonMap(path, toTree(value)));
    }

    public void removeValue() {
        setValue(null);
    }

    /** Each key may be a path below this location. */
    public void updateChildren(Map<String, Object> values) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            writes.put(FirebaseDatabase.split(path, e.getKey()), toTree(e.getValue()));
        }
        database.write(writes);
    }

    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Character || value instanceof Enum) return value.toString();
        Map<String, Object> map = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                putTree(map, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) putTree(map, String.valueOf(i), list.get(i));
        } else {
            // Only get-prefixed getters are read. Firebase also reads public fields and
            // is-prefixed boolean getters, and honours its mapping annotations.
            for (Method m : value.getClass().getMethods()) {
                String name = m.getName();
                if (m.getDeclaringClass() == Object.class || m.getParameterCount() != 0
                        || Modifier.isStatic(m.getModifiers()) || !name.startsWith("get") || name.length() < 4) {
                    continue;
                }
                try {
                    putTree(map, Character.toLowerCase(name.charAt(3)) + name.substring(4), m.invoke(value));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot read " + name + " of " + value.getClass(), e);
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putTree(Map<String, Object> map, String key, Object value) {
        Object tree = toTree(value);
        if (tree != null) map.put(key, tree);
    }
}
