/*
 * Renders the explanatory step of account deletion: a bordered card with a centred bold heading
 * and a bulleted list, more paragraphs, a text with two clickable character ranges, a divider and
 * a button. DeleteAccountDescriptionStepLayout reads uiState from a Hilt-provided
 * DeleteAccountViewModel and uses it in two places. The button forwards to onDeleteAccountClick.
 * Whenever showConfirmDialog holds true, a confirmation dialog is drawn whose positive action
 * calls deleteAccount with the stored account id. All wording comes from string resources, while
 * click targets are fixed character offsets.
 */
package com.telnedex.beymen.v2.presentation.deleteaccount.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.deleteaccount.DeleteAccountViewModel
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenGenericDialog
import com.telnedex.beymen.v2.presentation.ui.theme.CardBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.CardBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.DividerColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * Stateless card with a heading, four bullet items and two closing paragraphs, all taken from
 * string resources and re-read on each composition.
 */
@Composable
fun CardWithText() {
    // List order is bullet order; adding or removing a resource here changes the bullet count with
    // no other edits.
    val paragraphs = listOf(
        stringResource(id = R.string.delete_account_paragraph8),
        stringResource(id = R.string.delete_account_paragraph9),
        stringResource(id = R.string.delete_account_paragraph10),
        stringResource(id = R.string.delete_account_paragraph11)
    )

    Card(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        shape =  RoundedCornerShape(10.dp),
        backgroundColor = CardBackgroundColor,
        border = BorderStroke(
            width = 1.dp,
            color = CardBorderColor
        )

    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp)
        ) {

            // The Row's centred arrangement is what centres the heading, since the surrounding
            // Column keeps its default start alignment.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(R.string.delete_account_paragraph12),
                    fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                    fontSize = 16.sp
                )
            }

            // Madde işaretli liste, alt satırlar girintili
            val textWithBullets = buildAnnotatedString {
                // Each item gets its own ParagraphStyle range, which makes it a separate paragraph
                // on a new line without an explicit newline; an empty list would give an empty
                // text.
                paragraphs.forEach { paragraph ->
                    withStyle(style = ParagraphStyle(textIndent = TextIndent(restLine = 12.sp))) {
                        // The first line starts at the bullet, followed by two tab characters,
                        // while restLine indents only wrapped lines, by 12sp, so continuation
                        // lines sit to the right of the bullet.
                        append("•")
                        append("\t\t")
                        append(paragraph)
                    }
                }


            }

            // The 20sp lineHeight matches the other body texts so the list and the paragraphs
            // below share the same rhythm.
            Text(
                text = textWithBullets,
                modifier = Modifier.padding(top = 10.dp),
                color = PrimaryTextColor,
                fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
                lineHeight = 20.sp,


            )

            // Two closing paragraphs follow the list, with 5dp gaps instead of the 10dp used
            // outside the card.
            Text(
                stringResource(R.string.delete_account_paragraph13),
                modifier = Modifier.padding(top = 5.dp),
                color = PrimaryTextColor,
                fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
                lineHeight = 20.sp
            )
            Text(
                stringResource(R.string.delete_account_paragraph14),
                modifier = Modifier.padding(top = 5.dp),
                color = PrimaryTextColor,
                fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
                lineHeight = 20.sp
            )
        }
    }
}


/**
 * The screen composable; by default the view model comes from hiltViewModel, so callers usually
 * pass nothing.
 */
