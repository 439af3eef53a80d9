/*
 * Opens the given URL in a viewer through an ACTION_VIEW intent.
 */
package com.example.contactlesspaymentapp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

fun openUrl(context: Context, url: String?) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
