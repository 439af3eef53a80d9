/*
 * Abstract binding for a cancellation list screen. It exposes three area containers, two texts and
 * a toolbar binding, plus a view model field with an abstract setter for it.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.ui.cancellable.CancellableListViewModel;

public abstract class FragmentCancellableListBinding extends ViewDataBinding {
  public final LinearLayout firstArea;

  public final LinearLayout secondArea;

  public final LinearLayout thirdArea;

  public final ToolBarBinding toolbar;

  public final TextView tvFirst;

  public final TextView tvSecond;

  /**
   * Starts null; no code in this class assigns it.
   */
  public CancellableListViewModel mViewModel;

  public FragmentCancellableListBinding(Object _bindingComponent, View _root,
      LinearLayout firstArea, LinearLayout secondArea, LinearLayout thirdArea, ToolBarBinding toolbar,
      TextView tvFirst, TextView tvSecond) {
    // Zero local fields: no observable is watched.
    super(_bindingComponent, _root, 0);
    this.firstArea = firstArea;
    this.secondArea = secondArea;
    this.thirdArea = thirdArea;
    this.toolbar = toolbar;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  public abstract void setViewModel(CancellableListViewModel viewModel);
}
