// Stand-in for the analytics measurement SDK (short-named package measurement): it keeps the user
// properties and, while data collection is enabled, the logged events.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MeasurementSdk {
    private volatile boolean dataCollectionEnabled;
    final Map<String, Object> userProperties = new ConcurrentHashMap<>();
    final List<Bundle> events = new ArrayList<>();

    public MeasurementSdk(boolean dataCollectionEnabled) {
        this.dataCollectionEnabled = dataCollectionEnabled;
    }

    public void setDataCollectionEnabled(boolean enabled) {
        dataCollectionEnabled = enabled;
    }

    public void setUserProperty(String origin, String name, Object value) {
        userProperties.put(name, value);
    }

    public synchronized void logEvent(String origin, String name, Bundle params) {
        if (dataCollectionEnabled) {
            Bundle event = new Bundle(params);
            event.putString("name", name);
            events.add(event);
        }
    }
}
