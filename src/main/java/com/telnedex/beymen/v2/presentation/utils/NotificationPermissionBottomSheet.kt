/*
 * A Compose sheet body that stacks a title, a centred description, a full-width allow button and
 * an underlined cancel link in one padded column. It keeps no state of its own. Both actions go
 * straight to the caller's lambdas, so whoever shows the sheet decides whether to close it and
 * whether to request the permission.
 */
package com.telnedex.beymen.v2.presentation.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

/** Sheet that asks to turn notifications on: allow runs [onAllowPermission], the link under it [onDismissPermission]. */
@Composable
fun notificationPermissionBottomSheet(
    onAllowPermission: () -> Unit,
    onDismissPermission: () -> Unit
) {
    // The 12dp spacing and horizontal centring apply to every child, so the title and the cancel
    // link are centred without any alignment of their own.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Medium500Text(stringResource(R.string.text_mobile_notifications), color = PrimaryTextColor, fontSize = 15.sp)
        Regular400Text(
            stringResource(R.string.text_mobile_notifications_desc),
            color = PrimaryTextColor, fontSize = 14.sp, textAlign = TextAlign.Center
        )
        BeymenButton(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            text = stringResource(R.string.text_mobile_notifications_open).toUpperCaseTurkish(),
            onClick = onAllowPermission
        )
        // The cancel text is made clickable through its modifier rather than being a button.
        // Modifier, colour and size are passed by position here, so reordering the parameters of
        // Regular400Text would change what these arguments mean.
        Regular400Text(
            stringResource(R.string.general_cancel_title),
            Modifier.clickable(onClick = onDismissPermission),
            PrimaryTextColor, 14.sp, textDecoration = TextDecoration.Underline
        )
    }
}
