package im.fir.sdk;

final class f implements Runnable {
    final c d;
    final String a;
    final int b;
    final VersionCheckCallback callback;

    /**
     * The argument order here must match the order checkVersion expects.
     */
    f(c reporter, String appId, int versionCode, VersionCheckCallback callback) {
        this.d = reporter;
        this.a = appId;
        this.b = versionCode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Runs the version check on whatever thread executes this task.
        c.checkVersion(d, a, b, callback);
    }
}
