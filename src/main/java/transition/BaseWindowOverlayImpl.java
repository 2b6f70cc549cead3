package transition;

import android.os.IBinder;

import java.util.Objects;

/**
 * Names the window by its token.
 */
class BaseWindowOverlayImpl implements WindowOverlayImpl {

    private final IBinder token;

    BaseWindowOverlayImpl(IBinder token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseWindowOverlayImpl && Objects.equals(((BaseWindowOverlayImpl) o).token, token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(token);
    }
}
