package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base type for the home screen layout: the pull-to-refresh container, the home page list and
 * the Dornetra widget list.
 */
public abstract class FragmentHome2Binding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefresh;
  public final RecyclerView homeRecyclerView;
  public final RecyclerView dornetraRecyclerView;

  public FragmentHome2Binding(int _localFieldCount, Object _bindingComponent, View _root,
      SwipeRefreshLayout swipeRefresh, RecyclerView homeRecyclerView,
      RecyclerView dornetraRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.homeRecyclerView = homeRecyclerView;
    this.dornetraRecyclerView = dornetraRecyclerView;
  }

}
