/*
 * Reads the white-protection flag from remote config, choosing the test key only when the fixed
 * literal contains "sit".
 */
package com.telnedex.beymen.activity

import com.telnedex.beymen.BeymenApplication

internal object NewOneCardActivityIsShowWhiteProtectionClosure2 : () -> Boolean {
    override fun invoke(): Boolean =
        if ("prodBeymen".contains("sit")){
            BeymenApplication.remoteConfig.getBoolean("android_show_white_protection_test")
        }
        else{
            BeymenApplication.remoteConfig.getBoolean("android_show_white_protection")
        }
}
