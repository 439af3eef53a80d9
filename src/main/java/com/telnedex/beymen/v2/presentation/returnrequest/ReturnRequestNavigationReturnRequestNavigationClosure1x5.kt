/*
 * Builds the zoom gallery destination of the return request flow. It reads the starting page and
 * the image URLs from the typed ZoomGalleryRoute and passes them to ProductDetailZoomGallery as
 * image-only media, with a back action that pops the back stack.
 */
package com.telnedex.beymen.v2.presentation.returnrequest

import androidx.compose.ui.platform.LocalContext
import com.telnedex.beymen.v2.analytics.ExoPlayerManager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMedia
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMediaType
import com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.ProductDetailZoomGallery

internal class ReturnRequestNavigationReturnRequestNavigationClosure1x5(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        val route = it.toRoute<ZoomGalleryRoute>()
        val selectedIndex = route.initialPage
        // imageList may be null, and then null is passed on as the media list rather than an empty
        // list.
        val urls = route.imageList

        // Each URL becomes an image-type ZoomGalleryMedia whose last two fields are null, and a
        // new ExoPlayerManager is created from the application context on every call, since it is
        // not remembered.
        ProductDetailZoomGallery(
            navController,
            selectedIndex,
            urls?.map { url -> ZoomGalleryMedia(ZoomGalleryMediaType.IMAGE.value, url, null, null) },
            ReturnRequestPopBackAction(navController),
            ExoPlayerManager(LocalContext.current.applicationContext))
    }
}
