/*
 * Task that hands its reporter, report request and report to c.sendReport when run.
 */
package im.fir.sdk;

final class d implements Runnable {
    final c a;
    final o b;
    final n report;

    d(c reporter, o task, n report) {
        this.a = reporter;
        this.b = task;
        this.report = report;
    }

    @Override
    public final void run() {
        c.sendReport(a, b, report);
    }
}
