/*
 * Concrete binding for the large product-list item. Its constructor has the data binding library
 * walk the inflated tree into a 24-slot array, using sViewsWithIds to place views by resource id,
 * then hands the slots to the base class. The layout has no variables or observed fields, so the
 * dirty-flag cycle only satisfies the base class: invalidateAll sets one bit, and executeBindings
 * clears it and binds nothing.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telnedex.beymen.R;
import com.telnedex.beymen.utils.DrawableIndicator;

public class ItemProductListBigBindingImpl extends ItemProductListBigBinding {

    /**
     * Maps resource id to slot index; slot 0 is the root card view. Here tvPriceNote is slot 15
     * and tvPrice3 slot 16, the reverse of ItemProductListBindingImpl, and the constructor reads
     * them in that order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.llProductView, 1);
        sViewsWithIds.put(R.id.vpProductImages, 2);
        sViewsWithIds.put(R.id.vectorIndicator, 3);
        sViewsWithIds.put(R.id.tvTwentyFourHourCargo, 4);
        sViewsWithIds.put(R.id.tvSponsor, 5);
        sViewsWithIds.put(R.id.toBasketImage, 6);
        sViewsWithIds.put(R.id.productName, 7);
        sViewsWithIds.put(R.id.productCategory, 8);
        // llPriceContainer (9), llProductListDiscountRate (10) and llBottomBadge (21) get slots
        // but no field, so they are reachable only through the view tree.
        sViewsWithIds.put(R.id.llPriceContainer, 9);
        sViewsWithIds.put(R.id.llProductListDiscountRate, 10);
        sViewsWithIds.put(R.id.productListDiscountRate, 11);
        sViewsWithIds.put(R.id.tvPrice1, 12);
        sViewsWithIds.put(R.id.tvPrice2, 13);
        sViewsWithIds.put(R.id.llPriceNotes, 14);
        sViewsWithIds.put(R.id.tvPrice3, 16);
        sViewsWithIds.put(R.id.tvPriceNote, 15);
        sViewsWithIds.put(R.id.llPricePromotions, 17);
        sViewsWithIds.put(R.id.rlPromotions, 18);
        sViewsWithIds.put(R.id.tvPriceNotePromotions, 19);
        sViewsWithIds.put(R.id.tvPricePromotions, 20);
        sViewsWithIds.put(R.id.llBottomBadge, 21);
        sViewsWithIds.put(R.id.tvBottomBadge, 22);
        sViewsWithIds.put(R.id.favLike, 23);
    }

    public ItemProductListBigBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 slots are one more than the highest mapped index, 23, so every id in sViewsWithIds
        // has a place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private ItemProductListBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // while the binding is being built.
        super(bindingComponent, root
            , (CardView) bindings[0]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[18]
            , (ImageView) bindings[6]
            , (TextView) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (DrawableIndicator) bindings[3]
            , (ViewPager2) bindings[2]
            );
        this.cardView.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets code look up the binding
        // from the view, as with recycled list items.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // One bit suffices because there is nothing to bind selectively.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings first runs and clears the bit.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can ever require a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
