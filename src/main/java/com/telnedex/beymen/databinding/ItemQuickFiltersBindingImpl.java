/*
 * Binds one quick-filter item so that the card's stroke color follows whether the bound
 * AttributeOptionList is checked. The setter and invalidateAll record change bits in mDirtyFlags
 * under the object lock and then ask for a rebind. executeBindings later copies and clears those
 * bits, and it updates the card only when bit 0x1 (list set) or bit 0x2 (full invalidation) is
 * present.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.telnedex.beymen.R;
import com.telnedex.beymen.model.AttributeOptionList;

public class ItemQuickFiltersBindingImpl extends ItemQuickFiltersBinding {

    /**
     * Maps the two id'd children to slots 2 and 3. The root takes slot 0 and the card slot 1,
     * which fills the four slots requested from mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelected, 2);
        sViewsWithIds.put(R.id.tvQuickFilterName, 3);
    }
    public final MaterialCardView materialCard;

    public ItemQuickFiltersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemQuickFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.materialCard = (MaterialCardView) bindings[1];
        this.materialCard.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask, so the next executeBindings recomputes the stroke
                // color even when no list has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setAttributeOptionList(AttributeOptionList AttributeOptionList) {
        this.mAttributeOptionList = AttributeOptionList;
        synchronized(this) {
            // A second call before the rebind only sets the same bit again, and binding reads
            // whichever list was stored last.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while binding runs
        // sets fresh bits and is applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean attributeOptionListIsChecked = null;
        AttributeOptionList attributeOptionList = mAttributeOptionList;
        boolean androidxDatabindingViewDataBindingSafeUnboxAttributeOptionListIsChecked = false;
        int strokeColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (attributeOptionList != null) {
                    // read attributeOptionList.isChecked()
                    attributeOptionListIsChecked = attributeOptionList.isChecked();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(attributeOptionList.isChecked())
                androidxDatabindingViewDataBindingSafeUnboxAttributeOptionListIsChecked = ViewDataBinding.safeUnbox(attributeOptionListIsChecked);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAttributeOptionListIsChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // checked items get a black border, others a gray one
                strokeColor = androidxDatabindingViewDataBindingSafeUnboxAttributeOptionListIsChecked ? ViewDataBinding.getColorFromResource(this.materialCard, R.color.black) : ViewDataBinding.getColorFromResource(this.materialCard, R.color.border_gray_second);
        }

        // Example: after setAttributeOptionList with isChecked() true, dirtyFlags is 0x1, the mask
        // matches, and the card's stroke becomes black.
        if ((dirtyFlags & 0x3L) != 0) {
            this.materialCard.setStrokeColor(strokeColor);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
