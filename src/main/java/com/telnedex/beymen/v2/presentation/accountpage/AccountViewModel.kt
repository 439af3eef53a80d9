/*
 * Holds the account screen's UI state in a single StateFlow and changes it only through copy
 * updates on mutableState. On creation it copies the stored user into state, loads inbox messages
 * and tutorial data in parallel coroutines, and turns unseen account-page tutorial items into
 * tooltips. Logout calls the repository; on success it sends analytics for the logout page, clears
 * stored login data and the in-memory cart and favorites, then moves the activity to the main
 * page. User info, tutorial creation and card point details run in separate block classes that
 * receive this view model and share the same state.
 */
package com.telnedex.beymen.v2.presentation.accountpage

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.example.tutorialtooltip.compose.HighlightConfig
import com.example.tutorialtooltip.compose.TooltipPosition
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telnedex.beymen.Analytics.BigData
import com.telnedex.beymen.Analytics.BigDataSendEventToBigDataClosure
import com.telnedex.beymen.Analytics.FirebaseManager
import com.telnedex.beymen.Analytics.FirebaseManagerSendEventToBigDataClosure
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.v2.analytics.FirebaseManagerV2
import com.telnedex.beymen.v2.data.repository.AccountRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.accountpage.util.AccountUiState
import com.telnedex.beymen.v2.presentation.ui.components.BottomAppBarLabel
import com.telnedex.beymen.v2.presentation.utils.TutorialPageType
import com.telnedex.beymen.v2.presentation.utils.tutorialItemsToTooltipData
import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.callback.TelnenixCallback
import com.telnenix.sdk.callback.TelnenixError
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AccountViewModel @Inject constructor(
    val accountRepository: AccountRepositoryImpl,
    val clientPreferences: ClientPreferences,
) : ViewModel() {
    /**
     * Public and mutable, so code outside this class that holds the view model can update it too;
     * the UI should collect the read-only state below.
     */
    val mutableState = MutableStateFlow(AccountUiState())
    val state = mutableState.asStateFlow()
    /**
     * Read once when the view model is built; when the application object has no base URL the
     * fallback path is kept for this instance's whole life.
     */
    val baseUrl = BeymenApplication.baseUrl ?: "/undefined"
    var oneCardEnabled = false

    /**
     * Captured at construction, so the logout page view reports the screen recorded when this view
     * model was created, not the one current at logout time.
     */
    private val previousScreen: String? = BeymenApplication.adBaseUrl

    /**
     * Must be called with the live activity, because the success branch navigates with its nav
     * controller; viewModelScope runs on the main dispatcher, so those UI calls happen on the main
     * thread.
     */
    fun logout(currentActivity: HomeActivity){
        viewModelScope.launch {
            accountRepository.logout().collectLatest{result->
                when(result){
                    is NetworkResult.OnLoading -> {
                        // Only the loading flag changes; any earlier error message stays until
                        // success or a new error replaces it.
                        mutableState.update { it.copy( isLoading = true) }
                    }

                    is NetworkResult.OnSuccess -> {
                        mutableState.update { it.copy(isLoading = false, errorMessage = null, logoutData = result.data) }
                        // Runs before the stored user is cleared below, because sendGaLogoutData
                        // reads clientPreferences.user and sends the per-user events only when it
                        // is non-null; moving it after setUser(null) would drop them.
                        sendGaLogoutData()

                        clientPreferences.setUser(null)
                        clientPreferences.putObject("userProperty", null)
                        clientPreferences.putString("Password", null)
                        // Cart quantity is kept as a string, so the reset writes "0" rather than
                        // an int.
                        clientPreferences.putString("CartQuantity", "0")
                        clientPreferences.putBoolean("shouldLoadBanners", true)
                        clientPreferences.putBoolean("RebateCardSteps", false)
                        Adjust.removeGlobalPartnerParameters()

                        // Resets the activity to the home destination and tab; currentTag must
                        // match the tab being shown.
                        currentActivity.navController.navigate(R.id.navigation_new_mainpage, null, null)
                        currentActivity.showBottomNav()
                        currentActivity.currentTag = "HOME"

                        // In-memory favorites and the shared cart counter are reset separately
                        // from the stored preferences above.
                        FavoriteManager.instance.favorites = ArrayList()
                        BeymenApplication.instance.observableCount.set(0)
                        BeymenApplication.clientPreferences.saveLoginResponse(null)
                        BeymenApplication.clientPreferences.saveCustomerInfo(null)
                        BeymenApplication.clientPreferences.saveAddressList(emptyList())
                    }

                    is NetworkResult.OnError -> {
                        // On error nothing stored is cleared, so the user stays logged in and only
                        // the message reaches the screen.
                        mutableState.update { it.copy(isLoading = false, errorMessage = result.message) }
                    }
                }
            }
        }
    }

    /**
     * Sends up to three events in order: a screen_view to Firebase, a PAGE_VIEW JSON record to the
     * data endpoint when a user is stored, and a USER_OPERATIONS record when a user is stored. The
     * global attribute bundle is shared, so each later event starts from whatever the earlier one
     * left in it.
     */
    private fun sendGaLogoutData(){
        val user = clientPreferences.user
        val userProperty = clientPreferences.userProperty

        val fireBasePageViewModel = FireBasePageViewModel("/customer/logout",user,userProperty,null,null,null,null,null, previousScreen)

        FirebaseManager.setGlobalAttributes("PAGE_VIEW")

        // From here on adBaseUrl is "/customer/logout", so item_list_name below and
        // previous_screen in the second record both carry that path.
        BeymenApplication.adBaseUrl = fireBasePageViewModel.screenName
        FirebaseManager.setUserAttributes(fireBasePageViewModel.userModel,fireBasePageViewModel.userProperty)

        // With no previous screen known, "(entrance)" is reported instead of leaving the attribute
        // out.
        if(fireBasePageViewModel.previousScreen==null){
            fireBasePageViewModel.previousScreen="(entrance)"
        }

        FirebaseManager.globalAttributes.putString("screen_names", fireBasePageViewModel.screenName)
        FirebaseManager.globalAttributes.putString("product_main_category", fireBasePageViewModel.productMainCategory)
        FirebaseManager.globalAttributes.putString("product_breadcrumbCategory",fireBasePageViewModel.breadCrumbCategory)
        FirebaseManager.globalAttributes.putString("item_brand", fireBasePageViewModel.brand)
        FirebaseManager.globalAttributes.putString("product_seller", fireBasePageViewModel.productSeller)
        FirebaseManager.globalAttributes.putString("product_season", fireBasePageViewModel.productSeason)

        fireBasePageViewModel.previousScreen?.let {
            FirebaseManager.globalAttributes.putString("previous_screen", it)
        }

        FirebaseManager.globalAttributes.putString("item_list_name", BeymenApplication.adBaseUrl)

        // Putting null stores a null under each key, overwriting any value an earlier event left
        // in the shared bundle.
        FirebaseManager.globalAttributes.putString("params", null)
        FirebaseManager.globalAttributes.putString("category", null)
        FirebaseManager.globalAttributes.putString("subCategory", null)

        FirebaseManager.globalAttributes.putString("table_name", null)
        FirebaseManager.globalAttributes.putString("cookieID", null)
        FirebaseManager.analytics.logEvent("screen_view", FirebaseManager.globalAttributes)

        if(fireBasePageViewModel.userModel != null) {
            // A fresh Bundle is made so no keys from an earlier event leak into this record.
            BigData.eventBundle = Bundle()
            BigData.eventBundle.putString("hostname", "https://www.shop.example")
            BigData.eventBundle.putString("platform", "STORE APP")
            BigData.eventBundle.putString("name","PAGE_VIEW")
            BigData.eventBundle
                .putString("eventTime", FirebaseManagerV2.currentTimestamp())
            // The device time zone id, e.g. "UTC", is sent beside the timestamp so the receiver
            // can read eventTime in local time.
            BigData.eventBundle.putString(
                "eventTZ",
                TimeZone.getDefault().id.toString()
            )
            BigData.eventBundle.putString("sessionId", null)
            BigData.eventBundle.putString("pageUrl", null)
            BigData.eventBundle.putString("referrer", null)
            BigData.eventBundle.putString("category", null)
            BigData.eventBundle.putString("subCategory", null)
            BigData.eventBundle.putString("table_name", "PAGE_VIEW")
            BigData.eventBundle.putString("cookieID", null)

            if (fireBasePageViewModel.userModel != null) {

                BigData.eventBundle.putString("device", "Android")
                BigData.eventBundle.putString("os", "Android")
                BigData.eventBundle.putString("browser", "Android")
                BigData.eventBundle.putString("osversion", Build.VERSION.RELEASE)
                // Here the stored uuid is sent as is; the USER_OPERATIONS record below hashes it
                // with md5 instead.
                BigData.eventBundle.putString("userId", BeymenApplication.clientPreferences.getString("uuid"))
                BigData.eventBundle.putString("hostname", "https://www.shop.example")
                BigData.eventBundle.putString("platform", "STORE APP")

                fireBasePageViewModel.userModel!!.externalSystemCode?.let {
                    // crmid_int is only set if externalSystemCode is a plain integer within Int
                    // range, e.g. "12345" is set but "A12" or "3000000000" is not.
                    it.toIntOrNull()?.let { code -> BigData.eventBundle.putInt("crmid_int", code) }
                }
                // Paired with crmid_int: these two keys are later written to the JSON as numbers,
                // while crmid and ecomId below keep the same values as strings.
                fireBasePageViewModel.userModel!!.ID?.let {
                    BigData.eventBundle.putInt("ecomid_int", it.toInt())
                }
                fireBasePageViewModel.userModel!!.externalSystemCode?.let {
                    BigData.eventBundle.putString("crmid", it)
                }

                // ID is nullable, so a missing ID becomes the string "null" here rather than
                // skipping the key.
                BigData.eventBundle
                    .putString("ecomId", fireBasePageViewModel.userModel!!.ID.toString())
                // Only the MD5 hex of the email is sent, never the plain address.
                fireBasePageViewModel.userModel!!.email?.let {
                    BigData.eventBundle.putString("email", FirebaseManagerV2.md5Hex(it))
                }
                // Copies the bundle into a Gson object key by key. None of the keys set in this
                // method is productList, so the array branch does not run here; it would turn an
                // ArrayList of Bundles into an array of objects with every value as a string.
                val eventJson = JsonObject()

                for (key in BigData.eventBundle.keySet()) {
                    if (key.equals("productList")) {
                        var productArray = JsonArray()

                        for (productBundle in BigData.eventBundle
                            .get(key) as ArrayList<Bundle>) {
                            var productJson = JsonObject()

                            for (productBundleKey in productBundle.keySet()) {
                                productJson.addProperty(
                                    productBundleKey,
                                    productBundle.get(productBundleKey).toString()
                                )
                            }

                            productArray.add(productJson)
                        }

                        eventJson.add(key, productArray)
                    } else {
                        if (key != null) {
                            // Numeric id keys are sent as numbers, all other keys as strings
                            if (key.equals("crmid_int") || key.equals(("ecomid_int"))) {
                                // These keys were only written with putInt above, so the toString
                                // and toInt round trip gives back the same number, e.g. 12345
                                // stays 12345.
                                eventJson.addProperty(
                                    key,
                                    BigData.eventBundle.get(key).toString().toInt()
                                )
                            } else {
                                // Keys put with a null value, such as sessionId, are sent as the
                                // string "null", not as JSON null.
                                eventJson.addProperty(
                                    key,
                                    BigData.eventBundle.get(key)?.toString() ?: "null"
                                )
                            }
                        }
                    }
                }

                // The request is queued with enqueue and its response goes to the closure object;
                // this method does not wait for it.
                RestControllerFactory.bigData.putBigData(eventJson)
                    .enqueue(BigDataSendEventToBigDataClosure())
            }
        }

        // Read again rather than reusing user, but logout has not cleared it yet, so both reads
        // see the same stored user.
        val currentUser = clientPreferences.user
        val userPropertyResponse = clientPreferences.userProperty

        // Reuses the shared global bundle, so keys from the screen_view above that are not
        // overwritten here stay in this record.
        FirebaseManager.setGlobalAttributes("USER_OPERATIONS")
        FirebaseManager.setUserAttributes(currentUser, userPropertyResponse)

        FirebaseManager.globalAttributes.putString("screen_names", "/customer/logout")
        // adBaseUrl was set at the start of this method, so previous_screen is "/customer/logout"
        // here.
        FirebaseManager.globalAttributes.putString("previous_screen", BeymenApplication.adBaseUrl)

        FirebaseManager.globalAttributes.putString("params", null)
        FirebaseManager.globalAttributes.putString("cookieID", null)

        if (currentUser != null) {
            FirebaseManager.globalAttributes.putString("device", "Android")
            FirebaseManager.globalAttributes.putString("os", "Android")
            FirebaseManager.globalAttributes.putString("browser", "Android")
            FirebaseManager.globalAttributes.putString("osversion", Build.VERSION.RELEASE)
            // Unlike the PAGE_VIEW record, userId is hashed with md5 before it is stored.
            FirebaseManager.globalAttributes.putString("userId", FirebaseManager.md5(BeymenApplication.clientPreferences.getString("uuid")))
            FirebaseManager.globalAttributes.putString("hostname", "shop.example")
            FirebaseManager.globalAttributes.putString("platform", "STORE APP")

            currentUser.externalSystemCode?.let {
                FirebaseManager.globalAttributes.putString("mdmID", it)
            }
            FirebaseManager.globalAttributes.putString("ecomId", currentUser.ID.toString())

            currentUser.email?.let {
                FirebaseManager.globalAttributes.putString("email", FirebaseManager.md5(it))
            }

            Log.d("FIREBASETAG", "keyStep:" + FirebaseManager.toJson())
            // toJson() is called twice, once for the log and once for the request, so it
            // is built from the same bundle contents both times.
            RestControllerFactory.bigData.putBigData(FirebaseManager.toJson()).enqueue(FirebaseManagerSendEventToBigDataClosure())
        }
    }

    /**
     * Copies the stored user into state first; the inbox and tutorial loads then run in parallel,
     * and whichever finishes first sets isLoading to false while the other may still be pending.
     */
    init {
        syncUserState()
        viewModelScope.launch {
            BeymenApplication.sortValues
            // Results come back through the callback, whose onError and onResult each update state
            // directly.
            Telnenix.getInboxMessages(20, 0, object : TelnenixCallback<MutableList<InboxMessage>> {
                override fun onError(error: TelnenixError) {
                    // The SDK's error message replaces any current one.
                    mutableState.update { it.copy(isLoading = false, errorMessage = error.errorMessage) }
                }

                override fun onResult(result: MutableList<InboxMessage>) {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            inboxItemList = result
                        )
                    }
                }
            })
        }

        viewModelScope.launch {
            accountRepository.initTutorial().collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> mutableState.update { it.copy(isLoading = true) }
                    is NetworkResult.OnSuccess -> {
                        // The response is stored in state even when it holds no unseen tutorials;
                        // tooltips are built only when that list is non-null.
                        val tutorialResponse = result.data
                        mutableState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null,
                                initTutorialResponse = tutorialResponse
                            )
                        }
                        // Takes the first unseen tutorial whose type matches the account page;
                        // when none matches, items is null and is still passed on.
                        tutorialResponse?.tutorial?.unseenTutorials?.let { unseenTutorials ->
                            val items = unseenTutorials.firstOrNull { tutorial ->
                                tutorial.type == TutorialPageType.AccountPage.type
                            }?.items
                            // Only the PRODUCT_REVIEW key gets a mapping, with an all-zero
                            // highlight config and the tooltip placed above its target.
                            val tooltipData = tutorialItemsToTooltipData(
                                items,
                                idToKey = listOf("PRODUCT_REVIEW"),
                                keyToHighlight = mapOf("PRODUCT_REVIEW" to HighlightConfig(0, 0, 0, 0, 0)),
                                keyToPosition = mapOf("PRODUCT_REVIEW" to TooltipPosition.TOP),
                            )
                            // showTutorial is true only when at least one tooltip was built, so an
                            // empty result hides the tutorial.
                            mutableState.update {
                                it.copy(
                                        showTutorial = tooltipData.isNotEmpty(),
                                        tooltipData = tooltipData
                                )
                            }
                        }
                    }

                    is NetworkResult.OnError -> mutableState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    }
                }
            }
        }
        // Records the profile tab as the current bottom bar item each time a view model is
        // created.
        clientPreferences.putString(
            "CurrentBottomNavItem",
            BottomAppBarLabel.PROFILE.labelname
        )
    }

    /**
     * Used by init and can be called again later to pick up a user stored after creation.
     */
    fun syncUserState() {
        mutableState.update { it.copy(userModel = clientPreferences.getUser()) }
    }

    fun getUserInfo() {
        // The work lives in a separate block object given this view model; as it runs on
        // viewModelScope, it is cancelled when the view model is cleared.
        viewModelScope.launch(block = AccountViewModelGetUserInfoClosure(this))
    }

    fun createCustomerTutorial(tutorialId: Int) {
        // Passes the tutorial id to the block object, which runs on viewModelScope like
        // getUserInfo.
        viewModelScope.launch(block = AccountViewModelCreateCustomerTutorialClosure(this, tutorialId))
    }

    /** Hides the tooltips; the screen reads the tooltip list before calling this. */
    fun hideTutorial() {
        // Clearing the list together with the flag keeps showTutorial and tooltipData consistent.
        mutableState.update { it.copy(showTutorial = false, tooltipData = emptyList()) }
    }

    /**
     * Each emission of the repository flow is handled by a block object bound to this view model;
     * collectLatest cancels its handling of an emission when a newer one arrives.
     */
    fun getOneCardPointInfoDetails() {
        viewModelScope.launch {
            accountRepository.getOneCardPointInfoDetails().collectLatest(
                AccountViewModelGetOneCardPointInfoDetailsClosure1x1(this@AccountViewModel)
            )
        }
    }

    companion object {
        /**
         * Rebuilds the stored user from its own fields plus the new oneCardTimeLineShow value and
         * writes it back. Any UserModel field not copied below is reset to its default value, so a
         * new field added to UserModel must also be copied here to survive this call.
         */
        fun saveUserModel(
            clientPreferences: ClientPreferences,
            oneCardTimeLineShow: Boolean
        ) {
            val userModel = UserModel().apply {
                // getUser is called once for each field, so each value is read from preferences
                // again.
                ID = clientPreferences.getUser().ID
                email = clientPreferences.getUser().email
                firstName = clientPreferences.getUser().firstName
                lastName = clientPreferences.getUser().lastName
                password = clientPreferences.getUser().password
                genderID = clientPreferences.getUser().genderID
                birthday = clientPreferences.getUser().birthday
                cellPhone = clientPreferences.getUser().cellPhone
                cellPhoneIv = clientPreferences.getUser().cellPhoneIv
                guID = clientPreferences.getUser().guID
                externalSystemCode = clientPreferences.getUser().externalSystemCode
                resellPhone = clientPreferences.getUser().resellPhone
                resellIdentifierNo = clientPreferences.getUser().resellIdentifierNo
                this.oneCardTimeLineShow = oneCardTimeLineShow
            }
            // Replaces the stored user with the rebuilt copy; the view model state is not updated
            // until syncUserState is called.
            clientPreferences.setUser(userModel)
        }
    }
}
