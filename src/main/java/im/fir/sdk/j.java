/*
 * Task that delivers the stored answer text to the callback's onSuccess when run.
 */
package im.fir.sdk;

final class j implements Runnable {
    final VersionCheckCallback b;
    final String result;

    j(c reporter, VersionCheckCallback callback, String result) {
        this.b = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        b.onSuccess(result);
    }
}
