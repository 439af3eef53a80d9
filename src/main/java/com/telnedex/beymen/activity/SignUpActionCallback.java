/*
 * A no-argument callback whose caseIndex picks the action. Case 0 checks the phone field, submits
 * sign-up with FALSE and dismisses the current composable dialog. Any other value asks the sign-up
 * view model for the commercial electronic communication consent agreement.
 */
package com.telnedex.beymen.activity;

import com.telnedex.beymen.R;
import com.telnedex.beymen.v2.data.model.response.AgreementTypes;
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableBottomSheetDialog;
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignUpActionCallback implements Function0<Unit> {
    /**
     * The value is fixed at construction: 0 means phone submit, and every other value means
     * loading the agreement.
     */
    public final int caseIndex;
    public final SignUpActivity activity;

    public SignUpActionCallback(SignUpActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        SignUpActivity signUpActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                // The same ten-character check as the Boolean phone callback, but it submits with
                // FALSE. A number of the wrong length gets a toast, and sign-up is not sent.
                String replace = signUpActivity.phoneInput.getText().toString().replace(" ", "");
                if (replace.trim().length() == 10) {
                    signUpActivity.submitSignUp(Boolean.FALSE);
                } else {
                    signUpActivity.showToast(signUpActivity.getString(R.string.please_check_phone_number));
                }
                // The dialog is dismissed on both outcomes of the length check.
                ComposableBottomSheetDialog composableBottomSheetDialog = ComposableDialogManager.INSTANCE.getCurrent();
                ComposableDialogManager.INSTANCE.dismiss();
                return Unit.INSTANCE;
            default:
                // The agreement type string comes from the enum constant, so the request always
                // asks for this one consent text.
                signUpActivity.getSignUpViewModel().loadAgreementsByType(AgreementTypes.COMMERCIAL_ELECTRONIC_COMMUNICATION_CONSENT.getType());
                return Unit.INSTANCE;
        }
    }
}
