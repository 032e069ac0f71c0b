/*
 * Task that passes its request to c.b when run.
 */
package im.fir.sdk;

class e implements Runnable {
    final ak b;

    e(c reporter, ak task) {
        this.b = task;
    }

    @Override
    public final void run() {
        c.b(b);
    }
}
