/*
 * Holds an ID, an amount and a coupon, all nullable strings.
 */
package com.telnedex.beymen.model

data class HopiUpdateModel(var hopiID : String?=null,var amount : String?=null,var hopiCoupon : String?=null)
