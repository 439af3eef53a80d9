/*
 * Inflates the custom spinner item layout and wraps its RelativeLayout root and the spinner_item
 * text view. Inflation fails with NullPointerException naming the id when that text view is
 * absent.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

public final class CustomSpinnerLayoutBinding {
    public final RelativeLayout rootView;
    public final TextView spinnerItem;

    public CustomSpinnerLayoutBinding(RelativeLayout relativeLayout, TextView textView) {
        this.rootView = relativeLayout;
        this.spinnerItem = textView;
    }

    public static CustomSpinnerLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller must
        // add the view itself.
        View view = layoutInflater.inflate(R.layout.custom_spinner_layout, viewGroup, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.spinner_item);
        if (textView != null) {
            // The root cast throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new CustomSpinnerLayoutBinding((RelativeLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.spinner_item)));
    }
}
