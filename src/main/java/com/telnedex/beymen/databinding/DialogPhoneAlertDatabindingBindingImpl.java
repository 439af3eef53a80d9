/*
 * Concrete binding for a phone alert dialog that attaches phone input listeners through
 * UserAccountUpdateBindingAdapterKt. This happens on the first bind pass and on any pass after
 * invalidateAll. The constructor's invalidateAll call sets flag 0x1. The bind pass reads and
 * clears the flags under a lock, then calls the adapter outside it.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.R;
import com.telnedex.beymen.useraccountupdate.UserAccountUpdateBindingAdapterKt;

public class DialogPhoneAlertDatabindingBindingImpl extends DialogPhoneAlertDatabindingBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Ids fill slots 2 to 7; slot 1, the edit text, is located through its binding tag instead,
    // and slot 0 is the root.
    sViewsWithIds.put(R.id.clWarningArea, 2);
    sViewsWithIds.put(R.id.icWarning, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvPhoneNumberTitle, 5);
    sViewsWithIds.put(R.id.tilPhone, 6);
    sViewsWithIds.put(R.id.btnSavePhone, 7);
  }

  public DialogPhoneAlertDatabindingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root, the tagged edit text and six ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private DialogPhoneAlertDatabindingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (AppCompatEditText) bindings[1], (TextInputLayout) bindings[6]);
    // Views without a binding field are still type-checked.
    AppCompatButton btnSavePhone = (AppCompatButton) bindings[7];
    ConstraintLayout clWarningArea = (ConstraintLayout) bindings[2];
    AppCompatImageView icWarning = (AppCompatImageView) bindings[3];
    AppCompatTextView tvPhoneNumberTitle = (AppCompatTextView) bindings[5];
    AppCompatTextView tvTitle = (AppCompatTextView) bindings[4];
    // Clears the binding tag once the edit text has been mapped, leaving the view's tag free.
    this.phoneEditText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and then zeroing under the lock lets the adapter run without holding it; an
        // invalidateAll during the run sets the flag again for another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      // Example: the first pass copies 0x1 from the constructor, 0x1 & 0x1 is nonzero, so the
      // listeners are added.
      if ((dirtyFlags & (0x1L)) != 0) {
          UserAccountUpdateBindingAdapterKt.addPhoneEditTextListeners(this.phoneEditText);
      }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so there is nothing to set.
    return false;
  }
}
