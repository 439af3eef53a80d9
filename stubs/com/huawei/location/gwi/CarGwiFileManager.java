// Stand-in for Huawei location's file download manager (not served by any registry here), named as
// the app's dispatch glue (androidx/activity/compose/DispatchingListener.kt) calls it.
package com.huawei.location.gwi;

import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;

public class CarGwiFileManager {
    /** Asks whether a file may be downloaded; Huawei's download service is absent here, so never. */
    public static boolean a(CarGwiFileManager manager, DownLoadFileBean file) {
        return false;
    }
}
