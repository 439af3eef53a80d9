/*
 * Holds typed references to the shipment note screen's root LinearLayout and its button, edit
 * text, text view and included toolbar. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each view by ID and wraps the toolbar include in its own binding.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telnedex.beymen.R;

/**
 * View binding holder for the shipment note screen.
 */
public final class ActivityShipmentNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ToolBarBinding toolBar;

  @NonNull
  public final AppCompatTextView textView;

  public ActivityShipmentNoteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatEditText editText,
      @NonNull ToolBarBinding toolBar, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.toolBar = toolBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root rather than
    // the parent, so bind always receives that root. Any attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_shipment_note, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipmentNoteBinding bind(@NonNull View rootView) {
    // rootView must itself be the LinearLayout. findViewById checks the root and its whole subtree
    // for each ID.
    return new ActivityShipmentNoteBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.button), rootView.findViewById(R.id.editText),
        ToolBarBinding.bind(rootView.findViewById(R.id.toolBar)), rootView.findViewById(R.id.textView));
  }
}
