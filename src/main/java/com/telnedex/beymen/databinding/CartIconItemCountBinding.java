/*
 * Checks that a view holds the item_count_icon and tsItemCount children. It returns an empty
 * holder when both are found, and otherwise throws NullPointerException with the missing view's
 * resource name. The icon is checked first, so when both are missing the message names the icon.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

public final class CartIconItemCountBinding {

    public static CartIconItemCountBinding bind(View view) {
        // The cast throws ClassCastException unless the given root is a FrameLayout.
        FrameLayout rootView = (FrameLayout) view;
        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.item_count_icon)) != null) {
            if (((TextSwitcher) ViewBindings.findChildViewById(view, R.id.tsItemCount)) != null) {
                return new CartIconItemCountBinding();
            }
            // Reached only when the icon exists but the text switcher does not.
            throw new NullPointerException(String.format("Missing required view with ID: %s", new Object[]{view.getResources().getResourceName(R.id.tsItemCount)}));
        }
        throw new NullPointerException(String.format("Missing required view with ID: %s", new Object[]{view.getResources().getResourceName(R.id.item_count_icon)}));
    }
}
