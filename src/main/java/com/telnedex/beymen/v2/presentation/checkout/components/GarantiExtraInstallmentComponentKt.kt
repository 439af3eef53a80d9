/*
 * Renders the Garanti extra-installment campaign block on a white background: a section title, a
 * paragraph of campaign text, and a bordered button. Tapping the button passes additionalLink to
 * the system as an ACTION_VIEW intent. The composable keeps no state of its own; the link arrives
 * as a parameter and is read again on every click.
 */
package com.telnedex.beymen.v2.presentation.checkout.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.DARK_GRAY

/**
 * Shows the Garanti extra installment campaign with a button that opens its detail link
 * @param additionalLink is the detail url of campaign
 */
@Composable
internal fun GarantiExtraInstallmentComponent(additionalLink: String){
    // The context has to be captured here, during composition, because CompositionLocal values can
    // only be read from composable scope and not from inside the onClick lambda that uses it.
    val context = LocalContext.current

    Column(modifier = Modifier
        .background(color = Color.White, shape = RectangleShape)
    ) {
        SectionTitle(title = stringResource(id = R.string.campaign_garanti_extra_installment)
        )

        // The 16dp padding applies on all four sides of the text, which separates it from the
        // title above and from the button below.
        Regular400Text(text = stringResource(id = R.string.campaign_garanti_extra_2_installments),
            modifier = Modifier.padding(16.dp),
            color = DARK_GRAY,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp
        )

        // Each click parses the current additionalLink into a Uri and starts whichever activity
        // the system resolves for that view intent. The button uses the same 16dp horizontal inset
        // as the text and a demibold font loaded from resources.
        BorderedBeymenButton(text = stringResource(id = R.string.request_extra_2_installments),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(52.dp)
                .fillMaxWidth(),
            textStyle = TextStyle(
                color = DARK_GRAY,
                fontSize = 15.sp,
                letterSpacing = 1.2.sp
            ),
            fontFamily = FontFamily(
                Font(
                    resId = R.font.ttnorms_demibold
                )
            ),
            onClick = {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(additionalLink))
                context.startActivity(intent)
            }
        )

        // The spacer adds a full-width 16dp gap under the button, inside the white background.
        Spacer(modifier = Modifier
            .height(16.dp)
            .fillMaxWidth(1f))
    }
}
