/*
 * Builds the return request as a multipart form and sends it through the view model, but only once
 * a delivery address is selected. It first records a validation message when reasonState holds no
 * address, then reads isValidationError to decide whether to go on. Return items become indexed
 * Items[n] fields with reasons and optional JPEG images. Promotion products are appended after
 * them as free-of-charge entries linked to their main items. The built body goes to getReturnOrder
 * inside a coroutine.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class SubmitReturnRequestAction(
    private val viewModel: LargeProductViewModel,
    private val orderId: String,
    private val returnData: ArrayList<CancelReturnItem>?,
    private val promotionProducts: ArrayList<CancellableOrderItem>?,
) : () -> Unit {
    override fun invoke() {
        // Only a missing address yields a message, and any earlier message is cleared to null
        // otherwise.
        viewModel.validationError.value = when {
            viewModel.reasonState.value == null -> ReturnRequestValidationError.InvalidDeliveryAddress.message
            else -> null
        }
        if (!viewModel.isValidationError.value){
            val selectedAddress = viewModel.reasonState.value

            // The order id, address id, empty cargo code and alternative delivery flag are sent
            // once per request, before the per-item fields.
            val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("OrderID", orderId)
                .addFormDataPart("AddressID", selectedAddress?.id.toString())
                .addFormDataPart("CargoCompanyCode", "")
                .addFormDataPart("IsAlternativeDelivery", "" + true)

            returnData?.forEachIndexed { index, item ->
                requestBodyBuilder.addFormDataPart("Items[" + index + "].OrderItemID", item.orderItemId.toString());

                //Reason Images
                item.imagesToUpload?.forEach { image ->
                    if (!item.imagesToUpload.isNullOrEmpty()) {
                        // Each image path is sent as a JPEG file part named orderId plus the item
                        // index, so order A1 item 0 uploads A10.jpg.
                        val file = File(image);
                        requestBodyBuilder.addPart(
                            MultipartBody.Part.createFormData("Items[" + index + "].ImagesToUpload", orderId + index + ".jpg", RequestBody.create("image/jpeg".toMediaTypeOrNull(), file))
                        );
                    }
                }

                requestBodyBuilder.addFormDataPart("Items[" + index + "].Reason", item.reason)
                requestBodyBuilder.addFormDataPart("Items[" + index + "].ReasonId", "" + item.reasonId)
                // A null customReasonDescription is sent as an empty value.
                requestBodyBuilder.addFormDataPart("Items[" + index + "].CustomReasonDescription", item.customReasonDescription?.toString() ?: "")
            }

            // Promotion items continue the index after the return items, so with two return items
            // and one promotion product its fields use Items[2].
            if (promotionProducts != null && promotionProducts.size > 0 && returnData != null) {
                val size = returnData.size
                for (index in 0 until promotionProducts.size) {
                    val item = promotionProducts.get(index)
                    requestBodyBuilder.addFormDataPart("Items[" + (size + index) + "].OrderItemID", "" + item.OrderItemID)
                    requestBodyBuilder.addFormDataPart("Items[" + (size + index) + "].Reason", "")
                    requestBodyBuilder.addFormDataPart("Items[" + (size + index) + "].ReasonId", "0")
                    requestBodyBuilder.addFormDataPart("Items[" + (size + index) + "].CustomReasonDescription", "")
                    requestBodyBuilder.addFormDataPart("Items[" + (size + index) + "].IsFreeOfCharge", "" + true)
                    // mainItemIds are numbered separately for each promotion item, for example
                    // Items[2].mainItemIds[0].
                    item.mainItemIds?.forEachIndexed { mainIndex, mainProductId ->
                        requestBodyBuilder.addFormDataPart("Items[" + (size + index) + "].mainItemIds[" + mainIndex + "]", "" + mainProductId!!)
                    }
                }
            }
            val requestBody = requestBodyBuilder.build()


            // Because the call runs in viewModelScope, the request is cancelled if the view model
            // is cleared.
            viewModel.viewModelScope.launch {
                viewModel.getReturnOrder(requestBody)
            }
        }
    }
}
