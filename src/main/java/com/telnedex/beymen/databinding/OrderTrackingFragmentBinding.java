/*
 * Declares the view references and the fragment variable for the order-tracking form. The button,
 * two edit fields, two labels and the included toolbar are set once in the constructor. Storing
 * the fragment is left to the subclass's setFragment.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.guestorder.OrderTrackingFragment;

public abstract class OrderTrackingFragmentBinding extends ViewDataBinding {

    public final AppCompatButton button;
    public final AppCompatEditText etEmail;
    public final AppCompatEditText etOrderNumber;
    public final TextView loginGuestText;
    /**
     * Not final, and null until setFragment runs; the subclass reads it when the button is
     * clicked.
     */
    public OrderTrackingFragment mFragment;
    public final TextView orderNoPageText;
    public final ToolBarBinding toolbar;

    public OrderTrackingFragmentBinding(Object component, View view, AppCompatButton button, AppCompatEditText etEmail, AppCompatEditText etOrderNumber, ToolBarBinding toolbar, TextView loginGuestText, TextView orderNoPageText) {
        // 0 tells the base class there are no observable fields to track.
        super(component, view, 0);
        this.button = button;
        this.etEmail = etEmail;
        this.etOrderNumber = etOrderNumber;
        this.toolbar = toolbar;
        this.loginGuestText = loginGuestText;
        this.orderNoPageText = orderNoPageText;
    }

    public abstract void setFragment(OrderTrackingFragment fragment);
}
