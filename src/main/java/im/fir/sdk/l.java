/*
 * Device details taken when built: model, OS release, SDK level, and the configured locale as
 * text.
 */
package im.fir.sdk;

import android.content.Context;
import android.os.Build;
import java.util.HashMap;

final class l extends HashMap<String, Object> {
    l(Context context) {
        put("model", Build.MODEL);
        put("os", Build.VERSION.RELEASE);
        put("sdk", Build.VERSION.SDK_INT);
        put("locale", context.getResources().getConfiguration().locale.toString());
    }
}
