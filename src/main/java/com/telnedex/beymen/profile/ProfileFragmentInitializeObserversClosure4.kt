/*
 * Routes each profile menu action, delivered to onChanged as a String key, to where it leads:
 * Navigation component actions, a child fragment swap, deep links through DeepLinkManager, or
 * activities started through NavigationHelper. Every branch works through the wrapped
 * ProfileFragment, using its context, activity, nav controller and fields such as hasOneCard,
 * customerFlag, customerVerification and lastScreen. The Closure6, Closure7 and Closure8 observers
 * write customerFlag and customerVerification, so the OneCard branch opens whatever screen matches
 * the observer that ran last. Keys that match no branch are ignored.
 */
package com.telnedex.beymen.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import androidx.navigation.fragment.findNavController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.AboutUsActivity
import com.telnedex.beymen.activity.ActivityOneCardProcess
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.activity.NewOneCardActivity
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.fragment.FavoriteFragment
import com.telnedex.beymen.model.contactlessModel.TransferClientToContactlessModel
import com.telnedex.beymen.model.contactlessModel.UiModelData
import com.telnedex.beymen.ui.campaigns.CampaignActivity
import com.telnedex.beymen.utils.Constant
import com.telnedex.beymen.utils.createContactlessIntent
import com.telnedex.beymen.v2.presentation.imfrebatecard.ImfRebateCardActivity

