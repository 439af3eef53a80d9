/*
 * Models a popup as a type, which picks the background colour, plus optional title, message and
 * action label, and draws it in a Compose view that a view-based screen can add. The view only
 * reports taps through onAction and onDismiss; showing and removing it is left to whoever holds
 * the view.
 */
package com.telnedex.beymen.v2.presentation.ui.components.popup

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text

/**
 * Each type carries the colour used as the popup background; the text drawn over it is always
 * white.
 */
enum class BeymenPopupTypes(val color: Color) {
    SUCCESS(Color(0xFF2E7D32)), ERROR(Color(0xFFD0021B)), WARNING(Color(0xFFE67E22)), INFO(Color(0xFF1B1D24))
}

/**
 * Only type is required; each text field defaults to null, and a null field is not drawn.
 */
data class BeymenPopupData(
    val type: BeymenPopupTypes,
    val message: String? = null,
    val buttonText: String? = null,
    val title: String? = null
)

/** The top popup: title and message on the type's colour, the action label, and a close mark. */
class BeymenPopupComposeView(
    context: Context,
    private val data: BeymenPopupData,
    private val onAction: () -> Unit,
    private val onDismiss: () -> Unit
) : AbstractComposeView(context) {
    @Composable
    override fun Content() {
        // The outer 8dp padding comes before the background, leaving a margin around the rounded
        // box; the 12dp after it is the space between the box edge and its content.
        Row(
            Modifier.fillMaxWidth().padding(8.dp).background(data.type.color, RoundedCornerShape(4.dp)).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text column take the width left after the action label and close
            // mark, pushing both to the end.
            Column(Modifier.weight(1f)) {
                data.title?.let { Medium500Text(it, color = Color.White, fontSize = 14.sp) }
                data.message?.let { Regular400Text(it, color = Color.White, fontSize = 13.sp) }
            }
            data.buttonText?.let {
                Medium500Text(it, Modifier.clickable(onClick = onAction).padding(horizontal = 8.dp), Color.White, 13.sp, textDecoration = TextDecoration.Underline)
            }
            // The close mark is drawn for every popup, so onDismiss can always be reached, even
            // when there is no action label.
            Medium500Text("✕", Modifier.clickable(onClick = onDismiss).padding(4.dp), Color.White, 14.sp)
        }
    }
}
