package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.remote.factories.DeeplinkFactory

/**
 * Holds factories for category and deeplink access; it declares no methods of its own.
 */
class PageRepository(val categoryFactory: CategoryFactory, val deeplinkFactory: DeeplinkFactory)  {

}
