/*
 * Binds a form layout that has no variables and no observed data, so its only binding work is
 * attaching input listeners. Construction maps 39 view slots, clears the tags of the root, phoneET
 * and tcET, and calls invalidateAll(), which sets the single 0x1 flag. The executeBindings() pass
 * that follows consumes that flag to install listeners on phoneET and tcET. Later passes do
 * nothing unless invalidateAll() runs again.
 */
package com.telnedex.beymen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telnedex.beymen.R
import com.telnedex.beymen.useraccountupdate.EditTextFocusListener
import com.telnedex.beymen.useraccountupdate.EditTextTouchListener
import com.telnedex.beymen.useraccountupdate.addPhoneEditTextListeners

/**
 * Each superclass field is cast from its mapped slot. The toolbar in slot 3 is bound through
 * ToolBarBinding only when that slot holds a view; otherwise it is null.
 */
class FragmentCustomerInformationPreOwnedBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentCustomerInformationPreOwnedBinding(
    component,
    view,
    bindings[32] as Button,
    bindings[38] as Button,
    bindings[21] as TextInputEditText,
    bindings[35] as LinearLayout,
    bindings[33] as LinearLayout,
    bindings[29] as LinearLayout,
    bindings[17] as TextInputEditText,
    bindings[1] as TextInputEditText,
    bindings[4] as NestedScrollView,
    bindings[26] as RelativeLayout,
    bindings[13] as RelativeLayout,
    bindings[19] as TextInputEditText,
    bindings[2] as TextInputEditText,
    bindings[20] as TextInputLayout,
    bindings[16] as TextInputLayout,
    bindings[22] as TextInputLayout,
    bindings[18] as TextInputLayout,
    bindings[23] as TextInputLayout,
    bindings[3]?.let { ToolBarBinding.bind(it as View) },
    bindings[25] as TextView,
    bindings[28] as AppCompatTextView,
    bindings[15] as AppCompatTextView,
    bindings[34] as TextView,
    bindings[36] as TextView
) {
    // Every bit is set until invalidateAll() in init narrows the value to 0x1.
    var mDirtyFlags = -1L

    constructor(dataBindingComponent: DataBindingComponent?, root: View) : this(
        dataBindingComponent,
        root,
        mapBindings(dataBindingComponent, root)
    )

    init {
        (bindings[0] as LinearLayoutCompat).setTag(null)
        this.phoneET.setTag(null)
        this.tcET.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    // Setting exactly 0x1 discards any other bits, and requestRebind() leaves the pass to the
    // framework's scheduling.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L
        }
        requestRebind()
    }

    // Reports work whenever the setup flag is still set, that is, between invalidateAll() and the
    // next executeBindings().
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Nothing is registered for observation here, so field changes never mark the binding dirty.
    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, variableId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a concurrent invalidateAll() leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Runs once after invalidateAll(); setting this flag again would add the listeners a second time.
        if ((dirtyFlags and 0x1L) != 0L) {

            // The phone field gets the phone mask listeners.
            this.phoneET.addPhoneEditTextListeners()
            val editText = this.tcET
            // Focus and touch handling only when the field has no click listener of its own
            if (!editText.hasOnClickListeners()) {
                editText.setOnFocusChangeListener(EditTextFocusListener(editText, 1))
                editText.setOnTouchListener(EditTextTouchListener(editText, 1))
            }
        }
    }

    // Returns true for every id, so any caller's setVariable() looks accepted even though nothing
    // is stored.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // This layout declares no variables, so there is nothing to set.
        return true
    }

    companion object {
        /**
         * Views found only by id go into slots 3 to 38. Slots 0 to 2 are the root and the two edit
         * texts, which are located through their layout tags instead.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 3)
            sViewsWithIds.put(R.id.preOwnedNestedScroll, 4)
            sViewsWithIds.put(R.id.clPreOwnedProcess, 5)
            sViewsWithIds.put(R.id.preOwnedIv1, 6)
            sViewsWithIds.put(R.id.preOwnedIv2, 7)
            sViewsWithIds.put(R.id.preOwnedIv3, 8)
            sViewsWithIds.put(R.id.viewSeperator, 9)
            sViewsWithIds.put(R.id.tvPreOwnedInformationTitle, 10)
            sViewsWithIds.put(R.id.preOwnedSeperatorView, 11)
            sViewsWithIds.put(R.id.llTextInputView, 12)
            sViewsWithIds.put(R.id.rlCustomerInfo, 13)
            sViewsWithIds.put(R.id.ivCustomerInfo, 14)
            sViewsWithIds.put(R.id.tvCustomerInfoMessage, 15)
            sViewsWithIds.put(R.id.textInputLayoutName, 16)
            sViewsWithIds.put(R.id.nameET, 17)
            sViewsWithIds.put(R.id.textInputLayoutSurname, 18)
            sViewsWithIds.put(R.id.surnameET, 19)
            sViewsWithIds.put(R.id.textInputLayoutEmailAddress, 20)
            sViewsWithIds.put(R.id.emailAddAddressET, 21)
            sViewsWithIds.put(R.id.textInputLayoutPhone, 22)
            sViewsWithIds.put(R.id.textInputLayoutTC, 23)
            sViewsWithIds.put(R.id.llAddressContainer, 24)
            sViewsWithIds.put(R.id.tvAddNewAddress, 25)
            sViewsWithIds.put(R.id.rlAddressInfo, 26)
            sViewsWithIds.put(R.id.ivInfo, 27)
            sViewsWithIds.put(R.id.tvAddressInfoMessage, 28)
            sViewsWithIds.put(R.id.llNoAddress, 29)
            sViewsWithIds.put(R.id.imageView, 30)
            sViewsWithIds.put(R.id.tvEmptyAddress, 31)
            sViewsWithIds.put(R.id.btnAddNewAddress, 32)
            sViewsWithIds.put(R.id.llAddressSelection, 33)
            sViewsWithIds.put(R.id.tvHint, 34)
            sViewsWithIds.put(R.id.llAddress, 35)
            sViewsWithIds.put(R.id.tvSelectedAddress, 36)
            sViewsWithIds.put(R.id.view4, 37)
            sViewsWithIds.put(R.id.btnNext, 38)
        }

        /**
         * 39 slots cover indices 0 to 38. No included layouts are passed, so the toolbar is mapped
         * by id and bound directly in the constructor.
         */
        private fun mapBindings(
            component: DataBindingComponent?,
            view: View
        ): Array<Any?> {        val bindings = ViewDataBinding.mapBindings(
            component,
            view,
            39,
            null,
            sViewsWithIds
        )
            return bindings
        }
    }
}
