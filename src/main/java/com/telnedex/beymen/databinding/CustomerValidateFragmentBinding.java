/*
 * Abstract binding for the customer-validate screen. It holds the submit button, the phone and
 * email option layouts with their radio buttons and labels, the title, description and hint texts,
 * and the nested toolbar binding. The view model sits in a plain public field that nothing here
 * assigns. Refreshing the views is left to subclasses through refreshBindings.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.ui.customervalidate.CustomerValidateViewModel;

public abstract class CustomerValidateFragmentBinding extends ViewDataBinding {
    public final Button submitButton;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final LinearLayoutCompat phoneLayout;
    public final TextView tvPhoneLabel;
    public final LinearLayoutCompat emailLayout;
    public final TextView tvEmailLabel;
    public final RadioButton radioPhone;
    public final RadioButton radioEmail;
    public final TextView tvHint;
    public final ToolBarBinding toolbar;

    /**
     * Not final and never set in this class, so it stays null until a caller assigns it.
     */
    public CustomerValidateViewModel viewModel;


    public CustomerValidateFragmentBinding(Object obj, View view,
                                         Button submitButton,
                                         LinearLayoutCompat phoneLayout, LinearLayoutCompat emailLayout,
                                         RadioButton radioPhone, RadioButton radioEmail,
                                         ToolBarBinding toolbar,
                                         TextView tvTitle, TextView tvDescription, TextView tvPhoneLabel, TextView tvEmailLabel, TextView tvHint) {
        // Local field count 0, so the base class tracks no observable fields for this binding.
        super(obj, view, 0);
        this.submitButton = submitButton;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.radioPhone = radioPhone;
        this.radioEmail = radioEmail;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvPhoneLabel = tvPhoneLabel;
        this.tvEmailLabel = tvEmailLabel;
        this.tvHint = tvHint;
    }


    /**
     * Subclasses define how views are updated from the current viewModel.
     */
    public abstract void refreshBindings();
}
