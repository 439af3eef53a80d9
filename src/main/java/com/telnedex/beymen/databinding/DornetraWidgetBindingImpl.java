/*
 * Concrete binding for the same widget layout, which has no variables or expressions. Its only
 * state is a dirty flag that invalidateAll raises and executeBindings clears, so a rebind changes
 * no view. viewIndexMap pairs the ids of the four children with their slots in the view array.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.R;

public class DornetraWidgetBindingImpl extends DornetraWidgetBinding  {

    /**
     * Keys are view resource ids and values are slot indices; a repeated id would replace its
     * earlier slot, because SparseIntArray.put overwrites.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.tvDornetraWidgetTitle, 1);
        viewIndexMap.put(R.id.greyDivider, 2);
        viewIndexMap.put(R.id.blackDivider, 3);
        viewIndexMap.put(R.id.rvDornetraWidgetItems, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Any nonzero value makes
                // hasPendingBindings report true until the next executeBindings.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever marks this binding dirty.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    public DornetraWidgetBindingImpl(Object bindingComponent, View view, View greyDivider, View blackDivider,
            RecyclerView itemsRecyclerView, AppCompatTextView titleTextView) {
        super(bindingComponent, view, greyDivider, blackDivider, itemsRecyclerView, titleTextView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
