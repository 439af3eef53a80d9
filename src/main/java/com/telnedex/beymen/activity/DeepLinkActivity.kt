/*
 * Receives deep-link URIs at start and on new intents, and dispatches each one once. A URI whose
 * scheme equals the txt_intent_name string goes to DeepLinkManager.handleIntent, and the activity
 * then finishes. Any other URI goes to openDeepLink as UniversalDeepLinkTypes.DeepLink, and the
 * activity stays open.
 */
package com.telnedex.beymen.activity

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.telnedex.beymen.R
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.viewmodel.DeeplinkViewModel
import org.koin.java.KoinJavaComponent

class DeepLinkActivity : AppCompatActivity() {

    private val deeplinkViewModel: DeeplinkViewModel by KoinJavaComponent.inject(DeeplinkViewModel::class.java)

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        if (intent.data != null) {
            val deepLinkUri = intent.data
            // Clears getIntent(), the intent this activity was started with, not the intent
            // parameter.
            getIntent().data = null

            if (deepLinkUri != null) {
                // A URI without a scheme is dropped here, whereas onStart treats it as a non-app
                // scheme and opens it.
                if (deepLinkUri.scheme == null) return
                val isAppScheme = deepLinkUri.scheme == getString(R.string.txt_intent_name)
                if (isAppScheme) {
                    DeepLinkManager.handleIntent(deepLinkUri, this, intent)
                    finish()
                } else {
                    DeepLinkManager.openDeepLink(
                        deepLinkUri,
                        this,
                        UniversalDeepLinkTypes.DeepLink
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart runs on every return to the foreground, so nulling the data limits handling to
        // the first start.
        if (intent.data != null) {
            val deepLinkUri = intent.data
            getIntent().data = null

            deepLinkUri?.let {
                val isAppScheme = deepLinkUri.scheme != null && deepLinkUri.scheme == getString(R.string.txt_intent_name)
                if (isAppScheme) {
                    DeepLinkManager.handleIntent(deepLinkUri, this, intent)
                    finish()
                } else {
                    DeepLinkManager.openDeepLink(
                        deepLinkUri,
                        this,
                        UniversalDeepLinkTypes.DeepLink
                    )
                }
            }
        }
    }
}
