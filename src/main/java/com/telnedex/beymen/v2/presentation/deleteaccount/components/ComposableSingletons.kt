/*
 * Keeps one reusable composable lambda that shows the localized mandatory-confirmation-code
 * message as Material text.
 */
package com.telnedex.beymen.v2.presentation.deleteaccount.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R

object ComposableSingletons {
    object DeleteAccountOtpStepLayout {
        /**
         * Held as a val in an object, so every caller gets the same lambda instance.
         */
        val deleteAccountOtpStepLayoutLambda: @Composable () -> Unit = {
            val label = stringResource(R.string.confirmation_code_mandatory)
            Text(text = label)
        }
    }
}
