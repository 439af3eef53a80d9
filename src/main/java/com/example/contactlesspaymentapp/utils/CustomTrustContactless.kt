/*
 * Prepares an OkHttp client builder that has certificate pinning for contactless requests.
 * Construction fails with IllegalStateException unless a provider has been stored in
 * SslPinnerProviderHolder. The pinner is SslPinManager's active pinner, or one built from its
 * hardcoded pins, and the builder is exposed unbuilt as httpClientBuilder.
 */
package com.example.contactlesspaymentapp.utils

import android.content.Context
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.remote.ssl.SslPinManager
import okhttp3.OkHttpClient

class CustomTrustContactless(context: Context) {

    val httpClientBuilder: OkHttpClient.Builder

    init {
        val provider = SslPinnerProviderHolder.provider
            ?: throw IllegalStateException(
                "SslPinnerProvider not initialized! BeymenApplication.initSslPinnerProvider() must be called before using CustomTrustContactless."
            )
        val qaModel = BeymenApplication.qaModel
        // When no active pinner is set, the hardcoded pins are used; if building from them also
        // gives null, the else branch throws.
        val certificatePinner = SslPinManager.activePinner ?: SslPinManager.buildPinnerFromMap(SslPinManager.hardcodedPins)
        val builder = if (certificatePinner != null) {
            OkHttpClient.Builder().certificatePinner(certificatePinner)
        } else {
            throw IllegalStateException(
                "SslPinnerProvider not initialized! BeymenApplication.initSslPinnerProvider() must be called before using CustomTrustContactless."
            )
        }

        httpClientBuilder = builder
    }
}
