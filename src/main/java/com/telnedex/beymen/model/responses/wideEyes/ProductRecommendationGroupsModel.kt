package com.telnedex.beymen.model.responses.wideEyes

/**
 * The recommendation rows of the product detail screen, in order: group 0 the similar products,
 * group 1 the products to combine with it.
 */
data class ProductRecommendationGroupsModel(val recommendationGroups: List<ProductRecommendationGroup>)

/** One recommendation row; the list is null when the answer has none for it. */
data class ProductRecommendationGroup(val dornetraProductResponseModelList: List<WideEyesProductDetail>?)
