/*
 * Dialog that collects a verification PIN and reports submit, resend and cancel to a
 * OneCardListener, which decides every outcome; the dialog does not close itself on submit. A
 * three-minute countdown is created in onCreate but started only by restartTimer. It shows the
 * remaining seconds and disables the apply button when time runs out. ButterKnife injects the
 * views after the layout is set, and dismiss stops the countdown.
 */
package com.telnedex.beymen.UIHelper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.telnedex.beymen.R;
import com.telnedex.beymen.utils.KeyboardUtils;

import java.util.Objects;

public class CustomOneCardOtpDialog extends Dialog {
    public final Context context;
    public final OneCardListener listener;
    /**
     * 180000 ms is three minutes; with the 1000 ms interval used in onCreate the label updates
     * once per second.
     */
    public final Long timeoutMillis = 180000L; 
    @BindView(R.id.et_pin)
    TextInputEditText etPin;
    @BindView(R.id.btn_apply_pin)
    TextView btnApply;
    @BindView(R.id.btn_resend)
    TextView btnResend;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.pb_one_card_otp)
    ProgressBar pbOneCard;
    @BindView(R.id.layout_one_card_dialog)
    RelativeLayout rootView;
    public CountDownTimer countDownTimer;

    public CustomOneCardOtpDialog(Context context, OneCardListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Must run after onCreate, since the timer is created there; it clears any typed PIN so a
     * resent code starts empty, then starts the countdown again from three minutes.
     */
    public final void restartTimer() {
        etPin.setText("");
        countDownTimer.start();
    }

    @OnClick(R.id.btnCancel)
    public void btnCancelClick() {
        listener.cancel();
    }

    @OnClick(R.id.btn_apply_pin)
    public void btnSendPinClick() {
        // An empty PIN never reaches the listener; the user gets a long toast instead.
        if (!etPin.getText().toString().isEmpty()) {
            String pinCode = etPin.getText().toString();
            listener.submitPin(pinCode);
        } else
            Toast.makeText(context, context.getString(R.string.enter_verification_code), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_one_card_otp);
        // Binding has to follow setContentView so that the annotated views exist to be found.
        ButterKnife.bind(this);

        countDownTimer = new CountDownTimer(timeoutMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2,500 ms left shows 2 and the last 999 ms show 0.
                long secondsUntilFinished = millisUntilFinished / 1000;
                tvTimer.setVisibility(View.VISIBLE);
                tvTimer.setText(context.getString(R.string.text_remaining_time) + " " + secondsUntilFinished);
                // The apply button is disabled on a tick that shows 0 seconds, and always in
                // onFinish when the countdown ends.
                if (secondsUntilFinished == 0) {
                    btnApply.setClickable(false);
                    btnApply.setBackgroundColor(ContextCompat.getColor(context, R.color.basket_item_attribute));
                } else {
                    btnApply.setClickable(true);
                    btnApply.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                }
            }

            @Override
            public void onFinish() {
                btnApply.setClickable(false);
                btnApply.setBackgroundColor(ContextCompat.getColor(context, R.color.basket_item_attribute));
            }
        };
        // Back presses and outside taps cannot close the dialog, so leaving it goes through the
        // cancel button and the listener.
        setCancelable(false);
        KeyboardUtils.showKeyboard(context, etPin);
    }

    @Override
    public void dismiss() {
        // Stopping the timer keeps onTick from updating the views of a closed dialog; the null
        // check covers a dismiss before onCreate has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    @OnClick(R.id.btn_resend)
    public void onResendClick() {
        listener.resend();
    }

    public interface OneCardListener {
        void resend();

        void submitPin(String pin);

        void cancel();
    }
}
