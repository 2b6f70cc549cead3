/*
 * Forwards user properties, event logs and listener registrations to a single MeasurementSdk
 * shared across the process, after running the b_2 checks on each call. getInstance creates that
 * SDK once, under the class lock, through y2_2.u(...).r(). When firebaseApp.u() is true, it also
 * subscribes to DataCollectionChange events, which push the new flag into the SDK, and it seeds
 * the options bundle with the app's default data-collection flag. The listeners map is keyed by
 * origin and keeps at most one listener object per origin.
 */
package app.analytics.bridge;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.y2_2;
import com.google.firebase.analytics.connector.internal.b_2;
import com.google.firebase.analytics.connector.internal.d_2;
import com.google.firebase.analytics.connector.internal.f_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import events.EventSubscriber;
import measurement.MeasurementSdk;
import status.DataCollectionChange;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    /**
     * Volatile so the unlocked first null check in getInstance sees an instance whose constructor
     * has fully finished.
     */
    private static volatile AnalyticsConnector instance;
    final MeasurementSdk connector;
    final Map<String, Object> listeners;

    AnalyticsConnectorImpl(MeasurementSdk connector) {
        Preconditions.checkNotNull(connector);
        this.connector = connector;
        listeners = new ConcurrentHashMap<>();
    }

    public static AnalyticsConnector getInstance(com.google.firebase.FirebaseApp firebaseApp, Context context,
                                                 EventSubscriber subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking: the outer check skips the lock once the singleton exists, and
        // the inner check stops two threads that both saw null from each building an SDK.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle options = new Bundle(1);
                    if (firebaseApp.u()) {
                        // The handler runs on the thread that publishes the event (Runnable::run)
                        // and takes the same class lock, so it cannot run while the instance is
                        // being built.
                        subscriber.subscribe(DataCollectionChange.class, Runnable::run, event -> {
                            boolean enabled = ((DataCollectionChange) event.getPayload()).enabled;
                            synchronized (AnalyticsConnectorImpl.class) {
                                ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance)).connector.setDataCollectionEnabled(enabled);
                            }
                        });
                        // Only set on this branch; otherwise the SDK is created with an empty
                        // options bundle.
                        options.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(y2_2.u(context, null, null, null, options).r());
                }
            }
        }
        return instance;
    }

    private boolean hasListener(String origin) {
        // An empty origin never counts as registered, so it can never block a registration.
        return !origin.isEmpty() && listeners.containsKey(origin) && listeners.get(origin) != null;
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        if (!b_2.f(origin)) {
            return;
        }
        if (!b_2.g(origin, name)) {
            return;
        }
        connector.setUserProperty(origin, name, value);
    }

    @Override
    public ListenerHandle registerListener(String origin, AnalyticsConnectorListener listener) {
        Preconditions.checkNotNull(listener);
        if (!b_2.f(origin)) {
            return null;
        }
        // Only one listener per origin: a second registration returns null and leaves the first
        // one in place.
        if (hasListener(origin)) {
            return null;
        }
        Object listenerImpl = null;
        // Only "fiam", "crash" and "clx" get a listener object; any other origin that passes b_2.f
        // stores nothing and returns null.
        if ("fiam".equals(origin)) {
            listenerImpl = new d_2(connector, listener);
        } else if ("crash".equals(origin) || "clx".equals(origin)) {
            listenerImpl = new f_2(connector, listener);
        }
        if (listenerImpl != null) {
            listeners.put(origin, listenerImpl);
            return new ListenerHandle() {
            };
        }
        return null;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // A null bundle is replaced with an empty one, so every later check and b_2.b always
        // receive a Bundle.
        if (params == null) {
            params = new Bundle();
        }
        if (!b_2.f(origin)) {
            return;
        }
        if (!b_2.d(name, params)) {
            return;
        }
        if (!b_2.c(origin, name, params)) {
            return;
        }
        // Runs only after all three checks pass, just before the event is forwarded.
        b_2.b(origin, name, params);
        connector.logEvent(origin, name, params);
    }
}
