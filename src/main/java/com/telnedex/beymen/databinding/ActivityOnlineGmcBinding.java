/*
 * Provides view binding for the online GMC layout by finding eight views under a LinearLayout root
 * by id and holding them in final fields. inflate builds the tree and hands its root to bind. bind
 * looks the views up in a fixed order and constructs the holder only when all of them are found;
 * otherwise it throws with the resource name of the first missing id. The included toolbar's root
 * is wrapped in its own binding during the lookup.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding for activity_online_gmc: the shared product list and its add-to-cart action.
 */
public final class ActivityOnlineGmcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddProductsToCart;

  @NonNull
  public final LinearLayout llStockOut;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvAddedInformation;

  @NonNull
  public final TextView tvProductsInformation;

  @NonNull
  public final TextView tvProductsWarning;

  @NonNull
  public final ToolBarBinding resultToolbar;

  @NonNull
  public final TextView selectableProductsTitle;

  private ActivityOnlineGmcBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddProductsToCart, @NonNull LinearLayout llStockOut, @NonNull RecyclerView rvProducts, @NonNull TextView tvAddedInformation, @NonNull TextView tvProductsInformation, @NonNull TextView tvProductsWarning, @NonNull ToolBarBinding resultToolbar, @NonNull TextView selectableProductsTitle) {
    this.rootView = rootView;
    this.btnAddProductsToCart = btnAddProductsToCart;
    this.llStockOut = llStockOut;
    this.rvProducts = rvProducts;
    this.tvAddedInformation = tvAddedInformation;
    this.tvProductsInformation = tvProductsInformation;
    this.tvProductsWarning = tvProductsWarning;
    this.resultToolbar = resultToolbar;
    this.selectableProductsTitle = selectableProductsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineGmcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineGmcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the right view. parent must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_online_gmc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineGmcBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it still holds the last id tried after a
    // break.
    int id;
    // A break skips the return and goes to the throw below. For example, if tvAddedInformation is
    // absent, id holds its value, the message names it, and the lookups after it never run.
    missingId: {
      id = R.id.btnAddProductsToCart;
      // The generic result is cast to the local variable's type, so a view of another type under
      // this id throws ClassCastException before the null check.
      Button btnAddProductsToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProductsToCart == null) {
        break missingId;
      }

      id = R.id.llStockOut;
      LinearLayout llStockOut = ViewBindings.findChildViewById(rootView, id);
      if (llStockOut == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvAddedInformation;
      TextView tvAddedInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedInformation == null) {
        break missingId;
      }

      id = R.id.tvProductsInformation;
      TextView tvProductsInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsInformation == null) {
        break missingId;
      }

      id = R.id.tvProductsWarning;
      TextView tvProductsWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsWarning == null) {
        break missingId;
      }

      id = R.id.result_toolbar;
      View resultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (resultToolbar == null) {
        break missingId;
      }
      // The include is wrapped only after its root was found, so bind is never called with null
      // here.
      ToolBarBinding binding_resultToolbar = ToolBarBinding.bind(resultToolbar);

      id = R.id.selectableProductsTitle;
      TextView selectableProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectableProductsTitle == null) {
        break missingId;
      }

      return new ActivityOnlineGmcBinding((LinearLayout) rootView, btnAddProductsToCart, llStockOut, rvProducts, tvAddedInformation, tvProductsInformation, tvProductsWarning, binding_resultToolbar, selectableProductsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
