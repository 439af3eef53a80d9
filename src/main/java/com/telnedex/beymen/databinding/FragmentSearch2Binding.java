/*
 * Holds typed references to the search screen's views: the floating search field; the not-found,
 * fuzzy, old-search and suggestion sections; the category list; and tabs with a pager. A subclass
 * supplies twenty views in the constructor's parameter order. The two static inflate methods build
 * that subclass for the fragment_search2 layout through DataBindingUtil and return it as this
 * type.
 */
package com.telnedex.beymen.databinding;

import com.telnedex.beymen.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSearch2Binding extends ViewDataBinding {
    /**
     * Assigned once, as 0, in the static initializer below.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Declared as a LinearLayout, so the view under the clProductSearchTitle id must be a
     * LinearLayout or the subclass's cast fails.
     */
    public final LinearLayout clProductSearchTitle;

    /**
     * Search input taken from a third-party floating search view library.
     */
    public final FloatingSearchView floatingSearchView;

    public final LinearLayout llFuzzySearchContainer;

    public final LinearLayout llOldSearchContainer;

    public final LinearLayout llOldSearches;

    public final LinearLayout llProductNotFoundContainer;

    public final LinearLayout llSearchContainer;

    public final LinearLayout llSearchSuggestion;

    public final LinearLayout llSearchSuggestionContainer;

    public final RecyclerView lvCategories;

    public final TabLayout tabs;

    public final TextView tvDeleteAllSearches;

    public final TextView tvFuzzySearchDescription;

    public final TextView tvFuzzySearchShowAll;

    public final TextView tvFuzzySearchTitle;

    public final TextView tvOneCharacter;

    public final TextView tvProductNotFound;

    public final TextView tvProductSearchDescription;

    public final TextView tvSearchShowAll;

    /**
     * Paired with tabs; this binding itself does not link the two.
     */
    public final ViewPager2 viewPager;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments must follow the field order. There are nine TextViews and seven LinearLayouts
     * among them, so a swapped pair of the same type would compile but wire the wrong views.
     */
    public FragmentSearch2Binding(
            Object _bindingComponent,
            View _root,
            LinearLayout clProductSearchTitle,
            FloatingSearchView floatingSearchView,
            LinearLayout llFuzzySearchContainer,
            LinearLayout llOldSearchContainer,
            LinearLayout llOldSearches,
            LinearLayout llProductNotFoundContainer,
            LinearLayout llSearchContainer,
            LinearLayout llSearchSuggestion,
            LinearLayout llSearchSuggestionContainer,
            RecyclerView lvCategories,
            TabLayout tabs,
            TextView tvDeleteAllSearches,
            TextView tvFuzzySearchDescription,
            TextView tvFuzzySearchShowAll,
            TextView tvFuzzySearchTitle,
            TextView tvOneCharacter,
            TextView tvProductNotFound,
            TextView tvProductSearchDescription,
            TextView tvSearchShowAll,
            ViewPager2 viewPager
    ) {
        // Passes 0 local fields, so no observable fields are registered.
        super(_bindingComponent, _root, 0);
        this.clProductSearchTitle = clProductSearchTitle;
        this.floatingSearchView = floatingSearchView;
        this.llFuzzySearchContainer = llFuzzySearchContainer;
        this.llOldSearchContainer = llOldSearchContainer;
        this.llOldSearches = llOldSearches;
        this.llProductNotFoundContainer = llProductNotFoundContainer;
        this.llSearchContainer = llSearchContainer;
        this.llSearchSuggestion = llSearchSuggestion;
        this.llSearchSuggestionContainer = llSearchSuggestionContainer;
        this.lvCategories = lvCategories;
        this.tabs = tabs;
        this.tvDeleteAllSearches = tvDeleteAllSearches;
        this.tvFuzzySearchDescription = tvFuzzySearchDescription;
        this.tvFuzzySearchShowAll = tvFuzzySearchShowAll;
        this.tvFuzzySearchTitle = tvFuzzySearchTitle;
        this.tvOneCharacter = tvOneCharacter;
        this.tvProductNotFound = tvProductNotFound;
        this.tvProductSearchDescription = tvProductSearchDescription;
        this.tvSearchShowAll = tvSearchShowAll;
        this.viewPager = viewPager;
    }

    public static FragmentSearch2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. The result is the
        // binding DataBindingUtil creates for fragment_search2.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search2, root, attachToRoot);
    }

    public static FragmentSearch2Binding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search2, null, false);
    }
}
