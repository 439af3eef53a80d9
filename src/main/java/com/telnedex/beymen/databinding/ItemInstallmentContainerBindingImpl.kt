/*
 * Binds one installment row: it holds an InstallmentOptionItem and loads that item's image into
 * bankIcon, or clears the icon, whenever the item or the whole binding is invalidated. setVariable
 * with id 12 routes to setInstallmentOption, which stores the item, sets bit 1 in dirtyFlags and
 * requests a rebind; invalidateAll sets bit 2 instead. executeBindings reads and clears these bits
 * under the lock and acts when either bit is set, since nothing else in the row is observed.
 */
package com.telnedex.beymen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.installmentOptions.InstallmentOptionItem
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.ImageViewManager

open class ItemInstallmentContainerBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    ItemInstallmentContainerBinding(
        bindingComponent,
        root,
        bindings[1] as AppCompatImageView,
        bindings[2] as LinearLayout,
        bindings[3] as RecyclerView
    ) {

    @JvmField
    var dirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    init {
        bankIcon.tag = null
        (bindings[0] as LinearLayout).tag = null
        // setRootTag attaches this binding to the root view after the slot views' tags are
        // cleared.
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 12) return false
        setInstallmentOption(variable as InstallmentOptionItem?)
        return true
    }

    override fun setInstallmentOption(installmentOption: InstallmentOptionItem?) {
        // The item is stored before the dirty bit is set, so the rebind scheduled by requestRebind
        // reads the new item.
        this.installmentOption = installmentOption
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0
            flags
        }
        var installmentOptionOptionsImage: String? = null
        val installmentOptionOptions: InstallmentOptionItem? = installmentOption
        // Mask 3 covers both the new-item bit 1 and the invalidateAll bit 2. Example:
        // setVariable(12, item) leaves flags at 1, and 1 and 3 is nonzero, so the image reloads; a
        // call with any other id returns false and sets nothing.
        val optionChanged = (dirtyFlags and 3L) != 0L
        if (optionChanged && installmentOptionOptions != null) {
            installmentOptionOptionsImage = installmentOptionOptions.Image
        }

        if (optionChanged) {
            // A null option or image clears bankIcon, so a recycled row does not keep the
            // previous bank's icon.
            if (installmentOptionOptionsImage != null) {
                // The URL passes through CDNImageResizer before ImageViewManager loads it into
                // bankIcon with default RequestOptions.
                val installmentOptionOptionsImageScaledImageUrl = CDNImageResizer.getResizedImageUrl(
                    installmentOptionOptionsImage,
                    "200",
                    null
                )
                ImageViewManager.loadImageInto(
                    bankIcon.context, RequestOptions(),
                    installmentOptionOptionsImageScaledImageUrl,
                    bankIcon
                )
            } else {
                Glide.with(bankIcon).clear(bankIcon)
                bankIcon.setImageDrawable(null)
            }
        }
    }

    companion object {

        /**
         * Maps the list and container ids to slots 3 and 2, matching the casts in the private
         * constructor; slot 1 is bankIcon and slot 0 is the root.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.rvBankInstallment, 3)
                put(R.id.llInstallmentContainer, 2)
            }
    }
}
