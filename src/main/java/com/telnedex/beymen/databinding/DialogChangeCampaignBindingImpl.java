/*
 * Concrete binding for a dialog with a description text, a payment button and a back text. It only
 * type-checks those views, since its superclass exposes none. Its bind pass just clears the dirty
 * flag.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;

public class DialogChangeCampaignBindingImpl extends DialogChangeCampaignBinding {
  /**
   * Ids fill slots 1 to 3 after the root linear layout in slot 0.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tvCampaignDescription, 1);
    sViewsWithIds.put(R.id.btnMakePayment, 2);
    sViewsWithIds.put(R.id.tvBack, 3);
  }

  public DialogChangeCampaignBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogChangeCampaignBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields.
    super(0, bindingComponent, root);
    // Views without a binding field are still type-checked.
    Button btnMakePayment = (Button) bindings[2];
    TextView tvBack = (TextView) bindings[3];
    TextView tvCampaignDescription = (TextView) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the initial bind pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 keeps hasPendingBindings true until executeBindings resets the flags to 0.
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
   * Returning false tells the caller that the variable id was not consumed.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so there is nothing to set.
    return false;
  }
}
