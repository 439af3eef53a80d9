package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.telnedex.beymen.R;

public class ActivityNewOneCardBindingImpl extends ActivityNewOneCardBinding {
  /**
   * Maps view ids to slots in the bindings array; the header is slot 1, the account section slot 2
   * and the verification section slot 3, slot 0 being the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.layoutHeader, 1);
      sViewsWithIds.put(R.id.layoutAccount, 2);
      sViewsWithIds.put(R.id.layoutVerification, 3);
  }

  public ActivityNewOneCardBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityNewOneCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , LayoutOneCardHeaderBinding.bind((View) bindings[1])
        , LayoutOneCardSectionBinding.bind((View) bindings[2])
        , LayoutOneCardSectionBinding.bind((View) bindings[3])
        );
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
