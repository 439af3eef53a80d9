/*
 * Butter Knife binding that sets the activity's WebView field from R.id.webView and nulls it on
 * unbind. The lookup is required, so binding fails if the layout lacks that view. A second unbind
 * throws IllegalStateException.
 */
package com.telnedex.beymen.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class WebViewWithDataActivity_ViewBinding implements Unbinder {
  public WebViewWithDataActivity target;

  public WebViewWithDataActivity_ViewBinding(WebViewWithDataActivity target, View source) {
    this.target = target;

    target.wvMain = Utils.findRequiredViewAsType(source, R.id.webView, "field 'wvMain'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewWithDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvMain = null;
  }
}
