package com.telnedex.beymen.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * View binding holder for the shipment note screen. The root view is accepted by the constructor
 * but not stored.
 */
public final class ActivityShipmentNoteBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ToolBarBinding toolBar;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * The caller must pass views that are not null. The constructor stores them without checking.
   */
  public ActivityShipmentNoteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatEditText editText,
      @NonNull ToolBarBinding toolBar, @NonNull AppCompatTextView textView) {
    this.button = button;
    this.editText = editText;
    this.toolBar = toolBar;
    this.textView = textView;
  }

}
