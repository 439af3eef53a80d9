/*
 * Gives the launch activity's class name, or an empty string when any step of the lookup yields
 * null.
 */
package com.telnedex.beymen.extensions

import android.content.Context

fun Context?.getLaunchActivityClassName(): String {
    val packageManager = this?.packageManager
    val intent = this?.let { packageManager?.getLaunchIntentForPackage(it.packageName) }
    return intent?.component?.className ?: ""
}
