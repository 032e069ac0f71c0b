/*
 * Install payload that carries the "installed" flag in the private "fir" preferences. b() reads
 * the flag, defaulting to false, and c() sets it.
 */
package im.fir.sdk;

import android.content.Context;
import android.content.SharedPreferences;

final class aa extends y {
    private final SharedPreferences e;

    aa(Context context, k config) {
        super(config);
        e = context.getSharedPreferences("fir", Context.MODE_PRIVATE);
    }

    boolean b() {
        return e.getBoolean("installed", false);
    }

    void c() {
        e.edit().putBoolean("installed", true).apply();
    }
}
