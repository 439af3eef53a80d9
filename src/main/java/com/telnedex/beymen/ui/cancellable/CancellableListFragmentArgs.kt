/*
 * Reads the cancel list screen's arguments back from its Bundle. orderId is required. The seller
 * fields default to empty strings and isCancellable defaults to true.
 */
package com.telnedex.beymen.ui.cancellable

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancellableListFragmentArgs(val orderId: String, val sellerCode: String = "", val sellerName: String = "", val isCancellable: Boolean = true) : NavArgs {

    companion object {
        /**
         * Lets Java code call fromBundle on the class itself.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancellableListFragmentArgs {
            bundle.classLoader = CancellableListFragmentArgs::class.java.classLoader
            // A missing orderId throws IllegalArgumentException. A missing or null seller field
            // becomes "".
            return CancellableListFragmentArgs(
                bundle.getString("orderId")
                ?: throw IllegalArgumentException("Argument \"orderId\" is missing and does not have an android:defaultValue"),
                bundle.getString("sellerCode") ?: "",
                bundle.getString("sellerName") ?: "",
                bundle.getBoolean("isCancellable", true)
            )
        }
    }
}
