package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import com.telnedex.beymen.data.safeApiCall

/**
 * Holds factories for category and deeplink access: the legacy home page content is read through
 * categoryFactory.
 */
class PageRepository(val categoryFactory: CategoryFactory, val deeplinkFactory: DeeplinkFactory)  {

    suspend fun getHomeContent() = safeApiCall { categoryFactory.getHomePageContent() }
}
