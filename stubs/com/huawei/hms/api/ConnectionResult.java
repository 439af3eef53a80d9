// Stand-in for Huawei HMS base (not served by any registry here): only the members the app calls.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    /** What HuaweiApiAvailability reports here: HMS Core is not installed. */
    public static final int SERVICE_MISSING = 1;
}
