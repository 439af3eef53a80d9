/*
 * Shows a style note passed in the launching intent under the "styleNote" extra, below a toolbar
 * whose back arrow and title are made visible.
 */
package com.telnedex.beymen.ui.productDetails.styleNote

import android.view.View
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.databinding.ActivityStyleNoteBinding

class StyleNoteActivity : BaseActivity<ActivityStyleNoteBinding>(R.layout.activity_style_note) {

    override fun setupViews() {
        with(binding) {
            toolbar.ivToolbarBack.visibility = View.VISIBLE
            toolbar.textTitleActivity.visibility = View.VISIBLE
            toolbar.textTitleActivity.text = getString(R.string.style_note_title)
            toolbar.ivToolbarBack.setOnClickListener { onBackPressed() }

            // Without the extra, the text view keeps whatever the layout gives it.
            val styleNote = intent?.getStringExtra("styleNote")

            styleNote?.let {
                tvStyleNote.text = it
            }
        }
    }

}
