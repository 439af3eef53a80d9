/*
 * Implements HomePageRepository by passing each call to one injected service inside a sendRequest
 * or sendRequestWithoutBase wrapper, so callers get the wrapper's result rather than calling a
 * service directly. All seven services come in through constructor injection. The class keeps no
 * other state, so its methods can be called in any order.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.AgreementListRequest
import com.telnedex.beymen.v2.data.service.AccountService
import com.telnedex.beymen.v2.data.service.AgreementService
import com.telnedex.beymen.v2.data.service.ContentService
import com.telnedex.beymen.v2.data.service.EvvinixVideoService
import com.telnedex.beymen.v2.data.service.ProductService
import com.telnedex.beymen.v2.data.service.SfSettingService
import com.telnedex.beymen.v2.data.service.SocialMediaService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import com.telnedex.beymen.v2.data.util.network.sendRequestWithoutBase
import javax.inject.Inject

class HomePageRepositoryImpl @Inject constructor(
    private val contentService: ContentService,
    private val productService: ProductService,
    private val socialMediaService: SocialMediaService,
    private val agreementService: AgreementService,
    private val accountService: AccountService,
    private val evvinixVideoService: EvvinixVideoService,
    private val sfSettingsService: SfSettingService
) : HomePageRepository {

    /**
     * The sessionId goes unchanged to the main page call; every sendRequest call in this class
     * passes the same false flag.
     */
    override fun getHomePageContent(sessionId: String) = sendRequest({
        contentService.getMainPage(sessionId = sessionId)
    }, false)

    override fun getAllUserInfoModel() = sendRequest({
        accountService.getAllUserInfo()
    }, false)

    override fun getBigDataRecommendationProducts() = sendRequest({
        productService.getUserRecommendedProducts()
    }, false)

    /**
     * The argument 1 is fixed here, and no caller input can change it.
     */
    override fun getSameDayDeliveryStatus() = sendRequest({
        sfSettingsService.getSameDayDeliveryStatus(1)
    }, false)

    /**
     * This only fetches the popup agreements and makes no decision itself.
     */
    override fun checkAgreementsGate() = sendRequest({
        agreementService.getPopupAgreements()
    }, false)

    override fun postAgreementList(agreementListRequest: AgreementListRequest) = sendRequest({
        agreementService.getAgreementList(agreementListRequest)
    }, false)

    /**
     * This is the only method that takes a full url and uses sendRequestWithoutBase, and it passes
     * no second argument.
     */
    override fun getVideoContent(url: String) = sendRequestWithoutBase({
        evvinixVideoService.getVast(url)
    })


}
