package com.telnedex.beymen.manager.dornetra

import com.dornetra.segmentifyandroidsdk.model.PageModel
import com.dornetra.segmentifyandroidsdk.model.RecommendationModel
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback

/**
 * Dornetra Manager
 * Dornetra isteklerinde kullanılan ortak sayfa modeli.
 */

object DornetraManager {
    /**
     * One shared page model for all Dornetra requests; callers mutate the same instance, so
     * fields persist between calls.
     */
    val pageModel = PageModel()

    /** Sends a page view of the shared page model; onLoaded runs when Dornetra answers (its recommendations are not shown). */
    fun sendPageView(onLoaded: () -> Unit) {
        com.dornetra.segmentifyandroidsdk.DornetraManager.sendPageView(pageModel, object : DornetraCallback<ArrayList<RecommendationModel>> {
            override fun onDataLoaded(data: ArrayList<RecommendationModel>) = onLoaded()
        })
    }

    /**
     * Sends the page view of pageModel; the recommendation widgets it answers go to callback.
     */
    fun fetchProducts(callback: DornetraCallback<ArrayList<RecommendationModel>>) {
        com.dornetra.segmentifyandroidsdk.DornetraManager.sendPageView(pageModel, callback)
    }

    /**
     * Sends the page view of the home page slider group; the recommendation sliders it answers go
     * to callback, to be placed between the home page items.
     */
    fun fetchSliders(callback: DornetraCallback<ArrayList<RecommendationModel>>) {
        val sliderPageModel = PageModel()
        sliderPageModel.category = "Home Page Slider"
        sliderPageModel.currency = "TRY"
        sliderPageModel.lang = "TR"
        com.dornetra.segmentifyandroidsdk.DornetraManager.sendPageView(sliderPageModel, callback)
    }
}
