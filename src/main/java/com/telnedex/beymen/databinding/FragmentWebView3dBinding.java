/*
 * Keeps the root and the web view exactly as the constructor receives them, with no lookup by id;
 * getRoot returns the stored root.
 */
package com.telnedex.beymen.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_web_view3d, whose root is the web view itself.
 */
public final class FragmentWebView3dBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  /**
   * Both arguments are stored unchanged, so a caller passing the same web view twice gets
   * identical rootView and webView fields.
   */
  public FragmentWebView3dBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }
}
