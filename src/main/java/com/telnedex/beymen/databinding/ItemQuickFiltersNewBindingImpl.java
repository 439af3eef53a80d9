/*
 * Colours a card view's border by an attribute option's checked state: black when checked,
 * border_gray_second_new otherwise. setAttributeOptionList stores the option and sets bit 0x1,
 * invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings takes and clears
 * the bits under the lock and repaints the stroke when either bit is set. The constructor finishes
 * with invalidateAll, so the first rebind paints a stroke even before any option is set.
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

public class ItemQuickFiltersNewBindingImpl extends ItemQuickFiltersNewBinding  {

    /**
     * Only slots 2 and 3 come from ids here; slot 0 is cast to the root ConstraintLayout and slot
     * 1 to the card, and neither has an entry in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivSelected, 2);
        sViewsWithIds.put(R.id.tvQuickFilterName, 3);
    }
    // views
    public final MaterialCardView mboundView0;

    public ItemQuickFiltersNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots, matching the highest index 3 read in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * Casts slots by position, so these indices must stay in step with sViewsWithIds and the slot
     * count of 4.
     */
    private ItemQuickFiltersNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keeps the card as a field because executeBindings sets its stroke; its tag is cleared
        // like the root's.
        this.mboundView0 = (MaterialCardView) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the card gets a stroke colour without waiting for
        // setAttributeOptionList.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the full-rebind bit, which executeBindings treats
                // the same as an option change.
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
    public final void setAttributeOptionList(AttributeOptionList attributeOptionList) {
        this.mAttributeOptionList = attributeOptionList;
        synchronized(this) {
            // ORs rather than assigns, so a pending full-rebind bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Fires property id 1 for listeners of this binding before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and then zeroes the flags inside one locked block. A setter running during
            // the bind therefore marks the binding dirty again instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AttributeOptionList attributeOptionList = mAttributeOptionList;
        // bit 0: option changed, bit 1: full rebind
        long changedFlags = dirtyFlags & 0x3L;
        int AttributeOptionListIsCheckedMboundViewAndroidColorBlackMboundViewAndroidColorBorderGrayColorInt0;

        if (changedFlags != 0L) {
            // read attributeOptionList.isChecked, a missing value counts as unchecked
            boolean attributeOptionListIsChecked = ViewDataBinding.safeUnbox(attributeOptionList != null ? attributeOptionList.isChecked() : null);
            if (changedFlags != 0L) {
                // Records the branch taken in the local copy only: 0x8 for checked, 0x4 for
                // unchecked.
                dirtyFlags |= attributeOptionListIsChecked ? 0x8L : 0x4L;
            }

            // For example, isChecked() returning true yields the black colour int. A false or null
            // result, or a null option, yields border_gray_second_new; both colours are resolved
            // from the card's context.
            AttributeOptionListIsCheckedMboundViewAndroidColorBlackMboundViewAndroidColorBorderGrayColorInt0 = ((attributeOptionListIsChecked) ? ((mboundView0.getContext().getColor(R.color.black))):((mboundView0.getContext().getColor(R.color.border_gray_second_new))));
        } else {
            // With no dirty bit the colour stays 0, but the stroke is not written below in that
            // case.
            AttributeOptionListIsCheckedMboundViewAndroidColorBlackMboundViewAndroidColorBorderGrayColorInt0 = 0;
        }
        // Uses the same mask as changedFlags, so the stroke is written exactly when the colour was
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setStrokeColor(AttributeOptionListIsCheckedMboundViewAndroidColorBlackMboundViewAndroidColorBorderGrayColorInt0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
