/*
 * Concrete binding for the address picker sheet. It maps six ids plus the root scroll view in one
 * tree pass and passes the button, list and two texts to its superclass. It then schedules a bind
 * pass that only resets the dirty flag.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnedex.beymen.R;

public class FragmentAddressSheetBindingImpl extends FragmentAddressSheetBinding {
  /**
   * Ids fill slots 1 to 6; slot 0 is the root NestedScrollView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layout_title, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvNewAddress, 3);
    sViewsWithIds.put(R.id.rvItems, 4);
    sViewsWithIds.put(R.id.llSelectAddress, 5);
    sViewsWithIds.put(R.id.btnSelectAddress, 6);
  }

  public long mDirtyFlags = -1L;

  public FragmentAddressSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 slots: the root plus six ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentAddressSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass: slots 6, 4, 3 and 2. The title and select-button
    // containers in slots 1 and 5 are not exposed.
    super(bindingComponent, root, (Button) bindings[6], (RecyclerView) bindings[4], (TextView) bindings[3],
        (TextView) bindings[2]);
    // Views without a binding field are still type-checked.
    LinearLayout layoutTitle = (LinearLayout) bindings[1];
    LinearLayout llSelectAddress = (LinearLayout) bindings[5];
    ((NestedScrollView) bindings[0]).setTag(null);
    // Tags the root with this binding so it can be retrieved from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 keeps hasPendingBindings true until the next executeBindings.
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so there is nothing to set.
    return true;
  }
}
