/*
 * Constructs a MediaSessionManager.RemoteUserInfo from a package name, process id and user id; the
 * method returns nothing.
 */
package media.session;

import android.media.session.MediaSessionManager;

public final class MediaSessionHelper {
    public static void createRemoteUserInfo(int pid, int uid, String packageName) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
