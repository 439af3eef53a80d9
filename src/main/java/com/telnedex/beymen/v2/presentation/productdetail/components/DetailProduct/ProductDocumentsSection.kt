/*
 * Shows a product's safety documents as a list of tappable file names, each opening a PDF viewer
 * screen. The whole section appears only when the files list is non-null, and the heading is drawn
 * only when a title is present. Each tap builds an explicit intent carrying that document's path
 * and passes it, with the composition's context, to NavigationHelper for launching.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.DetailProduct

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.activity.PdfViewerActivity
import com.telnedex.beymen.v2.data.model.response.productdetail.SafetyDocuments
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.iconColor
import com.telnedex.beymen.v2.presentation.ui.theme.linkColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

@Composable
fun ProductDocumentsSection( safetyDocuments: SafetyDocuments?) {
    // The context is read during composition and captured by every click lambda. Click callbacks
    // run outside composition, where LocalContext cannot be read.
    val context = LocalContext.current

    // This gate checks for null, not for emptiness. An empty files list still draws the padded
    // background and the title, with no rows.
    safetyDocuments?.files?.let {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            safetyDocuments.title?.let { title ->
                Medium500Text(
                    text = title,
                    style = TextStyle(
                        color = textColor,
                        fontSize = 14.sp,
                        lineHeight = 22.sp
                    )
                )
            }

            // Each document row is preceded by a 12dp spacer, including the first one below the
            // title.
            safetyDocuments.files?.forEach { document ->
                Spacer(modifier = Modifier.height(12.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is decorative, so contentDescription is null and accessibility
                    // services skip it, leaving the file name as the only spoken element.
                    Icon(
                        painter = painterResource(id = R.drawable.pdf),
                        contentDescription = null,
                        tint = iconColor
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // Only the text is clickable, not the whole row, and a null fileName is shown
                    // as an empty string.
                    Normal450Text(
                        text = document.fileName ?: "",
                        modifier = Modifier.clickable {
                            // The path is passed under the key "uri" exactly as stored, so a null
                            // filePath reaches the viewer as a null extra.
                            val intent =
                                Intent(context, PdfViewerActivity::class.java)
                            intent.putExtra(
                                "uri",
                                document.filePath
                            )
                            // The cast to String? picks the String overload of putExtra. A bare
                            // null would match several overloads and not compile.
                            intent.putExtra("FileName", null as String?)
                            NavigationHelper.startActivityWithAnimation(
                                context,
                                intent
                            )
                        },
                        color = linkColor,
                        fontSize = 13.sp,
                        lineHeight = 20.sp,
                        letterSpacing = 0.sp,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }
        }
    }
}
