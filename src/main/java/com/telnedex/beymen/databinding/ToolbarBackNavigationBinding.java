/*
 * Binds the back-navigation toolbar: bind looks up the back button and the title under the root,
 * and getRoot returns the root as a RelativeLayout.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding of the One Card info toolbar: a back button and a title.
 */
public final class ToolbarBackNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backNavigation;

  @NonNull
  public final TextView title;

  private ToolbarBackNavigationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backNavigation, @NonNull TextView title) {
    this.rootView = rootView;
    this.backNavigation = backNavigation;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBackNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, so the throw
    // below reports it. Lookups run in order, so if both views are missing the message names
    // backNavigation.
    missingId: {
      id = R.id.backNavigation;
      ImageView backNavigation = ViewBindings.findChildViewById(rootView, id);
      if (backNavigation == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only when both views were found; the root must be a RelativeLayout, or the cast
      // throws.
      return new ToolbarBackNavigationBinding((RelativeLayout) rootView, backNavigation, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
