/*
 * Told when a version check starts, then given its answer text or error.
 */
package im.fir.sdk;

public interface VersionCheckCallback {
    void onStart();

    void onSuccess(String result);

    void onError(Exception e);
}
