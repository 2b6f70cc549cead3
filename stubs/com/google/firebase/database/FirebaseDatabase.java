// Stand-in for Firebase Realtime Database's FirebaseDatabase: in-memory, one tree per FirebaseApp,
// kept for the life of the process. The tree holds String, Long, Double, Boolean and maps sorted
// by key (keys that are 32-bit integers first, by number, then the others as strings); empty maps
// are dropped. A write builds new maps along its path, so a snapshot never changes once made.
// Listeners are told on the main thread, after the call that made the change has returned.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

@SuppressWarnings("unchecked")
public class FirebaseDatabase {

    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = intKey(a), y = intKey(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private static final Map<FirebaseApp, FirebaseDatabase> databases = new HashMap<>();

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        return databases.computeIfAbsent(app, a -> new FirebaseDatabase());
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    /**
     * Nothing here checks the path, unlike Firebase, which throws for characters it forbids in
     * keys.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(new ArrayList<>(), path));
    }

    static List<String> split(List<String> base, String path) {
        List<String> result = new ArrayList<>(base);
        for (String part : path.split("/")) {
            if (!part.isEmpty()) result.add(part);
        }
        return result;
    }

    private static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    synchronized Object read(List<String> path, int limit) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        if (limit > 0 && node instanceof Map && ((Map<?, ?>) node).size() > limit) {
            List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) node).entrySet());
            TreeMap<String, Object> last = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, Object> e : entries.subList(entries.size() - limit, entries.size())) {
                last.put(e.getKey(), e.getValue());
            }
            node = last;
        }
        return node;
    }

    /** Writes each value (already in tree form, null removes) at its path, then tells listeners. */
    synchronized void write(Map<List<String>, Object> values) {
        for (Map.Entry<List<String>, Object> e : values.entrySet()) {
            root = put(root, e.getKey(), 0, e.getValue());
        }
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.once) continue;
            Object now = read(r.path, r.limit);
            if (!Objects.equals(now, r.last)) {
                Object before = r.last;
                r.last = now;
                deliver(r, before, now);
            }
        }
    }

    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) map.putAll((Map<String, Object>) node);
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) map.remove(key);
        else map.put(key, child);
        return map.isEmpty() ? null : map;
    }

    synchronized void add(Query query, Object listener, boolean once) {
        Registration r = new Registration(query.path, query.limit, listener, once);
        registrations.add(r);
        if (once) {
            post(() -> {
                synchronized (this) {
                    if (!r.active) return;
                    registrations.remove(r);
                }
                ((ValueEventListener) listener).onDataChange(new DataSnapshot(query.getKey(), read(r.path, r.limit)));
            });
        } else {
            r.last = read(r.path, r.limit);
            deliver(r, null, r.last);
        }
    }

    /** Stops every registration of this listener object, wherever it was added. */
    synchronized void remove(Object listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.listener == listener) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    private void deliver(Registration r, Object before, Object now) {
        String key = r.path.isEmpty() ? null : r.path.get(r.path.size() - 1);
        if (r.listener instanceof ValueEventListener) {
            ValueEventListener listener = (ValueEventListener) r.listener;
            post(() -> {
                if (r.active) listener.onDataChange(new DataSnapshot(key, now));
            });
            return;
        }
        ChildEventListener listener = (ChildEventListener) r.listener;
        Map<String, Object> old = before instanceof Map ? (Map<String, Object>) before : new TreeMap<>();
        Map<String, Object> current = now instanceof Map ? (Map<String, Object>) now : new TreeMap<>();
        List<Runnable> events = new ArrayList<>();
        for (Map.Entry<String, Object> e : old.entrySet()) {
            if (!current.containsKey(e.getKey())) {
                events.add(() -> listener.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue())));
            }
        }
        String previous = null;
        // Only onChildRemoved, onChildAdded and onChildChanged are sent, never onChildMoved, and
        // adds and changes come mixed in key order. Firebase sends all removals first, then
        // additions, then moves, then changes.
        for (Map.Entry<String, Object> e : current.entrySet()) {
            String previousKey = previous;
            DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            if (!old.containsKey(e.getKey())) {
                events.add(() -> listener.onChildAdded(snapshot, previousKey));
            } else if (!Objects.equals(old.get(e.getKey()), e.getValue())) {
                events.add(() -> listener.onChildChanged(snapshot, previousKey));
            }
            previous = e.getKey();
        }
        if (events.isEmpty()) return;
        post(() -> {
            for (Runnable event : events) {
                if (r.active) event.run();
            }
        });
    }

    private static final class Registration {
        final List<String> path;
        final int limit;
        final Object listener;
        final boolean once;
        volatile boolean active = true;
        Object last;

        Registration(List<String> path, int limit, Object listener, boolean once) {
            this.path = path;
            this.limit = limit;
            this.listener = listener;
            this.once = once;
        }
    }
}
