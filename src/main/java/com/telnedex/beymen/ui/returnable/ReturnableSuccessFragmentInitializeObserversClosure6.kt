/*
 * Builds and submits a return request when invoked, and ignores its Boolean. A chosen invoice is
 * first copied to a temp file, either a PDF read through the content resolver or the selected
 * bitmap saved as JPEG, and the view model's shared uri is repointed at that file. A multipart
 * form is then filled with the order fields, the optional invoice, each selected item with its
 * images, and the app-wide promo items. Last, returnOrderItems is set to OnLoading and the upload
 * runs on the IO dispatcher.
 */
package com.telnedex.beymen.ui.returnable

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.model.UriType
import com.telnedex.beymen.model.responses.easyreturn.ReturnableOrderItemRequest
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ReturnableSuccessFragmentInitializeObserversClosure6(private val fragment: ReturnableSuccessFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        with(fragment) {
            with(viewModel) {
                val orderId = navArgs.orderId
                val addressId = 0
                val isAlternativeDelivery = isAlternativeDelivery
                // The invoice part is attached only for enterprise orders; for other orders the
                // file is still copied but not sent.
                val invoiceUploaded = isEnterpriseOrder

                var fileToUploadInvoice: UriType? = null

                // The upload part is built from a java.io.File, so the content URI is copied into
                // a temp file whose path the check below can read.
                if (uri.isPdf) {
                    if (uri.uri != null) {
                        val tempPdf = File.createTempFile("temppdf", ".pdf")
                        tempPdf.mkdirs()
                        tempPdf.mkdir()

                        // If the fragment is detached, activity is null, the stream is null and
                        // the !! below throws.
                        val stream = activity?.contentResolver?.openInputStream(uri.uri!!)
                        // The stream is read to its end and then closed, so long or streamed
                        // content is copied whole.
                        val buffer = stream!!.use { it.readBytes() }

                        val oos = FileOutputStream(tempPdf)
                        oos.write(buffer)
                        oos.flush()
                        oos.close()

                        // Rewriting the shared uri makes later reads, including the path check
                        // below, see the temp file instead of the picked content.
                        uri.uri = Uri.fromFile(tempPdf)
                        fileToUploadInvoice = uri
                    }
                } else {
                    if (selectedBitmap != null) {
                        val bitmap = selectedBitmap
                        val tempFile = File.createTempFile("temprentpk", ".jpg")

                        val bos = ByteArrayOutputStream()
                        // Quality 100 gives the largest JPEG, and the whole image is held in
                        // memory before it is written.
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        val bitmapData = bos.toByteArray()

                        val fos = FileOutputStream(tempFile)
                        fos.write(bitmapData)
                        fos.flush()
                        fos.close()

                        uri.uri = Uri.fromFile(tempFile)
                        fileToUploadInvoice = uri

                    }
                }

                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                builder.addFormDataPart("OrderID", orderId)
                builder.addFormDataPart("AddressID", addressId.toString())
                // A null returnableCargo throws here, before any request is made.
                builder.addFormDataPart("CargoCompanyCode", BeymenApplication.returnableCargo!!)
                builder.addFormDataPart("IsAlternativeDelivery", isAlternativeDelivery.toString())

                // All three must hold; a missing file or a blank path leaves the invoice out
                // without an error.
                if (invoiceUploaded && fileToUploadInvoice != null && !fileToUploadInvoice.uri?.path.isNullOrBlank()) {
                    val prFile = File(fileToUploadInvoice.uri?.path!!)
                    var mimilType = ""
                    if (!fileToUploadInvoice.isPdf) {
                        mimilType = "image/jpeg"
                    } else {
                        mimilType = "application/pdf"
                    }
                    builder.addPart(
                        MultipartBody.Part.createFormData(
                            "InvoiceToUpload",
                            "$orderId/invoice" + if (!fileToUploadInvoice.isPdf) ".jpg" else ".pdf",
                            RequestBody.create(mimilType.toMediaTypeOrNull(), prFile)
                        )
                    )
                }

                // Fields are grouped per item as Items[n].Field, with n the item's position in
                // selectedCancelReturnItems.
                for (item in selectedCancelReturnItems.withIndex()) {
                    builder.addFormDataPart("Items[${item.index}].OrderItemID", item.value.orderItemId.toString())
                    item.value.imagesToUpload?.forEach {
                        if (!item.value.imagesToUpload.isNullOrEmpty()) {
                            val file = File(it)
                            val index = item.index
                            builder.addPart(
                                MultipartBody.Part.createFormData(
                                    "Items[${item.index}].ImagesToUpload",
                                    "${orderId}${index}${".jpg"}",
                                    RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
                                )
                            )
                        }
                    }
                    builder.addFormDataPart("Items[${item.index}].Reason", item.value.reason)
                    builder.addFormDataPart("Items[${item.index}].ReasonId", item.value.reasonId.toString())
                    // A null custom description is sent as an empty field.
                    builder.addFormDataPart(
                        "Items[${item.index}].CustomReasonDescription",
                        item.value.customReasonDescription ?: ""
                    )
                }

                // Free promotion items are appended after the selected return items
                if (BeymenApplication.promoItems.size > 0) {
                    for (item in BeymenApplication.promoItems.withIndex()) {
                        // Promo indices continue the item list: with two selected items, the first
                        // promo becomes Items[2].
                        val i = item.index + selectedCancelReturnItems.size
                        builder.addFormDataPart("Items[$i].OrderItemID", item.value.OrderItemID.toString())
                        builder.addFormDataPart("Items[$i].Reason", "")
                        builder.addFormDataPart("Items[$i].ReasonId", "0")
                        builder.addFormDataPart("Items[$i].CustomReasonDescription", "")
                        // Promo items carry no reason (empty text, id 0) and are flagged free of
                        // charge.
                        builder.addFormDataPart("Items[$i].IsFreeOfCharge", "true")
                        // Each main item id gets its own nested index, for example
                        // Items[2].mainItemIds[0].
                        item.value.mainItemIds?.forEachIndexed { index: Int, mainId: Int ->
                            builder.addFormDataPart("Items[$i].mainItemIds[$index]", mainId.toString())
                        }
                    }
                }

                val requestBody = builder.build()

                // orderId.toInt() throws NumberFormatException for a non-numeric id; the cargo
                // code is empty for alternative delivery or when none is set.
                val item = ReturnableOrderItemRequest(
                    orderId.toInt(),
                    0,
                    if (isAlternativeDelivery || BeymenApplication.returnableCargo == null) "" else BeymenApplication.returnableCargo!!,
                    selectedCancelReturnItems,
                    isAlternativeDelivery
                )
                // Posting OnLoading first lets observers show progress before the background call
                // reports its result.
                returnOrderItems.postValue(OnLoading)
                viewModelScope.launch(Dispatchers.IO, block = ReturnableSuccessViewModelGetReturnableOrderClosure(this, requestBody))

            }
        }
    }
}
