// Stand-in for Firebase's FirebaseApp: the default app, which is there from the start (as Firebase's
// own start-up provider makes it), and apps initialised under a name. Each app has its own
// in-memory database (FirebaseDatabase.getInstance(app)).
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseApp {
    private static final String DEFAULT_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> apps = new HashMap<>();

    private final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    /** Under the minified name AnalyticsConnectorImpl calls: whether this is the default app. */
    public boolean u() {
        return DEFAULT_NAME.equals(name);
    }

    /** Data collection is on by default; nothing here turns it off. */
    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }

    public static synchronized FirebaseApp getInstance() {
        return apps.computeIfAbsent(DEFAULT_NAME, FirebaseApp::new);
    }

    /** Fails with IllegalStateException for a name never initialised. */
    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = apps.get(name);
        if (app == null) throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        return app;
    }

    /** The apps initialised so far, the default one included. */
    public static synchronized List<FirebaseApp> getApps(Context context) {
        getInstance();
        return new ArrayList<>(apps.values());
    }

    public static FirebaseApp initializeApp(Context context) {
        return getInstance();
    }

    /** Fails with IllegalStateException for a name already initialised. */
    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        if (apps.containsKey(name)) throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        FirebaseApp app = new FirebaseApp(name);
        apps.put(name, app);
        return app;
    }

    public String getName() {
        return name;
    }
}
