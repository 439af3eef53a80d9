/*
 * Declares the typed view fields of the One Card info layout, including the included toolbar's
 * binding, a web view and a list. The constructor passes zero observable fields to ViewDataBinding
 * and stores each view once in a final field.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the One Card info page: the toolbar, the card title, content web view, point saving list and button text.
 */
public abstract class ActivityOneCardInfoBinding extends ViewDataBinding {
    /**
     * This is the binding of the included toolbar layout, and the subclass passes null here when
     * that include is absent from the tree.
     */
    public final ToolbarBackNavigationBinding view;
    public final LinearLayout contentLayout;
    public final TextView oneCardTitleText;
    public final WebView wvOneCardItem;
    public final TextView oneCardContentText;
    public final LinearLayout containerPoint;
    public final TextView oneCardPointText;
    public final RecyclerView recyclerview;
    public final TextView buttonText;

    public ActivityOneCardInfoBinding(Object _bindingComponent, View _root, ToolbarBackNavigationBinding view, LinearLayout contentLayout, TextView oneCardTitleText, WebView wvOneCardItem, TextView oneCardContentText, LinearLayout containerPoint, TextView oneCardPointText, RecyclerView recyclerview, TextView buttonText) {
        // Zero is the count of local observable fields, so onFieldChange never receives a field to
        // handle.
        super(_bindingComponent, _root, 0);
        this.view = view;
        this.contentLayout = contentLayout;
        this.oneCardTitleText = oneCardTitleText;
        this.wvOneCardItem = wvOneCardItem;
        this.oneCardContentText = oneCardContentText;
        this.containerPoint = containerPoint;
        this.oneCardPointText = oneCardPointText;
        this.recyclerview = recyclerview;
        this.buttonText = buttonText;
    }
}
