/*
 * Holds one refunded item: item fields are fixed at construction, while transaction fields stay
 * mutable and default to null.
 */
package com.telnedex.beymen.model.responses

data class RefundModel(val itemId:Int, val itemName:String?, val itemCategory:String?, val itemVariant:String?,
val itemBrand:String?, val price:Float, var transactionId:String? = null, var affiliation:String? = null,
var value:Double? = null, var idOfRefund:String? = null, var quantity:Int? = null)
