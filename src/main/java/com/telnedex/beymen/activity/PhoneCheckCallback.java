/*
 * On a true answer, checks the sign-up phone field, submits sign-up with TRUE and dismisses the
 * current composable dialog. A false answer does nothing.
 */
package com.telnedex.beymen.activity;

import com.telnedex.beymen.R;
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableBottomSheetDialog;
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhoneCheckCallback implements Function1<Boolean, Unit> {
    public final SignUpActivity activity;

    public PhoneCheckCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        if (obj.booleanValue()) {
            SignUpActivity signUpActivity = this.activity;
            signUpActivity.getClass();
            // Spaces are stripped, so a formatted entry such as "123 456 78 90" counts as ten
            // characters and passes the check. Any other length only shows a toast.
            String phoneDigits = signUpActivity.phoneInput.getText().toString().replace(" ", "");
            if (phoneDigits.trim().length() == 10) {
                signUpActivity.submitSignUp(Boolean.TRUE);
            } else {
                signUpActivity.showToast(signUpActivity.getString(R.string.please_check_phone_number));
            }
            // The dialog is dismissed whether or not the number passed.
            ComposableBottomSheetDialog composableBottomSheetDialog = ComposableDialogManager.INSTANCE.getCurrent();
            ComposableDialogManager.INSTANCE.dismiss();
        }
        return Unit.INSTANCE;
    }
}
