/*
 * Version request for an app id, for example version/app?package=com.evvafen&version=3.
 */
package im.fir.sdk;

class as extends ak {
    as(k config, String packageName, String appId, int versionCode) {
        super(config, "version/" + appId + "?package=" + packageName + "&version=" + versionCode);
    }
}
