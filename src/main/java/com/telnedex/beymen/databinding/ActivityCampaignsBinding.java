/*
 * Abstract data binding for the campaigns screen. It holds the swipe-refresh container, the
 * content layout, the list and the included toolbar's own binding, which subclasses supply.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityCampaignsBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final LinearLayout llContent;
  public final RecyclerView recyclerView;
  public final ToolBarBinding toolbar;

  public ActivityCampaignsBinding(Object _bindingComponent, View _root,
      SwipeRefreshLayout swipeRefreshLayout, LinearLayout llContent, RecyclerView recyclerView,
      ToolBarBinding toolbar) {
    // The 2 is the number of observable local fields this binding tracks.
    super(_bindingComponent, _root, 2);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
