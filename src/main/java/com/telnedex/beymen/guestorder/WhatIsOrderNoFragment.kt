/*
 * Shows a static order-number help screen whose only logic sets up the toolbar with a visible back
 * arrow and title.
 */
package com.telnedex.beymen.guestorder

import android.view.View
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.databinding.FragmentWhatIsOrderNoBinding

class WhatIsOrderNoFragment : BaseFragment<FragmentWhatIsOrderNoBinding>(R.layout.fragment_what_is_order_no) {

    override fun initFragment() {
        binding.toolBar.ivToolbarBack.visibility = View.VISIBLE
        binding.toolBar.textTitleActivity.text = getString(R.string.what_is_order_number)
        binding.toolBar.textTitleActivity.visibility = View.VISIBLE
        // Back goes through the activity's back dispatcher, so any registered back callbacks run
        // before the default handling.
        binding.toolBar.ivToolbarBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
}
