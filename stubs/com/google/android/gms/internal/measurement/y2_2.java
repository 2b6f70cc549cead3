// Stand-in for the analytics measurement SDK's entry class under the minified name
// AnalyticsConnectorImpl uses: u(...) gives the one instance, r() its MeasurementSdk, which starts
// with data collection as the options' "dataCollectionDefaultEnabled" says (on when absent).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import measurement.MeasurementSdk;

public final class y2_2 {
    private static y2_2 instance;

    private final MeasurementSdk sdk;

    private y2_2(Bundle options) {
        sdk = new MeasurementSdk(options == null || options.getBoolean("dataCollectionDefaultEnabled", true));
    }

    public static synchronized y2_2 u(Context context, String s1, String s2, String s3, Bundle options) {
        if (instance == null) {
            instance = new y2_2(options);
        }
        return instance;
    }

    public MeasurementSdk r() {
        return sdk;
    }
}
