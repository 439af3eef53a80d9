package com.telnedex.beymen.Analytics

import com.dornetra.segmentifyandroidsdk.DornetraManager
import com.dornetra.segmentifyandroidsdk.model.BasketModel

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
}
