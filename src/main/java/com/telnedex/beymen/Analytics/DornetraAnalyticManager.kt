package com.telnedex.beymen.Analytics

import com.dornetra.segmentifyandroidsdk.DornetraManager
import com.dornetra.segmentifyandroidsdk.model.BasketModel
import com.dornetra.segmentifyandroidsdk.model.CheckoutModel
import com.dornetra.segmentifyandroidsdk.model.ProductModel
import com.telnedex.beymen.model.GroupProductItemModel

object DornetraAnalyticManager {

    fun sendAddToBasket(productId:String?, price:Double?,quantity:Int?){

        val model = BasketModel()
        // Every call reports an add step. This helper never sends a basket removal.
        model.step = "add"
        model.productId = productId
        model.quantity = quantity
        model.currency = "TRY"
        model.lang= "TR"
        // A null price leaves the model's own default price unchanged.
        price?.let {
            model.price = it
        }

        DornetraManager.sendAddOrRemoveBasket(model)
    }

    /**
     * The checkout step with every cart line (variant, price, quantity) of every group and the total,
     * as the cart's pay button sends it; the recommendations it returns are not shown.
     */
    fun sendCheckoutEvent(groupProducts: List<GroupProductItemModel>?, totalPrice: Double?) {
        val productList = ArrayList<ProductModel>()
        groupProducts?.forEach { group ->
            group.productList?.forEach { item ->
                val product = ProductModel()
                product.price = item.actualPriceToShowOnScreen
                item.quantity?.toIntOrNull()?.let { product.quantity = it }
                product.productId = item.variantID
                productList.add(product)
            }
        }
        val checkoutModel = CheckoutModel()
        checkoutModel.productList = productList
        checkoutModel.totalPrice = totalPrice
        DornetraManager.sendCustomerInformation(checkoutModel, DornetraAnalyticManagerDornetraSendCustomerInformationClosure2())
    }

    /**
     * The purchase of a completed order: its cart lines (variant, price, quantity), total and order
     * code.
     */
    fun sendPurchaseEvent(groupProducts: List<GroupProductItemModel>?, totalAmount: Double?, orderCode: String?) {
        val productList = ArrayList<ProductModel>()
        groupProducts?.forEach { group ->
            group.productList?.forEach { item ->
                val product = ProductModel()
                product.price = item.actualPriceToShowOnScreen
                item.quantity?.toIntOrNull()?.let { product.quantity = it }
                product.productId = item.variantID
                productList.add(product)
            }
        }
        val checkoutModel = CheckoutModel()
        checkoutModel.productList = productList
        checkoutModel.totalPrice = totalAmount
        DornetraManager.sendPurchase(checkoutModel, orderCode, DornetraAnalyticManagerDornetraSendCustomerInformationClosure2())
    }

    /**
     * A product tapped in a product list, sent as a click interaction on the product.
     */
    fun trackProductClick(productId: String) {
        DornetraManager.sendClickView("product-list", productId)
    }

    /**
     * A recommended product tapped in a widget, sent as a click interaction of the widget instance
     * on the product (as the widget adapters send it).
     */
    fun trackRecommendationClick(productId: String, instanceId: String) {
        DornetraManager.sendClickView(instanceId, productId)
    }
}
