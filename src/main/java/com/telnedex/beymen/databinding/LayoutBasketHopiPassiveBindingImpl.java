/*
 * Concrete binding for the passive Hopi box: it maps the layout into six slots and keeps the root
 * layout. Its binding pass only clears the dirty flag, since the layout has no variables to set.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class LayoutBasketHopiPassiveBindingImpl extends LayoutBasketHopiPassiveBinding {
  /** No view is reached by id; the five children are found by their binding tags. */
  public static final SparseIntArray sViewsWithIds = null;

  public LayoutBasketHopiPassiveBindingImpl(DataBindingComponent component, View view) {
    // Six slots: slot 0 is the root and the other five are the tagged children; with no id table,
    // tags alone place the views.
    this(component, view, mapBindings(component, view, 6, null, sViewsWithIds));
  }

  private LayoutBasketHopiPassiveBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, (LinearLayout) bindings[0]);
    mDirtyFlags = -1L;
    // Clears the root's own tag before setRootTag marks the root with this binding; invalidateAll
    // then schedules the first pass.
    rootLayout.setTag(null);
    setRootTag(view);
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
      // Only resets the flag, so hasPendingBindings turns false once a pass has run; no view is
      // touched.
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
