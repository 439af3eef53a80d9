/*
 * Loads splash-time settings by handing each SettingService call to sendRequest along with an
 * extra true flag.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.service.CartService
import com.telnedex.beymen.v2.data.service.SettingService
import com.telnedex.beymen.v2.data.util.network.sendRequest

class SplashRepositoryV2Impl constructor(
    private val settingService: SettingService,
    private val cartService: CartService
): SplashRepositoryV2 {
    /**
     * Both settings calls pass the same true flag to sendRequest.
     */
    override fun getMbGlobalSettings() = sendRequest ({ settingService.getGlobalSettings() }, true)
    override fun getSettings() = sendRequest({ settingService.getSettings() }, true)

}
