/*
 * Abstract data-binding holder for a one-card layout that exposes three text views as public
 * fields; a concrete subclass finds the views and passes them in, and the constructor stores them
 * unchanged.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOneCardNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  public ActivityOneCardNewBinding(Object _bindingComponent, View _root,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
