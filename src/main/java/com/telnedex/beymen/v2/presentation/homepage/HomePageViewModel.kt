/*
 * Holds the home page's state in three places: mutableState (exposed as state) for loading,
 * errors, same-day status and the tutorial, dataState for recommendations and agreements, and
 * contents for the rows. init starts four independent loads, and each one collects a repository
 * flow in viewModelScope and writes only its own fields, so they may finish in any order. Rows are
 * rebuilt on each successful content load. Each ad video row then gets a second request for its
 * VAST response, which is written back into the same list slot. Posting agreements closes the
 * pop-up first and restores it if the request fails.
 */
package com.telnedex.beymen.v2.presentation.homepage

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.analytics.EvviNixEventManager
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.analytics.bigdata.BigDataManager
import com.telnedex.beymen.v2.data.model.request.AgreementCodeDecision
import com.telnedex.beymen.v2.data.model.request.AgreementListRequest
import com.telnedex.beymen.v2.data.model.response.bannerAd.EventType
import com.telnedex.beymen.v2.data.model.response.homepage.AgreementsResponse
import com.telnedex.beymen.v2.data.model.response.homepage.BigDataRecommendationProductResponseModel
import com.telnedex.beymen.v2.data.repository.HomePageRepository
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.homepage.util.HomeComponentModel
import com.telnedex.beymen.v2.presentation.homepage.util.HomeComponentTypes
import com.telnedex.beymen.v2.presentation.homepage.util.HomePageUiState
import com.telnedex.beymen.v2.presentation.utils.TutorialPageType
import com.telnedex.beymen.v2.presentation.utils.toTooltipDataList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * What the home page shows besides its rows: the selected tab of the categorized banner, the
 * recommendations and the agreements waiting for the customer's approval.
 */
data class HomePageDataState(
    val categoryIndex: Int = 0,
    val recommendations: BigDataRecommendationProductResponseModel? = null,
    val agreements: AgreementsResponse? = null
)

/**
 * Loads the home page rows (with the VAST of each ad video), the recommendations, the same-day
 * delivery status (and the tutorial of its switch) and the pending agreements, and sends the
 * Evvinix ad events of the rows.
 */
