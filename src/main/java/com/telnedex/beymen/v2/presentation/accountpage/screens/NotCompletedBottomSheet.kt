package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text

/**
 * Sheet shown when a changed phone number or mail address still has to be verified: [title] above
 * a button labelled [message] that runs [onConfirm] (which closes the sheet).
 */
@Composable
fun NotCompletedBottomSheet(title: String, message: String, onConfirm: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Medium500Text(title, fontSize = 16.sp)
        BeymenButton(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp).height(48.dp),
            text = message,
            onClick = onConfirm
        )
    }
}
