/*
 * Holds the views of the order list layout — a refresh container, an included toolbar, a
 * LinearLayout and a RecyclerView — for a concrete subclass to fill and bind to an
 * OrderListViewModel through setViewModel. The 3 passed to the base constructor reserves three
 * observer slots for that subclass to register observables in.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnedex.beymen.viewmodel.OrderListViewModel;

public abstract class FragmentOrderlistBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefresh;

  public final ToolBarDatabindingBinding toolBar;

  public OrderListViewModel mViewModel;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public FragmentOrderlistBinding(Object _bindingComponent, View _root,
      SwipeRefreshLayout swipeRefresh, ToolBarDatabindingBinding toolBar, LinearLayout container,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 3);
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(OrderListViewModel viewModel);
}
