/*
 * Holds the toolbar's views, handed in by the constructor, and gives screens small helpers over
 * them. setTitle fills and shows the title, setNavigationClickListener and setDefaultNavigation
 * wire and show the back icon, and setDefaultAction shows the menu icon. setBackClickListener and
 * setBackVisibility only forward to the navigation helpers.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the data-bound toolbar layout: the toolbar and its icons, title and count views,
 * with no observable fields; the screens that include it set its title and back icon.
 */
public abstract class ToolBarDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEditCart;

  @NonNull
  public final ImageView ivEditCartComplete;

  @NonNull
  public final ImageView ivMainLogo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarMenuIcon;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final TextView textTitleActivity;

  @NonNull
  public final Button toolbarPopUp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClose3D;

  @NonNull
  public final TextView tvScrollToTop;

  protected ToolBarDatabindingBinding(Object _bindingComponent, View _root, ImageView ivEditCart,
      ImageView ivEditCartComplete, ImageView ivMainLogo, ImageView ivSearch, ImageView ivShare,
      ImageView ivToolbarBack, ImageView ivToolbarMenuIcon, TextView productCount, TextView textTitleActivity,
      Button toolbarPopUp, Toolbar toolbar, TextView tvClose3D, TextView tvScrollToTop) {
    // No local field slots: the binding observes nothing, so every change goes through the helpers
    // below or the public view fields.
    super(_bindingComponent, _root, 0);
    this.ivEditCart = ivEditCart;
    this.ivEditCartComplete = ivEditCartComplete;
    this.ivMainLogo = ivMainLogo;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarMenuIcon = ivToolbarMenuIcon;
    this.productCount = productCount;
    this.textTitleActivity = textTitleActivity;
    this.toolbarPopUp = toolbarPopUp;
    this.toolbar = toolbar;
    this.tvClose3D = tvClose3D;
    this.tvScrollToTop = tvScrollToTop;
  }

  /** Shows the title in the toolbar's title view. */
  public void setTitle(@Nullable String title) {
    // A null title shows as empty text, and the view is made visible either way.
    textTitleActivity.setText(title);
    textTitleActivity.setVisibility(View.VISIBLE);
  }

  /** The back icon's click handler. */
  public void setNavigationClickListener(@Nullable View.OnClickListener listener) {
    // Passing null removes the back handler, but the icon stays on screen.
    ivToolbarBack.setOnClickListener(listener);
  }

  /**
   * Same effect as setNavigationClickListener.
   */
  public void setBackClickListener(@Nullable View.OnClickListener listener) {
    setNavigationClickListener(listener);
  }

  /** Shows the back icon. */
  public void setDefaultNavigation() {
    // Only shows the icon. None of these helpers hides a view again, so a caller that needs it
    // hidden must set the visibility itself.
    ivToolbarBack.setVisibility(View.VISIBLE);
  }

  /**
   * Despite its name it takes no argument and always shows the back icon.
   */
  public void setBackVisibility() {
    setDefaultNavigation();
  }

  /** Shows the menu action icon. */
  public void setDefaultAction() {
    ivToolbarMenuIcon.setVisibility(View.VISIBLE);
  }
}