class HomePageViewModel @Inject constructor(
    private val repository: HomePageRepository,
    private val clientPreferences: ClientPreferences,
    private val bigDataManager: BigDataManager,
    private val evviNixEventManager: EvviNixEventManager,
    private val ipService: IpService
) : ViewModel() {

    private val mutableState = MutableStateFlow(HomePageUiState())
    val state: StateFlow<HomePageUiState> = mutableState.asStateFlow()
    val dataState = MutableStateFlow(HomePageDataState())
    /**
     * A snapshot state list, so each replaced element (a VAST response here, a ratio from
     * DotSlider) recomposes the screen.
     */
    val contents = mutableStateListOf<HomeComponentModel>()

    /**
     * getTutorial is not started here; it waits until the screen sees isActive become true.
     */
    init {
        getHomePageContent()
        getBigDataRecommendationProducts()
        getSameDayDeliveryStatus()
        checkAgreementsGate()
    }

    fun getHomePageContent() {
        viewModelScope.launch {
            // The session id falls back to an empty string when none is stored.
            repository.getHomePageContent(clientPreferences.getString("sessionId").orEmpty()).collect { result ->
                when (result) {
                    is NetworkResult.OnLoading -> mutableState.update { it.copy(isLoading = true) }
                    is NetworkResult.OnError -> mutableState.update { it.copy(isLoading = false, errorMessage = result.message) }
                    is NetworkResult.OnSuccess -> {
                        // Cleared and refilled on every success, so a repeated emission replaces
                        // the rows instead of appending, and null data leaves the list empty.
                        contents.clear()
                        result.data?.forEach { contents.add(HomeComponentModel(it)) }
                        mutableState.update { it.copy(isLoading = false) }
                        // VAST requests start only after the list is complete, one per ad video
                        // row, identified by the row's index.
                        contents.forEachIndexed { index, component ->
                            if (component.subType == HomeComponentTypes.EvvinixVideoBanner) getVideoContent(index)
                        }
                    }
                }
            }
        }
    }

    private fun getVideoContent(index: Int) {
        // Rows without a vastUrl need no request.
        val url = contents[index].data.vastUrl ?: return
        viewModelScope.launch {
            repository.getVideoContent(url).collect { result ->
                if (result is NetworkResult.OnSuccess && contents.getOrNull(index)?.data?.vastUrl == url) {
                    // The element is replaced, not changed in place, so the state list records the
                    // change; for example, row 2 becomes a copy whose data carries the VAST
                    // response.
                    contents[index] = contents[index].copy(data = contents[index].data.copy(vastResponse = result.data))
                }
            }
        }
    }

    fun getBigDataRecommendationProducts() {
        viewModelScope.launch {
            repository.getBigDataRecommendationProducts().collect { result ->
                if (result is NetworkResult.OnSuccess) dataState.update { it.copy(recommendations = result.data) }
            }
        }
    }

    /**
     * Results other than success are ignored, which leaves isActive null and the fast row hidden.
     */
    fun getSameDayDeliveryStatus() {
        viewModelScope.launch {
            repository.getSameDayDeliveryStatus().collect { result ->
                if (result is NetworkResult.OnSuccess) mutableState.update { it.copy(isActive = result.data?.isActive) }
            }
        }
    }

    /**
     * The home page's tutorial from the same-day delivery settings (TutorialPageType.HomePage): its tooltip
     * points at the same-day switch, and shows once (until the customer ends it, see hideTutorial).
     */
    fun getTutorial() {
        // Picks the first tutorial whose type matches the home page; a missing settings response
        // or tutorial list gives null.
        val tutorials = clientPreferences.sfSettingsResponse?.tutorials?.firstOrNull { it.type == TutorialPageType.HomePage.type }
        // Shown only while the stored count is still 0, and hideTutorial sets it to 1.
        val isShowTutorial = tutorials != null && clientPreferences.getInt("homePageTutorialShownCount", 0) == 0
        mutableState.update {
            it.copy(
                isShowTutorial = isShowTutorial,
                tutorials = tutorials,
                tooltipData = if (isShowTutorial) tutorials.toTooltipDataList(listOf("FAST_COMPONENT_TOGGLE")) else emptyList()
            )
        }
    }

    fun updateTooltipTarget(key: String?, offset: IntOffset, size: IntSize) {
        // A null key returns from the whole function, because update is inline, and the state is
        // left untouched; otherwise the entry for the key is added or replaced with the latest
        // offset and size.
        mutableState.update { it.copy(targetPositions = it.targetPositions + ((key ?: return) to (offset to size))) }
    }

    /** Ends the tutorial, which is then not shown again. */
    fun hideTutorial() {
        clientPreferences.putInt("homePageTutorialShownCount", 1)
        // Clearing targetPositions keeps the screen's tooltip effect from finding its key again.
        mutableState.update { it.copy(isShowTutorial = false, tooltipData = emptyList(), targetPositions = emptyMap()) }
    }

    fun checkAgreementsGate() {
        // Only signed-in customers are asked; without a stored user no request is made and
        // agreements stay null.
        if (clientPreferences.user == null) return
        viewModelScope.launch {
            repository.checkAgreementsGate().collect { result ->
                if (result is NetworkResult.OnSuccess) dataState.update { it.copy(agreements = result.data?.takeIf { data -> data.agreements.isNotEmpty() }) }
            }
        }
    }

    /**
     * Sends the customer's decision on every pending agreement, with the device's public IP address,
     * and closes the pop-up.
     */
    fun postAgreementList(isApproved: Boolean, userAgent: String?) {
        // Nothing is sent when the pop-up has already closed.
        val agreements = dataState.value.agreements ?: return
        // Cleared before the request so the dialog closes at once, while the local copy is kept so
        // it can be restored.
        dataState.update { it.copy(agreements = null) }
        viewModelScope.launch {
            // Any failure while getting the address still sends the decision, with a null
            // ipAddress.
            val ipAddress = try {
                ipService.getIpAddress().get("ip")?.asString
            } catch (e: Exception) {
                null
            }
            val user = clientPreferences.user
            // customerId is taken from the first agreement, and every agreement gets the same
            // decision.
            repository.postAgreementList(
                AgreementListRequest(
                    customerId = agreements.agreements.firstOrNull()?.customerId,
                    userAgent = userAgent,
                    externalSystemCode = user?.externalSystemCode,
                    ipAddress = ipAddress,
                    agreementCodes = agreements.agreements.map { AgreementCodeDecision(it.agreementCode, isApproved) }
                )
            ).collect { result ->
                if (result is NetworkResult.OnError) dataState.update { it.copy(agreements = agreements) }
            }
        }
    }

    /**
     * Closes the pop-up without sending anything; a new view model would run checkAgreementsGate
     * again in init.
     */
    fun dismissAgreements() {
        dataState.update { it.copy(agreements = null) }
    }

    fun clearErrorMessage() {
        mutableState.update { it.copy(errorMessage = null) }
    }

    /**
     * The event type is an [EventType] value; events without an ad id are dropped.
     */
    fun sendEvvinixEvent(event: EvvinixEvent) {
        val adId = event.adId
        // Events with a null or empty ad id end here.
        if (adId.isNullOrEmpty()) return
        // The event's own session id comes first; otherwise the stored one is used, or an empty
        // string.
        val sessionId = event.sessionId ?: clientPreferences.getString("sessionId").orEmpty()
        // Event types other than click and impression are ignored.
        when (event.eventType) {
            EventType.CLICK.value -> evviNixEventManager.sendClick(adId, sessionId)
            EventType.IMPRESSION.value -> evviNixEventManager.sendImpression(adId, sessionId)
        }
    }
}
