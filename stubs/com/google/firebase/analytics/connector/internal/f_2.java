// Stand-in for an analytics connector listener wrapper under the minified name
// AnalyticsConnectorImpl uses: it ties the listener to the measurement SDK.
package com.google.firebase.analytics.connector.internal;

import app.analytics.bridge.AnalyticsConnector;
import measurement.MeasurementSdk;

public final class f_2 {
    final MeasurementSdk sdk;
    final AnalyticsConnector.AnalyticsConnectorListener listener;

    public f_2(MeasurementSdk sdk, AnalyticsConnector.AnalyticsConnectorListener listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
