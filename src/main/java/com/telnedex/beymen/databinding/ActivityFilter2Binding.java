/*
 * Declares the typed view fields of the filter screen layout and inflates that layout through
 * DataBindingUtil, which builds the concrete binding and returns it as this type. The constructor
 * tells ViewDataBinding that there are zero observable fields to watch, then stores each view
 * once. Other code reaches the views only through these final fields.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;

/**
 * Base binding for the filter screen: a toolbar with back, title, edit and clear actions, and the
 * container that holds the filter fragments.
 */
public abstract class ActivityFilter2Binding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView ivBack;
    public final TextView tvTitleFilter;
    public final LinearLayout btnEdit;
    public final TextView tvEditFilter;
    public final TextView tvClearFilter;
    public final FrameLayout container;

    public ActivityFilter2Binding(Object _bindingComponent, View _root, Toolbar toolbar,
            ImageView ivBack, TextView tvTitleFilter, LinearLayout btnEdit, TextView tvEditFilter,
            TextView tvClearFilter, FrameLayout container) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.tvTitleFilter = tvTitleFilter;
        this.btnEdit = btnEdit;
        this.tvEditFilter = tvEditFilter;
        this.tvClearFilter = tvClearFilter;
        this.container = container;
    }

    public static ActivityFilter2Binding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the inflated root stays detached, and the caller
        // must add it to a hierarchy or set it as content.
        return DataBindingUtil.inflate(inflater, R.layout.activity_filter2, null, false);
    }

    public static ActivityFilter2Binding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_filter2, root, attachToRoot);
    }
}
