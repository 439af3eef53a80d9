/*
 * Profile screen that binds GuestProfileViewModel to its layout and reacts to the string events it
 * emits. Depending on the event, it opens login, sign-up, store, about and campaign screens, moves
 * within the navigation graph, launches the contactless payment activity, or routes build-specific
 * guide and terms URLs through DeepLinkManager. initFragment sets up the binding and an observer
 * tied to the view lifecycle. It then jumps straight to order tracking when the arguments carry an
 * orderTracking string. onStart records a page-view analytics event.
 */
package com.telnedex.beymen.profile

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.AboutUsActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.activity.SignUpActivity
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.databinding.FragmentGuestProfileBinding
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.contactlessModel.TransferClientToContactlessModel
import com.telnedex.beymen.model.contactlessModel.UiModelData
import com.telnedex.beymen.ui.campaigns.CampaignActivity
import com.telnedex.beymen.utils.createContactlessIntent
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuestProfileFragment : BaseFragment<FragmentGuestProfileBinding>(R.layout.fragment_guest_profile) {

    private val viewModel: GuestProfileViewModel by viewModel()

    companion object {
        const val ZERO = 0
    }

    /**
     * onResume is called directly here, so its work runs on every start as well as at its normal
     * lifecycle point.
     */
    override fun onStart() {
        // Send Analytics for Guest Profile
        onResume()

        // previousScreen takes whatever pageViewSource holds at this moment.
        BeymenApplication.analytics.sendPageViewEvent(
            FireBasePageViewModel(
                screenName = "/customer",
                previousScreen = BeymenApplication.pageViewSource
            )
        )
    }

    fun clearViews() {
    }


    override fun initFragment() {
        binding.setGuestProfileViewModel(viewModel)
        // textViewAwo is visible only when IS_BEYMEN is true; otherwise it is GONE and takes no
        // layout space.
        binding.textViewAwo.visibility =
            if (BuildConfig.IS_BEYMEN) View.VISIBLE else View.GONE
        // Observing with viewLifecycleOwner detaches this observer when the fragment's view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner, Observer {

            // Event strings must match the view model's exactly. An unmatched string falls through
            // with no action.
            when (it) {
                "Login" -> {
                    NavigationHelper.openLogin(context)
                }
                "SignUp" -> {
                    val intent = Intent(context, SignUpActivity::class.java)
                    NavigationHelper.startActivityWithAnimation(context, intent)
                }
                "StoreList" -> {
                    NavigationHelper.openStoreLocations(this.requireContext())
                }
                "OrderTracking" -> {
                    this.navControllerLazy.value.navigate(R.id.navigation_order_tracking, null, null)
                }
                "Favorite" -> {
                    this.navControllerLazy.value.navigate(R.id.navigation_favorites, null, null)
                }
                "QrPayment" -> {
                    val componentName: ComponentName?
                    val intent: Intent = createContactlessIntent(
                        this.requireContext(),
                        UiModelData("Shop Application", 1, "roboto_medium", false, false, false, "3.19.0"),
                        TransferClientToContactlessModel()
                    )
                    // The analytics event is sent before the resolve check, so it is recorded even
                    // when the launch is then abandoned.
                    BeymenApplication.analytics.sendBundleEvent(Bundle().apply {
                        putString("gropen","guest_profile")
                        putString("screen_name", "/customer")
                        putString("previous_screen", BeymenApplication.pageViewSource)
                    })

                    // resolveActivity returns the component the system would start for this
                    // intent, or null if none matches.
                    componentName = intent.resolveActivity(requireActivity().packageManager)
                    // The activity starts only when the intent resolves to exactly this package
                    // and class. Any other target ends the event with return@Observer, so the
                    // intent is never delivered elsewhere.
                    if ((componentName == null) ||
                        ((componentName.packageName != "com.telnedex.beymen")
                                || (componentName.className != "com.example.contactlesspaymentapp.ContactMainActivity"))
                    ) return@Observer

                    startActivity(intent)
                }
                "AboutBeymen" -> {
                    val intent = Intent(this.requireContext(), AboutUsActivity::class.java)
                    NavigationHelper.startActivityWithAnimation(this.requireContext(), intent)
                }
                "OperationGuide" -> {
                    val url: Uri
                    if (BuildConfig.IS_BEYMEN) {
                        if (BuildConfig.FLAVOR == "sitBeymen") {
                            url = Uri.parse("https://uat.shop.example/shop-islem-rehberi-c-2071")
                        } else {
                            url = Uri.parse("https://www.shop.example/shop-islem-rehberi-c-2141")

                        }
                    } else {
                        if (BuildConfig.FLAVOR == "sitBeymenClub") {
                            url = Uri.parse("https://uat.shopclub.example/shopclub-islem-rehberi-c-2072")
                        } else {
                            url = Uri.parse("https://www.shopclub.example/shopclub-islem-rehberi-c-2142")
                        }
                    }

                    DeepLinkManager.handleDeepLink(
                        url,
                        requireActivity(),
                        UniversalDeepLinkTypes.DeepLink,
                        false
                    )


                }

                "CampaignTerms" -> {
                    // Campaign terms exist only when IS_BEYMEN is true. In other builds this event
                    // does nothing.
                    if (BuildConfig.IS_BEYMEN) {
                        val url = Uri.parse("https://www.shop.example/kampanya-kosullari-c-2154")

                        DeepLinkManager.handleDeepLink(
                            url,
                            requireActivity(),
                            UniversalDeepLinkTypes.DeepLink,
                            false
                        )
                    }
                }
                "Campaigns" -> {
                    val intent = Intent(this.requireContext(), CampaignActivity::class.java)
                    NavigationHelper.startActivityWithAnimation(this.requireContext(), intent)
                }
            }
        })

        // Any non-null orderTracking argument, even an empty string, triggers navigation right
        // after setup; its value is not read.
        if (this.arguments?.getString("orderTracking") != null) {
            this.navControllerLazy.value.navigate(R.id.navigation_order_tracking, null, null)
        }

    }


}
