// Stand-in for play-services-pal (not served here): the listener type that app/dispatch/MiscApiHelper.java
// hands to PackageManager.requestChecksums.
package com.google.android.gms.internal.pal;

import android.content.pm.PackageManager;

public interface zzfi extends PackageManager.OnChecksumsReadyListener {
}
