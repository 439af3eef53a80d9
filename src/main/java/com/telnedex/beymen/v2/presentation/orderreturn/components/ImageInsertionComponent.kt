package com.telnedex.beymen.v2.presentation.orderreturn.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.TextButtonText
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Bottom sheet content with tips for attaching photos to a return.
 */
internal val sheetContentLambda: @Composable () -> Unit = {
    Column {
        // Tapping the close image dismisses through the shared ComposableDialogManager rather than
        // through local state.
        Image(
            painter = painterResource(R.drawable.ic_close_button_bottomsheet),
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 0.dp, end = 8.dp)
                .clickable { ComposableDialogManager.dismiss() },
            contentDescription = null
        )
        Medium500Text(
            text = "İyi Bir Rapor İçin İpuçları",
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally),
            color = PrimaryTextColor,
            fontSize = 15.sp,
            lineHeight = 20.sp
        )
        val bulletList = listOf(
            "Ürünün iade nedenini açıklayan fotoğraflar ekleyin.",
            "Kargo tutanağınız veya servis raporunuz varsa ekleyebilirsiniz."
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val bulletPoints = buildAnnotatedString {
                for (point in bulletList) {
                    // restLine indents wrapped lines by 12.sp, so continuation text lines up past
                    // the bullet instead of under it.
                    withStyle(style = ParagraphStyle(textIndent = TextIndent(restLine = 12.sp))) {
                        append("•\t")
                        append(point)
                        // The trailing newline ends each paragraph, so every bullet starts on its
                        // own line; the last bullet also ends with one.
                        append("\n")
                    }
                }
            }
            // Only the plain text is passed on, so the ParagraphStyle indent set above is dropped;
            // just the bullet characters, tabs and newlines remain.
            Regular400Text(
                text = bulletPoints.text,
                color = PrimaryTextColor,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
    }
}

/**
 * This lambda only renders the label and has no click handling of its own; the enclosing button
 * supplies the action.
 */
internal val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    TextButtonText(
        text = "VAZGEÇ",
        color = PrimaryTextColor,
        fontSize = 13.sp,
        lineHeight = 24.sp,
        textDecoration = TextDecoration.Underline,
        letterSpacing = 0.5.sp
    )
}
