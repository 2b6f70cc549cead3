package app.io.files;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the low-priority threads of {@link BackgroundExecutorSupplier}'s executors.
 */
final class BackgroundThreadFactory {
    static final ThreadFactory FACTORY = runnable -> {
        final Thread thread = new Thread(runnable, "background");
        // The lowest priority lets the scheduler favour other threads. Every thread gets the same
        // name.
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    };
}
