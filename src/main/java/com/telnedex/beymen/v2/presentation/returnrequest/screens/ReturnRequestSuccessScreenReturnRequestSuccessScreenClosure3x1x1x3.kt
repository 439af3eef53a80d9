/*
 * Builds the lazy-list item headed by the refund-instructions string, with HTML guidance from the
 * response shown as styled, padded body text. A "Pickup" cargo company type selects the
 * home-return content, and any other type selects the general easy-return content.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnTitleComponent
import com.telnedex.beymen.v2.presentation.ui.theme.RefundInfoTextColor
import com.telnedex.beymen.v2.presentation.utils.htmlToAnnotatedString

/**
 * Both branches end in an elvis to an empty AnnotatedString, so Text always gets a value even when
 * the response, guide URLs or content are null.
 */
internal fun ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1x3(
    cancelReturnOrderItemResponse: CancelReturnOrderItemResponse?,
): @Composable LazyItemScope.() -> Unit = {
    ReturnTitleComponent(
        stringResource(R.string.to_realise_refund),
        content = {
            Text(
                text = (if (cancelReturnOrderItemResponse?.ShipmentInfo?.CargoInfo?.companyType == "Pickup") cancelReturnOrderItemResponse?.easyReturnGuideUrls?.easyReturnHomeInformationContent?.let {
                    // Only reached when the home-return content is non-null. The let result is the
                    // converted text.
                    it.htmlToAnnotatedString()
                } ?: AnnotatedString("") else cancelReturnOrderItemResponse?.easyReturnGuideUrls?.easyReturnInformationContent?.htmlToAnnotatedString()
                    ?: AnnotatedString("")),
                fontSize = 13.sp,
                color = RefundInfoTextColor,
                modifier = Modifier.padding(16.dp),
                lineHeight = 20.sp
            )
        }
    )
}
