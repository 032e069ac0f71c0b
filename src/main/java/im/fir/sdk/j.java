package im.fir.sdk;

final class j implements Runnable {
    final VersionCheckCallback b;
    final String c_3;

    j(c reporter, VersionCheckCallback callback, String result) {
        this.b = callback;
        this.c_3 = result;
    }

    @Override
    public final void run() {
        b.onSuccess(c_3);
    }
}
