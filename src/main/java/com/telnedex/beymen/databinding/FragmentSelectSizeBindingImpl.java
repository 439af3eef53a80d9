package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;

/**
 * Binding for the size selection fragment. It declares no variables, so nothing is ever rebound
 * after the initial pass.
 */
public class FragmentSelectSizeBindingImpl extends FragmentSelectSizeBinding {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is the root, so the slots
     * run 1 to 30.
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
    }

    public FragmentSelectSizeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 31 is the array size: the root slot plus the 30 mapped views. Adding a mapped view means
        // raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private FragmentSelectSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are exposed to the base class; only the root slot is read.
        super(0, bindingComponent, root);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Tags this binding onto the root before the first invalidation, so the root view can find
        // its binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
