package com.telnedex.beymen.v2.presentation.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri

/** The activity behind a context, looked up through its wrappers; null when there is none. */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/** Opens the address in the device's browser instead of an in-app web view. */
fun openLinkInExternalBrowser(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
