// Stand-in for Huawei HMS Maps (not served by any registry here): only the members the app calls.
package com.huawei.hms.maps;

import android.view.View;

import com.huawei.hms.maps.model.Marker;

public class HuaweiMap {
    /** Supplies the views shown for a marker's info window. */
    public interface InfoWindowAdapter {
        View getInfoContents(Marker marker);

        View getInfoWindow(Marker marker);
    }
}
