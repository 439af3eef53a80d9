/*
 * Callback that launches ProductReviewActivity through NavigationHelper's animated start, with the
 * product, variant and order extras present but null.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.content.Context
import android.content.Intent
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.productReview.ProductReviewActivity
import java.io.Serializable

internal class AccountNavigationAccountNavigationClosure2x1x13(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, ProductReviewActivity::class.java).apply {
            // The Serializable? cast selects one putExtra overload for a null literal; without it
            // the call is ambiguous and does not compile.
            putExtra("ProductId", null as Serializable?)
            putExtra("VariantId", null as Serializable?)
            putExtra("OrderId", null as Serializable?)
        }
        NavigationHelper.startActivityWithAnimation(context, intent)
    }
}
