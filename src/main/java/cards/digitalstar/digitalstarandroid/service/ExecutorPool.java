/*
 * Shares two process-wide executors: one runs tasks one at a time in order, and the other adds
 * threads on demand.
 */
package cards.digitalstar.digitalstarandroid.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorPool {
    private static ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private static ExecutorService cachedThreadExecutor = Executors.newCachedThreadPool();

    public static ExecutorService getSingleThreadExecutor() {
        return singleThreadExecutor;
    }

    public static ExecutorService getCachedThreadExecutor() {
        return cachedThreadExecutor;
    }

    public static void stopExecutorService(ExecutorService executorService) {
        // A shut-down shared executor rejects every later submission for the rest of the process.
        executorService.shutdown();
    }

}
