/*
 * Shows a banner image loaded by Glide that fills its space, with the same placeholder drawable
 * while loading and on error. A tap opens bannerRedirectionUrl through the deep link manager. With
 * a null imageUrl the Column stays empty, with no image and nothing to tap. With a null
 * bannerRedirectionUrl the image is shown, but a tap does nothing.
 */
package com.telnedex.beymen.v2.presentation.checkout.ordercomplete.component

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BannerComponent(
    imageUrl: String?,
    bannerRedirectionUrl: String?,
) {


    // The cast throws if the composable is not hosted in an Activity context, because the deep
    // link handler is passed this Activity.
    val context = LocalContext.current as Activity
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        imageUrl?.let { url ->
            val modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // Uri.parse is only given a non-null bannerRedirectionUrl.
                    bannerRedirectionUrl?.let { redirectionUrl ->
                        DeepLinkManager.handleDeepLink(Uri.parse(redirectionUrl), context, UniversalDeepLinkTypes.DeepLink)
                    }
                }
            // remember(url) keeps the same transform lambda across recompositions and rebuilds it
            // only when the url changes.
            val requestBuilder: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = remember(url) {
                { request ->
                    request
                        .placeholder(R.drawable.placeholder_main)
                        .error(R.drawable.placeholder_main)
                        .load(url)
                }
            }
            // FillBounds stretches the image to the full size without keeping its aspect ratio.
            GlideImage(
                contentDescription = "",
                model = url,
                modifier = modifier,
                contentScale = ContentScale.FillBounds,
                requestBuilderTransform = requestBuilder
            )
        }
    }
}
