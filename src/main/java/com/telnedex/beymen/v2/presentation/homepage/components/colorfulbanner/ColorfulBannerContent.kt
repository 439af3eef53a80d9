/*
 * Shows a home page banner as a full-width Glide image, in a clickable and a non-clickable form,
 * and reports analytics when the banner scrolls into view. Both composables follow the same path:
 * a visibility callback on the list state sends a Dornetra impression, a view_promotion event and,
 * for ad banners, an Evvinix event. The banner's aspect ratio is then read from the shared
 * contents list. When that list holds no ratio yet, an effect measures the image and writes a copy
 * of the model back into the list, which recomposes the banner at its measured size.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.colorfulbanner

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.data.repository.HomePageActions
import com.telnedex.beymen.v2.presentation.homepage.util.HomeComponentModel
import com.telnedex.beymen.v2.presentation.utils.lazyContentVisibleInPage

/**
 * Same as ColorfulBannerContent, except the image is clickable and the Evvinix ad id always comes
 * from the component, not from itemList.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ClickableColorfulBannerContent(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    index: Int,
    component: HomeComponentModel,
    contents: SnapshotStateList<HomeComponentModel>,
    sendEvvinixEvent: (event: EvvinixEvent) -> Unit,
    onClick: (action: HomePageActions) -> Unit,
    context: Context,
) {
    // The key is built from the index alone, so both composables use the same key for the same
    // list position, and the tracking below runs whenever the callback reports the banner as
    // visible.
    lazyListState.lazyContentVisibleInPage(key = "Colorful ${index}") { isVisible ->
        if (isVisible) {
            // The impression is sent only when the title is non-null, but the view_promotion event
            // below is sent either way, with a possibly null title.
            component.data.title?.let {
                DornetraManagerV2.sendBannerImpression(index, it)
            }

            BeymenApplication.analyticsV2.trackEvent(
                "view_promotion",
                component.data.link,
                component.data.title,
                "Home Page - Banner",
                (index).toString()
            )
            // isAdBanner is nullable, so null counts as not an ad and sends no Evvinix event.
            if (component.data.isAdBanner == true) {
                // The session id is read from client preferences each time the event is sent.
                sendEvvinixEvent(EvvinixEvent(1, sessionId = BeymenApplication.clientPreferences.getString("sessionId"), adId = component.data.adId) )
            }
        }


    }
    // Default aspect ratio until the image's real ratio has been measured
    val ratio by remember {
        // Reading contents[index] inside derivedStateOf makes ratio follow that list entry. At
        // 360dp width the default gives a height of about 528dp (360 / 0.6818182), and this
        // changes to 360 divided by the measured ratio once it is stored.
        derivedStateOf { contents[index].ratio ?: 0.6818182f }
    }
    // Once a ratio is stored this branch leaves composition and its effect is cancelled, so the
    // image is measured only while the ratio is missing.
    if (contents[index].ratio == null) {
        // Keying on component.data restarts the measurement if the data object changes while the
        // ratio is still missing.
        LaunchedEffect(key1 = component.data) {
            ImageViewManager.loadImageAspectRatio(
                context,
                component.data.imageUrl
            ) {
                // The entry is replaced with a copy because a SnapshotStateList tracks element
                // assignment, not changes made inside an element.
                contents[index] = contents[index].copy(ratio = it)
            }
        }
    }
    // The caller's modifier comes before clickable, so any padding it adds lies outside the
    // clickable area.
    GlideImage(
        model = component.data.imageUrl,
        contentDescription = null,
        modifier = modifier
            .clickable {
                // The whole banner data goes to the caller inside a ClickImage action.
                onClick(HomePageActions.ClickImage(component.data))
            }
            .fillMaxWidth(1f)
            .aspectRatio(ratio),
        contentScale = ContentScale.Fit,
        requestBuilderTransform = {
            it.placeholder(R.drawable.beymen_home_placeholder)
                .error(R.drawable.beymen_home_placeholder)
                .load(component.data.imageUrl)
        })
}
/**
 * Renders the same banner without a click handler, always on a fresh Modifier, and takes the
 * Evvinix ad id from itemList when that list has entries.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ColorfulBannerContent(
    lazyListState: LazyListState,
    index: Int,
    component: HomeComponentModel,
    contents: SnapshotStateList<HomeComponentModel>,
    sendEvvinixEvent: (event: EvvinixEvent) -> Unit,
    context: Context,
) {
    lazyListState.lazyContentVisibleInPage(key = "Colorful ${index}") { isVisible ->
        if (isVisible) {
            component.data.title?.let {
                DornetraManagerV2.sendBannerImpression(index, it)
            }

            BeymenApplication.analyticsV2.trackEvent(
                "view_promotion",
                component.data.link,
                component.data.title,
                "Home Page - Banner",
                (index).toString()
            )
            if (component.data.isAdBanner == true) {
                // When itemList is non-empty the ad id is taken from its first entry;
                // when it is empty the component's own adId is used.
                val adId = if (component.data.itemList.size > 0) component.data.itemList[0].adId else component.data.adId
                sendEvvinixEvent(EvvinixEvent(1, sessionId = BeymenApplication.clientPreferences.getString("sessionId"), adId = adId))
            }
        }


    }
    // Default aspect ratio until the image's real ratio has been measured
    val ratio by remember {
        derivedStateOf { contents[index].ratio ?: 0.6818182f }
    }
    if (contents[index].ratio == null) {
        LaunchedEffect(key1 = component.data) {
            ImageViewManager.loadImageAspectRatio(
                context,
                component.data.imageUrl
            ) {
                contents[index] = contents[index].copy(ratio = it)
            }
        }
    }
    // ContentScale.Fit keeps the whole image inside the box, so a gap between the default and the
    // real ratio shows as empty space rather than cropping.
    GlideImage(
        model = component.data.imageUrl,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth(1f)
            .aspectRatio(ratio),
        contentScale = ContentScale.Fit,
        requestBuilderTransform = {
            it.placeholder(R.drawable.beymen_home_placeholder)
                .error(R.drawable.beymen_home_placeholder)
                .load(component.data.imageUrl)
        })
}
