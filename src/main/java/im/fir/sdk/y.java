/*
 * Base payload map stamped with the creation time and the config's user details. toString turns
 * the map, nested maps included, into the JSON text that ak posts.
 */
package im.fir.sdk;

import java.util.HashMap;
import org.json.JSONObject;

/** Launch info, sent as JSON. */
class y extends HashMap<String, Object> {
    y(k config) {
        put("time", System.currentTimeMillis());
        put("user", config.g);
    }

    final void a(l device) {
        put("device", device);
    }

    final void a(a app) {
        put("app", app);
    }

    @Override
    public final String toString() {
        return new JSONObject(this).toString();
    }
}
