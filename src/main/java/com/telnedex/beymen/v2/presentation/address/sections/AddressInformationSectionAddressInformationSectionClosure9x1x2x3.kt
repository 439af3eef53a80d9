package com.telnedex.beymen.v2.presentation.address.sections

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.sheets.checkout.CampaignConditionsChangeSheet

// Content of the location permission sheet
internal fun AddressInformationSectionAddressInformationSectionClosure9x1x2x3(
    context: Context
): @Composable () -> Unit = {
    CampaignConditionsChangeSheet(
        title = stringResource(R.string.location_access_permission_title),
        information = stringResource(R.string.location_access_permission_info),
        firstButtonText = stringResource(R.string.go_to_permission_settings),
        secondButtonText = stringResource(R.string.btn_cancel),
        firstButtonOnClick = PermissionSettingsLambda(context),
        secondButtonOnClick = PermissionDismissLambda
    )
}
