package com.telnedex.beymen.fragment

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.telnedex.beymen.databinding.FragmentAddAddressBinding

/**
 * A field that still shows a masked stored value ('*') is emptied on touch, so the user types the
 * value anew: kind 0 the phone, any other kind the citizen id. The touch itself goes on as usual.
 */
class FieldTouchListener(private val binding: FragmentAddAddressBinding,
                         private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val field = if (kind == 0) binding.phoneET else binding.tcIdentiferET
        if (field.text?.contains("*") == true) {
            field.setText("")
        }
        return false
    }
}
