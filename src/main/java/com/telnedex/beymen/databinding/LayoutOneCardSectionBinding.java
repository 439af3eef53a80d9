package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telnedex.beymen.R;

/**
 * View binding for one section of the One Card screen (account, verification): a container with a
 * title, a description and an action button with its own title.
 */
public final class LayoutOneCardSectionBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View container;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final View btnAction;

  @NonNull
  public final TextView txtActionTitle;

  private LayoutOneCardSectionBinding(@NonNull View rootView, @NonNull View container, @NonNull TextView txtTitle,
      @NonNull TextView txtDescription, @NonNull View btnAction, @NonNull TextView txtActionTitle) {
    this.rootView = rootView;
    this.container = container;
    this.txtTitle = txtTitle;
    this.txtDescription = txtDescription;
    this.btnAction = btnAction;
    this.txtActionTitle = txtActionTitle;
  }

  @NonNull
  public static LayoutOneCardSectionBinding bind(@NonNull View rootView) {
    return new LayoutOneCardSectionBinding(rootView, rootView.findViewById(R.id.container),
        rootView.findViewById(R.id.txtTitle), rootView.findViewById(R.id.txtDescription),
        rootView.findViewById(R.id.btnAction), rootView.findViewById(R.id.txtActionTitle));
  }
}
