/*
 * An exception whose public constructors reject an empty detail message through
 * Preconditions.checkNotEmpty.
 */
package status;

import androidx.annotation.RecentlyNonNull;

public class MessageException extends Exception {
  /**
   * The protected no-argument constructor skips that check and leaves the message unset.
   */
  @Deprecated
  protected MessageException() {
    }
  public MessageException(@RecentlyNonNull String message) {
        super(com.google.android.gms.common.internal.Preconditions.checkNotEmpty(message, "Detail message must not be empty"));
    }
  public MessageException(@RecentlyNonNull String message, @RecentlyNonNull Throwable cause) {
        super(com.google.android.gms.common.internal.Preconditions.checkNotEmpty(message, "Detail message must not be empty"), cause);
    }
}
