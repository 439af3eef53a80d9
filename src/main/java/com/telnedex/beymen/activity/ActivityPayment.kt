/*
 * Hosts the checkout steps in one content frame. On start it reads the cart summary, product
 * groups and card message from the launching intent, sends a checkout analytics event and opens
 * the address-selection step. Later steps are swapped into the same frame through addFragment or
 * openAddAddress, each pushing a named back-stack entry. onBackPressed walks that stack back until
 * one entry is left and then closes the activity. The success screen replaces the frame and
 * unwinds the stack to the address-selection entry, while gpsuccess deep links arriving in
 * onNewIntent complete or fail a Garanti payment on the server, keyed by the payment id held on
 * GarantiBasePaymentManager.
 */
package com.telnedex.beymen.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import butterknife.BindView
import com.google.gson.JsonObject
import com.telnedex.beymen.Analytics.DornetraAnalyticManager
import com.telnedex.beymen.R
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.fragment.BaseFragment
import com.telnedex.beymen.fragment.CheckoutSuccessFragment
import com.telnedex.beymen.fragment.FragmentAddAddress
import com.telnedex.beymen.model.CartSummaryModel
import com.telnedex.beymen.model.CheckOutOrderInfoModel
import com.telnedex.beymen.model.GroupProductItemModel
import com.telnedex.beymen.model.responses.deliveryStore.ClickCollectStoreResponseModel
import com.telnedex.beymen.payment.BasePaymentManager
import com.telnedex.beymen.payment.GarantiBasePaymentManager
import com.telnedex.beymen.payment.GarantiBasePaymentManagerCompletePaymentClosure2
import com.telnedex.beymen.payment.GarantiBasePaymentManagerFailGarantiPaymentClosure
import com.telnedex.beymen.utils.Constant
import com.telnedex.beymen.utils.IOnBackPressed
import com.telnedex.beymen.utils.PriceFormatter
import com.telnedex.beymen.views.MasterPassCreditCardOption
import java.util.ArrayList
import java.util.HashMap

class ActivityPayment : BaseActivity(), MasterPassCreditCardOption.MasterPassOptionClickListener {
    /**
     * Product groups from the launching intent, sent with the checkout analytics event.
     */
    var groupProductItems: ArrayList<GroupProductItemModel>? = null
    var paymentToken: String? = null
    var clickCollectStore: ClickCollectStoreResponseModel? = null

    /** How the order is delivered: to the click-and-collect store when one is chosen, else to an address. */
    val paymentType: String
        get() = if (clickCollectStore != null) Constant.PAYMENT_TYPE_STORE else Constant.PAYMENT_TYPE_ADDRESS
    var ccMessage: String? = null

    override fun getLayoutResId(): Int = R.layout.activity_payment_new

    val shouldShowBackButton: Boolean
        get() = true

    @BindView(R.id.flContent)
    lateinit var flContent: FrameLayout

    @BindView(R.id.tvClose3D)
    lateinit var tvClose3D: TextView

    var summaryValues: HashMap<String, String>? = null
    var cartSummaries: ArrayList<CartSummaryModel>? = null
    /**
     * Order total parsed from the summary's TOTALAMOUNT text in setupActivity, and null until
     * then.
     */
    var totalAmount: Double? = null
    val orderInfo: CheckOutOrderInfoModel = CheckOutOrderInfoModel()

    var sequence: Int = 0

    override fun setupActivity(extras: Bundle?) {
        // Only the bottom back-stack entry is checked. When it is the BKM payment step, no extras
        // are read and no fragment is added, so the existing stack stays as it is.
        if (supportFragmentManager.backStackEntryCount > 0 && supportFragmentManager.getBackStackEntryAt(0).name == "FragmentBkmPayment") {
            // The BKM payment flow is already on the back stack; nothing to set up
            Log.i("", "")
        } else {
            summaryValues = getIntent().getSerializableExtra(Constant.SUMMARYVALUES) as HashMap<String, String>?
            groupProductItems = intent.getParcelableArrayListExtra("groupProductItemList")
            if (summaryValues != null) {
                DornetraAnalyticManager.sendCheckoutEvent(groupProductItems, PriceFormatter.parsePrice(summaryValues!![Constant.TOTALAMOUNT]))
            }
            ccMessage = intent.getStringExtra("ccMessage")
            cartSummaries = intent.getParcelableArrayListExtra("CartSummaryModel")

            // Requires the summary extra with a TOTALAMOUNT entry, or this throws. The " TL"
            // suffix and the commas are stripped before parsing, so "1,234.50 TL" becomes 1234.5.
            totalAmount = java.lang.Double.valueOf(
                summaryValues!![Constant.TOTALAMOUNT]!!.replace(" TL", "").replace(",", "")
            )
            // The tag names the back-stack entry that showCheckoutSuccess later pops back to.
            addFragment(AddressSelectFragment(), "ADDRESS_SELECT_FRAGMENT_TAG")
        }
    }

