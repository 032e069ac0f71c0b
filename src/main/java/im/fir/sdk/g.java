/*
 * Task form of e for a request to the launch path.
 */
package im.fir.sdk;

final class g extends e {
    g(c reporter, z task) {
        super(reporter, task);
    }
}
