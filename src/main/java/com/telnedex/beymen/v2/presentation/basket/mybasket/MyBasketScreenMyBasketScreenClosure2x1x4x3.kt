/*
 * Opens a seller-information sheet in a dialog over the given activity. The sheet receives the
 * seller's name, tax number and email. Its second and fourth arguments are always null.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import android.app.Activity
import com.telnedex.beymen.v2.presentation.ui.sheets.basket.SellerInfoSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

class MyBasketScreenMyBasketScreenClosure2x1x4x3(
    private val context: Activity,
    ) : Function4<String?, String?, String?, String?, Unit> {
    override fun invoke(
        sellerName: String?,
        hashText: String?,
        sellerTaxNo: String?,
        sellerEmail: String?
    ) {
            ComposableDialogManager.show(
                context = context,
                content = {
                    SellerInfoSheet(sellerName, null, sellerTaxNo, null, sellerEmail)
                },
            )
        }
    }
