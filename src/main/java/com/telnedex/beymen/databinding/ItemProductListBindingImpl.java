/*
 * Concrete binding for the standard product-list item. The constructor has the data binding
 * library fill a 24-slot array from the inflated tree, placing views by resource id through
 * sViewsWithIds, and passes the slots to the base constructor. There are no variables or
 * observables, so invalidateAll only marks one dirty bit and executeBindings only clears it
 * without touching any view.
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

public class ItemProductListBindingImpl extends ItemProductListBinding {

    /**
     * Maps resource id to slot index, with slot 0 as the root card view.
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
        // llPriceContainer (9), llProductListDiscountRate (10) and llBottomBadge (21) take slots
        // but have no field.
        sViewsWithIds.put(R.id.llPriceContainer, 9);
        sViewsWithIds.put(R.id.llProductListDiscountRate, 10);
        sViewsWithIds.put(R.id.productListDiscountRate, 11);
        sViewsWithIds.put(R.id.tvPrice1, 12);
        sViewsWithIds.put(R.id.tvPrice2, 13);
        sViewsWithIds.put(R.id.llPriceNotes, 14);
        // In this layout tvPrice3 is slot 15 and tvPriceNote slot 16, the reverse of the large
        // item binding; the constructor reads them to match.
        sViewsWithIds.put(R.id.tvPrice3, 15);
        sViewsWithIds.put(R.id.tvPriceNote, 16);
        sViewsWithIds.put(R.id.llPricePromotions, 17);
        sViewsWithIds.put(R.id.rlPromotions, 18);
        sViewsWithIds.put(R.id.tvPriceNotePromotions, 19);
        sViewsWithIds.put(R.id.tvPricePromotions, 20);
        sViewsWithIds.put(R.id.llBottomBadge, 21);
        sViewsWithIds.put(R.id.tvBottomBadge, 22);
        sViewsWithIds.put(R.id.favLike, 23);
    }

    public ItemProductListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 slots cover indices 0 to 23, the highest being favLike at 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private ItemProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must agree with the layout's view types, or construction fails with
        // ClassCastException.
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
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (DrawableIndicator) bindings[3]
            , (ViewPager2) bindings[2]
            );
        this.cardView.setTag(null);
        // The root holds this binding under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, since there is nothing to bind selectively.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bit.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all the pass does; hasPendingBindings then returns false.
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
