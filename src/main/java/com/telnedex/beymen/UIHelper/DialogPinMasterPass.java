/*
 * Builds a dialog in code that cannot be cancelled, with a message line, a numeric PIN field, a
 * hidden error line and two buttons stacked vertically. The verify button hides any earlier error.
 * If the field is empty, it reports onPinFailed and shows the error; otherwise it passes the field
 * itself to onPinEntered. The resend button empties the field before calling onResendOtp. After
 * checking the code, the listener drives the dialog through showPinError, clearPin and focusPin.
 */
package com.telnedex.beymen.UIHelper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnedex.beymen.R;
import com.telnedex.beymen.utils.MasterPassManager;

import pelriren.masterpass.attributes.MasterPassEditText;

/**
 * Asks for the one-time PIN that the bank or MasterPass sends during a MasterPass operation. The
 * entered PIN goes to the listener, which validates it with the MasterPass services; the listener
 * also resends the code on request.
 */
public class DialogPinMasterPass extends Dialog {

    /**
     * Only onPinEntered must be implemented; the other callbacks default to doing nothing.
     */
    public interface PinDialogListener {
        /**
         * The field is passed, not its text, so the listener reads the value through the field's
         * own API.
         */
        void onPinEntered(MasterPassEditText pinInput);

        default void onPinFailed() {
        }

        default void onResendOtp() {
        }

        default void onVerified() {
        }
    }

    private final PinDialogListener listener;
    private final TextView messageView;
    private final TextView errorView;
    private final MasterPassEditText pinInput;

    public DialogPinMasterPass(Context context, PinDialogListener listener) {
        super(context);
        this.listener = listener;
        // Converts 16 dp to pixels and truncates: density 2.0 gives 32 px, and 2.625 gives 42 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        pinInput = new MasterPassEditText(context);
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        errorView = new TextView(context);
        errorView.setTextColor(Color.RED);
        errorView.setText(R.string.text_confirmation_code_faulty);
        // The error text is set once here; showPinError only makes it visible.
        errorView.setVisibility(View.GONE);
        Button confirmButton = new Button(context);
        confirmButton.setText(R.string.verify);
        confirmButton.setOnClickListener(view -> {
            // Hiding the error first clears a stale error from the previous attempt before the new
            // result arrives.
            errorView.setVisibility(View.GONE);
            if (pinInput.isEmpty()) {
                listener.onPinFailed();
                showPinError();
            } else {
                listener.onPinEntered(pinInput);
            }
        });
        Button resendButton = new Button(context);
        resendButton.setText(R.string.resend_otp_code);
        resendButton.setOnClickListener(view -> {
            clearPin();
            listener.onResendOtp();
        });
        content.addView(messageView);
        content.addView(pinInput);
        content.addView(errorView);
        content.addView(confirmButton);
        content.addView(resendButton);
        setContentView(content);
        // The back key and outside touches do not close the dialog, so it stays open until its
        // owner dismisses it.
        setCancelable(false);
    }

    /** The message names who sent the code: the bank or MasterPass. */
    public void setMessage(String message, MasterPassManager.DialogMessageType messageType) {
        messageView.setText(message);
    }

    public void showWithMessage(String message, MasterPassManager.DialogMessageType messageType) {
        // The dialog is shown first and the text set afterwards, so the message also updates a
        // dialog that is already open.
        show();
        setMessage(message, messageType);
    }

    public void clearPin() {
        pinInput.setText("");
    }

    public void focusPin() {
        pinInput.requestFocus();
    }

    /**
     * Called after an empty submission and available to the listener after a rejected PIN; the
     * field gets the focus back for another try.
     */
    public void showPinError() {
        errorView.setVisibility(View.VISIBLE);
        focusPin();
    }
}
