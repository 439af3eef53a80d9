package com.telnedex.beymen.v2.presentation.productlist.filter

/**
 * The filters last applied on each listing page that records filter analytics, by the page the
 * filter screen was opened from.
 */
object Analytics {
    var category: PageFilterAnalytics? = PageFilterAnalytics()
    var shopping: PageFilterAnalytics? = PageFilterAnalytics()
    var home: PageFilterAnalytics? = PageFilterAnalytics()
    var search: PageFilterAnalytics? = PageFilterAnalytics()
    var discoverProducts: PageFilterAnalytics? = PageFilterAnalytics()
    var collections: PageFilterAnalytics? = PageFilterAnalytics()
}

/** The query of a category page, the filter names and the filters with their values. */
class PageFilterAnalytics {
    var category: String? = null
    var Filter: String? = null
    var FilterList: String? = null
}
