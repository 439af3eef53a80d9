/*
 * Holds a user's profile, status, segment and purchase-history values as Gson parses them from
 * JSON, with annotated fields renamed from capitalized keys.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

data class UserPropertyResponse(
    @SerializedName("CrmId") val crmId: String,
    val DrmId: Long,
    val CustomerGenderId: String,
    @SerializedName("CustomerId") val customerId: String,
    val CustomerLoginStatus: String,
    val CustomerMemberStatus: String,
    @SerializedName("CustomerSegments") val customerSegments: List<CustomerSegmentsModel>,
    @SerializedName("CustomerStatus") val customerStatus: String,
    @SerializedName("CustomerType") val customerType: String,
    @SerializedName("MemberSince") val memberSince: String,
    @SerializedName("OrderLocations") val orderLocations: List<String>,
    val UrlReferrer: Any,
    val UserCreditCardSaved: String,
    val UserEmail: String,
    @SerializedName("UserFirstPurchaseTime") val userFirstPurchaseTime: String,
    val UserGuestId: String,
    val UserLastLoginTime: String,
    @SerializedName("UserLastPurchaseTime") val userLastPurchaseTime: String,
    @SerializedName("UserStatus") val userStatus: String,
    @SerializedName("UserTransactionCount") val userTransactionCount: Int,
    val IsAgreementRequired: Boolean
)
