/*
 * Binds the sort sheet layout, which has no variables or observed fields. The constructor maps the
 * views, tags the root and schedules one pass. That pass only clears the dirty bit, so the binding
 * changes no view after inflation.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.R;

public class ActivitySortBindingImpl extends ActivitySortBinding {

    /**
     * Ids of the sort sheet's views and their slots 1 to 6; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.linearLayoutSelectSize, 1);
        sViewsWithIds.put(R.id.layout_sort_title, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.bottomSheetSeparator, 5);
        sViewsWithIds.put(R.id.rvItems, 6);
    }

    public ActivitySortBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(0, bindingComponent, root);
        FrameLayout bottomSheetSeparator = (FrameLayout) objects[5];
        ImageView ivClose = (ImageView) objects[4];
        LinearLayout layoutSortTitle = (LinearLayout) objects[2];
        LinearLayout linearLayoutSelectSize = (LinearLayout) objects[1];
        RecyclerView rvItems = (RecyclerView) objects[6];
        TextView tvTitle = (TextView) objects[3];
        // All bits are set while the object is built; invalidateAll then sets the single bit 1.
        mDirtyFlags = -1L;
        ((RelativeLayout) objects[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no bound values, so a pass only resets the flag and hasPendingBindings turns
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it just shows that a pass is pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        // No observable is ever registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return false;
    }
}
