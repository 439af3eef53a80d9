/*
 * Holds in one value the state of a product list view: loaded products and paging counters,
 * filter, sort and price selections, banner, slider, content and ad or video models, search and
 * loading flags, and tutorial tooltip data with the IntOffset and IntSize recorded for each key in
 * targetPositions.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import com.example.tutorialtooltip.compose.TooltipData
import com.telnedex.beymen.model.ContentItemModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.model.responses.productListResponse.Attribute
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.model.responses.productListResponse.ContentModel
import com.telnedex.beymen.model.responses.productListResponse.CustomFilterModel
import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import com.telnedex.beymen.model.responses.productListResponse.EvvinixAdFilter
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.model.responses.sfSettings.Tutorials
import com.telnedex.beymen.v2.data.model.response.bannerAd.GetAdsResponseModel
import com.telnedex.beymen.v2.presentation.productlist.GetSearchAdResponse
import com.telnedex.beymen.v2.presentation.productlistv2.components.DynamicVastVideoModel

/**
 * As a data class it compares equal to another instance whenever every constructor property
 * matches, and its generated copy produces changed states. Every property is a val except
 * editedFiltersItem, which can be reassigned on an existing instance without making a new one.
 * With all defaults, currentPage is 1 and totalPages 0, and isFirstOpen, isFirstOpenFilterScreen
 * and isShowLoading start true while isLoading starts false. The nullable products list starts
 * empty, but searchAttributes, attributes, top12Ids and evvinixGridVideoModels start null, so code
 * reading them can tell an unset value from an empty one.
 */
data class ProductListUiState(
    val isLoading: Boolean = false,
    val products: List<ProductListItem>? = emptyList(),
    val searchAd: GetSearchAdResponse? = null,
    val errorMessage: String? = null,
    val deeplinkResponse: DeeplinkResponseModel? = null,
    val totalPages: Int = 0,
    val currentPage: Int = 1,
    val filters: List<FiltersItem?> = emptyList(),
    val customFilters: CustomFilterModel? = null,
    val subCategory: List<com.telnedex.beymen.model.responses.productListResponse.SubCategory> = emptyList(),
    val title: String = "",
    val category: String = "",
    val screenName: String = "",
    val subTitle: String? = null,
    val sliderList: List<List<ContentItemModel?>?> = emptyList(),
    val bannerList: List<ContentItemModel?> = emptyList(),
    val contentList: List<ContentModel?> = emptyList(),
    val getAdsResponseModel: GetAdsResponseModel? = null,
    val evvinixAdViewSent: Boolean = false,
    val shareLink: String? = null,
    val selectedSortOption: Pair<String,String>? = null,
    val backendOrderOption:String? = null,
    val selectedSubCategoryId: String? = null,
    val sortOptions:List<Pair<String,String>> = emptyList(),
    val searchAdLoading: Boolean = false,
    val searchAdError: String? = null,
    val totalItemCount: Int? = null,
    val isFirstOpen: Boolean = true,
    val searchAttributes: List<AttributeOptionListItem>? = null,
    val clickedClearBtn : Boolean = false,
    val clickedApplyBtn : Boolean = false,
    var editedFiltersItem: Map<Attribute, List<AttributeOptionListItem?>?>? = null,
    val isFirstOpenFilterScreen: Boolean = true,
    val isBeymenFastActive: Boolean? = false,
    val isBeymenFastToggleChecked: Boolean? = false,
    val isShowTutorial: Boolean = false,
    val isShowFilterTutorial: Boolean = false,
    val fastCategoryId: Int? = null,
    val tooltipData: List<TooltipData> = listOf(),
    val targetPositions: Map<String, Pair<IntOffset, IntSize>> = emptyMap(),
    val tutorials: Tutorials? = null,
    val minPrice: String? = null,
    val maxPrice: String? = null,
    val top12Ids: List<Int?>? = null,
    val currentFacets: String? = null,
    val isShowLoading: Boolean = true,
    val previousScreen: String? = "",
    val evvinixAdFilter: EvvinixAdFilter? = null,
    val evvinixVideoModel: DynamicVastVideoModel? = null,
    val evvinixGridVideoModels: List<DynamicVastVideoModel?>? = null,
    val pagePath: String = "",
    val searchKey: String = "",
    val sfIsFilterVisible: Boolean = false,
    val refreshing: Boolean = false,
    val isSearchLoading: Boolean = false,
    val onceAddedFilter: Boolean = false,
    val attributes: List<AttributeOptionListItem>? = null,
    val beymenFastId: Int? = null,
)
