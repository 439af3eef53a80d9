/*
 * Shows a seller's invoice details. It reads the "sellerCode" extra from the launching intent,
 * asks the view model to load details for that code, and fills the binding's text views from the
 * result. The view model's sellerInvoiceInfoStatus LiveData drives the screen: loading shows a
 * progress dialog, success hides it and renders the fields, and an error hides it and shows a
 * toast.
 */
package com.telnedex.beymen.activity

import android.view.View
import android.widget.Toast
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.ActivitySellerInvoiceInfoDetailsBinding
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.SellerInvoiceInfoResponse
import com.telnedex.beymen.ui.returnable.SellerInvoiceInfoDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SellerInfoDetailsActivity :
    BaseActivity<ActivitySellerInvoiceInfoDetailsBinding>(R.layout.activity_seller_invoice_info_details) {

    private val viewModel: SellerInvoiceInfoDetailViewModel by viewModel()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun setupViews() {
        val sellerCode = intent.getStringExtra("sellerCode")
        // The load starts only when the extra is present and non-null. Without it the observer is
        // still attached, but nothing is fetched here.
        if (intent.hasExtra("sellerCode") && sellerCode != null) {
            viewModel.loadSellerInvoiceInfoDetails(sellerCode)
        }
        setupToolbar()
        setupToolbar()
        viewModel.sellerInvoiceInfoStatus.observe(this) {
            when (it) {
                is OnLoading -> this.showProgressDialog()
                is OnSuccess<*> -> {
                    this.hideProgressDialog()
                    // The success state carries untyped data, so it is cast to the expected
                    // response wrapper. A null payload or a null result leaves the fields
                    // untouched.
                    @Suppress("UNCHECKED_CAST")
                    val response = it.data as BaseResponseModel<SellerInvoiceInfoResponse>?
                    response?.let {
                        val sellerInvoiceInfoDetails = it.result
                        sellerInvoiceInfoDetails?.let {
                            // Each missing value is shown as "-" so that no field is left blank.
                            binding.companyTitle.text = it.sellerTitle ?: "-"
                            binding.companyAddress.text = it.sellerAddress ?: "-"
                            binding.companyPhone.text = it.sellerPhone ?: "-"
                            binding.companyTaxAdmin.text = it.SellerTaxOffice ?: "-"
                            binding.companyTaxNo.text = it.sellerTaxNo ?: "-"
                        }

                    }
                }

                is OnError<*> -> {
                    this.hideProgressDialog()
                    Toast.makeText(
                        applicationContext,
                        it.msg.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Makes the shared toolbar show a back arrow, which calls onBackPressed, and a fixed title
     * text.
     */
    fun setupToolbar() {
        binding.toolbar.ivToolbarBack.visibility = View.VISIBLE
        binding.toolbar.ivToolbarBack.setOnClickListener { onBackPressed() }
        binding.toolbar.textTitleActivity.visibility = View.VISIBLE
        binding.toolbar.textTitleActivity.text = "Fatura Bilgileri"
    }
}
