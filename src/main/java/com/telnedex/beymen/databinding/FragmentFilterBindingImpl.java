/*
 * Binds the product filter layout, which has no data variables. The ID table assigns sixteen views
 * to slots 1 to 16, and mapBindings collects them into a 17-slot array. The private constructor
 * casts twelve of them and hands them to the base class, then tags the root and requests the first
 * rebind. After that only the dirty flag word changes: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it without touching a view.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.R;

public class FragmentFilterBindingImpl extends FragmentFilterBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of the entries here, and the highest, 16 for btn_apply_filter,
        // sets the array size of 17 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlFilterDiscountProduct, 1);
        sViewsWithIds.put(R.id.swFilterDiscountProducts, 2);
        sViewsWithIds.put(R.id.twDiscount, 3);
        sViewsWithIds.put(R.id.rlStockAvailableFilterProduct, 4);
        sViewsWithIds.put(R.id.swStockAvailableFilterProducts, 5);
        sViewsWithIds.put(R.id.twStockAvailableFilter, 6);
        sViewsWithIds.put(R.id.rlFilterTwentyFourHourCargoProducts, 7);
        sViewsWithIds.put(R.id.swFilterTwentyFourHourCargoProducts, 8);
        sViewsWithIds.put(R.id.swFilterTwentyFourHourCargoProductsText, 9);
        sViewsWithIds.put(R.id.rvFilter, 10);
        sViewsWithIds.put(R.id.llFilterAttributes, 11);
        sViewsWithIds.put(R.id.rlSearchBar, 12);
        sViewsWithIds.put(R.id.iconSearch, 13);
        sViewsWithIds.put(R.id.etSearchFilterAttribute, 14);
        sViewsWithIds.put(R.id.rvFilterAttribute, 15);
        sViewsWithIds.put(R.id.btn_apply_filter, 16);
    }

    public FragmentFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the actual view types: rlSearchBar in slot 12 is passed as
        // searchBarLayout and must be a LinearLayout, while slot 9 must be an AppCompatTextView
        // for twentyFourHourText.
        super(bindingComponent, root
            , (Button) bindings[16]
            , (EditText) bindings[14]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[15]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (SwitchCompat) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings returns true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
