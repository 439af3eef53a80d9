/*
 * Declares the data binding type for a password change layout. It holds final references to a
 * button, three AppCompatEditText inputs and the toolbar include's binding, plus a view model
 * field that subclasses fill through the abstract setViewModel.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.signedUserChangePassword.SignedUserChangePasswordViewModel;

public abstract class ActivitySignedUserChangePasswordBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * Not final, unlike the view fields, so the view model can be replaced after construction.
     */
    public SignedUserChangePasswordViewModel mViewModel;

    public final AppCompatButton button;
    public final AppCompatEditText newPasswordInput;
    public final AppCompatEditText newPasswordRepeatInput;
    public final AppCompatEditText oldPasswordInput;
    public final ToolBarBinding toolBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActivitySignedUserChangePasswordBinding(Object _bindingComponent, View _root, AppCompatButton button, AppCompatEditText newPasswordInput, AppCompatEditText newPasswordRepeatInput, AppCompatEditText oldPasswordInput, ToolBarBinding toolBarBinding) {
        // The 3 tells ViewDataBinding how many observable local fields the subclass tracks.
        super(_bindingComponent, _root, 3);
        this.button = button;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordRepeatInput = newPasswordRepeatInput;
        this.oldPasswordInput = oldPasswordInput;
        this.toolBar = toolBarBinding;
    }

    public abstract void setViewModel(SignedUserChangePasswordViewModel viewModel);
}
