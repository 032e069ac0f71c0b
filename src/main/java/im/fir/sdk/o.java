/*
 * Request to the "report" path; a body set on it is posted.
 */
package im.fir.sdk;

final class o extends ak {
    o(k config) {
        super(config, "report");
    }
}
