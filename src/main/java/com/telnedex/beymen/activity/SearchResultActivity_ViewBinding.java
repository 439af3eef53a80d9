/*
 * Wires SearchResultActivity to its layout. The constructor looks up each view in source and
 * writes it into the activity's fields, then attaches debounced clicks that call filterViewOnClick
 * and sortViewOnClick. The filter and sort views are also held here so that unbind can detach
 * their listeners. unbind runs once per binding: it nulls every field the constructor set and
 * drops the target.
 */
package com.telnedex.beymen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnedex.beymen.R;

/**
 * Binds the result screen's views and its filter and sort buttons; every lookup throws if the id
 * is missing or the view has another type.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    public SearchResultActivity target;
    public View filterView;
    public View sortView;

    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.searchResult_recycler, "field 'rvSearch'", RecyclerView.class);
        // The filter label is both a field and a click target, so one untyped lookup serves both
        // and is cast afterwards.
        View filter = Utils.findRequiredView(source, R.id.tv_filter, "field 'filterTV' and method 'filterViewOnClick'");
        target.filterTV = Utils.castView(filter, R.id.tv_filter, "field 'filterTV'", TextView.class);
        filterView = filter;
        // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
        // fast double tap calls filterViewOnClick once.
        filter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.filterViewOnClick();
            }
        });
        target.sortFilterLayout = Utils.findRequiredViewAsType(source, R.id.layout_sort_filter, "field 'sortFilterLayout'", AppBarLayout.class);
        target.layoutQuickFilters = Utils.findRequiredViewAsType(source, R.id.layoutQuickFilters, "field 'layoutQuickFilters'", LinearLayout.class);
        target.rvQuickFilters = Utils.findRequiredViewAsType(source, R.id.rvQuickFilters, "field 'rvQuickFilters'", RecyclerView.class);
        target.tvScrollToTop = Utils.findRequiredViewAsType(source, R.id.tvScrollToTop, "field 'tvScrollToTop'", TextView.class);
        // The sort label has no field; it is bound only for its click.
        View sort = Utils.findRequiredView(source, R.id.tv_sort, "method 'sortViewOnClick'");
        sortView = sort;
        sort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sortViewOnClick();
            }
        });
    }

    @Override
    public final void unbind() {
        SearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNavigationView = null;
        target.rvSearch = null;
        target.filterTV = null;
        target.sortFilterLayout = null;
        target.layoutQuickFilters = null;
        target.rvQuickFilters = null;
        target.tvScrollToTop = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        filterView.setOnClickListener(null);
        filterView = null;
        sortView.setOnClickListener(null);
        sortView = null;
    }
}
