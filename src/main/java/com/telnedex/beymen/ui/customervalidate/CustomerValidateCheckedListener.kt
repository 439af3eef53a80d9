/*
 * Keeps the phone and email radio buttons in opposite states, or passes a chip's check change on
 * to the chip's two stored listeners. The kind given at construction picks the branch. Kinds 0 and
 * 1 cast the target to CustomerValidateActivity and write both radio buttons in its binding. Any
 * other kind casts the target to Chip.
 */
package com.telnedex.beymen.ui.customervalidate

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.google.android.material.internal.MaterialCheckable

class CustomerValidateCheckedListener(private val target: KeyEvent.Callback,
                                      private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(kind) {
            // Kind 0: phone follows the new state and email takes the opposite, so isChecked true
            // gives phone on and email off. Kind 1 is the mirror image.
            0 -> {
                (target as CustomerValidateActivity).binding.radioPhone.isChecked = isChecked
                (target as CustomerValidateActivity).binding.radioEmail.isChecked = !isChecked
                return
            }
            1 -> {
                (target as CustomerValidateActivity).binding.radioPhone.isChecked = !isChecked
                (target as CustomerValidateActivity).binding.radioEmail.isChecked = isChecked
                return
            }
            else -> {
                // Every kind other than 0 and 1 needs the target to be a Chip, or this cast throws
                // ClassCastException.
                val chip = target as Chip
                // Forward to the chip's internal listener first, then to the user-set listener
                (chipListener(chip, "onCheckedChangeListenerInternal") as MaterialCheckable.OnCheckedChangeListener<Chip>?)?.onCheckedChanged(chip, isChecked)
                (chipListener(chip, "onCheckedChangeListener") as CompoundButton.OnCheckedChangeListener?)?.onCheckedChanged(buttonView, isChecked)
                return
            }
        }
    }

    /** Reads the chip's private listener field [name]; Chip offers no getter for its listeners. */
    private fun chipListener(chip: Chip, name: String): Any? =
        Chip::class.java.getDeclaredField(name).apply { isAccessible = true }.get(chip)
}
