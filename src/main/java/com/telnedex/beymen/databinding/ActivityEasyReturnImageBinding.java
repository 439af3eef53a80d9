/*
 * Abstract binding that exposes a layout's toolbar, held as a nested binding, and its image pager
 * to the screen that uses them.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityEasyReturnImageBinding extends ViewDataBinding {
  public final ToolBarBinding toolbar;

  public final ViewPager2 viewPager;

  public ActivityEasyReturnImageBinding(Object _bindingComponent, View _root,
      ToolBarBinding toolbar, ViewPager2 viewPager) {
    // Zero local fields, so no observable is watched.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
