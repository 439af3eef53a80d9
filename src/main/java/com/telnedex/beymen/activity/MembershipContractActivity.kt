package com.telnedex.beymen.activity

import android.os.Bundle
import android.webkit.WebView
import com.telnedex.beymen.R
import com.telnedex.beymen.viewmodel.MembershipContractViewModel
import org.koin.java.KoinJavaComponent

/**
 * Shows the membership contract; its HTML is loaded by the view model and put into the web view by
 * ActivityStatusObserver.
 */
class MembershipContractActivity : BaseActivity() {

    val viewModel: MembershipContractViewModel by KoinJavaComponent.inject(MembershipContractViewModel::class.java)
    lateinit var contractWebView: WebView

    override fun getLayoutResId(): Int = R.layout.activity_membership_contract

    override fun setupActivity(savedInstanceState: Bundle?) {
        contractWebView = findViewById(R.id.contractWebView)
        viewModel.membershipContractStatus.observe(this, ActivityStatusObserver(this, 1))
        viewModel.getMembershipContract()
    }
}
