/*
 * Map of app details for a payload: always the package name, plus the version name and code when
 * the package manager finds them. Otherwise only the package is kept and the miss is logged.
 */
package im.fir.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import java.util.HashMap;

final class a extends HashMap<String, Object> {
    a(Context context, k config) {
        put("package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            put("versionName", info.versionName);
            put("versionCode", info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            ah.a("No package info", e);
        }
    }

    String a() {
        return (String) get("package");
    }
}
