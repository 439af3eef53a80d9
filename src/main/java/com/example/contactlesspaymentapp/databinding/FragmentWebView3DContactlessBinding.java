/*
 * Wraps the fragment_web_view3_d_contactless layout, a LinearLayout root with the WebView wWFor3D.
 * inflate builds the tree and passes its root to bind, which finds the WebView by id once so
 * callers use the field.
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
 * View binding for fragment_web_view3_d_contactless.
 */
public final class FragmentWebView3DContactlessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wWFor3D;

  private FragmentWebView3DContactlessBinding(@NonNull LinearLayout rootView, @NonNull WebView wWFor3D) {
    this.rootView = rootView;
    this.wWFor3D = wWFor3D;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebView3DContactlessBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no layout parameters from a
    // container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebView3DContactlessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view3_d_contactless, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebView3DContactlessBinding bind(@NonNull View rootView) {
    return new FragmentWebView3DContactlessBinding((LinearLayout) rootView, (WebView) rootView.findViewById(R.id.wWFor3D));
  }
}
