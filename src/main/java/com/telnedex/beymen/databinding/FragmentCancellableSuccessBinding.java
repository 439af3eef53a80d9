/*
 * Abstract binding for a cancellation success screen with three area containers, four texts, a
 * toolbar binding, a view model field and an abstract setter for that model.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.ui.cancellable.CancellableSuccessViewModel;

public abstract class FragmentCancellableSuccessBinding extends ViewDataBinding {
  public final LinearLayout firstArea;

  public final LinearLayout secondArea;

  public final LinearLayout thirdArea;

  public final ToolBarBinding toolbar;

  public final TextView tvFirst;

  public final TextView tvFourth;

  public final TextView tvSecond;

  public final TextView tvThird;

  /**
   * Starts null; nothing in this class assigns it.
   */
  public CancellableSuccessViewModel mViewModel;

  /**
   * The texts come in first, second, third, fourth order here, unlike the field declarations, so
   * callers must follow this parameter order.
   */
  public FragmentCancellableSuccessBinding(Object _bindingComponent, View _root,
      LinearLayout firstArea, LinearLayout secondArea, LinearLayout thirdArea,
      ToolBarBinding toolbar, TextView tvFirst, TextView tvSecond, TextView tvThird,
      TextView tvFourth) {
    super(_bindingComponent, _root, 0);
    this.firstArea = firstArea;
    this.secondArea = secondArea;
    this.thirdArea = thirdArea;
    this.toolbar = toolbar;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
  }

  public abstract void setViewModel(CancellableSuccessViewModel viewModel);
}
