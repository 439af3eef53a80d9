/*
 * Shows installment options for a price, either as a warning text or as a list fetched through
 * InstallmentOptionViewModel. setupViews first registers an observer on optionsLiveData and sets
 * up the toolbar. It then reads the intent: an installmentCount of 1 shows the warning text from
 * the intent, and any other value posts OnLoading and asks the view model to fetch. On success the
 * observer adds a shared header row to each item's details and fills the recycler, or it shows the
 * warning panel when the list is empty. A page-view analytics event is sent on every setup.
 */
package com.telnedex.beymen.ui.productDetails.installmentOption

import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.ActivityInstallmentOptionBinding
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.responses.installmentOptions.ProductInstalmentDetail
import com.telnedex.beymen.ui.productDetails.installmentOption.adapter.InstallmentContainerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstallmentOptionActivity : BaseActivity<ActivityInstallmentOptionBinding>(R.layout.activity_installment_option) {

    private val viewModel by viewModel<InstallmentOptionViewModel>()

    companion object {
        // Code used for the header row below.
        const val defaultCode = 0

        // A single instance shared by every item. The identity check in the observer depends on it
        // being this exact object.
        private val headerDetail = ProductInstalmentDetail(
                defaultCode,
                "Toplam Tutar",
                "Aylık Ödeme"
        )
    }

    override fun setupViews() {
        viewModel.optionsLiveData.observe(this) {
            when (it) {
                is OnLoading -> showProgressDialog()

                is OnSuccess -> {
                    hideProgressDialog()
                    // A null data or null result leaves both panels as they were, with only the
                    // progress dialog hidden.
                    it.data?.let { response ->
                        response.result?.let { installments ->
                            if (installments.isNotEmpty()) {
                                binding.llWarning.visibility = View.GONE
                                binding.rvInstallment.visibility = View.VISIBLE
                                // Each response gets one header detail at index 0; a list that
                                // already starts with it is left as it is.
                                installments.forEach { installment ->
                                    val details = installment.ProductInstalmentDetails as MutableList<ProductInstalmentDetail>
                                    // The comparison is by identity. LiveData hands its latest
                                    // value again to a new observer, so the same response objects
                                    // can arrive twice, and this check stops a second header from
                                    // being added.
                                    if (details.firstOrNull() !== headerDetail) {
                                        details.add(0, headerDetail)
                                    }
                                }
                                // A new adapter is built on every successful result.
                                binding.rvInstallment.adapter = InstallmentContainerAdapter(installments)
                            } else {
                                binding.llWarning.visibility = View.VISIBLE
                                binding.rvInstallment.visibility = View.GONE
                            }
                        }
                    }
                }

                is OnError -> hideProgressDialog()
            }
        }
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.tvTitle.visibility = View.VISIBLE
        binding.toolbar.tvTitle.text = getString(R.string.text_installment_option)
        binding.toolbar.ivBack.setOnClickListener {
            this.finish()
        }
        // A missing extra gives 0, which takes the fetch path.
        val count = intent.getIntExtra("installmentCount", 0)
        if (count == 1) {
            binding.llWarning.visibility = View.VISIBLE
            binding.rvInstallment.visibility = View.GONE
            // With a count of 1, no request is made, so the observer only ever sees an empty
            // LiveData.
            binding.tvWarning.text = intent.getStringExtra("warningText")
        } else {
            val price = intent.getDoubleExtra("price", 0.0)
            val installmentCount = intent.getIntExtra("installmentCount", 0)
            // OnLoading is posted before the request starts so the progress dialog appears. If the
            // result is posted before this value is delivered, postValue delivers only the later
            // value.
            viewModel.optionsLiveData.postValue(OnLoading)
            viewModel.getInstallmentOption(price, installmentCount)
        }
        // Sent on both paths, whatever the installment count.
        BeymenApplication.analytics.sendPageViewEvent(
                FireBasePageViewModel(
                        "/deliveryrefund",
                        BeymenApplication.getClientPreferences().getUser(),
                        BeymenApplication.getClientPreferences().getUserProperty(),
                        previousScreen = BeymenApplication.pageViewSource
                )
        )
    }
}
