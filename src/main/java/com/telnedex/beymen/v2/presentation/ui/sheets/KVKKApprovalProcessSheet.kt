/*
 * Lays out a consent sheet as a padded column: title, an underlined text acting as a link, an
 * approve button and a bordered button to go on without approval. Each callback is nullable and
 * called through ?.invoke, so a null callback turns its tap into nothing.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text

/**
 * Asks for consent to commercial electronic communication before sign-up: the consent text opens
 * the agreement (onClickText), accepting passes true to onAcceptPermissionClick, rejecting calls
 * onRejectPermissionClick.
 */
@Composable
fun KVKKApprovalProcessSheet(
    activity: Activity,
    onAcceptPermissionClick: ((Boolean) -> Unit)?,
    onRejectPermissionClick: (() -> Unit)?,
    onClickText: (() -> Unit)?
) {
    // spacedBy(16dp) puts equal gaps between the four children, inside 20dp padding on every side.
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Medium500Text(text = stringResource(R.string.kvkk_approval_title), fontSize = 16.sp)
        // The underline marks the text as the link; the clickable covers the whole text, not a
        // span inside it.
        Regular400Text(
            text = stringResource(R.string.kvkk_approval_text),
            fontSize = 13.sp,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable { onClickText?.invoke() }
        )
        // Approval always passes true; no other tap here feeds the Boolean parameter.
        BeymenButton(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            text = stringResource(R.string.general_approve_title),
            onClick = { onAcceptPermissionClick?.invoke(true) }
        )
        // Rejecting never calls onAcceptPermissionClick with false; it goes only to
        // onRejectPermissionClick.
        BorderedBeymenButton(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            text = stringResource(R.string.kvkk_continue_without_approval),
            onClick = { onRejectPermissionClick?.invoke() }
        )
    }
}