internal class ProfileFragmentInitializeObserversClosure4(private val profileFragment: ProfileFragment) :
    Observer<String> {
    /**
     * Keys are matched exactly and case-sensitively, and only one branch runs for each value.
     */
    override fun onChanged(value: String) {
        when (value) {
            "UserAccountUpdate" -> {
                profileFragment.findNavController()
                    .navigate(R.id.action_navigation_profile_to_userAccountUpdateFragment, null, null)
            }
            "Favorite" -> {
                // The child manager is used, so FavoriteFragment replaces whatever sits in
                // fLayoutProfile inside this fragment's own layout. The transaction is not added
                // to the back stack, so pressing Back does not undo the swap.
                val childFragmentManager = profileFragment.childFragmentManager
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.fLayoutProfile, FavoriteFragment(), null)
                transaction.commit()
            }
            "MyOrders" -> {
                profileFragment.findNavController()
                    .navigate(R.id.action_navigation_profile_to_orderListFragment, null, null)
            }

            "MyAddresses" -> {
                NavigationHelper.openShippingBillingAddress(profileFragment.requireContext(), false, false)
            }

            "PreOwned" -> {
                // A configured landing URL takes priority and goes to the deep-link handler. When
                // the setting is null, the fragment falls back to the in-app pre-owned customer
                // information screen.
                val url = BeymenApplication.getClientPreferences().getGlobalSettings().resellSettings.preownedLandingContentUrl
                if (url != null) {
                    val uri = Uri.parse(url)
                    DeepLinkManager.handleDeepLink(
                        uri,
                        profileFragment.requireActivity(),
                        UniversalDeepLinkTypes.DeepLink,
                        false
                    )
                } else {
                    profileFragment.findNavController()
                        .navigate(R.id.action_navigation_profile_to_customerInformationPreOwnedFragment, null, null)
                }
            }
            "OneCard" -> {
                // Branches are tested top to bottom and the first match wins. An existing card
                // opens the card process screen. A stored verification with customerFlag false
                // opens that same screen carrying the verification. customerFlag true opens the
                // new-card flow. With no card, customerFlag false and no verification, nothing
                // opens.
                when {
                    profileFragment.hasOneCard -> {
                        val context = profileFragment.requireContext()
                        val intent =
                            Intent(context, ActivityOneCardProcess::class.java)
                        intent.putExtra(
                            "one_card_from_screen",
                            Constant.OneCardScreenType.PROFILE
                        )
                        NavigationHelper.startActivityWithAnimation(context, intent)
                    }
                    (profileFragment.customerVerification != null) && (profileFragment.customerFlag == false) -> {
                        val context = profileFragment.requireContext()
                        val intent =
                            Intent(context, ActivityOneCardProcess::class.java)
                        intent.putExtra(
                            "UserVerification",
                            profileFragment.customerVerification
                        )
                        NavigationHelper.startActivityWithAnimation(context, intent)
                    }
                    profileFragment.customerFlag == true -> {
                        val context = profileFragment.requireContext()
                        val intent =
                            Intent(context, NewOneCardActivity::class.java)
                        intent.putExtra(
                            "one_card_from_screen",
                            Constant.OneCardScreenType.PROFILE
                        )
                        // Only this branch starts its activity for a result, and that needs an
                        // Activity, so the fragment's context is cast to one.
                        NavigationHelper.startActivityForResultWithAnimation(
                            context as Activity,
                            intent,
                            34
                        )
                    }
                }
            }

            "QrPayment" -> {
                val context = profileFragment.requireContext()
                // The theme plus the user's phone with code, guID and the BIN digit count from
                // global settings are packed into the model that createContactlessIntent turns
                // into the launch intent.
                val theme = UiModelData(
                    "Store Application",
                    1,
                    "roboto_medium",
                    false,
                    false,
                    false,
                    "3.19.0"
                )
                val qrResponse = TransferClientToContactlessModel()
                qrResponse.cellPhone =
                    BeymenApplication.getClientPreferences().getUser().getCellPhoneNumberWithCode()
                qrResponse.guID = BeymenApplication.getClientPreferences().getUser().guID
                qrResponse.checkBinNumberDigitCount =
                    BeymenApplication.getClientPreferences().getGlobalSettings().checkBinNumberDigitCount
                val contactlessIntent = createContactlessIntent(
                    context,
                    theme,
                    qrResponse
                )
                // The analytics event is sent before the component check below, so it is recorded
                // even when the contactless screen is never started. previous_screen carries the
                // fragment's lastScreen.
                val bundle = Bundle().apply {
                    putString("gropen", "profile")
                    putString("screen_name", "/customer")
                    putString(
                        "previous_screen",
                        profileFragment.lastScreen
                    )
                }
                BeymenApplication.analytics.sendBundleEvent(bundle)
                // Only launch the contactless payment screen that is bundled in this app
                val componentName = contactlessIntent.resolveActivity(profileFragment.requireActivity().packageManager)
                // resolveActivity returns null when nothing handles the intent. A match in another
                // package or with another class name is also skipped without any message.
                if (componentName != null &&
                    componentName.packageName == "com.telnedex.beymen" &&
                    componentName.className == "com.example.contactlesspaymentapp.ContactMainActivity"
                ) {
                    profileFragment.startActivity(contactlessIntent)
                }
            }

            "OperationGuide" -> {
                // The sit flavors get the test host and every other flavor gets production. The
                // members test URL is passed to Uri.parse as written.
                val url = if (BuildConfig.IS_BEYMEN) {
                    if (BuildConfig.FLAVOR == "sitBeymen") {
                        "https://uat.store.example/islem-rehberi-c-2071"
                    } else {
                        "https://www.store.example/islem-rehberi-c-2141"
                    }
                } else {
                    // Only an exact flavor name counts here. For example, a build with IS_BEYMEN
                    // false and flavor sitBeymen still gets the production page.
                    if (BuildConfig.FLAVOR == "sitBeymenClub") {
                        "https://uat.members.example/islem-rehberi-c-2072"
                    } else {
                        "https://www.members.example/islem-rehberi-c-2142"
                    }
                }

                DeepLinkManager.handleDeepLink(
                    Uri.parse(url),
                    profileFragment.requireActivity(),
                    UniversalDeepLinkTypes.DeepLink,
                    false
                )
            }

            "CampaignTerms" -> {
                // When IS_BEYMEN is false, this key does nothing.
                if (BuildConfig.IS_BEYMEN) {
                    val url = "https://www.store.example/kampanya-kosullari-c-2154"
                    DeepLinkManager.handleDeepLink(
                        Uri.parse(url),
                        profileFragment.requireActivity(),
                        UniversalDeepLinkTypes.DeepLink,
                        false
                    )
                }
            }

            "ImfCard" -> {
                // ImfCard, Campaigns and AboutBeymen follow one pattern: an explicit intent with
                // no extras, started through NavigationHelper's animated launch.
                val context = profileFragment.requireContext()
                val intent = Intent(context, ImfRebateCardActivity::class.java)
                NavigationHelper.startActivityWithAnimation(context, intent)
            }

            "Campaigns" -> {
                val context = profileFragment.requireContext()
                val intent = Intent(context, CampaignActivity::class.java)
                NavigationHelper.startActivityWithAnimation(context, intent)
            }
            "AboutBeymen" -> {
                val context = profileFragment.requireContext()
                val intent = Intent(context, AboutUsActivity::class.java)


                NavigationHelper.startActivityWithAnimation(context, intent)
            }
            "StoreList" -> {

                NavigationHelper.openStoreLocations(profileFragment.requireContext())

            }

        }
    }
}
