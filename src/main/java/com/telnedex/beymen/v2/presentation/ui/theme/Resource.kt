package com.telnedex.beymen.v2.presentation.ui.theme

import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R

// Drawable of the other brand build
val brandLogoRes = when {
    // Raw resource ids are generated per build, so this literal only matches its drawable while
    // the resource table is unchanged.
    BuildConfig.IS_BEYMEN -> R.drawable.beymen_splash
    else -> 2131230857
}
