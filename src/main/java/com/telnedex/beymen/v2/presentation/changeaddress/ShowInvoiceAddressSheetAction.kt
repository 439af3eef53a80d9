/*
 * Click action for the invoice card; it opens the invoice address sheet as a composable dialog
 * through ComposableDialogManager. It passes the shared selection holders into the sheet content,
 * so a pick there updates the card.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import java.util.concurrent.atomic.AtomicReference

internal class ShowInvoiceAddressSheetAction(
    private val activity: Activity,
    private val selectedInvAddress: MutableState<AddressModel>,
    private val selectedInvoiceAddressId: AtomicReference<String?>,
    private val selectedInvoiceAddress: MutableState<String>,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        val composableDialogManager = ComposableDialogManager
        // The activity is cast to HomeActivity, so this action only works from that activity; any
        // other activity throws ClassCastException.
        composableDialogManager.show(
            activity as HomeActivity,
            false,
            content = { InvoiceAddressSheetContent(
                selectedInvAddress, selectedInvoiceAddressId,
                selectedInvoiceAddress, context
            ).invoke() }
        )
    }
}
