/*
 * Identifies a window by its binder token: two instances are equal when their tokens are equal or
 * both null, and hashing follows the token.
 */
package transition;

import android.os.IBinder;

import java.util.Objects;

/**
 * Names the window by its token.
 */
class BaseWindowIdImpl implements WindowIdImpl {

    private final IBinder token;

    BaseWindowIdImpl(IBinder token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseWindowIdImpl && Objects.equals(((BaseWindowIdImpl) o).token, token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(token);
    }
}
