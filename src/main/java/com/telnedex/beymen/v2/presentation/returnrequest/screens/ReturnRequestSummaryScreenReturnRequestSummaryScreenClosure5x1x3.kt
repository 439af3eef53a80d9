/*
 * Builds and submits a return request when invoked. With a non-null order id, it assembles a
 * multipart form carrying the order, address and shipping fields, one indexed block per returned
 * item with its images and reason, and trailing indexed blocks for free promotion items. For
 * corporate customers, the selected media is first copied into a temporary PDF or JPEG file and
 * attached as the invoice. The finished body is handed to the view model's return-order closure,
 * launched in viewModelScope, so the network work runs there and not in this call.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.UriType
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.returnrequest.MediaModelDataPass
import com.telnedex.beymen.v2.presentation.returnrequest.components.MediaType

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class ReturnRequestSummaryScreenReturnRequestSummaryScreenClosure5x1x3(val orderId: String?, val viewModel: ReturnRequestSummaryViewModel, val isAlternativeDelivery: Boolean, val mediaModel: MediaModelDataPass?, val activity: Activity, val deliveryAddress: AddressModel?, val deliveryDate: String?, val addressToSentBack: AddressModel?, val cargoCode: String?, val deliveryMethod: ShippingPreferenceType?, val returnData: ArrayList<CancelReturnItem>?, val promotionProducts: ArrayList<CancellableOrderItem>?, val uiState: State<ReturnRequestSummaryUiState>) : () -> Unit {

    override fun invoke() {
        // Stays null, and no invoice part is sent, unless the customer is corporate and the media
        // could be read into a file.
        var uriType: UriType? = null
        // With a null order id the action does nothing at all.
        if (orderId != null) {
            val viewModel = viewModel
            val orderId = orderId
            val isAlternativeDelivery = isAlternativeDelivery
            val mediaModel = mediaModel
            val uiState = uiState
            // A null corporate flag counts as not corporate.
            val isCorporate: Boolean = uiState.value.isCorporate ?: false
            if (uiState.value.isCorporate == true) {
                if (mediaModel?.type == MediaType.PDF) {
                    val uri = Uri.parse(mediaModel.uri)
                    if (uri != null) {
                        val fileOutputStream: FileOutputStream
                        // The PDF bytes are copied out of the content resolver into a temp file,
                        // so the request can later read them by plain file path.
                        val file = File.createTempFile("temppdf", ".pdf")
                        file.mkdirs()
                        file.mkdir()
                        val documentStream = activity.contentResolver?.openInputStream(uri)
                        // Throws if the resolver returns no stream; use closes the input after all
                        // bytes are read into memory.
                        val fileByte = documentStream!!.use { it.readBytes() }
                        fileOutputStream = FileOutputStream(file)
                        fileOutputStream.write(fileByte)
                        fileOutputStream.flush()
                        fileOutputStream.close()
                        uriType = UriType(Uri.fromFile(file), true)
                    }
                } else if (mediaModel != null) {
                    // Every other non-PDF media is read as an image bitmap; with no media
                    // model nothing is attached.
                    val imageBitmap = MediaStore.Images.Media.getBitmap(
                        activity.contentResolver, Uri.parse(mediaModel?.uri))
                    if (imageBitmap != null) {
                        val convertFile = File.createTempFile("temprentpk", ".jpg")
                        val byteOutputStream = ByteArrayOutputStream()
                        val fileOutputStream: FileOutputStream
                        // Re-encodes whatever image format was picked as JPEG at quality 100, so
                        // this upload is always sent as image/jpeg.
                        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                            byteOutputStream
                        )
                        val bitmapByteArray = byteOutputStream.toByteArray()
                        fileOutputStream = FileOutputStream(convertFile)
                        fileOutputStream.write(bitmapByteArray)
                        fileOutputStream.flush()
                        fileOutputStream.close()
                        uriType = UriType(Uri.fromFile(convertFile), false)
                    }
                }
            }
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

            builder.addFormDataPart("OrderID", orderId)
            // A null return address is sent as the literal text null, because toString is called
            // on the nullable id.
            builder.addFormDataPart("AddressID", addressToSentBack?.getID().toString())
            // Home pickup adds the sender address, an optional delivery time and the reject
            // address, which reuses the address sent as AddressID.
            if(deliveryMethod==ShippingPreferenceType.RETURN_HOME){
                builder.addFormDataPart("ReturnHomeSenderAddressId", deliveryAddress?.getID().toString())
                if(deliveryDate!=null)
                    builder.addFormDataPart("ReturnHomeDeliveryTime", deliveryDate)
                builder.addFormDataPart("ReturnHomeRejectAddressId", addressToSentBack?.getID().toString())
            }
            cargoCode?.let { builder.addFormDataPart("CargoCompanyCode", it) }
            // The Boolean is sent as the text true or false.
            builder.addFormDataPart("IsAlternativeDelivery", isAlternativeDelivery.toString())

                if (isCorporate && uriType != null) {
                    val uri = uriType.uri
                    if (!uri?.path.isNullOrBlank()) {
                        // The part file name joins the order id and the kind. For example, order
                        // 123 with a PDF gives 123/invoice.pdf with type application/pdf.
                        val extension = if (uriType.isPdf) ".pdf" else ".jpg"
                        val mediaType = if (uriType.isPdf) "application/pdf" else "image/jpeg"
                        builder.addPart(MultipartBody.Part.createFormData("InvoiceToUpload",
                            "$orderId/invoice${extension}", RequestBody.create(
                                mediaType.toMediaTypeOrNull(), File(uriType.uri?.path!!))))
                    }
                }

            // Each returned item is keyed by its list position; the second item, for example,
            // writes Items[1].OrderItemID, Items[1].Reason and so on.
            returnData?.let { returnItemsData ->
                // Her bir CancelReturnItem için veriyi ayrı bir şekilde gönder
                returnItemsData.forEachIndexed { index, returnItem ->
                    // OrderItemID
                    builder.addFormDataPart("Items[$index].OrderItemID", returnItem.orderItemId.toString())

                    // Görseller için döngü
                    returnItem.imagesToUpload.let { images ->
                        images?.forEach { image ->
                            if (returnItem.imagesToUpload?.isNotEmpty() == true) {
                                // Every image of one item shares the same file name, the order id
                                // followed by the item index, such as 1230.jpg for order 123, item
                                // 0. The image string is read as a local file path.
                                val file = File(image)
                                builder.addPart(
                                    MultipartBody.Part.createFormData(
                                        "Items[$index].ImagesToUpload",  // Dizi adı ve index'i burada kullanılıyor
                                        "$orderId$index.jpg",
                                        RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
                                    )
                                )
                            }
                        }
                    }

                    // Reason bilgilerini ekle
                    builder.addFormDataPart("Items[$index].Reason", returnItem.reason)
                    // A null description is sent as an empty value.
                    builder.addFormDataPart("Items[$index].ReasonId", returnItem.reasonId.toString())
                    builder.addFormDataPart("Items[$index].CustomReasonDescription", returnItem.customReasonDescription ?: "")
                }
            }
            promotionProducts?.let { promotionItems ->
                // Promotion products are only added when there is returnData
                // Calculate starting index based on returnData size
                val startIndex = returnData?.size ?: return@let
                // Add each promotion product with incremental indices
                promotionItems.forEachIndexed { promIndex, promotionItem ->
                    val currentIndex = startIndex + promIndex

                    // Promotion item specific fields
                    builder.addFormDataPart("Items[$currentIndex].OrderItemID", promotionItem.OrderItemID.toString())
                    // Promotion items carry an empty reason, ReasonId 0 and an empty description,
                    // and are flagged free of charge. Their indices continue after the returned
                    // items, so two returned items put the first promotion at Items[2].
                    builder.addFormDataPart("Items[$currentIndex].Reason", "")
                    builder.addFormDataPart("Items[$currentIndex].ReasonId", "0")
                    builder.addFormDataPart("Items[$currentIndex].CustomReasonDescription","")
                    builder.addFormDataPart("Items[$currentIndex].IsFreeOfCharge", "true")
                    // Each main item id is passed through toInt and sent under a nested index,
                    // such as Items[2].mainItemIds[0].
                    promotionItem.mainItemIds?.forEachIndexed { index, item ->
                       builder.addFormDataPart( "Items[$currentIndex].mainItemIds[$index]", item.toInt().toString())
                    }
                }
            }
            val requestBody = builder.build()

            // The launched closure receives the view model and the built body; because it runs in
            // viewModelScope, it is cancelled if the view model is cleared.
            viewModel.viewModelScope.launch(block = ReturnRequestSummaryViewModelGetReturnOrderClosure(viewModel, requestBody))
        }
    }

}
