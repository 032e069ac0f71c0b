/*
 * Runtime details taken when built: the VM's free memory in bytes and the screen orientation.
 */
package im.fir.sdk;

import android.content.Context;
import java.util.HashMap;

final class m extends HashMap<String, Object> {
    m(Context context) {
        put("freeMemory", Runtime.getRuntime().freeMemory());
        put("orientation", context.getResources().getConfiguration().orientation);
    }
}
