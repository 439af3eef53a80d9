/*
 * Exposes typed references to the product-list screen: the compose view, quick-filter and
 * sub-category lists, sort and filter controls, the search result list and the nested toolbar
 * binding. A subclass resolves the views and passes them to the constructor in a fixed order. The
 * two static inflate methods create that subclass through DataBindingUtil for the
 * fragment_product_list layout.
 */
package com.telnedex.beymen.databinding;

import com.telnedex.beymen.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentProductListBinding extends ViewDataBinding {
    /**
     * Assigned once, as 0, in the static initializer below.
     */
    public static final int DEFAULT_VALUE;

    public final ComposeView composeBeymenFast;

    public final LinearLayout filterView;

    /**
     * Binding of the included toolbar. It is null when the include view is absent, because the
     * subclass passes null in that case.
     */
    public final ToolBarBinding toolBarBinding;

    /**
     * Root of the layout; the subclass also clears the tag of this view before storing itself on
     * the root.
     */
    public final CoordinatorLayout rootLayout;

    public final LinearLayout layoutQuickFilters;

    public final AppBarLayout layoutSortFilter;

    public final LinearLayout chanelHeaderLayout;

    public final LinearLayout subCategoriesLayout;

    public final LinearLayout subCategoryContainer;

    public final RecyclerView quickFiltersRecycler;

    public final RecyclerView subCategoriesRecycler;

    public final RecyclerView searchResultRecycler;

    public final LinearLayout sortView;

    public final TextView filterText;

    public final TextView sortTitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments must come in the same order as the fields. Swapping two views of the same type,
     * such as the three RecyclerViews, would compile but wire the wrong widgets.
     */
    public FragmentProductListBinding(
            Object _bindingComponent,
            View _root,
            ComposeView composeBeymenFast,
            LinearLayout filterView,
            ToolBarBinding toolBarBinding,
            CoordinatorLayout rootLayout,
            LinearLayout layoutQuickFilters,
            AppBarLayout layoutSortFilter,
            LinearLayout chanelHeaderLayout,
            LinearLayout subCategoriesLayout,
            LinearLayout subCategoryContainer,
            RecyclerView quickFiltersRecycler,
            RecyclerView subCategoriesRecycler,
            RecyclerView searchResultRecycler,
            LinearLayout sortView,
            TextView filterText,
            TextView sortTitleText
    ) {
        // Passes 0 local fields, so no observable fields are registered.
        super(_bindingComponent, _root, 0);
        this.composeBeymenFast = composeBeymenFast;
        this.filterView = filterView;
        this.toolBarBinding = toolBarBinding;
        this.rootLayout = rootLayout;
        this.layoutQuickFilters = layoutQuickFilters;
        this.layoutSortFilter = layoutSortFilter;
        this.chanelHeaderLayout = chanelHeaderLayout;
        this.subCategoriesLayout = subCategoriesLayout;
        this.subCategoryContainer = subCategoryContainer;
        this.quickFiltersRecycler = quickFiltersRecycler;
        this.subCategoriesRecycler = subCategoriesRecycler;
        this.searchResultRecycler = searchResultRecycler;
        this.sortView = sortView;
        this.filterText = filterText;
        this.sortTitleText = sortTitleText;
    }

    public static FragmentProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding for the layout, and the declared return type
        // fixes it to this class. attachToRoot decides whether the new view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, root, attachToRoot);
    }

    public static FragmentProductListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, null, false);
    }
}
