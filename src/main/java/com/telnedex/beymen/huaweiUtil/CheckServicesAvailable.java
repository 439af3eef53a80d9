/*
 * Picks which mobile-services stack to use: Google Play services when its availability check
 * returns SUCCESS, otherwise Huawei Mobile Services when its own check succeeds.
 */
package com.telnedex.beymen.huaweiUtil;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;

public class CheckServicesAvailable {
    public static DistributeType getDistributeType(Context context) {
        // Google is checked first, so a device where both stacks work gets GOOGLE_SERVICES. The
        // Huawei check runs only when Google reports anything other than SUCCESS.
        int resultGoogleServicesApi = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (resultGoogleServicesApi == ConnectionResult.SUCCESS) {
            return DistributeType.GOOGLE_SERVICES;
        } else {
            boolean isHuaweiAvaliable = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS;
            if (isHuaweiAvaliable){
                return DistributeType.HUAWEI_SERVICES;
            }
            else {
                // Neither service is available: fall back to Google services
                return DistributeType.GOOGLE_SERVICES;
            }
        }
    }
}
