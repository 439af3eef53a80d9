/*
 * Opens a PDF named by the uri extra, loading it either from a UriType parcelable or from a URL
 * string, and finishes when that extra is absent. The toolbar shows a back button and the FileName
 * title.
 */
package com.telnedex.beymen.activity

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.databinding.ActivityPdfViewerBinding
import com.telnedex.beymen.model.UriType
import com.rajat.pdfviewer.HeaderData

class PdfViewerActivity : BaseActivity<ActivityPdfViewerBinding>(R.layout.activity_pdf_viewer) {
    companion object {
        const val INITIAL_VALUE = 0
    }
    override fun onDestroy() {
        // Cleared on every destroy, including recreation, unlike the invoice screen, which keeps
        // it across configuration changes.
        BeymenApplication.placeholderBitmap = null
        super.onDestroy()
    }

    override fun setupViews() {
        try {
            binding.toolbar?.ivToolbarBack?.visibility = INITIAL_VALUE
            binding.toolbar?.ivToolbarBack?.setOnClickListener(ActivityClickListener(this,3))

            if (intent.hasExtra("uri")) {
                binding.toolbar?.textTitleActivity?.visibility = INITIAL_VALUE
                // A missing FileName falls back to a single space rather than null.
                binding.toolbar?.textTitleActivity?.text = intent.getStringExtra("FileName") ?: " "

            // The "uri" extra holds either a UriType parcelable or a URL string.
            val uri: Uri? = intent.getParcelableExtra<UriType>("uri")?.uri
            // A content Uri is opened read-only and handed to the renderer.
            uri?.let {
                binding.pdfView.initWithUri(it)
            }

            // Both lookups run, but only the one matching the stored extra's type yields a value;
            // URL loading is bound to this activity's lifecycle.
            intent.getStringExtra("uri")?.let {
                binding.pdfView.initWithUrl(
                    it,
                    HeaderData(),
                    lifecycleScope,
                    lifecycle
                )
            }

            }else{
                finish()
            }

        }catch (e:Exception){
            throw e
        }
    }
}
