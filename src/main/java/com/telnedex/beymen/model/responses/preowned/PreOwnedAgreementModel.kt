/*
 * Holds one agreement record read from JSON through Gson: customer identity and contact details,
 * an address id, a product price, payment details, invoice and order numbers, and attribute
 * options, each filled from a capitalized JSON key.
 */
package com.telnedex.beymen.model.responses.preowned

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing JSON key leaves it null. listAttributeOptions has no
 * SerializedName, so it is matched by its own field name unless the Gson instance sets a naming
 * policy.
 */
data class PreOwnedAgreementModel(
    @SerializedName("CustomerName")
    val customerName: String?,
    @SerializedName("CustomerSurname")
    val customerSurname: String?,
    @SerializedName("CustomerTckn")
    val customerTckn: String?,
    @SerializedName("CustomerPhone")
    val customerPhone: String?,
    @SerializedName("CustomerEmail")
    val customerEmail: String?,
    @SerializedName("AddressId")
    val addressId: String?,
    @SerializedName("ProductPrice")
    val productPrice: Double?,
    @SerializedName("PaymentType")
    val paymentType: String?,
    @SerializedName("IbanNumber")
    val ibanNumber: String?,
    @SerializedName("RecipientName")
    val recipientName: String?,
    val listAttributeOptions: List<AttributeOption>?,
    @SerializedName("InvoiceNumber")
    val invoiceNumber: String?,
    @SerializedName("OrderNumber")
    val orderNumber: String?,
    @SerializedName("Ratio")
    val ratio: String?,
    @SerializedName("PaymentTypeCode")
    val paymentTypeCode: String?,
    @SerializedName("CustomerFullName")
    val customerFullName: String?)
