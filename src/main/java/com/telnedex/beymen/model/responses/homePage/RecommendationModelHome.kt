/*
 * Holds one home-page recommendation block: its ids, title, error text and product list, all
 * nullable and mutable.
 */
package com.telnedex.beymen.model.responses.homePage

import com.dornetra.segmentifyandroidsdk.model.ProductRecommendationModel

data class RecommendationModelHome(
    var actionId: String?,
    var errorString: String?,
    var instanceId: String?,
    var notificationTitle: String?,
    var products: ArrayList<ProductRecommendationModel>?
): Equatable
