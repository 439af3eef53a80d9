/*
 * Navigation arguments of the return success screen, rebuilt from a bundle.
 */
package com.telnedex.beymen.ui.returnable

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReturnableSuccessFragmentArgs(val orderId: String, val sellerCode: String = "", val sellerName: String = "") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnableSuccessFragmentArgs {
            bundle.classLoader = ReturnableSuccessFragmentArgs::class.java.classLoader
            // The order id is required and its absence throws IllegalArgumentException. A missing
            // seller code or seller name becomes an empty string instead.
            return ReturnableSuccessFragmentArgs(
                bundle.getString("orderId")
                ?: throw IllegalArgumentException("Argument \"orderId\" is missing and does not have an android:defaultValue"),
                bundle.getString("sellerCode") ?: "",
                bundle.getString("sellerName") ?: ""
            )
        }
    }
}
