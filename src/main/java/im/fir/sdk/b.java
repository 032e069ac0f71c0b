/*
 * Runs SDK tasks one at a time, in submission order, on one thread.
 */
package im.fir.sdk;

import java.util.concurrent.*;

final class b {
    private static final ExecutorService a = Executors.newSingleThreadExecutor();

    static Future<?> a(Runnable task) {
        return a.submit(task);
    }
}
