/*
 * Binds an already inflated view tree with plain view binding, with no observers or dirty state.
 * bind checks six required child ids in a fixed order inside a labeled block. The first lookup
 * that returns null breaks out while id still holds that id, and the id is turned into its
 * resource name for the NullPointerException message. Only when all six views exist does it build
 * the binding, keeping the root cast to ConstraintLayout and three of the views it found.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

public final class CartHistoryLayoutBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnCartHistory;

  public final RecyclerView rvCartHistory;

  public final AppCompatTextView tvCartHistoryMoreItems;

  public CartHistoryLayoutBinding(ConstraintLayout rootView,
      AppCompatButton btnCartHistory, RecyclerView rvCartHistory,
      AppCompatTextView tvCartHistoryMoreItems) {
    this.rootView = rootView;
    this.btnCartHistory = btnCartHistory;
    this.rvCartHistory = rvCartHistory;
    this.tvCartHistoryMoreItems = tvCartHistoryMoreItems;
  }

  public static CartHistoryLayoutBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the return statement, so the code after the block
    // runs only when a view is missing.
    missingId: {
      id = R.id.btnCartHistory;
      AppCompatButton btnCartHistory = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCartHistory == null) {
        break missingId;
      }

      id = R.id.cartHistorySeperatorView;
      View cartHistorySeperatorView = ViewBindings.findChildViewById(rootView, id);
      if (cartHistorySeperatorView == null) {
        break missingId;
      }

      id = R.id.llCartHistory;
      LinearLayoutCompat llCartHistory = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llCartHistory == null) {
        break missingId;
      }

      id = R.id.rvCartHistory;
      RecyclerView rvCartHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCartHistory == null) {
        break missingId;
      }

      id = R.id.tvCartHistoryMoreItems;
      AppCompatTextView tvCartHistoryMoreItems = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCartHistoryMoreItems == null) {
        break missingId;
      }

      id = R.id.tvCartHistoryTitle;
      AppCompatTextView tvCartHistoryTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCartHistoryTitle == null) {
        break missingId;
      }

      // The cast expects the passed root to be a ConstraintLayout itself. Any other root type
      // fails here with ClassCastException, not through the missing-id path.
      return new CartHistoryLayoutBinding((ConstraintLayout) rootView, btnCartHistory,
          rvCartHistory, tvCartHistoryMoreItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
