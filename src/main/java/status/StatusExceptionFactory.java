/*
 * Maps a Status to an exception: code 8 yields MessageException, and every other code yields
 * ApiException, each carrying status.zza() as its message.
 */
package status;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

public class StatusExceptionFactory implements StatusExceptionMapper {
    @Override
    @RecentlyNonNull
    public final Exception getException(@RecentlyNonNull Status status) {
        if (status.getStatusCode() == 8) {
            return new MessageException(status.zza());
        } else {
            return new ApiException(status.zza());
        }
    }
}
