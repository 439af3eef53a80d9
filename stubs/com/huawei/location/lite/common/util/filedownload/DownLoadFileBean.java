// Stand-in for Huawei location lite (not served by any registry here): only what the app's glue names.
package com.huawei.location.lite.common.util.filedownload;

/** Describes a file that Huawei's location service would download. */
public class DownLoadFileBean {
}
