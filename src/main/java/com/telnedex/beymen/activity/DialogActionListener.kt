/*
 * Handles a dialog button press by a fixed action code set at construction, casting the host
 * activity to the screen that code expects. Code 0 opens the store page and closes the home
 * screen, code 1 ends the splash task, and any other code opens the basket.
 */
package com.telnedex.beymen.activity

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.telnedex.beymen.v2.presentation.basket.BasketActivity

class DialogActionListener(
    private val host: AppCompatActivity,
    private val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                // Each branch's cast throws ClassCastException when the host is not the activity
                // type that branch expects.
                val activity = host as HomeActivity
                // Open the store listing, falling back to the web page when no store app handles it
                try {
                    val uri = Uri.parse("market://details?id=" + "com.telnedex.beymen")
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    val uri = Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + "com.telnedex.beymen"
                    )
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                // This is reached only if one of the two launches succeeds, because a failing
                // fallback launch is not caught.
                activity.finish()
            }
            1 -> {
                (host as SplashActivity).finishAndRemoveTask()
            }

            else -> {
                val context = host as WebViewWithCssActivity
                val intent = Intent(context.applicationContext, BasketActivity::class.java)
                // The extra is passed with page index 0.
                intent.putExtra("WhichSelectedPage", 0)
                context.startActivity(intent)
            }
        }
    }
}