@Composable
fun DeleteAccountDescriptionStepLayout(
    viewModel: DeleteAccountViewModel = hiltViewModel(),
) {

    // Captured during composition because the click lambda below runs outside composition and
    // cannot read LocalContext itself.
    val context = LocalContext.current
    // The state is collected only while the lifecycle is at least STARTED, and each new uiState
    // recomposes this layout.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The safe call means a null showConfirmDialog shows no dialog, so the later non-null
    // assertion on it is only reached after this check passed.
    if (uiState.showConfirmDialog?.value == true) {
        // The yes and no labels pass through toUpperCaseTurkish. The dialog gets the
        // showConfirmDialog state object itself rather than a copied flag.
        BeymenGenericDialog(
            header = stringResource(R.string.general_warning_title),
            content = stringResource(R.string.delete_account_you_sure),
            positiveButtonText = stringResource(R.string.general_yes).toUpperCaseTurkish(),
            negativeButtonText = stringResource(R.string.general_no).toUpperCaseTurkish(),
            positiveClick = {
                if (!uiState.accountId.isNullOrEmpty()) {
                    // The delete runs from the positive button, and the empty second argument is
                    // passed as is. When the account id is null or empty, this button does
                    // nothing.
                    viewModel.deleteAccount(uiState.accountId!!, "")
                }
            },
            state = uiState.showConfirmDialog!!
        )
    }

    // Fills the available space with 16dp padding and stacks the card, two paragraphs and the
    // clickable text from the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card comes first, followed by resources 1 and 2 with 10dp spacing.
        CardWithText()
        Text(
            stringResource(R.string.delete_account_paragraph1),
            modifier = Modifier.padding(top = 10.dp),
            color = PrimaryTextColor,
            fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
            lineHeight = 20.sp
        )
        Text(
            stringResource(R.string.delete_account_paragraph2),
            modifier = Modifier.padding(top = 10.dp),
            color = PrimaryTextColor,
            fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
            lineHeight = 20.sp
        )

        // Aydınlatma Metni
        val rimSayfaText = buildAnnotatedString {
            // Five spans alternate between normal and demibold underlined styling, and the
            // underlined spans hold resources 4 and 6. Span styles override the font family set in
            // the ClickableText TextStyle.
            withStyle(style = SpanStyle(color = PrimaryTextColor, fontFamily = FontFamily(Font(R.font.ttnorms_normal)))) {
                append(stringResource(R.string.delete_account_paragraph3))
            }
            withStyle(style = SpanStyle(color = PrimaryTextColor, fontFamily = FontFamily(Font(R.font.ttnorms_demibold)), textDecoration = TextDecoration.Underline)) {
                append(stringResource(id = R.string.delete_account_paragraph4))
            }
            withStyle(style = SpanStyle(color = PrimaryTextColor, fontFamily = FontFamily(Font(R.font.ttnorms_normal)))) {
                append(stringResource(R.string.delete_account_paragraph5))
            }
            withStyle(style = SpanStyle(color = PrimaryTextColor, fontFamily = FontFamily(Font(R.font.ttnorms_demibold)), textDecoration = TextDecoration.Underline)) {
                append(stringResource(id = R.string.delete_account_paragraph6))
            }
            withStyle(style = SpanStyle(color = PrimaryTextColor, fontFamily = FontFamily(Font(R.font.ttnorms_normal)))) {
                append(stringResource(R.string.delete_account_paragraph7))
            }

        }

        // onClick receives a character offset into rimSayfaText, and both ranges are inclusive.
        // For example, offset 40 takes the first branch, 80 does nothing, 162 takes the second and
        // 163 does nothing. The ranges are literals, so editing resources 3 to 6 moves the
        // underlined text without moving them.
        ClickableText(
            text = rimSayfaText,
            modifier = Modifier
                .padding(top = 10.dp, bottom = 24.dp),
            style = TextStyle(
                fontSize = 17.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
                letterSpacing = 0.1.sp,
                lineHeight = 20.sp
            ),
            onClick = { offset ->
                if (offset in 33..51) {
                    // Both branches open the same page in a web view, titled with the
                    // delete_account string.
                    NavigationHelper.openWebViewWithCss(
                        context,
                        context.getString(R.string.delete_account),
                        "https://www.shop.example/aydinlatma-metinleri-c-345"
                    )
                } else if (offset in 104..162) {
                    NavigationHelper.openWebViewWithCss(
                        context,
                        context.getString(R.string.delete_account),
                        "https://www.shop.example/aydinlatma-metinleri-c-345"

                    )
                }
            }
        )
    }

    // The divider and the button are emitted after the Column at this composable's top level, so
    // where they appear depends on the caller's layout; the divider is 11dp thick.
    Divider(
        modifier = Modifier.fillMaxWidth(1f),
        color = DividerColor,
        thickness = 11.dp
    )

    // Always enabled. The click only notifies the view model, and any confirmation dialog appears
    // through uiState rather than from here.
    BeymenButton(
        modifier = Modifier
            .padding(16.dp)
            .height(60.dp)
            .fillMaxWidth(1f),
        text = stringResource(R.string.read_delete_account),
        enabled = true,
        onClick = {
            viewModel.onDeleteAccountClick()
        }
    )




}
