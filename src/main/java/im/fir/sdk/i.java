/*
 * Task that delivers the stored exception to the callback's onError when run.
 */
package im.fir.sdk;

final class i implements Runnable {
    final VersionCheckCallback b;
    final Exception error;

    i(c reporter, VersionCheckCallback callback, Exception e) {
        this.b = callback;
        this.error = e;
    }

    @Override
    public final void run() {
        b.onError(error);
    }
}
