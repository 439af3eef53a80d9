/*
 * Reads the cancel success screen's arguments, using the same keys the cancel list's success
 * action writes.
 */
package com.telnedex.beymen.ui.cancellable

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancellableSuccessFragmentArgs(val orderId: String, val sellerCode: String = "") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancellableSuccessFragmentArgs {
            bundle.classLoader = CancellableSuccessFragmentArgs::class.java.classLoader
            // A missing orderId throws IllegalArgumentException. sellerCode falls back to "",
            // including when it was stored as null.
            return CancellableSuccessFragmentArgs(
                bundle.getString("orderId")
                ?: throw IllegalArgumentException("Argument \"orderId\" is missing and does not have an android:defaultValue"),
                bundle.getString("sellerCode") ?: ""
            )
        }
    }
}
