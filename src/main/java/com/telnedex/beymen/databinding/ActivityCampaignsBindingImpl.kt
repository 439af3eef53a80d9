/*
 * Binds the campaigns screen layout: it maps its views into binding slots, then on each rebind
 * applies the swipe-to-refresh colour, the refreshing state and the visibility of the content
 * block. State lives in the dirtyFlags bit set, guarded by synchronized(this). Bit 1 marks the
 * refreshing source, bit 2 the content-visibility source and bit 8 a full invalidate.
 * onFieldChange and invalidateAll set these bits, and executeBindings later reads and clears them.
 * The secondary constructor runs first so that mapBindings fills the slot array the private
 * constructor casts by index.
 */
package com.telnedex.beymen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telnedex.beymen.R

open class ActivityCampaignsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    ActivityCampaignsBinding(
        bindingComponent,
        root,
        bindings[1] as SwipeRefreshLayout,
        bindings[2] as LinearLayout,
        bindings[5] as RecyclerView,
        bindings[3]?.let { ToolBarBinding.bind(it as View) }
    ) {

    // Starts with every bit set; the init block replaces it with 8 through invalidateAll.
    @JvmField
    var dirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    init {
        swipeRefreshLayout.tag = null
        llContent.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        // Leaves only bit 8 set, so the first executeBindings applies colour, refreshing state and
        // visibility together.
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
            dirtyFlags = 8
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local fields 0 and 1 are the LiveData sources for refreshing and content visibility
        when (localFieldId) {
            // Only fieldId 0, a change of the whole observed value, marks the field dirty;
            // returning true asks the framework to rebind.
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
            1 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0
            flags
        }
        var refreshing = false
        var contentVisibility = View.VISIBLE
        if ((dirtyFlags and 0xfL) != 0L) {
            // No LiveData is bound here, so both values unbox to false
            if ((dirtyFlags and 0xdL) != 0L) {
                updateLiveDataRegistration(0, null)
                refreshing = safeUnbox(null as Boolean?)
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                updateLiveDataRegistration(1, null)
                val contentShown = safeUnbox(null as Boolean?)
                // Bits 16 and 32 only record, in this local copy, which visibility branch was
                // taken; they are not written back to the field.
                dirtyFlags = dirtyFlags or if (contentShown) 32L else 16L
                if (!contentShown) {
                    contentVisibility = View.GONE
                }
            }
        }
        if ((dirtyFlags and 8L) != 0L) {
            swipeRefreshLayout.setColorSchemeResources(R.color.gold_yellow)
        }
        // Mask 0xd includes bit 1 and bit 8. Example: after only the content source changes, flags
        // are 2, so 2 and 0xd is 0 and isRefreshing stays untouched, while 2 and 0xe lets the
        // visibility update.
        if ((dirtyFlags and 0xdL) != 0L) {
            swipeRefreshLayout.isRefreshing = refreshing
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            llContent.visibility = contentVisibility
        }
    }

    companion object {

        /**
         * Maps layout ids to binding slots 3 to 5; slots 0 to 2 are the root and the views whose
         * tags init clears.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.toolbar, 3)
                put(R.id.vwLine, 4)
                put(R.id.rvCampaignList, 5)
            }
    }
}
