/*
 * Shows the home page as a list of banner items and places recommendation sliders among them. A
 * swipe to refresh fetches the data again. initFragment starts the home page and settings fetches
 * and observes both results. A successful home page result is reported as a banner group to the
 * Dornetra SDK and submitted to the adapter. It is then resubmitted with sliders at the positions
 * stored under "seg_home_slider_steps", while product recommendations fill a second list. Settings
 * results count entries in client preferences and, through checkEntries, open a gender bottom
 * sheet. Its choice is sent to the server for users or stored locally for guests.
 */
package com.telnedex.beymen.ui.home

import android.net.Uri
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnedex.beymen.Analytics.AdjustEventConstant
import com.telnedex.beymen.Analytics.AdjustManager
import com.telnedex.beymen.Analytics.AnalyticsManager
import com.telnedex.beymen.Analytics.ClubAdjustEventConstant
import com.telnedex.beymen.Analytics.FirebaseManager
import com.telnedex.beymen.Analytics.MivetraManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.DornetraWidgetAdapter
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.FragmentHome2Binding
import com.telnedex.beymen.manager.dornetra.DornetraManager
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.UpdateGenderModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.Gender
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.homePage.BannerType
import com.telnedex.beymen.model.responses.homePage.HomePageResponseModel
import com.telnedex.beymen.model.responses.settingsResponse.SettingsResponse
import com.telnedex.beymen.ui.home.adapter.HomePageAdapter
import com.telnedex.beymen.viewmodel.HomeViewModel
import com.dornetra.segmentifyandroidsdk.model.BannerGroupViewModel
import com.dornetra.segmentifyandroidsdk.model.InternalBannerModel
import com.dornetra.segmentifyandroidsdk.model.RecommendationModel
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragmentHome2Binding>(R.layout.fragment_home2) {
    companion object {

        const val DEFAULT_INDEX = 0


        /**
         * Opens a deep link from the fragment's context. A non-empty deeplink wins over
         * adjustDeeplink, and only that branch also reports a page view with the title. When both
         * are null or empty, nothing happens.
         */
        fun openDeepLink(
            fragment: HomeFragment,
            deeplink: String?,
            deeplinkTitle: String?,
            adjustDeeplink: String?,
        ) {
            when {
                /*
                 * Default, ekstra parametre olmadan deeplink yollandığında
                 * bu kontrol çalışacak.
                 * */
                !deeplink.isNullOrEmpty() -> {
                    DeepLinkManager.handleDeepLink(
                        Uri.parse(deeplink),
                        fragment.requireContext(),
                        UniversalDeepLinkTypes.DeepLink
                    )
                    deeplinkTitle?.let {
                        trackPage(deeplinkTitle)
                    }
                }

                /*
                  * Adjust Deeplink ile gelen bilgi divlink ise bu kontrol çalışacak
                  * */

                !adjustDeeplink.isNullOrEmpty() -> {
                    // '_' ile ayrılmış değerin son parçasını al
                    val segments = adjustDeeplink.split(Regex("_")).toTypedArray()
                    // Only the text after the last '_' is used as the link, so "a_b_c" gives "c".
                    // A value without '_' is used whole, and a trailing '_' leaves an empty last
                    // segment.
                    val dynamicValue = segments[segments.size - 1]
                    DeepLinkManager.handleDeepLink(
                        Uri.parse(dynamicValue),
                        fragment.requireContext(),
                        UniversalDeepLinkTypes.DeepLink
                    )
                }
            }
        }

        /**
         * Sends a page view for the title, with the stored user's email when a user exists. An
         * empty email is sent as null, while a null email is passed on unchanged, since only "" is
         * compared.
         */
        fun trackPage(title: String) {
            when {
                BeymenApplication.getClientPreferences().getUser() != null -> {
                    if (BeymenApplication.getClientPreferences().getUser().email != "") {
                        AnalyticsManager.getInstance()
                            .sendPageView(
                                BeymenApplication.getClientPreferences().getUser().email,
                                title
                            )
                    } else {
                        AnalyticsManager.getInstance()
                            .sendPageView(
                                null,
                                title
                            )
                    }
                }
                else -> {
                    AnalyticsManager.getInstance()
                        .sendPageView(
                            null,
                            title
                        )
                }
            }
        }

        /**
         * Opens the product of a home page banner; a banner without a product id opens its category
         * or link as a product list instead.
         */
        fun openProductDetail(fragment: HomeFragment, productId: String?, categoryId: String?, link: String?) {
            if (!productId.isNullOrEmpty()) {
                NavigationHelper.openProductDetail(fragment.requireContext(), productId)
            } else {
                NavigationHelper.openProductList(fragment.requireContext(), null, categoryId, link)
            }
        }

        /**
         * Reports a view of the category, under the user's email when there is one.
         */
        fun trackCategory(categoryId: String) {
            val email = BeymenApplication.getClientPreferences().getUser()?.email
            AnalyticsManager.getInstance().trackView(if (email.isNullOrEmpty()) null else email, categoryId)
        }
    }

    /**
     * The view model is created on first access and kept for the fragment's life. With
     * LazyThreadSafetyMode.NONE there is no locking, so it is read only from the main thread here.
     */
    private val viewModelHolder = lazy(LazyThreadSafetyMode.NONE, HomeFragmentSpecialInlinedViewModelDefaultClosure(this))
    private fun homeViewModel(): HomeViewModel = viewModelHolder.value
    private lateinit var homePageAdapter: HomePageAdapter

    private var dataLoaded = false

    /**
     * Holds the defined items of the last successful home page response, without sliders. The
     * slider callback interleaves from this list, and a refresh clears it.
     */
    private var homePageItems = mutableListOf<Any>()

    /**
     * The stored entry counter is compared against the threshold from settings. Reaching it
     * exactly shows the gender dialog, and going past it resets the counter to 0 so it counts up
     * again. The user branch is checked first, and at most one branch runs per call. The user
     * branches apply only with a logged-in user and the guest branches only without one.
     */
    fun checkEntries(userGenderId: Int, guestGenderId: Int) {
        val isLoggedIn = BeymenApplication.getClientPreferences().getUser() != null
        when {
            // Example with a threshold of 3. The settings observer raises the counter before each
            // call, so the third counted entry shows the dialog. The fourth makes it 4, which
            // resets it to 0, and the seventh shows the dialog again.
            isLoggedIn && BeymenApplication.getClientPreferences().getInt("userEntry", 0) == userGenderId -> {
                showGenderDialog(true)
            }
            isLoggedIn && BeymenApplication.getClientPreferences().getInt("userEntry", 0) > userGenderId -> {
                // sıfır şıfırla
                BeymenApplication.getClientPreferences().putInt("userEntry", 0)
            }
            !isLoggedIn && BeymenApplication.getClientPreferences().getInt("GuestUserEntry", 0) == guestGenderId -> {
                showGenderDialog(false)
            }
            !isLoggedIn && BeymenApplication.getClientPreferences().getInt("GuestUserEntry", 0) > guestGenderId -> {
                // sıfır şıfırla
                BeymenApplication.getClientPreferences().putInt("GuestUserEntry", 0)
            }

        }

    }

    /**
     * For a user, the choice is sent through the view model and onDone runs at once, without
     * waiting for the request. For a guest, the gender is stored under "GuestUserGender". The
     * settings observer then stops counting guest entries because that value is no longer null or
     * empty.
     */
    private fun updateGender(isUser: Boolean, isMale: Boolean, onDone: () -> Unit) {

        if (isUser) {
            val model = UpdateGenderModel()

            if (isMale) {
                model.genderId = Gender.MALE.gender
            } else {
                model.genderId = Gender.FEMALE.gender
            }
            homeViewModel().updateGender(model)
            onDone()
        } else {
            if (isMale) {
                BeymenApplication.getClientPreferences().putString(
                    "GuestUserGender",
                    Gender.MALE.gender
                )
            } else {
                BeymenApplication.getClientPreferences().putString(
                    "GuestUserGender",
                    Gender.FEMALE.gender
                )
            }

            onDone()
        }
    }

    /**
     * Builds the gender bottom sheet; the user-only text is made visible only for logged-in users.
     * If the fragment has no context, the dialog is null and nothing is shown.
     */
    private fun showGenderDialog(isUser: Boolean) {
        val dialog = context?.let { BottomSheetDialog(it) }
        val layoutInflater = layoutInflater.inflate(R.layout.dialog_gender, null)
        val userText = layoutInflater.findViewById<AppCompatTextView>(R.id.tvUserText)
        if (isUser && userText != null) {
            userText.visibility = View.VISIBLE
        }

        dialog?.setContentView(layoutInflater)
        // Must follow setContentView, since the inflated view only gets a parent once the dialog
        // holds it. Making that parent transparent lets the layout's own background show.
        layoutInflater.parent.let {
            (it as View).setBackgroundColor(Color.TRANSPARENT)
        }
        val btnFemale = layoutInflater.findViewById<Button>(R.id.btnFemale)
        val btnMale = layoutInflater.findViewById<Button>(R.id.btnMale)
        var closeDialog = false
        btnFemale.setOnClickListener {
            closeDialog = true
            updateGender(isUser, false) {
                dialog?.dismiss()
            }
        }
        btnMale.setOnClickListener {
            closeDialog = true
            updateGender(isUser, true) {
                dialog?.dismiss()
            }
        }
        dialog?.setOnCancelListener {
        }
        dialog?.show()

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener {
            // Only the data is fetched again on refresh; the adapter and observers set up in
            // initFragment stay in place.
            homePageAdapter.removeItem()
            homePageItems.clear()
            homeViewModel().fetchHomePage()
            homeViewModel().fetchSettings()
            // The loading view shown here is hidden by the success or error branch of the home
            // page observer.
            showLoading()
        }
        binding.swipeRefresh.setColorSchemeResources(R.color.gold_yellow)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.swipeRefresh.removeAllViews()
        binding.swipeRefresh.setOnClickListener(null)

    }

    override fun onDetach() {
        super.onDetach()
        binding.swipeRefresh.removeAllViews()
        binding.swipeRefresh.setOnClickListener(null)

    }

    /**
     * Each resume tracks an Adjust home event, using the key set that matches the
     * BuildConfig.IS_BEYMEN flag. The event is also stored in AdjustManager.adjustEvent before it
     * is tracked. Then a Mivetra screen view is sent.
     */
    override fun onResume() {
        super.onResume()
        val adjustEvent = if (BuildConfig.IS_BEYMEN) {
            AdjustEvent(AdjustEventConstant.ADJUST_EVENT_HOME_EVENT_KEY.adjustKey)
        } else {
            AdjustEvent(ClubAdjustEventConstant.ADJUST_EVENT_HOME_EVENT_KEY.adjustKey)
        }
        AdjustManager.adjustEvent = adjustEvent
        Adjust.trackEvent(adjustEvent)
        sendScreenView()
    }

    /**
     * Sends the Firebase page view 300 ms after each start, with the current user, user property
     * and previous screen. The coroutine runs in lifecycleScope, so if the fragment is destroyed
     * within that delay, no event is sent.
     */
    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            delay(300)
            BeymenApplication.analytics.sendPageViewEvent(
                FireBasePageViewModel(
                    screenName = "/",
                    userModel = BeymenApplication.getClientPreferences().getUser(),
                    userProperty = BeymenApplication.getClientPreferences().getUserProperty(),
                    previousScreen = BeymenApplication.pageViewSource,
                )
            )
        }

    }

    /**
     * Starts both fetches and registers their observers on the view lifecycle, then creates the
     * adapter. The home page observer submits lists to homePageAdapter, which is assigned at the
     * end. So it must be set before the first result is delivered.
     */
    override fun initFragment() {
        homeViewModel().fetchHomePage()
        homeViewModel().fetchSettings()
        homeViewModel().homePageLiveData.observe(viewLifecycleOwner) {

            when (it) {
                is OnSuccess<*> -> {
                    dataLoaded = true
                    hideLoading()
                    (it.data as BaseResponseModel<List<HomePageResponseModel>>?)?.result?.let { pageItems ->

                        pageItems.forEach {
                            // Must run before the filter below, which drops items by the
                            // bannerType this sets.
                            it.updateBannerType()
                        }
                        /* Dornetra set banner start */
                        val bannerGroupModel = BannerGroupViewModel().apply {
                            group = "Home Page Slider"
                        }
                        val list = arrayListOf<InternalBannerModel>()
                        for (i in pageItems.indices) {
                            // An item with a Code gives one banner per ItemList entry, ordered
                            // 1..n within that item. Other items give one banner ordered by their
                            // list index + 1. For [A with Code and two entries, B], the orders are
                            // 1, 2 and then 2. An item with a Code is expected to have a non-null
                            // ItemList.
                            if (pageItems[i].Code != null) {
                                for (j in pageItems[i].ItemList!!.indices) {
                                    val internalBanner = InternalBannerModel().apply {
                                        title = pageItems[i].ItemList!![j].Title
                                        order = j + 1
                                        image = pageItems[i].ItemList!![j].ImageUrl
                                        // A null link is sent as a single empty string, so each
                                        // banner always has exactly one url.
                                        urls = ArrayList(
                                            listOf(
                                                pageItems[i].ItemList?.get(j)?.Link ?: ""
                                            )
                                        )
                                    }
                                    list.add(internalBanner)
                                }
                            } else {
                                val internalBanner = InternalBannerModel().apply {
                                    title = pageItems[i].Title
                                    order = i + 1
                                    image = pageItems[i].ImageUrl
                                    urls = ArrayList(
                                        listOf(
                                            pageItems[i].Link ?: ""
                                        )
                                    )
                                }
                                list.add(internalBanner)
                            }
                        }
                        bannerGroupModel.banners = list
                        // This is the SDK's own DornetraManager, named in full because the
                        // imported DornetraManager is the app's class used below.
                        com.dornetra.segmentifyandroidsdk.DornetraManager.sendBannerGroupViewEvent(bannerGroupModel)
                        /* Dornetra set banner end */
                        val definedItems = pageItems.filter {
                            // NOT_DEFINED items are still reported in the banner group event above
                            // but are not displayed.
                            it.bannerType != BannerType.NOT_DEFINED
                        }
                        homePageItems = definedItems.toMutableList<Any>()
                        binding.apply {
                            swipeRefresh.isRefreshing = false
                            // The plain home page list is shown first. It is replaced only if the
                            // slider callback finds stored steps and at least one slider.
                            homePageAdapter.differ.submitList(homePageItems)
                        }
                        DornetraManager.fetchSliders(object : DornetraCallback<ArrayList<RecommendationModel>> {
                            override fun onDataLoaded(dornetraProductList: ArrayList<RecommendationModel>) {
                                // The callback may arrive after the fragment has left its context,
                                // in which case the result is dropped.
                                if (context != null) {
                                    if (clientPreferencesLazy.value
                                            .getString("seg_home_slider_steps") != null && clientPreferencesLazy.value
                                            .getString("seg_home_slider_steps")
                                            .toString() != "" && dornetraProductList.size > 0
                                    ) {
                                        val list: MutableList<Any?> = mutableListOf()
                                        val steps =
                                            clientPreferencesLazy.value.getString("seg_home_slider_steps")

                                        // The steps are comma-separated target positions. Each one
                                        // must parse with toInt, and spaces are not trimmed, so
                                        // "1, 3" throws on " 3".
                                        val stepList = steps.split(",")

                                        // Only as many sliders as there are steps, or as there are
                                        // sliders if fewer, are counted in the total length.
                                        val itemCount =
                                            if (dornetraProductList.size >= stepList.size) stepList.size else dornetraProductList.size

                                        val total = homePageItems.size + itemCount
                                        var counter = 0
                                        var sliderIndex = 0
                                        var normalItemPosition = 0


                                        // Slider'ları ayardaki adım sıralarına, kalan yerlere ana sayfa öğelerini yerleştir
                                        for (stepItem in 0..total) {
                                            // Example: home items H0, H1, H2, steps "1,3" and
                                            // sliders S0, S1 give total 5. The passes add H0, S0,
                                            // H1, S1 and H2, then nothing, so each step is the
                                            // slider's index in the result. Because counter only
                                            // grows, steps must be ascending. A step below an
                                            // earlier one, or above total, is never matched and
                                            // its slider is left out.
                                            val segStep =
                                                if (stepList.size == sliderIndex) null else stepList[sliderIndex]

                                            // Once every step has been used, segStep is null. The
                                            // size check also skips steps that have no slider
                                            // left. In both cases the next home item is placed
                                            // instead.
                                            if (segStep != null && sliderIndex < dornetraProductList.size && counter == segStep.toInt()) {
                                                val mp = dornetraProductList[sliderIndex]
                                                list.add(mp)
                                                sliderIndex++
                                            } else {
                                                if (normalItemPosition < homePageItems.size) {
                                                    val mp = homePageItems[normalItemPosition]
                                                    list.add(mp)
                                                    normalItemPosition++
                                                }
                                            }
                                            if (stepItem == total) {
                                                break
                                            }
                                            counter++
                                        }
                                        binding.apply {
                                            swipeRefresh.isRefreshing = false
                                            // This list includes the sliders, while homePageItems
                                            // keeps only the home items. A later slider result is
                                            // therefore interleaved again from the plain list.
                                            homePageAdapter.differ.submitList(list)
                                        }
                                        // Forces a full rebind after the submission, on top of the
                                        // differ's own update.
                                        homePageAdapter.notifyDataSetChanged()
                                    }
                                }

                            }
                        })
                        // The page category and test mode are set on the shared pageModel before
                        // fetchProducts, which runs after them.
                        with(DornetraManager) {
                            pageModel.category = "Home Page"
                            pageModel.testMode = false
                            fetchProducts(object : DornetraCallback<ArrayList<RecommendationModel>> {
                                override fun onDataLoaded(data: ArrayList<RecommendationModel>) {
                                    if (context != null) {
                                        // The recommendations recycler is shown only once products
                                        // arrive and the fragment still has a context.
                                        binding.dornetraRecyclerView.visibility = View.VISIBLE
                                        binding.dornetraRecyclerView.adapter =
                                            DornetraWidgetAdapter(context, data)
                                        (binding.dornetraRecyclerView.adapter as DornetraWidgetAdapter).notifyDataSetChanged()
                                    }

                                }
                            })

                        }
                    }
                }
                is OnError<*> -> {
                    // An error ends both the loading view and the refresh spinner; the displayed
                    // list is not touched here.
                    hideLoading()
                    binding.swipeRefresh.isRefreshing = false
                }
                is OnLoading -> {
                    showLoading()
                }
            }
        }


        // The settings observer is tied to the view lifecycle, so it is removed when the view is
        // destroyed.
        homeViewModel().settingsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is OnSuccess<*> -> {
                    (it.data as BaseResponseModel<SettingsResponse>?)?.result?.let { response ->
                        if (response.genderForUser != null) {
                            // Both thresholds arrive as strings and must parse with toInt. The
                            // entry check runs only when both are present.
                            val userGenderId = response.genderForUser!!.toInt()
                            if (response.genderForGuest != null) {
                                val guestGenderId = response.genderForGuest!!.toInt()

                                when {

                                    // Only users whose genderID is empty are counted, and the
                                    // counter is raised before checkEntries, so it includes this
                                    // entry. Users with a gender, and guests who already stored
                                    // one, are not counted at all.
                                    BeymenApplication.getClientPreferences()
                                        .getUser() != null && BeymenApplication.getClientPreferences().getUser()?.genderID?.isEmpty() == true -> {
                                        BeymenApplication.getClientPreferences().putInt(
                                            "userEntry",
                                            BeymenApplication.getClientPreferences().getInt("userEntry", 0) + 1
                                        )

                                        checkEntries(userGenderId, guestGenderId)

                                    }
                                    BeymenApplication.getClientPreferences().getUser() == null
                                            && (BeymenApplication.getClientPreferences().getString("GuestUserGender") == null
                                            || BeymenApplication.getClientPreferences().getString("GuestUserGender") == "") -> {
                                        BeymenApplication.getClientPreferences().putInt(
                                            "GuestUserEntry",
                                            BeymenApplication.getClientPreferences().getInt("GuestUserEntry", 0) + 1
                                        )
                                        // For guests the guest threshold is passed for both
                                        // arguments; the user checks apply only with a logged-in
                                        // user, so only the guest counter is compared.
                                        checkEntries(guestGenderId, guestGenderId)

                                    }
                                }
                            }
                        }
                    }
                }
                // Loading and errors of the settings change nothing here.
                else -> {}
            }
        }

        // Created after the observers are registered but within the same call.
        homePageAdapter = HomePageAdapter(HomeFragmentSetItemToRecyclerViewClosure(this))
        binding.homeRecyclerView.let {
            // At most two slider views are kept in the recycled view pool.
            it.recycledViewPool.setMaxRecycledViews(HomePageAdapter.TYPE_SLIDER, 2)
            it.adapter = homePageAdapter
        }

    }

    /**
     * Sends the Mivetra screen view for the main page with an empty ur value, on every resume.
     */
    override fun sendScreenView() {
        MivetraManager.sendEvent(
            MivetraManager.buildParams(
                p = "Main_Page",
                ur = ""
            ),
            requireContext()
        )
    }

}
