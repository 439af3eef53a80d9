/*
 * Suspend action for a successful edit that shows the given message as a SUCCESS popup via
 * showPopupInSnackbar, using the supplied context and view. It then calls onBackClick.
 */
package com.telnedex.beymen.v2.presentation.address

import android.content.Context
import android.view.View
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import kotlinx.coroutines.CoroutineScope

/**
 * Başarı mesajını göster ve kullanıcıyı geri dön
 */
class EditAddressScreenEditAddressScreenClosure7x2x1(
    private val context: Context,
    private val view: View,
    private val message: String,
    private val onBackClick: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showPopupInSnackbar(
            context = context,
            view = view,
            data = BeymenPopupData(
                type = BeymenPopupTypes.SUCCESS,
                message = message
            )
        )
        // Called after the popup is requested, so going back follows the success message rather
        // than preceding it.
        onBackClick()
    }
}
