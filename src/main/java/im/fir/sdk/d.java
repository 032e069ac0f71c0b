package im.fir.sdk;

final class d implements Runnable {
    final c a;
    final o b;
    final n c_3;

    d(c reporter, o task, n report) {
        this.a = reporter;
        this.b = task;
        this.c_3 = report;
    }

    @Override
    public final void run() {
        c.access$4900(a, b, c_3);
    }
}
