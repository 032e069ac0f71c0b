/*
 * Task form of e for this app's version request.
 */
package im.fir.sdk;

final class h extends e {
    h(c reporter, ar task) {
        super(reporter, task);
    }
}
