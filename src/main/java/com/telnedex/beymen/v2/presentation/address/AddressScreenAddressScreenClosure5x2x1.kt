/*
 * A suspend block that shows a success popup in a snackbar and then passes the current address to
 * the navigation callback. The coroutine scope argument is unused.
 */
package com.telnedex.beymen.v2.presentation.address

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import kotlinx.coroutines.CoroutineScope

internal class AddressScreenAddressScreenClosure5x2x1(
    private val context: Context,
    private val view: View,
    private val text: String,
    private val onNavigateClick: (AddressModel) -> Unit,
    private val addressModel: MutableState<AddressModel>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showPopupInSnackbar(
            context,
            view,
            BeymenPopupData(BeymenPopupTypes.SUCCESS, text)
        )
        // Reads addressModel.value when the block runs, not when it was built. Any change made to
        // the MutableState before then is what gets passed on.
        onNavigateClick(addressModel.value)
    }
}
