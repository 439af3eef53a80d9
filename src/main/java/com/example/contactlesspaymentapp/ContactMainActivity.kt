/*
 * Hosts the contactless payment flow. onCreate reads the host app's extras, builds Retrofit from
 * the intent's base URL and initialises Joda-Time. It then copies the UI model into
 * ConfigurationManager and asks PaymentViewModel for the store's payment methods, whose result
 * goes to paymentObserver. Screens live as children of nav_host_fragment. Both back handling and
 * the GarantiPay deep-link return treat the first child fragment as the screen on view. The
 * activity also implements ProgressDisplay, showing a progress bar that blocks touches.
 */
package com.example.contactlesspaymentapp

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.example.contactlesspaymentapp.databinding.ActivityContactMainBinding
import com.example.contactlesspaymentapp.manager.FirebaseContactlessManager
import com.example.contactlesspaymentapp.model.TransferClientToContactlessModel
import com.example.contactlesspaymentapp.model.UiModelData
import com.example.contactlesspaymentapp.model.request.CompleteGarantiPayRequestBodyModel
import com.example.contactlesspaymentapp.model.request.PaymentMethodRequestModel
import com.example.contactlesspaymentapp.model.request.PrepareToCompleteRequestModel
import com.example.contactlesspaymentapp.model.response.CraftgateSettings
import com.example.contactlesspaymentapp.model.response.InitResponseModel
import com.example.contactlesspaymentapp.repository.api.RetrofitBuilder
import com.example.contactlesspaymentapp.utils.IOnBackPressed
import com.example.contactlesspaymentapp.utils.ProgressDisplay
import com.example.contactlesspaymentapp.utils.getBaseUrlFromIntent
import com.example.contactlesspaymentapp.utils.getExtraObject
import com.example.contactlesspaymentapp.view.CreditCardContactlessFragment
import com.example.contactlesspaymentapp.view.GarantiPayContactlessFragment
import com.example.contactlesspaymentapp.view.OrderCompletedContactlessFragment
import com.example.contactlesspaymentapp.view.PaymentMethodSelectionContactlessFragment
import com.example.contactlesspaymentapp.viewmodel.PaymentViewModel
import net.danlew.android.joda.JodaTimeAndroid
import com.example.contactlesspaymentapp.viewmodel.CompleteViewModel

class ContactMainActivity : AppCompatActivity(), ProgressDisplay {


    lateinit var binding: ActivityContactMainBinding
    lateinit var paymentViewModel: PaymentViewModel
    /**
     * Default instances stand until the UIModel and User extras replace them in onCreate; a
     * missing extra leaves the default in use.
     */
    var uiModelData: UiModelData = UiModelData()
    var transferClientModel: TransferClientToContactlessModel? = TransferClientToContactlessModel()

    override fun showProgress() {
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches while the bar shows. Unlike
        // hideProgress, this touches the window directly, so it must be called on the main thread.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        binding.CLProgressBar.visibility = View.VISIBLE

    }

    override fun hideProgress() {
        // Posted through runOnUiThread so background callers can end the progress state; on the
        // main thread it runs at once.
        runOnUiThread {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            binding.CLProgressBar.visibility = View.GONE
        }
    }

    /** Shows the toolbar's payment countdown, which BaseFragment runs from the transaction's expiry. */
    fun startTimer() {
        // Nothing happens when the current layout has no TWMainTimer view.
        findViewById<View>(R.id.TWMainTimer)?.visibility = View.VISIBLE
    }

    /** Runs the shared payment countdown again from its full length, as a choice made on the payment screen does. */
    fun restartTimer() {
        // Does nothing while CountDownTimerManager holds no timer.
        com.example.contactlesspaymentapp.manager.CountDownTimerManager.timer?.let {
            it.cancel()
            it.start()
        }
    }

