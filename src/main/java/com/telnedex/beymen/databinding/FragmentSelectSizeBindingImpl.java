/*
 * Holds typed references to the size-selection layout's views and binds no data to them. Those
 * views run from the product image, name and price rows, through the colour and size sections, to
 * the add-to-cart, favourite and close buttons. The public constructor finds every id-listed view
 * once with mapBindings, and the private one casts each slot for the parent. After construction
 * only mDirtyFlags changes: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each under the object's lock, and none of them touches a view.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.R;

public class FragmentSelectSizeBindingImpl extends FragmentSelectSizeBinding {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is the root, so the slots
     * run 1 to 31.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llProduct, 1);
        sViewsWithIds.put(R.id.ivProductImage, 2);
        sViewsWithIds.put(R.id.tvProductName, 3);
        sViewsWithIds.put(R.id.tvProductDescription, 4);
        sViewsWithIds.put(R.id.llPriceContainer, 5);
        sViewsWithIds.put(R.id.llProductDetailDiscountRate, 6);
        sViewsWithIds.put(R.id.productDetailDiscountRate, 7);
        sViewsWithIds.put(R.id.tvPrice1, 8);
        sViewsWithIds.put(R.id.tvPrice2, 9);
        sViewsWithIds.put(R.id.llPriceNotes, 10);
        sViewsWithIds.put(R.id.tvPriceNote, 11);
        sViewsWithIds.put(R.id.tvPrice3, 12);
        sViewsWithIds.put(R.id.llPricePromotions, 13);
        sViewsWithIds.put(R.id.rlPromotions, 14);
        sViewsWithIds.put(R.id.tvPriceNotePromotions, 15);
        sViewsWithIds.put(R.id.tvPricePromotions, 16);
        sViewsWithIds.put(R.id.layoutColor, 17);
        sViewsWithIds.put(R.id.tvColorTitle, 18);
        sViewsWithIds.put(R.id.tvColorView, 19);
        sViewsWithIds.put(R.id.llSizeSelectionContainer, 20);
        sViewsWithIds.put(R.id.layoutSize, 21);
        sViewsWithIds.put(R.id.tvSizeTitle, 22);
        sViewsWithIds.put(R.id.tvSizeSelectionView, 23);
        sViewsWithIds.put(R.id.tvSizeStockOutTitle, 24);
        sViewsWithIds.put(R.id.rvSelectSize, 25);
        sViewsWithIds.put(R.id.tvSizeInfoTitle, 26);
        sViewsWithIds.put(R.id.addLayout, 27);
        sViewsWithIds.put(R.id.addToCartButton, 28);
        sViewsWithIds.put(R.id.addToFavoriteButton, 29);
        sViewsWithIds.put(R.id.layoutDetail, 30);
        sViewsWithIds.put(R.id.ivCloseSizeSelectionButton, 31);
    }

    /**
     * Takes a root already inflated from this layout; it must be a NestedScrollView, because the
     * private constructor casts slot 0 to that type.
     */
    public FragmentSelectSizeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 32 is the array size: the root slot plus the 31 mapped views. Adding a mapped view means
        // raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    /**
     * Slot numbers here must agree with sViewsWithIds, so slot 28 being cast to Button needs the
     * addToCartButton view to be a Button. A type mismatch throws ClassCastException at
     * construction, while two swapped views of the same type land silently in the wrong fields.
     */
    private FragmentSelectSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, bindingComponent, root,
                (LinearLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (LinearLayout) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (LinearLayout) bindings[13],
                (RelativeLayout) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16],
                (LinearLayout) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (RecyclerView) bindings[25],
                (TextView) bindings[26],
                (LinearLayout) bindings[27],
                (Button) bindings[28],
                (Button) bindings[29],
                (LinearLayout) bindings[30],
                (ImageView) bindings[31]);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Links this binding to the root view after the root's own tag has been cleared, so the
        // binding can later be found from the view.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since this one bit is the only state the layout tracks;
            // requestRebind is called only after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a change is never reported and never
        // schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass: with no variables there is nothing to
            // write into the views.
            mDirtyFlags = 0L;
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
