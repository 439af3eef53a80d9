/*
 * Abstract base for the product filter screen binding: it holds the apply button, the attribute
 * search input and its bar, three toggle rows with their switches, the twenty-four-hour label and
 * two lists. The Impl supplies the views through the constructor. The static inflate methods build
 * the layout through DataBindingUtil, which returns the binding class registered for
 * fragment_filter.
 */
package com.telnedex.beymen.databinding;

import com.telnedex.beymen.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFilterBinding extends ViewDataBinding {
    public final Button applyButton;
    public final EditText searchAttributeInput;
    public final RelativeLayout discountProductLayout;
    public final RelativeLayout twentyFourHourLayout;
    public final LinearLayout searchBarLayout;
    public final RelativeLayout stockAvailableLayout;
    public final RecyclerView filterRecycler;
    public final RecyclerView filterAttributeRecycler;
    public final SwitchCompat discountProductSwitch;
    public final SwitchCompat twentyFourHourSwitch;
    public final AppCompatTextView twentyFourHourText;
    public final SwitchCompat stockAvailableSwitch;
  /**
   * The parameter order is fixed and the Impl passes its slots in this order, for example slot 16
   * as applyButton and slot 14 as searchAttributeInput; a null slot leaves its field null.
   */
  public FragmentFilterBinding(Object _bindingComponent, View _root
        , Button applyButton
        , EditText searchAttributeInput
        , RelativeLayout discountProductLayout
        , RelativeLayout twentyFourHourLayout
        , LinearLayout searchBarLayout
        , RelativeLayout stockAvailableLayout
        , RecyclerView filterRecycler
        , RecyclerView filterAttributeRecycler
        , SwitchCompat discountProductSwitch
        , SwitchCompat twentyFourHourSwitch
        , AppCompatTextView twentyFourHourText
        , SwitchCompat stockAvailableSwitch
        ) {
        super(_bindingComponent, _root, 0);
            this.applyButton = applyButton;
            this.searchAttributeInput = searchAttributeInput;
            this.discountProductLayout = discountProductLayout;
            this.twentyFourHourLayout = twentyFourHourLayout;
            this.searchBarLayout = searchBarLayout;
            this.stockAvailableLayout = stockAvailableLayout;
            this.filterRecycler = filterRecycler;
            this.filterAttributeRecycler = filterAttributeRecycler;
            this.discountProductSwitch = discountProductSwitch;
            this.twentyFourHourSwitch = twentyFourHourSwitch;
            this.twentyFourHourText = twentyFourHourText;
            this.stockAvailableSwitch = stockAvailableSwitch;
  }
    /**
     * Index of the root view in the bindings array; FragmentFilterBindingImpl casts slot 0 to the
     * root LinearLayout.
     */
    public static final int rootIndex = 0;

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters for the inflated view.
     */
    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_filter, root, attachToRoot);
    }

    /**
     * Passes a null parent, so the layout's root gets no parent-based layout parameters and is not
     * attached anywhere.
     */
    public static FragmentFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_filter, null, false);
    }
}