    fun showCheckoutSuccess(paymentSuccessFragment: CheckoutSuccessFragment) {
        val ft = supportFragmentManager.beginTransaction()
        // Replaces the frame without adding a back-stack entry, then pops every entry above the
        // address-selection one; flag 0 keeps that entry itself.
        ft.replace(R.id.flContent, paymentSuccessFragment, null)
        ft.commit()
        supportFragmentManager.popBackStack("ADDRESS_SELECT_FRAGMENT_TAG", 0)
    }

    fun addFragment(fragment: BaseFragment, tag: String) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // Each step gets its own back-stack entry named by the tag, and onBackPressed pops these
        // one at a time. The fragment tag is null, so the current step is found by the container
        // id.
        ft.addToBackStack(tag)
        ft.replace(R.id.flContent, fragment, null)
        ft.commit()
    }

    fun openAddAddress(fragment: FragmentAddAddress, bundle: Bundle) {
        val fm = supportFragmentManager
        // Arguments are set before the transaction commits, so the form has the bundle when it is
        // created.
        fragment.arguments = bundle
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.addToBackStack("FragmentAddAddress")
        ft.replace(R.id.flContent, fragment, null)
        ft.commit()
    }

    fun showErrorMessage(message: String?) {
        // The error state swaps the back arrow for the close label, and showInfoMessage does the
        // reverse. In both, a click runs hideKeyboard and then onBackPressed.
        backButton.setVisibility(View.GONE)
        tvClose3D.setVisibility(View.VISIBLE)
        toolbarTitle.setVisibility(View.VISIBLE)
        toolbarTitle.setText(message)
        tvClose3D.setOnClickListener {
            hideKeyboard(this)
            onBackPressed()
        }
    }

    fun showInfoMessage(message: String?) {
        backButton.setVisibility(View.VISIBLE)
        tvClose3D.setVisibility(View.GONE)
        backButton.setOnClickListener {
            hideKeyboard(this)
            onBackPressed()
        }
        toolbarTitle.setVisibility(View.VISIBLE)
        toolbarTitle.setText(message)
    }

    override fun onBackPressed() {
        // A fragment in the address container gets the back press first, but the main container
        // below is still handled afterwards.
        var f: Fragment? = supportFragmentManager.findFragmentById(R.id.flContentAddress)
        if (f is IOnBackPressed) {
            f.onBackPressed()
        }
        f = supportFragmentManager.findFragmentById(R.id.flContent)
        // The success screen handles back itself, and no entry is popped.
        if (f is CheckoutSuccessFragment) {
            (f as IOnBackPressed).onBackPressed()

            return
        } else {
            // Pops while more than one entry remains. At the last entry the activity finishes
            // instead of leaving the frame empty.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
                hideLoading()
            } else {
                finish()
            }
        }
    }

    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return if ("DatePicker" == name) {
            null
        } else null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Loading is hidden on every path except the two Garanti calls, which leave it showing.
        showLoading()
        if (intent.data == null) {
            hideLoading()
        } else {
            val uri = intent.data
            if (uri?.host == "gpsuccess") {
                val garantiPaymentManager: BasePaymentManager = GarantiBasePaymentManager.getInstance()
                // An empty orderId reports a failed payment with the stored Garanti payment id.
                // Any other value, including null when the parameter is absent, completes the
                // payment with both ids.
                val orderId = uri.getQueryParameter("orderId")
                if ("" == orderId) {
                    val jo = JsonObject()
                    jo.addProperty("gpid", GarantiBasePaymentManager.garantiPayId)
                    val garantiFailCall = RestControllerFactory.paymentService.failGarantiPayment(jo)
                    garantiFailCall?.enqueue(GarantiBasePaymentManagerFailGarantiPaymentClosure())
                } else {
                    val activity = garantiPaymentManager.activity
                    (activity as BaseActivity?)?.showLoading()
                    val jo = JsonObject()
                    jo.addProperty("gpid", GarantiBasePaymentManager.garantiPayId)
                    jo.addProperty("orderId", orderId)
                    val garantiSuccessCall = RestControllerFactory.paymentService.completeGarantiPayment(jo)
                    garantiSuccessCall?.enqueue(GarantiBasePaymentManagerCompletePaymentClosure2())
                }
            } else {
                hideLoading()
            }

            // Clear the handled deep link from the activity's intent
            getIntent().setAction("")
            getIntent().setData(null)
            getIntent().setFlags(0)
        }
    }
}
