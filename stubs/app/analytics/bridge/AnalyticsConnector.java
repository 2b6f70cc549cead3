// Stand-in for Firebase's analytics connector interface, in the package AnalyticsConnectorImpl names.
package app.analytics.bridge;

import android.os.Bundle;

public interface AnalyticsConnector {
    void setUserProperty(String origin, String name, Object value);

    ListenerHandle registerListener(String origin, AnalyticsConnectorListener listener);

    void logEvent(String origin, String name, Bundle params);

    interface ListenerHandle {
    }

    interface AnalyticsConnectorListener {
    }
}
