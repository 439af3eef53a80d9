/*
 * Shows each Saripaar validation error on screen and leaves the success callback to subclasses.
 * Each failed view's message goes to its parent TextInputLayout when there is one. Otherwise it
 * goes on the view itself if it is a TextView, or for a RadioGroup on the TextView just before it
 * in the parent.
 */
package com.telnedex.beymen.UIHelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.BeymenApplication;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public abstract class InputValidationListener implements Validator.ValidationListener {
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            // The collated message joins the messages of all the rules this view failed.
            String message = error.getCollatedErrorMessage(BeymenApplication.appContext);

            View view = error.getView();

            if (view.getParent() instanceof TextInputLayout) {
                TextInputLayout input = (TextInputLayout) view.getParent();
                input.setErrorEnabled(true);
                input.setError(message);
            } else if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setError(message);
            } else if (view instanceof RadioGroup) {
                ViewGroup rg = (ViewGroup) view.getParent();

                // A RadioGroup has no error slot, so its preceding sibling acts as its label and
                // shows the message; when that sibling is missing or not a TextView, the error is
                // not shown.
                View labelView = rg.getChildAt(rg.indexOfChild(view) - 1);
                if (labelView != null && labelView instanceof TextView) {
                    TextView tv = (TextView) labelView;
                    tv.setError(message);
                }
            }
        }
    }
}
