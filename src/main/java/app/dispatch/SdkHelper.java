/*
 * Reads platform version and process-history data through two static calls.
 */
package app.dispatch;

public final class SdkHelper {

    public static int getSdkExtensionVersion() {
        // Asks for the extension level of SDK 30.
        return android.os.ext.SdkExtensions.getExtensionVersion(30);
    }

    public static java.util.List<android.app.ApplicationExitInfo> getHistoricalProcessExitReasons(android.app.ActivityManager am) {
        // A null package, pid 0 and max 0 request every recorded exit for the calling app.
        return am.getHistoricalProcessExitReasons((String) null, 0, 0);
    }
}
