package com.telnedex.beymen.adapter

import android.view.View
import com.telnedex.beymen.address.AddressSheetAdapter
import com.telnedex.beymen.preowned.PreOwnedVoiceOptionsAdapter

/**
 * Row click shared by several adapters; [mode] selects the adapter that [adapter] is: 7 the address
 * sheet (the row becomes the selected address), 8 the pre-owned summary images (no action), 9 the
 * pre-owned payment options (the row becomes the only checked option).
 */
class CategoryItemClickListener(
    private val position: Int,
    private val mode: Int,
    private val adapter: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            7 -> (adapter as AddressSheetAdapter).selectItem(view, position)
            9 -> (adapter as PreOwnedVoiceOptionsAdapter).let { voiceAdapter ->
                voiceAdapter.voiceOptions.values.forEachIndexed { index, option -> option.isChecked = index == position }
                voiceAdapter.notifyDataSetChanged()
                voiceAdapter.onVoiceOptionSelected(voiceAdapter.voiceOptions.values.toMutableList())
            }
            else -> {}
        }
    }
}
