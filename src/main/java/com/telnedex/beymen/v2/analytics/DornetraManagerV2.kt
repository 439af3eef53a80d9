/*
 * Builds Dornetra SDK event models for basket updates, home slider banner clicks and impressions,
 * page views and search page views, and hands each to the matching static DornetraManager send
 * call. Each method builds a fresh model on every call, so the methods need no calling order.
 */
package com.telnedex.beymen.v2.analytics

import com.dornetra.segmentifyandroidsdk.DornetraManager
import com.dornetra.segmentifyandroidsdk.model.BannerOperationsModel
import com.dornetra.segmentifyandroidsdk.model.BasketModel
import com.dornetra.segmentifyandroidsdk.model.PageModel
import com.dornetra.segmentifyandroidsdk.model.SearchPageModel

object DornetraManagerV2 {
    @JvmField
    val pageModel = PageModel()

    /**
     * Every argument is passed on as given, nulls included; the step is always "update", whether
     * the quantity grows or shrinks.
     */
    fun updateBasket(productId : String?, price : Double?, quantity : Int?) {
        val basketOperationsModel = BasketModel()
        basketOperationsModel.setStep("update")
        basketOperationsModel.setProductId(productId)
        basketOperationsModel.setQuantity(quantity)
        basketOperationsModel.setPrice(price)
        basketOperationsModel.setCurrency("TRY")
        basketOperationsModel.setLang("TR")

        DornetraManager.sendAddOrRemoveBasket(basketOperationsModel)
    }

    fun sendBannerClick(order : Int, title : String?) {
        val bannerClickModel = BannerOperationsModel()
        bannerClickModel.setBannerType("click")
        bannerClickModel.setOrder(order)
        bannerClickModel.setTitle(title)
        bannerClickModel.setLang("TR")
        // The group label embeds the order, so order 2 yields "Home Page Slider 2", and clicks and
        // impressions at one order share a group.
        bannerClickModel.setGroup("Home Page Slider $order")

        DornetraManager.sendBannerClickEvent(bannerClickModel)
    }

    /**
     * Mirrors sendBannerClick except for the banner type, so one banner produces the same order,
     * title, language and group for both events.
     */
    fun sendBannerImpression(order: Int, title: String?) {
        val bannerImpressionModel = BannerOperationsModel()
        bannerImpressionModel.setBannerType("impression")
        bannerImpressionModel.setOrder(order)
        bannerImpressionModel.setTitle(title)

        bannerImpressionModel.setLang("TR")
        bannerImpressionModel.setGroup("Home Page Slider $order")

        DornetraManager.sendBannerImpressionEvent(bannerImpressionModel)
    }

    /** A page view under the given category (TRY, TR); the recommendations it returns are not shown. */
    fun dornetraSendPageView(category: String?) {
        // A new PageModel is built here rather than reusing the shared pageModel, so one call's
        // category cannot leak into another.
        val model = PageModel()
        model.category = category
        model.currency = "TRY"
        model.lang = "TR"
        DornetraManager.sendPageView(model, DornetraManagerV2DornetraSendPageViewClosure())
    }

    /** A search page view for the query; the search answer is not shown. */
    fun dornetraSendSearchPageView(query: String?) {
        // Unlike the other senders, only the query is set here; no currency or language is
        // assigned.
        val searchPageModel = SearchPageModel()
        searchPageModel.query = query
        DornetraManager.sendSearchPageView(searchPageModel, DornetraManagerV2DornetraSendSearchPageViewClosure())
    }
}
