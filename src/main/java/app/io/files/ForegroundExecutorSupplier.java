/*
 * Each get() call makes a new single-thread executor from ForegroundThreadFactory.FACTORY, passes
 * it to ProviderChecks.check and returns it as Object. Nothing here keeps or shuts it down, so the
 * caller must.
 */
package app.io.files;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import provider.Provider;
import provider.ProviderChecks;

/**
 * Create and return a new single-threaded {@link ExecutorService}
 */
public final class ForegroundExecutorSupplier implements Provider {
    @Override
    public final Object get() {
        final ExecutorService executorService = Executors.newSingleThreadExecutor(ForegroundThreadFactory.FACTORY);
        ProviderChecks.check(executorService);
        return executorService;
    }
}
