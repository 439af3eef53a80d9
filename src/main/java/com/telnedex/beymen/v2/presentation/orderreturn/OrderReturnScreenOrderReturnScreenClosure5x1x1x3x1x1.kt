/*
 * Click handler for the return request button. It validates every selected product's reason,
 * description and photos into the view model's error lists, then turns each product reason into a
 * CancelReturnItem, re-encoding picked photos as temporary JPEG files. If the view model reports
 * no validation error, it either opens the promotion dialog (when all promotion items are selected
 * and some promotion must be returned) or navigates straight to the return request route without
 * promotions.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController

import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ErrorState
import com.telnedex.beymen.v2.presentation.returnrequest.ReturnRequestRoute
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

internal class OrderReturnScreenOrderReturnScreenClosure5x1x1x3x1x1(
    private val activity: Activity,
    private val context: Context,
    private val isButtonClicked: MutableState<Boolean>,
    private val uiState: State<OrderReturnUiState>,
    private val navController: NavHostController,
    private val viewModel: OrderReturnViewModel,
    private val orderId: String,
    private val sellerCode: String,
    private val sellerName: String
) : Function0<Unit> {
    override fun invoke() {
        // Set before validation runs and never reset here, so it stays true even when validation
        // fails.
        isButtonClicked.value = true
        // Validate reason, description and photo requirements of every selected product
        viewModel.apply {
            // Only entries without a reason get an error; a null entry also counts as missing and
            // yields an ErrorState with a null index. Errors are appended to the existing list,
            // which is then assigned back; if every entry has a reason, or the list is empty, the
            // errors are replaced by a new empty list. Example: three entries with only the second
            // lacking a reason add one error carrying that entry's index.
            returnReasonErrors = if (productReasons.isNotEmpty() && productReasons.any { it?.reason == null }) {
                productReasons.forEach {
                    if (it?.reason == null) returnReasonErrors.add(
                        ErrorState(
                            index = it?.index,
                            errorText = "Lütfen iade nedeni seçiniz."
                        )
                    )
                }
                returnReasonErrors
            } else SnapshotStateList()
            // Only reasons flagged shouldCustomerAddDescription are checked, and an explanation
            // that is null, empty or only whitespace counts as missing.
            reasonDescErrors =
                if (productReasons.any { it?.reason?.shouldCustomerAddDescription == true }) {
                    productReasons.filter { it?.reason?.shouldCustomerAddDescription == true }
                        .forEach {
                            if (it?.reasonExplanation.isNullOrBlank())
                                reasonDescErrors.add(
                                    ErrorState(
                                        index = it?.index,
                                        errorText = "Lütfen iade nedeni açıklaması yazınız."
                                    )
                                )
                        }
                    reasonDescErrors
                } else {
                    SnapshotStateList()
                }
            // Photo presence is checked only as a non-empty list of strings; whether the photos
            // can be opened is not checked until the conversion loop below.
            photoErrors = if (productReasons.any { it?.reason?.shouldPhotoBeAdded == true }) {
                productReasons.filter { it?.reason?.shouldPhotoBeAdded == true }.forEach {
                    if (it?.photos.isNullOrEmpty()) photoErrors.add(
                        ErrorState(
                            index = it?.index,
                            errorText = "Lütfen iade nedeni görseli ekleyiniz."
                        )
                    )
                }
                photoErrors
            } else {
                SnapshotStateList()
            }
        }
        // Items are built for every product reason whether or not validation passed; missing ids
        // fall back to 0 and a missing reason text to an empty string.
        val returnItem = ArrayList<CancelReturnItem>()
        viewModel.productReasons.forEach {
            var bitmap: Bitmap? = null
            val tempPhotos = arrayListOf<String>()
            // Copy every picked photo into a temporary JPEG file and keep its path
            it?.photos?.forEach { photo ->
                bitmap = try {
                    // Each photo string is parsed as a URI and read through the content resolver;
                    // a null stream, undecodable data or any thrown exception all leave bitmap
                    // null.
                    val uri = Uri.parse(photo)
                    context.contentResolver.openInputStream(uri)?.use { stream -> BitmapFactory.decodeStream(stream) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // A photo that could not be opened or decoded is skipped; no temp file is created
                // for it.
                if (bitmap == null) return@forEach
                // Each call creates a new uniquely named file in the default temporary directory;
                // nothing here deletes these files after use.
                val tempFile = File.createTempFile("temprentpk", ".jpg")
                val bytes = ByteArrayOutputStream()
                // Quality 100 re-encodes every photo as JPEG, whatever its source format, so the
                // upload list always holds .jpg files.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                val bitmapData = bytes.toByteArray()
                val fileOutPut: FileOutputStream = FileOutputStream(tempFile)
                fileOutPut.write(bitmapData)
                fileOutPut.flush()
                fileOutPut.close()
                // Stores the file's absolute path rather than the URI string.
                Uri.fromFile(tempFile).path?.let { path -> tempPhotos.add(path) }
            }
            // cargoCode, isReturnable and the two should flags are fixed values here and are not
            // taken from the selected reason.
            returnItem.add(
                CancelReturnItem(
                    orderItemId = it?.orderItem?.OrderItemID ?: 0,
                    reason = it?.reason?.reasonText ?: "",
                    reasonId = it?.reason?.ID ?: 0,
                    imagesToUpload = tempPhotos,
                    customReasonDescription = it?.reasonExplanation,
                    cargoCode = "",
                    isReturnable = true,
                    isAdd = false,
                    shouldCustomDescription = false,
                    shouldImageToUpload = false
                )
            )
        }
        if (!viewModel.hasValidationError) {
            // Keeps only promotion items with isReturnRequired true; a missing response or missing
            // PromotionItems gives null. The result is copied into an ArrayList because the route
            // and sheet take that type.
            val promotions = uiState.value.cancellableOrderItemsResponse?.PromotionItems?.filter {
                it.isReturnRequired == true
            }?.toList()?.let {
                arrayListOf(*it.toTypedArray())
            }

            // Both conditions are needed for the dialog. Example: all promotion items selected but
            // none marked as required to return gives an empty list, so the code falls through to
            // direct navigation with promotionProducts null.
            if (viewModel.allPromotionItemsSelected()
                && !promotions.isNullOrEmpty()
            ) {
                // The dialog's content builds ReturnRequestSheet with the same values; its button
                // later navigates with the filtered promotions and dismisses this dialog.
                ComposableDialogManager.show(
                    activity,
                    content = { ReturnRequestSheet(
                        navController = navController,
                        list = returnItem,
                        orderId = orderId,
                        sellerCode = sellerCode,
                        sellerName = sellerName,
                        promotions = promotions,
                        uiState = uiState
                    ).invoke() }
                )

            } else {
                // No dialog is open on this path, so nothing is dismissed after navigating.
                navController.navigate(
                    ReturnRequestRoute(
                        isAlternativeDelivery = uiState.value.cancellableOrderItemsResponse?.isAlternativeDelivery,
                        returnData = returnItem,
                        orderId = orderId,
                        sellerCode = sellerCode,
                        sellerName = sellerName,
                        promotionProducts = null
                    )
                )
            }

        }
    }
}
