/*
 * Inflates the activity_contact_main layout and keeps its root frame and progress bar as typed
 * references. Both inflate overloads end in bind, which casts the root to FrameLayout and finds
 * the progress bar by id, so the layout's root must be a FrameLayout or the cast fails.
 */
package com.example.contactlesspaymentapp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.contactlesspaymentapp.R;
import android.view.View;

/**
 * View binding for activity_contact_main.
 */
public final class ActivityContactMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar CLProgressBar;

  private ActivityContactMainBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar CLProgressBar) {
    this.rootView = rootView;
    this.CLProgressBar = CLProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, while
    // the parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_contact_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactMainBinding bind(@NonNull View rootView) {
    return new ActivityContactMainBinding((FrameLayout) rootView, (ProgressBar) rootView.findViewById(R.id.CLProgressBar));
  }
}
