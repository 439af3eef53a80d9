/*
 * Click action that opens a product's summary sheet as a dialog. Each call builds a fresh
 * ProductListCardItemContent from the card's state objects and passes it to
 * ComposableDialogManager. This is the same manager whose dismiss the size handler calls before it
 * opens the notify sheet. The state is shared by reference, so favorite and notify changes made in
 * the sheet land in the card's own MutableStates and size reference.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import java.util.concurrent.atomic.AtomicReference

internal class ProductListCardProductListCardClosure4x1x1x1x1x3(
    private val context: Context,
    private val view: View,
    private val loginLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val isFavorite: MutableState<Boolean>,
    private val showNotify: MutableState<Boolean>,
    private val product: ProductListItem,
    private val viewModel: ProductListViewModel,
    private val attrModel: ArrayList<AttributeModel>?,
    private val myselectedProductSize: AtomicReference<NewSize?>,
) : Function0<Unit> {
    override fun invoke() {
        val sheetContent =
            ProductListCardItemContent(
                context = context,
                view = view,
                loginLauncher = loginLauncher,
                isFavorite = isFavorite,
                showNotify = showNotify,
                product = product,
                viewModel = viewModel,
                attrModel = attrModel,
                myselectedProductSize = myselectedProductSize,
            )
        // The lambda only forwards to invoke, so the prebuilt content runs inside the dialog's
        // composition.
        ComposableDialogManager.show(context, content = { sheetContent.invoke() })
    }
}
