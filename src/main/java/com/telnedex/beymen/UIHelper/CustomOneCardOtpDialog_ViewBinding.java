/*
 * ButterKnife binding for CustomOneCardOtpDialog: the constructor looks up each annotated view in
 * source, casts it into the dialog's fields and wires the three click targets to their handler
 * methods. The clickable views are also kept here so that unbind can strip their listeners and
 * null every injected field.
 */
package com.telnedex.beymen.UIHelper;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.telnedex.beymen.R;

public class CustomOneCardOtpDialog_ViewBinding implements Unbinder {
    public CustomOneCardOtpDialog target;

    public CustomOneCardOtpDialog_ViewBinding(CustomOneCardOtpDialog target, View source) {
        this.target = target;

        // The findRequired helpers fail with a message naming the field when an id is missing or
        // has the wrong view type, so a layout change breaks binding at once rather than later.
        target.etPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etPin'", TextInputEditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_apply_pin, "field 'btnApply' and method 'btnSendPinClick'");
        target.btnApply = Utils.castView(view, R.id.btn_apply_pin, "field 'btnApply'", TextView.class);
        applyPinView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not
        // submit the PIN twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnSendPinClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_resend, "field 'btnResend' and method 'onResendClick'");
        target.btnResend = Utils.castView(view, R.id.btn_resend, "field 'btnResend'", TextView.class);
        resendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResendClick();
            }
        });
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'btnCancelClick'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCancelClick();
            }
        });
        target.pbOneCard = Utils.findRequiredViewAsType(source, R.id.pb_one_card_otp, "field 'pbOneCard'", ProgressBar.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.layout_one_card_dialog, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Unbinding is one-shot: target is cleared first, so a second call throws instead of
        // clearing twice.
        CustomOneCardOtpDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPin = null;
        target.btnApply = null;
        target.btnResend = null;
        target.tvTimer = null;
        target.btnCancel = null;
        target.pbOneCard = null;
        target.rootView = null;

        // Removing the listeners drops their references to target, so the dialog is no longer held
        // through these views after unbinding.
        applyPinView.setOnClickListener(null);
        applyPinView = null;
        resendView.setOnClickListener(null);
        resendView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }

    /**
     * Held only so that unbind can remove the listeners set in the constructor.
     */
    public View applyPinView;
    public View resendView;
    public View cancelView;
}
