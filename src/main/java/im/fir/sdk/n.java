/*
 * Error report holding the stack trace text and a caught flag that stays false until a() sets it,
 * plus optional custom data and runtime details.
 */
package im.fir.sdk;

import android.util.Log;

final class n extends y {
    n(k config, Throwable ex) {
        super(config);
        put("stack", Log.getStackTraceString(ex));
        put("caught", false);
    }

    void a() {
        put("caught", true);
    }

    void a(al customData) {
        put("custom", customData);
    }

    void a(m details) {
        put("context", details);
    }
}
