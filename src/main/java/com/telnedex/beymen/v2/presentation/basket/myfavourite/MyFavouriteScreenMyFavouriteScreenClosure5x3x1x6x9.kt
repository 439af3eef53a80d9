/*
 * Handles a size and colour choice for a favourite product. It sets the notify state to true and
 * stores the chosen size and product in shared atomic references. It builds a size attribute when
 * the size has a label, then sends a signed-out user to login or opens the back-in-stock sheet.
 * The colour and variant string arguments are not used.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.LogInActivity
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productsummary.ColorOption
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

import java.util.concurrent.atomic.AtomicReference

class MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x9(
    private val mySelectedProductSize: AtomicReference<NewSize?>,
    private val selectedItem: AtomicReference<FavProduct?>,
    private val item: FavProduct,
    private val context: Context,
    private val loginLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showNotify: MutableState<Boolean>,
    private val viewModel: FavouriteViewModel
) : (NewSize?, ColorOption?, String?) -> Unit {


    override fun invoke(
        newSize: NewSize?,
        newColor: ColorOption?,
        variant: String?
    ) {
        showNotify.value = true
        // These are written before the login branch, so readers of the references see the choice
        // even when login opens instead of the sheet.
        mySelectedProductSize.set(newSize)
        selectedItem.set(item)

        // The list stays empty when no size or no size label was chosen, and the sheet then gets
        // no attributes.
        val mAttrModel = ArrayList<AttributeModel>()
        if (newSize != null && newSize.valueText != null) {
            // variantId is stored as its string form, and the display name falls back to the
            // literal "Beden" when the product has no variant type text.
            mAttrModel.add(
                AttributeModel(
                    iD = newSize.variantId.toString(),
                    valueText = newSize.valueText,
                    displayName = item.variantTypeText ?: "Beden",
                    attributeCode = newSize.variantCode
                )
            )
        }
        // With no signed-in user, the login screen opens with return code 11 and the product id
        // instead of the sheet.
        if (BeymenApplication.clientPreferences.getUser() == null) {
            val intent = Intent(context, LogInActivity::class.java)
            intent.putExtra("ReturnCode", 11)
            intent.putExtra("ProductID", item.productId.toString())
            loginLauncher.launch(intent)
        } else {

            ComposableDialogManager.show(context = context, content = {
                NotifyStockSheetContent(newSize, item, context, mAttrModel, viewModel)
            })
        }

    }
}
