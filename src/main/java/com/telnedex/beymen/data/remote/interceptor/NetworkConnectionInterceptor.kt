/*
 * Checks connectivity, then pins each HTTP response's server keys. After the request proceeds,
 * each peer certificate's public-key SHA-256 is Base64-encoded and compared with the pins of the
 * active pinner, or of one built from hardcoded pins. Requests to the storefront host pass only if
 * some certificate matches. Every host that passes then faces the pinner's own check. On a failed
 * match the user is sent to the store listing, the response is closed, and
 * SSLPeerUnverifiedException is thrown and logged.
 */
package com.telnedex.beymen.data.remote.interceptor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.widget.Toast
import com.google.common.hash.Hashing
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.data.remote.ssl.SslPinManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import javax.net.ssl.SSLPeerUnverifiedException

class NetworkConnectionInterceptor(context: Context) : Interceptor {
    private val appContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val network = cm?.activeNetwork
        val caps = if (cm != null && network != null) cm.getNetworkCapabilities(network) else null
        // Connected means an active network with Wi-Fi, cellular or Ethernet transport. A missing
        // manager, network or capabilities object counts as offline.
        val isConnected = caps != null && (
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            )
        if (!isConnected) {
            runBlocking(Dispatchers.Main) { }
        }

        try {
            val host = chain.request().url.host
            val response = chain.proceed(chain.request())
            // A response without a handshake, such as plain HTTP, yields no certificates, so the
            // loop below cannot mark the peer trusted.
            val peerCerts = response.handshake?.peerCertificates ?: emptyList()

            // Starts true for every host except the storefront base URL's host, which must earn
            // trust in the loop below.
            var trustedPeer = !host.equals("https://www.storefront.example/mobile2/".toHttpUrl().host, ignoreCase = true)
            val pinner = SslPinManager.activePinner ?: SslPinManager.buildPinnerFromMap(SslPinManager.hardcodedPins)

            for (cert in peerCerts) {
                val publicKey = cert.publicKey.encoded
                val publicKeyByteHash = Hashing.sha256().hashBytes(publicKey).asBytes()
                // Base64.DEFAULT ends the 44-character encoding of the 32-byte hash with a
                // newline. That is why each pin string gets "\n" appended before the containment
                // test.
                val publicKeyBase64ByteHash = Base64.encodeToString(publicKeyByteHash, Base64.DEFAULT)
                for (pin in pinner.pins) {
                    if ((pin.toString() + "\n").contains(publicKeyBase64ByteHash)) {
                        trustedPeer = true
                    }
                }
            }

            if (trustedPeer) {
                try {
                    // Even a matching key must pass the pinner's check for this host. The response
                    // is closed first so its connection is released before rethrowing.
                    pinner.check(host, peerCerts)
                } catch (e: SSLPeerUnverifiedException) {
                    response.close()
                    throw e
                }
                return response
            } else {
                // Blocks the network thread while the main thread opens the app's store listing,
                // shows a toast and finishes the current activity. The market: link falls back to
                // the Play Store web page when no app handles it.
                runBlocking(Dispatchers.Main) {
                    val mApp = BeymenApplication.appContext
                    val appPackageName: String = mApp.getPackageName()
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mApp.startActivity(intent)
                    } catch (anfe: ActivityNotFoundException) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mApp.startActivity(intent)
                    }
                    Toast.makeText(mApp, mApp.getString(R.string.general_update_application), Toast.LENGTH_LONG)
                        .show()
                    BeymenApplication.instance.currentActivity?.finish()
                }
                response.close()
                throw SSLPeerUnverifiedException("Certificate pinning failure for $host")
            }
        } catch (e: SSLPeerUnverifiedException) {
            Log.w("NetworkConnectionInterceptor", "SSL peer unverified: ${e.message}")
            throw e
        }
    }
}
