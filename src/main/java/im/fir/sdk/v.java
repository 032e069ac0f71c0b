/*
 * Thrown when the server answers with a code other than 200.
 */
package im.fir.sdk;

final class v extends Exception {
    v(String message) {
        super(message);
    }
}
