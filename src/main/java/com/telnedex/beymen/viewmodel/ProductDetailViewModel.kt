/*
 * Holds the product detail screen's state as LiveData streams. Each load method first posts
 * OnLoading, then runs its repository call on the IO dispatcher inside viewModelScope and posts
 * the StatusModel it returns. The recommendation stream is mapped from the wide-eyes stream, so it
 * changes whenever a wide-eyes status is posted. The favourite state instead comes from a
 * FavoriteManager callback. The load calls do not depend on each other, and their coroutines end
 * when viewModelScope is cancelled.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.model.responses.productDetail.ProductStockResponseModel
import com.telnedex.beymen.model.responses.productDetail.productV2.OneCardPointInfoCheckout
import com.telnedex.beymen.model.responses.wideEyes.ProductRecommendationGroup
import com.telnedex.beymen.model.responses.wideEyes.ProductRecommendationGroupsModel
import com.telnedex.beymen.model.responses.wideEyes.WideEyesWidgetResponseModel
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.utils.FavoriteManagerListener
import com.telnedex.beymen.repository.ProductDetailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDetailViewModel(private val repository: ProductDetailRepository) : BaseViewModel() {
    val productLiveData: MutableLiveData<StatusModel<BaseResponseModel<ProductDetailResponseModel>>> =
        MutableLiveData()
    val wideEyesLiveData: MutableLiveData<StatusModel<BaseResponseModel<WideEyesWidgetResponseModel>>> =
        MutableLiveData()
    val stockLiveData: MutableLiveData<StatusModel<BaseResponseModel<ProductStockResponseModel>>> =
        MutableLiveData()
    val cardPointLiveData: MutableLiveData<StatusModel<BaseResponseModel<OneCardPointInfoCheckout>>> =
        MutableLiveData()

    /** The similar (group 0) and combine (group 1) rows from the wide-eyes answer; null while loading or on failure. */
    val recommendationLiveData: LiveData<ProductRecommendationGroupsModel?> = wideEyesLiveData.map { status ->
        (status as? OnSuccess)?.data?.result?.let {
            // The list order is the group index that readers use, so swapping the two arguments
            // would swap the similar and combine rows.
            ProductRecommendationGroupsModel(listOf(ProductRecommendationGroup(it.similarProducts), ProductRecommendationGroup(it.combineProducts)))
        }
    }

    /** The shown product's favourite state, set by loadFavorite; null when it is no favourite. */
    val favoriteLiveData: MutableLiveData<ProductFavoriteModel?> = MutableLiveData()

    /** Asks which variant of the product is a favourite (a guest's from the local list). */
    fun loadFavorite(productId: String) {
        FavoriteManager.instance.fetchFavoriteVariant(productId, object : FavoriteManagerListener {
            override fun onFavoriteResult(errorMessage: String?, responseText: String?, success: Boolean) {
                // postValue can be called off the main thread. A failed call or a null text posts
                // null and clears any earlier favourite. For example, the text "123" gives
                // variantId 123, while "abc" gives a null variantId with both display ids "abc".
                favoriteLiveData.postValue(
                    if (success && responseText != null) ProductFavoriteModel(responseText, listOf(FavoriteVariantModel(responseText, responseText.toIntOrNull())))
                    else null
                )
            }
        })
    }

    fun loadOneCardPointInfo(url: String){
        // postValue keeps only the latest pending value, so a result posted before the main thread
        // runs can replace OnLoading, and observers may never see the loading state.
        cardPointLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            cardPointLiveData.postValue(repository.fetchOneCardPointInfo(url))
        }
    }

    fun loadProduct(productID: String, productAdId: String?) {
        productLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // A second call while one is still running starts another coroutine, and whichever
            // result is posted last stays in productLiveData.
            productLiveData.postValue(repository.fetchProduct(productID,productAdId))
        }
    }

    fun loadProductStock(productID: String) {
        stockLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            stockLiveData.postValue(repository.fetchProductStock(productID))
        }
    }

    fun loadWideEyesSimilarAndCombineWidget(productID: String) {
        wideEyesLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO) {
            // Posting here also feeds recommendationLiveData through its map.
            wideEyesLiveData.postValue(repository.fetchWideEyesSimilarAndCombineWidget(productID))
        }
    }
}

/** A product's favourite: the favourite variant's shown id and the product's variants, each with both of its ids. */
data class ProductFavoriteModel(val favoriteProductId: String?, val favoriteVariants: List<FavoriteVariantModel>)

/**
 * variantId is null when the favourite text is not an integer.
 */
data class FavoriteVariantModel(val displayVariantId: String?, val variantId: Int?)
