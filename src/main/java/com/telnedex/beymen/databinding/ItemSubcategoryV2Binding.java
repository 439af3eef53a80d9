/*
 * Declares the subcategory item binding with a name text view and a bottom border view. Two
 * inflate helpers build it from R.layout.item_subcategory_v2 through DataBindingUtil.
 */
package com.telnedex.beymen.databinding;

import com.telnedex.beymen.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSubcategoryV2Binding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final View subCategoryBottomBorder;
    public final TextView tvQuickFilterName;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemSubcategoryV2Binding(Object _bindingComponent, View _root
        , View subCategoryBottomBorder, TextView tvQuickFilterName
    ) {
        super(_bindingComponent, _root, 0);
        this.subCategoryBottomBorder = subCategoryBottomBorder;
        this.tvQuickFilterName = tvQuickFilterName;
    }

    public static ItemSubcategoryV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates against the given parent; attachToRoot decides whether the view is added to
        // that parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_subcategory_v2, root, attachToRoot);
    }

    public static ItemSubcategoryV2Binding inflate(LayoutInflater inflater) {
        // With a null parent the root's XML layout params are not resolved against any container,
        // and the view stays unattached.
        return DataBindingUtil.inflate(inflater, R.layout.item_subcategory_v2, null, false);
    }
}
