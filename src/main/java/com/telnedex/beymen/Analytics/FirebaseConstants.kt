/*
 * Chooses the app name and domain strings from the BuildConfig.IS_BEYMEN flag.
 */
package com.telnedex.beymen.Analytics

import com.telnedex.beymen.BuildConfig

val appName = if (BuildConfig.IS_BEYMEN) "BEYMEN APP" else "BEYMEN CLUB APP"
val domain = if (BuildConfig.IS_BEYMEN) "beymen.com" else "beymenclub.com"
