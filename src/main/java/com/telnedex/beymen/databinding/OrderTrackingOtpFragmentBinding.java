/*
 * Declares the view references and bound variables for a screen with a code input field. Final
 * references to two buttons, the code field, three labels and an included toolbar are set once in
 * the constructor. Six mutable variables, a fragment, a view model and four strings, are changed
 * through abstract setters that a subclass implements.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.guestorder.OrderTrackingOtpFragment;
import com.telnedex.beymen.guestorder.OrderTrackingOtpViewModel;

public abstract class OrderTrackingOtpFragmentBinding extends ViewDataBinding {

    public final AppCompatButton resendButton;
    public final AppCompatButton sendButton;
    public final TextView headerText;
    public final AppCompatEditText otpEditText;
    public final TextView infoText;
    /**
     * Unlike the view fields, these variable fields are not final and start as null until
     * assigned.
     */
    public com.telnedex.beymen.guestorder.OrderTrackingOtpFragment mFragment;
    public String mPhoneNumber;
    public String mOtpCode;
    public String mErrorMessage;
    public String mEmail;
    public final TextView timerText;
    public final ToolBarBinding toolbar;
    public com.telnedex.beymen.guestorder.OrderTrackingOtpViewModel mViewModel;

    /**
     * Parameter order differs from the field declaration order, with sendButton before
     * resendButton. A caller that swapped the two buttons or the three TextViews would compile but
     * bind the wrong views.
     */
    public OrderTrackingOtpFragmentBinding(Object component, View view, AppCompatButton sendButton, AppCompatButton resendButton, AppCompatEditText otpEditText, ToolBarBinding toolbar, TextView headerText, TextView infoText, TextView timerText) {
        // 0 means no observable fields are registered with the base class.
        super(component, view, 0);
        this.sendButton = sendButton;
        this.resendButton = resendButton;
        this.otpEditText = otpEditText;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.infoText = infoText;
        this.timerText = timerText;
    }

    /**
     * Each setter receives the value for one of the variable fields above; what it stores and
     * which views it refreshes is defined by the implementing class.
     */
    public abstract void setErrorMessage(String errorMessage);

    public abstract void setEmail(String email);

    public abstract void setFragment(OrderTrackingOtpFragment fragment);

    public abstract void setOtpCode(String otpCode);

    public abstract void setPhoneNumber(String phoneNumber);

    public abstract void setViewModel(OrderTrackingOtpViewModel viewModel);
}
