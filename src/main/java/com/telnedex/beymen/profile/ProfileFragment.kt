/*
 * Runs the profile screen: initFragment asks the view model for the one-card check, sends any
 * deep-link page named in the arguments on to the matching sub-screen, then attaches LiveData
 * observers for cards, user info, logout and the verification events before asking for user info.
 * Observer results feed back into shared state: the stored user in client preferences, the
 * hasOneCard field and the bound views. lastScreen is set only at the end of initFragment, while
 * onStart and the logout observer read it, so initFragment must have run first or reading the
 * lateinit property throws.
 */
package com.telnedex.beymen.profile

import android.util.Log
import android.view.View
import com.telnedex.beymen.Analytics.MivetraManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.FragmentProfileBinding
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.OneCardCheckResponse
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import com.telnedex.beymen.utils.FavoriteManager
import java.util.Date
import dialog.DialogClickListener

class ProfileFragment : BaseFragment<FragmentProfileBinding>(R.layout.fragment_profile) {

    /**
     * Created on first access without locking; the closure is handed this fragment to build the
     * view model.
     */
    val viewModel: ProfileViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ProfileFragmentSpecialInlinedViewModelDefaultClosure(this)
    )
    companion object {
        const val DEFAULT_CODE = 0
    }
    /**
     * Set to true only by the card observer when a card list arrives; nothing shown here sets it
     * back to false.
     */
    var hasOneCard = false
    var customerFlag: Boolean? = null

    var customerVerification: UserCheckCustomerVerificationResponse? = null

    override fun initFragment() {
        viewModel.checkOneCard()
        val args = arguments
        // Each handled page sets arguments to null, so a later initFragment on the same instance
        // finds no arguments and does not navigate again.
        if(args != null){
            when(args.getString("Page")){
                "CustomerInformationPreOwnedFragment" -> {
                    if(BeymenApplication.clientPreferences.user != null) {
                        arguments = null
                        navControllerLazy.value.navigate(R.id.action_navigation_profile_to_customerInformationPreOwnedFragment)
                    }else{
                        // Arguments are not cleared on this path, so the page request is still
                        // present when initFragment runs again.
                        NavigationHelper.openLoginWithCode(requireContext(), 26)
                    }
                }
                "CustomerOrders" -> {
                    arguments = null
                    navControllerLazy.value.navigate(R.id.action_navigation_profile_to_orderListFragment)
                }
                "AccountInformation" -> {
                    arguments = null
                    navControllerLazy.value.navigate(R.id.action_navigation_profile_to_userAccountUpdateFragment)
                }
                "CustomerOrderDetail" -> {
                    // The "CustomerOrderDetail" case clears its arguments and navigates only when
                    // "orderId" is present.
                    arguments = null
                    args.getString("orderId")?.let { orderId ->
                        navControllerLazy.value.navigate(ProfileFragmentDirections.actionNavigationProfileToOrderDetailFragment(orderId))
                    }
                }
                else -> {
                    // Unknown page names are dropped the same way, with only a debug log.
                    arguments = null
                    Log.d(javaClass.simpleName, "Handling Deeplink with different page name")
                }
            }
        }
        viewModel.getCards.observe(viewLifecycleOwner) {

            if (it is OnSuccess<*>) {
                // Sit builds read the test variant of the timeline flag
                val showTimeline = if ("prodStorefront".contains("sit", false))
                    BeymenApplication.getClientPreferences().getBoolean("android_show_onecard_timeline_flag_test")
                else
                    BeymenApplication.getClientPreferences().getBoolean("android_show_onecard_timeline_flag")
                // Card visibility is only updated when the timeline flag is off; with it on,
                // hasOneCard stays false and oneCardButton keeps its layout visibility.
                if (!showTimeline) {
                    val cardsData =
                        it.data as BaseResponseModel<OneCardCheckResponse?>?
                    val result = cardsData?.result
                    // A success with a null result leaves oneCardButton and hasOneCard as they were;
                    // an absent cardList hides the button instead.
                    if (result != null) {
                        // Any non-null cardList counts, so an empty list still shows the button
                        // and sets hasOneCard.
                        result.cardList?.let {
                            hasOneCard = true
                            binding.oneCardButton.setVisibility(View.VISIBLE)
                        } ?: binding.oneCardButton.setVisibility(View.GONE)
                    }
                }
            } else if (it is OnError<*>) {

            }
        }

        viewModel.userInfo.observe(viewLifecycleOwner) {

            if (it is OnLoading) {
                showLoading()
            } else if (it is OnSuccess<*>) {
                hideLoading()
                (it.data as BaseResponseModel<GetAllUserInfoModel?>?)?.result?.userInfo?.main?.let { main ->
                    val preferences = BeymenApplication.clientPreferences
                    val user = BeymenApplication.clientPreferences.user
                    user.ID = main.ID?.toString() ?: ""
                    user.firstName = main.firstName ?: ""
                    user.lastName = main.lastName ?: ""
                    user.genderID = main.genderID?.toString() ?: ""
                    user.birthday = main.birthday ?: getString(R.string.select_birth_day)
                    user.cellPhone = main.cellPhone?.replace(" ", "")?.trim() ?: ""
                    user.cellPhoneIv = main.cellPhoneIv
                    user.email = main.email ?: ""
                    // A non-null password is passed through the crypto manager's convert before it
                    // is stored; a null one becomes an empty string.
                    user.password = if (main.password != null) BeymenApplication.cryptoManager().convert(main.password) else ""
                    // The edited user is written back before setSavedUser and updateUserInfo read
                    // it from preferences again, so both get the refreshed fields.
                    preferences.user = user

                    BeymenApplication.clientPreferences.setSavedUser(BeymenApplication.clientPreferences.user)
                    viewModel.updateUserInfo(BeymenApplication.clientPreferences.user)
                }

            } else if (it is OnError<*>) {
                hideLoading()
                showMessage(it.msg ?: errorMessageLazy.value)
            }
        }
        viewModel.logoutResult.observe(viewLifecycleOwner) {

            if (it is OnLoading) {
                showLoading()
            } else if (it is OnSuccess<*>) {
                hideLoading()
                showMessage(getString(R.string.logout_message))
                val preferences = BeymenApplication.clientPreferences
                // The logout page view is sent while preferences still hold the user and
                // userProperty; moving it below the clearing lines would send the event without
                // them.
                BeymenApplication.analytics.sendPageViewEvent(
                    FireBasePageViewModel(
                        "/customer/logout",
                        preferences.user,
                        preferences.userProperty,
                        previousScreen = lastScreen
                    )
                )
                BeymenApplication.analyticsV2.trackScreen("/customer/logout")
                preferences.user = null
                preferences.setSavedUser(null)
                preferences.putObject("userProperty", null)
                preferences.putString("CartQuantity", "0")
                preferences.setGuestMode(true)
                preferences.setSessionActive(false)
                preferences.clearSession()
                // The cast assumes a HomeActivity host and throws a ClassCastException under any
                // other activity.
                val activity = requireActivity() as HomeActivity
                // Checks the first bottom-navigation item and navigates to the main page, so the
                // menu and the shown screen both point home.
                activity.bottomNavigation.menu.getItem(0).isChecked = true
                activity.navController.navigate(R.id.navigation_mainpage, null, null)
                activity.showBottomNav()
                activity.currentTag = "HOME"
                // The favorites cache goes back to an epoch fetch time and an empty list, and the
                // observable count goes to zero, so these singletons keep nothing from the
                // logged-out user.
                FavoriteManager.instance.lastFetchTime = Date(0)
                FavoriteManager.instance.favorites = ArrayList()
                BeymenApplication.instance.observableCount.set(0)
            } else if (it is OnError<*>) {
                hideLoading()
                showMessage(it.msg ?: errorMessageLazy.value)
            }
        }
        viewModel.navigationTarget.observe(viewLifecycleOwner, ProfileFragmentInitializeObserversClosure4(this))
        viewModel.userVerificationResultEvent.observe(viewLifecycleOwner, ProfileFragmentInitializeObserversClosure5(this))
        viewModel.verificationFlagEvent.observe(viewLifecycleOwner, ProfileFragmentInitializeObserversClosure6(this))
        viewModel.userVerificationEvent.observe(viewLifecycleOwner, ProfileFragmentInitializeObserversClosure7(this))
        viewModel.userVerificationStatus.observe(viewLifecycleOwner, ProfileFragmentInitializeObserversClosure8(this))
        binding.setUserInfoViewModel(LogoutListener(this))
        binding.setDialogClickListener(
            DialogClickListener(11))
        // The favorite button shows only when BuildConfig.IS_BEYMEN is true; the campaign terms
        // button below also needs resellActive.
        binding.favoriteButton.setVisibility(if(BuildConfig.IS_BEYMEN) View.VISIBLE else View.GONE)
        binding.setProfileViewModel(viewModel)
        binding.campaignTermsButton.setVisibility( if(BeymenApplication.resellActive && BuildConfig.IS_BEYMEN ) View.VISIBLE else View.GONE)
        // Called after every observer is attached, so the OnLoading, OnSuccess and OnError states
        // of this request reach the user-info observer above.
        viewModel.getUserInfo()
        // Falls back to "/undefined" when no page view source is recorded; onStart sends this
        // value as the previous screen.
        lastScreen = BeymenApplication.pageViewSource ?: "/undefined"
    }

    override fun onStart() {
        // onStart runs the base class's start work before sending the page view event.
        super.onStart()
        BeymenApplication.analytics.sendPageViewEvent(
            FireBasePageViewModel(
                "/customer",
                BeymenApplication.getClientPreferences().user,
                BeymenApplication.getClientPreferences().userProperty,
                previousScreen = lastScreen))
    }


    override fun onResume() {
        super.onResume()
        // showBottomNav needs the host activity, so it is skipped when the fragment is
        // detached.
        if(activity != null) (requireActivity() as HomeActivity).showBottomNav()
        // Runs on every resume, including a return from a sub-screen opened above.
        viewModel.updateUserState()
    }
    override fun sendScreenView() {
        // requireContext throws if the fragment is not attached when this is called.
        MivetraManager.sendEvent(
            MivetraManager.buildParams(
                p = "Profile_Page",
                ur = "storefront://profile"
            ),
            requireContext()
        )
    }
    lateinit var lastScreen : String

    /**
     * What is still to verify, as the pre-owned confirmation words it: both contacts, or only the
     * one that is not verified yet.
     */
    fun buildDescription(response: UserCheckCustomerVerificationResponse): String {
        var verificationDescription = "telefon numaranızı ve e-posta adresinizi"
        // When both flags are true, the phone branch wins and only the email phrase is used; the
        // both-contacts phrase is kept only when neither flag is true.
        if (response.IsPhoneVerified) {
            verificationDescription = "e-posta adresinizi"
        } else if (response.IsEmailVerified) {
            verificationDescription = "telefon numaranızı"
        }
        // The chosen phrase fills the argument of the customer_verify_all_desc string resource.
        return getString(R.string.customer_verify_all_desc, verificationDescription)
    }
}
