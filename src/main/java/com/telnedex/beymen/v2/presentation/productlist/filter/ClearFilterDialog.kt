/*
 * Shows a data-bound confirm/cancel view for clearing filters and passes each button click to
 * clearFilterListener. The binding is inflated in onCreateView, and the click handlers are
 * attached in onViewCreated. The listener is read when a click happens, so it can be set any time
 * before the user taps, and clicks do nothing while it is null.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.FragmentClearFilterBinding

class ClearFilterDialog : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentClearFilterBinding
    var clearFilterListener: ClearFilterClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clear_filter, container, false)
        setStyle(STYLE_NORMAL, R.style.SlideBottomSheetDialogFragmentStyle)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both handlers pass the fragment's root view, not the tapped button.
        _binding.clearButton.setOnClickListener { clearFilterListener?.onConfirmClick(view) }
        _binding.cancelView.setOnClickListener { clearFilterListener?.onCancelClick(view) }

    }
}
