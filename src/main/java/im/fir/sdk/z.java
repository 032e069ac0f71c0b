/*
 * Request to the "launch" path; a body set on it is posted.
 */
package im.fir.sdk;

final class z extends ak {
    z(k config) {
        super(config, "launch");
    }
}
