// Stand-in for the check applied to what a provider returns (short-named package provider): it may
// not be null.
package provider;

import java.util.Objects;

public final class ProviderChecks {
    private ProviderChecks() {
    }

    public static <T> T check(T value) {
        return Objects.requireNonNull(value, "Cannot return null from a provider");
    }
}
