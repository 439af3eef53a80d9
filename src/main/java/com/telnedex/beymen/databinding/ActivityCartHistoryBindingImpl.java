/*
 * Fills the ActivityCartHistoryBinding fields from a three-slot array and otherwise does no
 * binding work. The public constructor has mapBindings fill the slots: slot 0 is a LinearLayout,
 * slot 1 is the toolbar include and slot 2 is the RecyclerView. The private constructor wraps slot
 * 1 with ToolBarBinding.bind, clears the slot 0 tag, marks the root and schedules a pass. A
 * binding pass only resets the dirty flag, because there are no variables or observed fields.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.telnedex.beymen.R;

public class ActivityCartHistoryBindingImpl extends ActivityCartHistoryBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.toolbar, 1);
      sViewsWithIds.put(R.id.rvCartHistory, 2);
  }

  public ActivityCartHistoryBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActivityCartHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , bindings[1] != null ? com.telnedex.beymen.databinding.ToolBarBinding.bind((View) bindings[1]) : null
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag used. While it is set, hasPendingBindings returns true;
        // executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so there is nothing to set.
    return true;
  }
}
