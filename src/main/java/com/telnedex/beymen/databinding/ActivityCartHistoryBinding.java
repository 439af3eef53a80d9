/*
 * Holds the RecyclerView and the included ToolBarBinding of a data-binding layout. The constructor
 * tells ViewDataBinding that zero local fields are observed and keeps both references.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCartHistoryBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ToolBarBinding toolbar;

  public ActivityCartHistoryBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, ToolBarBinding toolbar) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
