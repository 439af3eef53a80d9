/*
 * Offers two settings fetches, each a single factory call run inside safeApiCall; the only state
 * between them is the injected factories.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.data.remote.factories.EasyReturnFactory
import com.telnedex.beymen.data.remote.factories.ForceUpdateFactory
import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.safeApiCall

class SplashRepository(
    val forceUpdateFactory: ForceUpdateFactory,
    val cartFactory: CartFactory,
    val productFactory: ProductFactory,
    val easyReturnFactory: EasyReturnFactory
) {
    /**
     * Global settings come from the cart factory, while getSettings below asks the product
     * factory.
     */
    suspend fun getGlobalSettings() = safeApiCall { cartFactory.getGlobalSettings() }

    suspend fun getSettings() = safeApiCall {
        productFactory.getSettings()
    }
}
