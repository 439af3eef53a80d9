/*
 * Stock-out callback from the summary sheet. It records the chosen size and color, then either
 * sends a logged-out user to login or replaces the summary dialog with the back-in-stock sheet.
 * The size goes into an AtomicReference and the labels into attrModel; both are shared with
 * ProductListCardNotifySheetContent, so they must be written before that sheet composes.
 * showNotify is set on every call, whether the user is logged in or not.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.LogInActivity
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productsummary.ColorOption
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.MultipleComposeDialogManager
import java.util.concurrent.atomic.AtomicReference

internal class ProductListCardSizeSelectedHandler(
    private val myselectedProductSize: AtomicReference<NewSize?>,
    private val context: Context,
    private val product: ProductListItem,
    private val loginLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showNotify: MutableState<Boolean>,
    private val attrModel: ArrayList<AttributeModel>?,
    private val viewModel: ProductListViewModel,
) : Function3<NewSize?, ColorOption?, String?, Unit> {
    override fun invoke(
        size: NewSize?,
        colorOption: ColorOption?,
        productSizeLabel: String?,
    ) {
        showNotify.value = true
        myselectedProductSize.set(size)

        // Only a size with text becomes an attribute, and nothing is added when attrModel is null.
        // Entries are appended to the shared list rather than replacing earlier ones. The label
        // falls back to "Beden" when none is given.
        if (size != null && size.valueText != null) {
            attrModel?.add(
                AttributeModel(
                    iD = size.variantId.toString(),
                    displayName = productSizeLabel ?: "Beden",
                    valueText = size.valueText,
                    attributeCode = size.variantCode,
                ),
            )
        }
        // A color is added only when it has a name, and its id is the color option's product id.
        if (colorOption != null && colorOption.colorName != null) {
            attrModel?.add(
                AttributeModel(
                    iD = colorOption.productId.toString(),
                    displayName = "Renk",
                    valueText = colorOption.colorName,
                ),
            )
        }

        // Not logged in: go to login first and come back to this product afterwards
        if (BeymenApplication.clientPreferences.getUser() == null) {
            val intent = Intent(context, LogInActivity::class.java)
            // The return code and product id go to LogInActivity. Its result comes back through
            // loginLauncher, not through this method.
            intent.putExtra("ReturnCode", 11)
            intent.putExtra("ProductID", product.productId.toString())
            loginLauncher.launch(intent)
        } else {
            val contentFunction =
                ProductListCardNotifySheetContent(
                    myselectedProductSize = myselectedProductSize,
                    product = product,
                    context = context,
                    attrModel = attrModel,
                    viewModel = viewModel,
                )
            ComposableDialogManager.dismiss() // in place of the size sheet, as after the log-in
            MultipleComposeDialogManager.show(context, content = { contentFunction.invoke() })
        }
    }
}
