/*
 * Clears the error shown for a view once Saripaar reports that all of its rules passed. It uses
 * the same places that InputValidationListener writes errors to: the enclosing TextInputLayout,
 * the TextView itself, or the TextView just before a RadioGroup in its parent.
 */
package com.telnedex.beymen.UIHelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.Validator;

public class InputValidationAction implements Validator.ViewValidatedAction {
    @Override
    public final void onAllRulesPassed(View view) {
        if (view.getParent() instanceof TextInputLayout) {
            TextInputLayout input = (TextInputLayout) view.getParent();
            input.setError(null);
            // Turning error display off also removes the error line that the layout had reserved.
            input.setErrorEnabled(false);
        } else if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setError(null);
        } else if (view instanceof RadioGroup) {
            ViewGroup rg = (ViewGroup) view.getParent();

            // For a RadioGroup at index 0 this asks for index -1, which makes getChildAt return
            // null, and the check below handles that.
            View labelView = rg.getChildAt(rg.indexOfChild(view) - 1);
            if (labelView != null && labelView instanceof TextView) {
                TextView tv = (TextView) labelView;
                tv.setError(null);
            }
        }
    }
}
