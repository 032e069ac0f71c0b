package im.fir.sdk;

final class i implements Runnable {
    final VersionCheckCallback b;
    final Exception c_3;

    i(c reporter, VersionCheckCallback callback, Exception e) {
        this.b = callback;
        this.c_3 = e;
    }

    @Override
    public final void run() {
        b.onError(c_3);
    }
}
