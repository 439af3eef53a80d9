/*
 * Binds the invoice image layout: the root, the included toolbar and the image view, with no bound
 * values. mapBindings fills a three-slot array. The private constructor passes the image and the
 * wrapped toolbar to the base class, then requests a first pass that only clears mDirtyFlags.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.telnedex.beymen.R;

public class ActivityInvoiceImageBindingImpl extends ActivityInvoiceImageBinding {
  /**
   * Maps view ids to slots in the bindings array; toolbar is slot 1 and the image slot 2, slot 0
   * being the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      sViewsWithIds.put(R.id.toolbar, 1);
      sViewsWithIds.put(R.id.invoiceImage, 2);
  }

  public ActivityInvoiceImageBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActivityInvoiceImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 goes first and slot 1 second, because the base constructor takes the image before the
    // toolbar while sViewsWithIds numbers the toolbar first.
    super(bindingComponent, root
        , (ImageView) bindings[2]
        , bindings[1] != null ? ToolBarBinding.bind((View) bindings[1]) : null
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
    // No observable field is registered, so no field change ever triggers a rebind.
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
