// Stand-in for the Firebase Realtime Database client's internal child key, in the package
// ValueIndex names: a key name, with the minimum name before every other key.
package app.index;

public class ChildKey implements Comparable<ChildKey> {
    private static final ChildKey MIN_NAME = new ChildKey("[MIN_NAME]");

    private final String key;

    public ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey getMinName() {
        return MIN_NAME;
    }

    @Override
    public int compareTo(ChildKey other) {
        if (this == other) {
            return 0;
        }
        if (this == MIN_NAME || other == MIN_NAME) {
            return this == MIN_NAME ? -1 : 1;
        }
        return key.compareTo(other.key);
    }
}
