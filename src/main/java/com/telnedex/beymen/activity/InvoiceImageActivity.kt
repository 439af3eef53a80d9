/*
 * Shows a bitmap handed over through BeymenApplication.placeholderBitmap, with a back button and
 * an optional title from the imageName extra. It finishes at once when no bitmap is waiting.
 */
package com.telnedex.beymen.activity

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.databinding.ActivityInvoiceImageBinding

class InvoiceImageActivity : BaseActivity<ActivityInvoiceImageBinding>(R.layout.activity_invoice_image) {
    companion object {
        /**
         * Equals View.VISIBLE, so assigning it shows the toolbar views.
         */
        const val INITIAL_VALUE = 0
    }
    override fun onDestroy() {
        // Cleared only when finishing, so a recreation after a configuration change still finds
        // the bitmap.
        if (isFinishing)
            BeymenApplication.placeholderBitmap = null
        super.onDestroy()
    }
    override fun setupViews() {
        binding.toolbar.ivToolbarBack.visibility = INITIAL_VALUE
        binding.toolbar.ivToolbarBack.setOnClickListener ( ActivityClickListener(this,2))
        if (intent.hasExtra("imageName")) {
            binding.toolbar.textTitleActivity.visibility = INITIAL_VALUE
            binding.toolbar.textTitleActivity.text = intent.getStringExtra("imageName")
        }
        if (BeymenApplication.placeholderBitmap != null)
            binding.invoiceImage.setImageBitmap(BeymenApplication.placeholderBitmap)
        else
            finish()
    }
}
