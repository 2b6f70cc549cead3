package status;

import androidx.annotation.RecentlyNonNull;

/**
 * Exception for a failed status whose code has no exception of its own.
 */
public class ApiException extends Exception {
  /**
   * The message is the only detail kept; no status code is stored.
   */
  public ApiException(@RecentlyNonNull String message) {
        super(message);
    }
}
