/*
 * Concrete binding that locates seven id-mapped views plus the root linear layout in one tree
 * pass. It passes the five company text views and the toolbar binding to its superclass. Each bind
 * pass only clears its dirty flag, because no expressions are bound.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;

public class ActivitySellerInvoiceInfoDetailsBindingImpl extends ActivitySellerInvoiceInfoDetailsBinding {
  /**
   * Ids map to slots 1 to 7; slot 0 holds the root linear layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tvInfo, 2);
    sViewsWithIds.put(R.id.companyTitle, 3);
    sViewsWithIds.put(R.id.companyAddress, 4);
    sViewsWithIds.put(R.id.companyPhone, 5);
    sViewsWithIds.put(R.id.companyTaxNo, 6);
    sViewsWithIds.put(R.id.companyTaxAdmin, 7);
  }

  public ActivitySellerInvoiceInfoDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root plus seven ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivitySellerInvoiceInfoDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor's order, not slot order: slots 4, 5, 7, 6 and 3,
    // then the toolbar. The toolbar becomes null if the included view is absent.
    super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7],
        (TextView) bindings[6], (TextView) bindings[3],
        bindings[1] != null ? ToolBarBinding.bind((View) bindings[1]) : null);
    // Views without a binding field are still type-checked.
    TextView tvInfo = (TextView) bindings[2];
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the first bind pass, so hasPendingBindings is true right
    // after construction.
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
