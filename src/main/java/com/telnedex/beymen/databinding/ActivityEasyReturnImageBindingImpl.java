/*
 * Concrete binding that finds the toolbar, pager, indicator container and page indicator in one
 * pass over the inflated tree. It hands the two exposed views to its superclass and schedules a
 * bind pass. That pass only clears the dirty flag, because the layout binds no expressions.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telnedex.beymen.R;
import com.rd.PageIndicatorView;

public class ActivityEasyReturnImageBindingImpl extends ActivityEasyReturnImageBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 holds the root, so the four ids
   * fill slots 1 to 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.vpImages, 2);
    sViewsWithIds.put(R.id.rlIndicator, 3);
    sViewsWithIds.put(R.id.pageIndicatorView, 4);
  }

  public ActivityEasyReturnImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Array size 5 covers the root plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityEasyReturnImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The toolbar slot is wrapped with ToolBarBinding.bind only when that view was found;
    // otherwise the toolbar field is null.
    super(bindingComponent, root,
        bindings[1] != null ? ToolBarBinding.bind((View) bindings[1]) : null,
        (ViewPager2) bindings[2]);
    // Views without a binding field are still type-checked.
    PageIndicatorView pageIndicatorView = (PageIndicatorView) bindings[4];
    RelativeLayout rlIndicator = (RelativeLayout) bindings[3];
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first bind pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the single flag set here; hasPendingBindings reports true while any bit
        // remains set.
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