    override fun onBackPressed() {
        // With no NavHostFragment attached, the press is dropped without any back handling.
        val midFragment =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?) ?: return
        // get the current visible Fragment
        val backStackFragments: List<Fragment> =
            midFragment.childFragmentManager.fragments
        // The nav host's first child fragment is taken as the visible screen; this needs the child
        // list to be non-empty.
        val fragment: Fragment? = backStackFragments.get(0)
        if (fragment != null) {
            // A fragment that does not implement IOnBackPressed gets no handling here, so the
            // press does nothing on it.
            if (fragment is IOnBackPressed)
                when (fragment) {
                    is OrderCompletedContactlessFragment -> {
                        fragment.onBackPressed2()
                    }
                    is PaymentMethodSelectionContactlessFragment -> {
                        fragment.onBackPressed2()
                    }
                    is CreditCardContactlessFragment -> {
                        // The credit card screen runs its own handler first, then the default back
                        // navigation.
                        fragment.onBackPressed2()
                        super.onBackPressed()
                    }
                    else -> {
                        super.onBackPressed()
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContactMainBinding.inflate(layoutInflater)

        // Using applicationContext keeps the long-lived manager from holding this activity.
        FirebaseContactlessManager.context = applicationContext

        // Retrofit is built here, before the payment-method request at the end of onCreate.
        initRetrofit()
        setContentView(binding.root)
        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)

        // On first launch CONTACTLESS comes from the intent; after recreation it is read from the
        // saved state under the same key. Either way it is only logged.
        val contactless = if (savedInstanceState == null) {
            intent.extras?.getString("CONTACTLESS")
        } else {
            savedInstanceState.getSerializable("CONTACTLESS") as String?
        }
        contactless?.let { c -> Log.d("CONTACTMAINACTIVITY", c) }
        intent.getExtraObject("User", TransferClientToContactlessModel::class.java)?.let {
            transferClientModel = it
        }
        // When the UIModel extra is absent, uiModelData stays a default UiModelData, and those
        // default values still feed ConfigurationManager below.
        if (intent.getExtraObject("UIModel", UiModelData::class.java) != null) {
            intent.getExtraObject("UIModel", UiModelData::class.java)?.let {
                uiModelData = it
                Log.d(
                    "CONTACTMAINACTIVITY", "${uiModelData.applicationName}: --> ${uiModelData.font}: masterpass:${uiModelData.masterpassSelected} " +
                            "bkm:${uiModelData.bkmSelected}"
                )
            }
        }

        // Copies the host's settings into the global ConfigurationManager; a null clientVersion
        // becomes an empty string.
        ConfigurationManager.applicationName = uiModelData.applicationName
        ConfigurationManager.bkmSelected = uiModelData.bkmSelected
        ConfigurationManager.garantiPaySelected = uiModelData.garantiPaySelected
        ConfigurationManager.masterpassSelected = uiModelData.masterpassSelected
        ConfigurationManager.clientVersion = uiModelData.clientVersion.orEmpty()
        ConfigurationManager.applicationId = uiModelData.applicationId
        // fontFamily is lateinit, so both branches assign it. A null font falls back to
        // ttnorms_medium, the same font loadFont uses for unknown names.
        if (uiModelData.font != null) {
            Log.d("ConfigManagerTAG", uiModelData.font.toString())
            ConfigurationManager.fontFamily = uiModelData.font!!
        } else ConfigurationManager.fontFamily = "ttnorms_medium"
        val phoneNumber = transferClientModel?.cellPhone
        // Request for the store's payment methods: store is the application id and client is fixed
        // to ANDROID. customerGuid stays null when no User extra arrived.
        val model = PaymentMethodRequestModel()
        model.store = ConfigurationManager.applicationId
        model.client = "ANDROID"
        model.clientVersion = ConfigurationManager.clientVersion
        model.customerGuid = transferClientModel?.guID
        // paymentObserver is a property initialised at construction, so it already exists here; it
        // is registered with this activity as lifecycle owner.
        PaymentViewModel.getPaymentMethods(model).observe(this, paymentObserver)
    }

    private fun initRetrofit(): String? {
        val baseUrl = intent.getBaseUrlFromIntent()
        // The !! throws when the intent carries no base URL, so the activity cannot finish
        // creation without one.
        RetrofitBuilder.create(this, baseUrl!!)

        JodaTimeAndroid.init(this)
        return baseUrl
    }

    /**
     * Call when a new intent is passed from the system
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only deep links whose host is gpsuccess are acted on; any other new intent just goes to
        // super.
        intent!!.data?.let { deepLinkUrl ->
            if (deepLinkUrl.host == "gpsuccess") {
                // The !! requires nav_host_fragment to be present when a gpsuccess link arrives.
                val midFragment =
                    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?)!!
                // get the current visible Fragment
                val fragments = midFragment.childFragmentManager.fragments
                fragments.get(0)?.let {
                    // Completion runs only when the GarantiPay screen is the first child fragment;
                    // otherwise the link is dropped.
                    if (it is GarantiPayContactlessFragment) {
                        val gpFragment: GarantiPayContactlessFragment = it
                        val prepareGarantiPayResponse = gpFragment.prepareGarantiPayResponse
                        val completeGpRequest = CompleteGarantiPayRequestBodyModel()
                        // garantiPayId is null when the fragment holds no prepare response.
                        completeGpRequest.garantiPayId =
                            prepareGarantiPayResponse
                                ?.garantiPayId
                        val initResponseModel: InitResponseModel =
                            gpFragment
                                .initResponseModelData
                        val craftgateSettings: CraftgateSettings? =
                            initResponseModel
                                .craftgateSettings
                        val completeObserver = gpFragment
                            .completeObserver
                        val prepareToCompleteRequestModel: PrepareToCompleteRequestModel =
                            gpFragment
                                .prepareToCompleteRequest
                        // Without active craftgate settings the standard GarantiPay completion is
                        // used, otherwise the craftgate flow; both report to the fragment's
                        // completeObserver.
                        if (craftgateSettings == null || !craftgateSettings
                                .garantiPayActive
                        ) {
                            // Observed with the fragment's view lifecycle, so completeObserver
                            // receives the result only while that view exists.
                            CompleteViewModel.completeGarantiPayToComplete(
                                prepareToCompleteRequestModel,
                                completeGpRequest
                            )
                                .observe(
                                    gpFragment.viewLifecycleOwner,
                                    completeObserver
                                )
                        } else {
                            CompleteViewModel.craftgateGarantipayComplete(
                                prepareToCompleteRequestModel
                            )
                                .observe(
                                    gpFragment.viewLifecycleOwner,
                                    completeObserver
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * The payment-method result switches on ConfigurationManager's flags for the methods the store
     * offers, which the payment method screen then shows.
     */
    val paymentObserver = androidx.lifecycle.DispatchingObserver(this, 2)

    companion object {
        const val INITIAL_STATE = 0
    }
}
