package im.fir.sdk;

final class r implements Thread.UncaughtExceptionHandler {
    private final c a;
    private final Thread.UncaughtExceptionHandler d;

    private r(c reporter, Thread.UncaughtExceptionHandler previous) {
        a = reporter;
        d = previous;
    }

    static void a(c reporter) {
        Thread.setDefaultUncaughtExceptionHandler(new r(reporter, Thread.getDefaultUncaughtExceptionHandler()));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        a.a(ex, new al());
        try {
            // b runs tasks in order: once this has run, the report is sent or kept.
            b.a(() -> { }).get();
        } catch (Exception e) {
            ah.a("Interrupted while reporting", e);
        }
        if (d != null) {
            d.uncaughtException(thread, ex);
        }
    }
}
