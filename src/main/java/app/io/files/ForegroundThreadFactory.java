package app.io.files;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of {@link ForegroundExecutorSupplier}'s executors.
 */
final class ForegroundThreadFactory {
    /**
     * The priority is inherited from the creating thread. Every thread gets the same name.
     */
    static final ThreadFactory FACTORY = runnable -> new Thread(runnable, "foreground");
}
