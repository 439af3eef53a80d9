/*
 * Hosts the error screen in Compose, with two actions. Retry resolves the pins off the main thread
 * in the activity's lifecycle scope, so the work is cancelled if the activity is destroyed. The
 * screen stays open while resolving returns false.
 */
package com.telnedex.beymen.v2.presentation.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.data.remote.ssl.SslPinManager
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shown when the certificate pins can't be resolved: retrying resolves them again and opens the
 * home page once they are, updating opens the app's store page.
 */
class SSLErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BeymenAndroidTheme {
                SSLErrorScreen(
                    onRetry = {
                        lifecycleScope.launch {
                            // resolvePins runs on Dispatchers.IO. When it returns false nothing
                            // changes, and the user can tap retry again.
                            if (withContext(Dispatchers.IO) { SslPinManager.resolvePins() }) {
                                // finish() follows the launch, so this screen is removed once the
                                // home page is started.
                                NavigationHelper.openHomeNewTask(this@SSLErrorActivity)
                                finish()
                            }
                        }
                    },
                    onUpdate = {
                        try {
                            // The market scheme needs a store app to handle it. Without one,
                            // ActivityNotFoundException falls through to the same package page on
                            // the web.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                        } catch (e: ActivityNotFoundException) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                        }
                    }
                )
            }
        }
    }
}
