/*
 * Builds a multipart form for a resell application and starts sending it. The customer, price,
 * payment and address fields come from the captured client model, the attribute fields come from
 * the view model's current product info state, and each file becomes a JPEG part. The confirm
 * state is first flagged as submitting. The finished body is then handed to the
 * create-resell-demand closure, which runs on the view model's scope.
 */
package com.telnedex.beymen.v2.presentation.reborn

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.responses.preowned.ResellSettings
import com.telnedex.beymen.v2.data.model.response.reborn.RebornClientModel
import com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation.RebornProductInformationContract
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Captures the inputs for one submission so it can be passed as a suspend lambda block.
 */
internal class RebornApplicationFormViewModelSubmitFromStateClosure2(
    private val viewModel: RebornApplicationFormViewModel,
    private val preOwned: RebornClientModel,
    private val resellSettings: ResellSettings,
    private val files: List<File>,
    private val product: RebornProductInformationContract.UiState,
    private val isDiscountApproved: Boolean?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clears any earlier result and sets the submitting flag before the request is built, so a
        // stale success or response never shows.
        viewModel._confirmState.update {
            it.copy(isSubmitting = true, submitSuccess = false, submitResponse = null)
        }

        // A blank purchase answer becomes null, so the PurchasedFromBeymen field is sent as the
        // text "null", not an empty string.
        val purchasedFromBeymen: String? = product.purchaseProductFromBeymen.takeIf { it.isNotBlank() }

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        builder.addFormDataPart("CustomerName", preOwned.user.firstName)
        builder.addFormDataPart("CustomerSurname", preOwned.user.lastName)
        builder.addFormDataPart("CustomerTckn", preOwned.user.resellIdentifierNo)
        builder.addFormDataPart("productHeight", preOwned.productHeight)
        builder.addFormDataPart("productWidth", preOwned.productWidth)
        builder.addFormDataPart("AddressID", preOwned.addressID)
        builder.addFormDataPart("ProductPrice", preOwned.price)
        builder.addFormDataPart("PaymentType", preOwned.paymentMethod)
        builder.addFormDataPart("IbanNumber", preOwned.ibanNumber)
        builder.addFormDataPart("RecipientName", preOwned.recipientName)
        // Invoice and order numbers get a form part only when they are present.
        preOwned.invoiceNo?.let { builder.addFormDataPart("InvoiceNumber", it) }
        preOwned.orderNo?.let { builder.addFormDataPart("OrderNumber", it) }
        // Spaces are removed, so "555 123 45 67" is sent as "5551234567". A missing phone or email
        // is sent as an empty string.
        builder.addFormDataPart("CustomerPhone", preOwned.user.resellPhone?.replace(" ", "") ?: "")
        builder.addFormDataPart("CustomerEmail", preOwned.user.email ?: "")

        // Only selected options whose display code is "condition", or whose label code contains
        // it, add a ProductCondition part. Several matches add several parts with the same name.
        preOwned.attributeOptions.forEach { opts ->
            if(opts.displayCode == "condition" || opts.labelCode?.contains("condition") == true){
                if (opts.isSelected) {
                    builder.addFormDataPart("ProductCondition", opts.displayName)
                }
            }
        }

        builder.addFormDataPart("category", preOwned.selectedCategory)
        // A null approval is sent as the text "null".
        builder.addFormDataPart("IsDiscountApproved", isDiscountApproved.toString())
        builder.addFormDataPart("PurchasedFromBeymen", purchasedFromBeymen.toString())
        builder.addFormDataPart("Ratio", preOwned.ratio)
        builder.addFormDataPart("PaymentTypeCode", preOwned.paymentTypeCode)
        builder.addFormDataPart("CustomerFullName", preOwned.user.firstName + " " + preOwned.user.lastName)

        // These values are read when the block runs, not from the captured product state.
        val category = viewModel.productInfoState.value.resellCategory
        val attributes = category?.attributes ?: emptyList()
        val selectedMap = viewModel.productInfoState.value.values ?: emptyMap()

        attributes.forEach { attr ->
            val code = attr.displayCode
            // Attributes with no selection, or whose selection has no display name, are skipped.
            val chosen = selectedMap[attr.id] ?: return@forEach
            val display = chosen.displayName ?: return@forEach
            builder.addFormDataPart(code, display)

            // A condition attribute is also sent as ProductCondition, so that field may appear
            // more than once.
            if (code == "condition") {
                builder.addFormDataPart("ProductCondition", display)
            }
        }

        preOwned.productUsageNote
            ?.takeIf { it.isNotBlank() }
            ?.let { builder.addFormDataPart("ProductUsageNote", it) }

        if (files.isNotEmpty()) {
            files.forEachIndexed { index, file ->
                val imageBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
                // All images share the part name ImagesToUpload. Each file name is built from the
                // user ID and the file's position in the list.
                val filePart = MultipartBody.Part.createFormData("ImagesToUpload", preOwned.user.ID + index + ".jpg",  imageBody)
                builder.addPart(filePart)
            }
        }
        val requestBody = builder.build()

        // The send runs in a separate coroutine on the IO dispatcher, so this function returns as
        // soon as the body is built.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = RebornApplicationFormViewModelGetCreateResellDemandClosure(viewModel, requestBody)
        )
    }
}
