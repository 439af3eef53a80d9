// Stand-in for Huawei location lite (not served by any registry here): only what the app's glue implements.
package com.huawei.location.lite.common.util.filedownload;

/** Decides whether a file may be downloaded. */
public interface IDownloadSupport {
    boolean d(DownLoadFileBean file);
}
