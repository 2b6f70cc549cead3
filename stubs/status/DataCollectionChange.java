// Stand-in for Firebase's event that tells whether data collection is enabled by default.
package status;

public class DataCollectionChange {
    public final boolean enabled;

    public DataCollectionChange(boolean enabled) {
        this.enabled = enabled;
    }
}
