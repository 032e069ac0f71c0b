/*
 * Wraps an I/O failure that happens while sending a request.
 */
package im.fir.sdk;

final class w extends Exception {
    w(Throwable cause) {
        super(cause);
    }
}
