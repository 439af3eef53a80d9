/*
 * Pairs each launcher variant with the fully qualified class name of its entry component and an
 * icon resource. The worker enables and disables components by these class names.
 */
package com.telnedex.beymen.dynamicLauncher

import com.telnedex.beymen.R

enum class AppLauncherType(val launcherClass: String, val icon: Int) {
    Default("com.telnedex.beymen.dynamicLauncher.DefaultLauncher", R.mipmap.ic_launcher_beymen),
    BlackFriday("com.telnedex.beymen.dynamicLauncher.BlackFridayLauncher", R.mipmap.ic_launcher_beymen),
    RePublicDay("com.telnedex.beymen.dynamicLauncher.RePublicDayLauncher", R.mipmap.ic_launcher_beymen),
    NewYearDay("com.telnedex.beymen.dynamicLauncher.NewYearDayLauncher", R.mipmap.ic_launcher_new_year_day),
    NewYearClubDay("com.telnedex.beymen.dynamicLauncher.NewYearClubDayLauncher", R.mipmap.ic_launcher_beymen)
}
