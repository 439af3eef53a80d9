/*
 * Serializable route carrying a nullable URL and title, both required because neither has a
 * default.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import kotlinx.serialization.Serializable

@Serializable
data class WebView3DRoute(
    val url: String?,
    val title: String?)
