/*
 * Logs an error with its exception under the "FIR" tag.
 */
package im.fir.sdk;

import android.util.Log;

final class ah {
    static void a(String message, Exception e) {
        Log.e("FIR", message, e);
    }
}
