package com.telnedex.beymen.v2.presentation.accountpage

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Update button: opens the app's store page, in the store app when there is one, else in the
 * browser.
 */
internal class AccountScreenAccountScreenClosure7x4x2x2x1(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val packageName = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
