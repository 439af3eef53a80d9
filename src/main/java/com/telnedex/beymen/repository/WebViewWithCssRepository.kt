/*
 * Only holds the injected deeplink factory; it declares no methods.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.DeeplinkFactory

class WebViewWithCssRepository(val deeplinkFactory: DeeplinkFactory
)
