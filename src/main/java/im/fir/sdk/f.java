package im.fir.sdk;

final class f implements Runnable {
    final c d;
    final String a;
    final int b;
    final VersionCheckCallback c_3;

    /**
     * The argument order here must match the order access$5000 expects.
     */
    f(c reporter, String appId, int versionCode, VersionCheckCallback callback) {
        this.d = reporter;
        this.a = appId;
        this.b = versionCode;
        this.c_3 = callback;
    }

    @Override
    public final void run() {
        // Runs the version check on whatever thread executes this task.
        c.access$5000(d, a, b, c_3);
    }
}
