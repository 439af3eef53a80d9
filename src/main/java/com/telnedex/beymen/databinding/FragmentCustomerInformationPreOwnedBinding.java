/*
 * Holds final references to the views of a customer and address information form; a subclass
 * supplies them and the constructor stores them as given. The customer part has five
 * TextInputEditText inputs, each with a TextInputLayout of matching name: nameET, surnameET,
 * phoneET, tcET and emailAddAddressET. The address part is made of three linear layouts, two
 * relative layouts, an add-address button and text views for the selected address, hint and
 * messages.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract: finding the views and running bindings are left to a subclass.
 */
public abstract class FragmentCustomerInformationPreOwnedBinding extends ViewDataBinding {

    public final Button btnAddNewAddress;
    public final Button btnNext;
    /**
     * Each input widget and its TextInputLayout are separate fields, for example nameET and
     * textInputLayoutName, so state set on one is not set on the other.
     */
    public final TextInputEditText emailAddAddressET;
    public final LinearLayout llAddress;
    public final LinearLayout llAddressSelection;
    public final LinearLayout llNoAddress;
    public final TextInputEditText nameET;
    public final TextInputEditText phoneET;
    public final NestedScrollView preOwnedNestedScroll;
    public final RelativeLayout rlAddressInfo;
    public final RelativeLayout rlCustomerInfo;
    public final TextInputEditText surnameET;
    public final TextInputEditText tcET;
    public final TextInputLayout textInputLayoutEmailAddress;
    public final TextInputLayout textInputLayoutName;
    public final TextInputLayout textInputLayoutPhone;
    public final TextInputLayout textInputLayoutSurname;
    public final TextInputLayout textInputLayoutTC;
    /**
     * Binding of an included toolbar layout rather than a view; the toolbar's views are reached
     * through its own fields.
     */
    public final ToolBarBinding toolbar;
    public final TextView tvAddNewAddress;
    public final AppCompatTextView tvAddressInfoMessage;
    public final AppCompatTextView tvCustomerInfoMessage;
    public final TextView tvHint;
    public final TextView tvSelectedAddress;


    /**
     * Parameters are assigned by position, and many neighbours share a type, such as the five
     * TextInputEditText inputs, so a subclass must pass them in exactly this order or fields
     * silently point at the wrong views.
     */
    public FragmentCustomerInformationPreOwnedBinding(Object _bindingComponent, View _root
        , Button btnAddNewAddress, Button btnNext
        , TextInputEditText emailAddAddressET, LinearLayout llAddress
        , LinearLayout llAddressSelection, LinearLayout llNoAddress
        , TextInputEditText nameET, TextInputEditText phoneET
        , NestedScrollView preOwnedNestedScroll
        , RelativeLayout rlAddressInfo, RelativeLayout rlCustomerInfo
        , TextInputEditText surnameET, TextInputEditText tcET
        , TextInputLayout textInputLayoutEmailAddress, TextInputLayout textInputLayoutName
        , TextInputLayout textInputLayoutPhone
        , TextInputLayout textInputLayoutSurname, TextInputLayout textInputLayoutTC
        , ToolBarBinding toolbar, TextView tvAddNewAddress
        , AppCompatTextView tvAddressInfoMessage, AppCompatTextView tvCustomerInfoMessage
        , TextView tvHint, TextView tvSelectedAddress
    ) {
        // Zero local observable fields: the parent observes nothing for this layout.
        super(_bindingComponent, _root, 0);
        this.btnAddNewAddress = btnAddNewAddress;
        this.btnNext = btnNext;
        this.emailAddAddressET = emailAddAddressET;
        this.llAddress = llAddress;
        this.llAddressSelection = llAddressSelection;
        this.llNoAddress = llNoAddress;
        this.nameET = nameET;
        this.phoneET = phoneET;
        this.preOwnedNestedScroll = preOwnedNestedScroll;
        this.rlAddressInfo = rlAddressInfo;
        this.rlCustomerInfo = rlCustomerInfo;
        this.surnameET = surnameET;
        this.tcET = tcET;
        this.textInputLayoutEmailAddress = textInputLayoutEmailAddress;
        this.textInputLayoutName = textInputLayoutName;
        this.textInputLayoutPhone = textInputLayoutPhone;
        this.textInputLayoutSurname = textInputLayoutSurname;
        this.textInputLayoutTC = textInputLayoutTC;
        this.toolbar = toolbar;
        this.tvAddNewAddress = tvAddNewAddress;
        this.tvAddressInfoMessage = tvAddressInfoMessage;
        this.tvCustomerInfoMessage = tvCustomerInfoMessage;
        this.tvHint = tvHint;
        this.tvSelectedAddress = tvSelectedAddress;
    }

}
