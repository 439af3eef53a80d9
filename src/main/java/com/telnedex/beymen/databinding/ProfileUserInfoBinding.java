package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the profile name and email views; it declares no observable fields.
 */
public abstract class ProfileUserInfoBinding extends  ViewDataBinding {
    public ProfileUserInfoBinding(Object _bindingComponent, View _root
        ,TextView nameView, TextView emailView
    ) {
            // The 0 is the count of observed local fields.
            super(_bindingComponent, _root, 0);
            this.nameView = nameView;
            this.emailView = emailView;
        }
    public final TextView nameView;
    public final TextView emailView;
}
