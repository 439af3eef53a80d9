/*
 * Wraps the fragment_web_view_data layout, a LinearLayout root with the WebView webView. inflate
 * builds the tree, and bind looks the WebView up by id once and keeps it in a field.
 */
package com.example.contactlesspaymentapp.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.contactlesspaymentapp.R;
import android.view.View;

/**
 * View binding for fragment_web_view_data.
 */
public final class FragmentWebViewDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentWebViewDataBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so LayoutInflater returns the layout's own root
    // rather than parent. parent only lends layout parameters, and addView below attaches the
    // root.
    View root = inflater.inflate(R.layout.fragment_web_view_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewDataBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new FragmentWebViewDataBinding((LinearLayout) rootView, (WebView) rootView.findViewById(R.id.webView));
  }
}
