/*
 * Wraps the fragment_store_distance layout. inflate builds the view tree from that layout and
 * hands its root to bind, which looks up the title text and the rlInTheStore and rlOutStore views
 * by id once and keeps them in final fields. Callers then read those fields instead of calling
 * findViewById again.
 */
package com.example.contactlesspaymentapp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.contactlesspaymentapp.R;
import android.view.View;

/**
 * View binding for fragment_store_distance.
 */
public final class FragmentStoreDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStoreDistanceTitle;

  @NonNull
  public final View rlInTheStore;

  @NonNull
  public final View rlOutStore;

  /**
   * Private, so an instance comes only from bind, after every view has been looked up.
   */
  private FragmentStoreDistanceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStoreDistanceTitle, @NonNull View rlInTheStore, @NonNull View rlOutStore) {
    this.rootView = rootView;
    this.tvStoreDistanceTitle = tvStoreDistanceTitle;
    this.rlInTheStore = rlInTheStore;
    this.rlOutStore = rlOutStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only lends layout parameters and the root is
    // attached by hand below; a true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_store_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDistanceBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException; rlInTheStore and
    // rlOutStore stay plain View, so any view class with those ids fits.
    return new FragmentStoreDistanceBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.tvStoreDistanceTitle), (View) rootView.findViewById(R.id.rlInTheStore), (View) rootView.findViewById(R.id.rlOutStore));
  }
}
