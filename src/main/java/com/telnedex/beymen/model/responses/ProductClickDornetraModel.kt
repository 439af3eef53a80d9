package com.telnedex.beymen.model.responses

import com.dornetra.segmentifyandroidsdk.model.RecommendationModel

/**
 * Same shape as ProductClickModel, but it holds a Dornetra RecommendationModel, and that field
 * is required.
 */
data class ProductClickDornetraModel (
    var screenName : String? = null,
    var listId : String? = null,
    var listName : String? = null,
    var itemPosition : Int? = null,
    var productList: RecommendationModel,
    var category: String? = null,
    var previousScreen: String? = null
)
