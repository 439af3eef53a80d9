package com.telnedex.beymen.model.responses

/**
 * Every property is non-nullable and has no default, so a response that omits a field cannot be
 * built through this constructor. UrlReferrer is typed Any, so callers must check its runtime type
 * before use.
 */
data class UserPropertyResponse(
    val CrmId: String,
    val DrmId: Long,
    val CustomerGenderId: String,
    val CustomerId: String,
    val CustomerLoginStatus: String,
    val CustomerMemberStatus: String,
    val CustomerSegments: List<CustomerSegmentsModel>,
    val CustomerStatus: String,
    val CustomerType: String,
    val MemberSince: String,
    val OrderLocations: List<String>,
    val UrlReferrer: Any,
    val UserCreditCardSaved: String,
    val UserEmail: String,
    val UserFirstPurchaseTime: String,
    val UserGuestId: String,
    val UserLastLoginTime: String,
    val UserLastPurchaseTime: String,
    val UserStatus: String,
    val UserTransactionCount: Int,
    val IsAgreementRequired: Boolean
)
