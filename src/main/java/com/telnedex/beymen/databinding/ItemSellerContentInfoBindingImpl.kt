/*
 * Binds a seller content row: a Content item, set through setVariable with id 5 or through
 * setContent, is rendered as HTML text in tvContentInfo. setContent stores the item, sets bit 1 in
 * dirtyFlags and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and
 * clears the bits under the lock and redraws the text if either bit is set.
 */
package com.telnedex.beymen.databinding

import android.text.Html
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productDetail.productV2.Content

open class ItemSellerContentInfoBindingImpl(
    bindingComponent: Any?,
    root: View,
    ivSellerInfo: ImageView,
    tvContentInfo: AppCompatTextView
    ) :
    ItemSellerContentInfoBinding(
        bindingComponent, root, ivSellerInfo, tvContentInfo
    ) {

    /**
     * Starts at 0 and no init block invalidates, so nothing is pending until setContent or
     * invalidateAll runs.
     */
    @JvmField
    var dirtyFlags: Long = 0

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
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 5) return false
        setContent(variable as Content?)
        return true
    }

    override fun setContent(content: Content?) {
        // The content is stored before the dirty bit is set and the rebind requested, so the next
        // executeBindings sees it.
        this.content = content
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0
            flags
        }
        val content: Content? = this.content
        // Mask 3 covers the content bit 1 and the invalidateAll bit 2.
        val contentChanged = (dirtyFlags and 3L) != 0L
        var title: String? = null
        var description: String? = null
        if (contentChanged && content != null) {
            title = content.Title
            description = content.Description
        }
        if (contentChanged) {
            // Example: Title "Seller" with Description "Fast" gives "Seller: Fast"; a null or
            // empty description gives the title alone in bold, followed by a colon.
            if (description != null && description.length > 0) {
                tvContentInfo.text =
                    Html.fromHtml(title + ": " + description)
            } else {
                tvContentInfo.text =
                    Html.fromHtml("<b>" + title + ":</b>")
            }
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.ivSellerInfo, 2)
            }
    }

}
