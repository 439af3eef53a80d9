/*
 * Snapshot of the campaign screen that the view model replaces through copy. index and pageSize
 * give the next page offset, and a null index stops paging.
 */
package com.telnedex.beymen.v2.presentation.campaigns

import com.telnedex.beymen.model.CampaignsItemDataModel
import com.telnedex.beymen.model.responses.CustomerCouponItemDataModel

data class CampaignsUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val campaigns: List<CampaignsItemDataModel> = emptyList(),
    val customerCoupons: List<CustomerCouponItemDataModel> = emptyList(),
    val index: Int? = 0,
    val pageSize: Int = 0,
    val totalCount: Int? = 0,
    var errorMessage: String? = null
)
