/*
 * Connects SearchFragment's twenty view fields to views found by id in a given root view, and
 * clears every one of them on unbind. Since each lookup is required, the constructor can only
 * succeed on a root that already contains all twenty ids. unbind may be called only once per
 * instance.
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.google.android.material.tabs.TabLayout;
import com.telnedex.beymen.R;

public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value marks the bindings as cleared.
     */
    public SearchFragment target;

    /**
     * source is the root view searched for ids, and target is the fragment whose fields receive
     * the views.
     */
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view is not of the
        // given class, and the string names the field in that error.
        target.floatingSearchView = Utils.findRequiredViewAsType(source, R.id.floating_search_view, "field 'floatingSearchView'", FloatingSearchView.class);
        target.recyclerViewCategories = Utils.findRequiredViewAsType(source, R.id.lvCategories, "field 'recyclerViewCategories'", RecyclerView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        target.llOldSearches = Utils.findRequiredViewAsType(source, R.id.llOldSearches, "field 'llOldSearches'", LinearLayout.class);
        target.tvDeleteAllSearches = Utils.findRequiredViewAsType(source, R.id.tvDeleteAllSearches, "field 'tvDeleteAllSearches'", TextView.class);
        target.llOldSearchContainer = Utils.findRequiredViewAsType(source, R.id.llOldSearchContainer, "field 'llOldSearchContainer'", LinearLayout.class);
        target.llProductNotFoundContainer = Utils.findRequiredViewAsType(source, R.id.llProductNotFoundContainer, "field 'llProductNotFoundContainer'", LinearLayout.class);
        target.tvProductNotFound = Utils.findRequiredViewAsType(source, R.id.tvProductNotFound, "field 'tvProductNotFound'", TextView.class);
        target.llFuzzySearchContainer = Utils.findRequiredViewAsType(source, R.id.llFuzzySearchContainer, "field 'llFuzzySearchContainer'", LinearLayout.class);
        target.tvFuzzySearchTitle = Utils.findRequiredViewAsType(source, R.id.tvFuzzySearchTitle, "field 'tvFuzzySearchTitle'", TextView.class);
        target.tvFuzzySearchDescription = Utils.findRequiredViewAsType(source, R.id.tvFuzzySearchDescription, "field 'tvFuzzySearchDescription'", TextView.class);
        target.tvProductSearchDescription = Utils.findRequiredViewAsType(source, R.id.tvProductSearchDescription, "field 'tvProductSearchDescription'", TextView.class);
        target.tvOneCharacter = Utils.findRequiredViewAsType(source, R.id.tvOneCharacter, "field 'tvOneCharacter'", TextView.class);
        target.tvFuzzySearchShowAll = Utils.findRequiredViewAsType(source, R.id.tvFuzzySearchShowAll, "field 'tvFuzzySearchShowAll'", TextView.class);
        target.tvSearchShowAll = Utils.findRequiredViewAsType(source, R.id.tvSearchShowAll, "field 'tvSearchShowAll'", TextView.class);
        target.llSearchSuggestion = Utils.findRequiredViewAsType(source, R.id.llSearchSuggestion, "field 'llSearchSuggestion'", LinearLayout.class);
        target.llSearchSuggestionContainer = Utils.findRequiredViewAsType(source, R.id.llSearchSuggestionContainer, "field 'llSearchSuggestionContainer'", LinearLayout.class);
        target.llSearchContainer = Utils.findRequiredViewAsType(source, R.id.llSearchContainer, "field 'llSearchContainer'", LinearLayout.class);
        // This field is cast to LinearLayout, so the view with this id must be a LinearLayout or a
        // subclass, or the lookup throws.
        target.clProductSearchTitle = Utils.findRequiredViewAsType(source, R.id.clProductSearchTitle, "field 'clProductSearchTitle'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        // Reading target into a local first lets the method clear this.target before it nulls the
        // fragment's fields.
        SearchFragment target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added to one list must be
        // added to the other, or the fragment keeps a reference to a view after unbinding.
        target.floatingSearchView = null;
        target.recyclerViewCategories = null;
        target.tabs = null;
        target.viewPager = null;
        target.llOldSearches = null;
        target.tvDeleteAllSearches = null;
        target.llOldSearchContainer = null;
        target.llProductNotFoundContainer = null;
        target.tvProductNotFound = null;
        target.llFuzzySearchContainer = null;
        target.tvFuzzySearchTitle = null;
        target.tvFuzzySearchDescription = null;
        target.tvProductSearchDescription = null;
        target.tvOneCharacter = null;
        target.tvFuzzySearchShowAll = null;
        target.tvSearchShowAll = null;
        target.llSearchSuggestion = null;
        target.llSearchSuggestionContainer = null;
        target.llSearchContainer = null;
        target.clProductSearchTitle = null;
    }
}
