/*
 * Drives the online GMC screen through three LiveData streams. Each public method first posts
 * OnLoading to its stream, then launches repository work on Dispatchers.IO in viewModelScope, and
 * finally posts the repository result to the same stream. The two add-to-cart methods turn the
 * selected variants of products into ShareItemRequestModel entries and store those products in
 * products before the request starts. sharerId and traceId must be set beforehand if they are to
 * be sent with the cart request. Product loading and cart sharing hand their work to separate
 * closure classes that hold the view model and the argument.
 */
package com.telnedex.beymen.onlinegmc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.request.onlinegmc.ShareItemRequestModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.onlineGMC.OnlineGMCAddCartResponse
import com.telnedex.beymen.model.responses.onlineGMC.OnlineGMCResponseModel
import com.telnedex.beymen.model.responses.onlineGMC.Product
import com.telnedex.beymen.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnlineGMCViewModel(val repository: OnlineGMCRepository) : BaseViewModel() {

    val productsLiveData = MutableLiveData<StatusModel<BaseResponseModel<OnlineGMCResponseModel>>>()
    val addCartLiveData = MutableLiveData<StatusModel<BaseResponseModel<OnlineGMCAddCartResponse>>>()
    val cartSharerLiveData = MutableLiveData<StatusModel<BaseResponseModel<Any>>>()

    var sharerId: String? = null
    var traceId: String? = null

    /**
     * Replaced on every add-to-cart call, so it holds only the products of the latest request.
     */
    var products: MutableList<Product> = mutableListOf()

    /**
     * After the reset, products holds only product, so the filter passes that product alone. A
     * product with two of its three variants selected yields two items. Null Variants yields an
     * empty list, which is still sent.
     */
    fun addOneItemToCart(product: Product) {
        addCartLiveData.postValue(OnLoading)
        val shareItemList: ArrayList<ShareItemRequestModel> = arrayListOf()

        products.clear()
        products.add(product)
        // Collect every selected variant of the product as a cart item
        products.filter {
            it.ProductId == product.ProductId
        }.forEach { selectedProduct ->
            selectedProduct.Variants?.forEach {
                if (it.IsSelected) {
                    shareItemList.add(ShareItemRequestModel(selectedProduct.ProductId, it.VariantId))
                }
            }
        }
        // The result is posted with postValue because this block runs on an IO thread, not the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val addCartResponse = repository.addToCart(
                sharerId,
                shareItemList,
                traceId
            )
            addCartLiveData.postValue(addCartResponse)
        }
    }

    fun getOnlineGMCProducts(requestURL: String) {
        productsLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO, block = OnlineGMCViewModelGetOnlineGMCProductsClosure(this, requestURL))
    }

    fun sendCartSharer(cartSharerID: String) {
        cartSharerLiveData.postValue(OnLoading)
        viewModelScope.launch(Dispatchers.IO, block = OnlineGMCViewModelSendCartSharerClosure(this, cartSharerID))
    }

    /** Sends every selected variant of the given products to the cart in one request. */
    fun addAllItemToCart(selectedProducts: List<Product>) {
        addCartLiveData.postValue(OnLoading)
        val shareItemList: ArrayList<ShareItemRequestModel> = arrayListOf()
        // Kept as the added products, which the add-to-cart observer marks as added.
        products.clear()
        products.addAll(selectedProducts)
        selectedProducts.forEach { selectedProduct ->
            selectedProduct.Variants?.forEach {
                if (it.IsSelected) {
                    shareItemList.add(ShareItemRequestModel(selectedProduct.ProductId, it.VariantId))
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO, block = OnlineGMCViewModelAddAllItemToCartClosure3(this, shareItemList))
    }
}
