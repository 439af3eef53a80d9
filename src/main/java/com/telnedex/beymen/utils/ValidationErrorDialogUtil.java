/*
 * Shows a cancelable alert listing validation errors as bullet lines, or a general error instead.
 */
package com.telnedex.beymen.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.telnedex.beymen.model.SignUpErrorModel;

import java.util.List;

public class ValidationErrorDialogUtil {

	public static void showValidationErrors(Context context, List<SignUpErrorModel> validationErrors, String generalError){
		String validationError = "";
		if (validationErrors != null && validationErrors.size() > 0){
			for (int i=0;i<validationErrors.size();i++){
				validationError += "• " + validationErrors.get(i).getError() + "\n";
			}
			// The loop leaves a trailing newline, which substring removes: errors "A" and "B" give
			// "• A\n• B\n", then "• A\n• B".
			validationError = validationError.substring(0,validationError.length() - 1);
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(true);
		// A null list gets the fixed title. An empty list still uses generalError as the title, so
		// it then appears as both title and message.
		if (validationErrors == null) {
			builder.setTitle("Dikkat!");
		} else {
			builder.setTitle(generalError);
		}
		if (validationErrors != null && validationErrors.size() > 0){
			builder.setMessage(validationError);
		} else {
			builder.setMessage(generalError);
		}
		builder.show();
	}

}
