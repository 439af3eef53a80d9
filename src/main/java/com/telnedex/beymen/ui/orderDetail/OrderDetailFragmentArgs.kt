/*
 * Navigation arguments of the order detail screen, rebuilt from a bundle. The order id is required
 * and fromDeliveryAddress defaults to false.
 */
package com.telnedex.beymen.ui.orderDetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderDetailFragmentArgs(val orderId: String, val fromDeliveryAddress: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
            bundle.classLoader = OrderDetailFragmentArgs::class.java.classLoader
            // A bundle without "orderId" throws IllegalArgumentException instead of building empty
            // arguments.
            val orderId = bundle.getString("orderId")
                ?: throw IllegalArgumentException("Argument \"orderId\" is missing and does not have an android:defaultValue")
            return OrderDetailFragmentArgs(orderId, bundle.getBoolean("fromDeliveryAddress", false))
        }
    }
}
