/*
 * Decides whether a check is due: it must be enabled, and at least the interval must have passed
 * since the "checked" time in the shared "fir" preferences.
 */
package im.fir.sdk;

import android.content.Context;
import android.content.SharedPreferences;

final class aq {
    private final SharedPreferences a;
    private boolean b;
    private long c;

    aq(Context context) {
        a = context.getSharedPreferences("fir", Context.MODE_PRIVATE);
    }

    void a(boolean enabled) {
        b = enabled;
    }

    void a(long interval) {
        c = interval;
    }

    boolean e() {
        // Example: interval 3000, last check at 1000, now 5000 gives 4000 >= 3000, so a check is
        // due; with no stored time it counts from 0.
        return b && System.currentTimeMillis() - a.getLong("checked", 0) >= c;
    }

    void f() {
        a.edit().putLong("checked", System.currentTimeMillis()).apply();
    }
}
