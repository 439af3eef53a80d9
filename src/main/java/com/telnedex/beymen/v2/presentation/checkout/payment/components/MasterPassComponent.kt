/*
 * Renders the MasterPass part of the checkout payment step inside a bordered white card. The body
 * depends only on masterPassType. SAVE shows a checkbox and a terms text with one annotated link
 * span, and once the box is checked it adds a card-name field and a save button. ALREADY_SAVED
 * shows the phone number and a button for saved cards, and any other value leaves the card empty.
 * MasterpassComponent keeps three remembered states (the checkbox flag, the typed name and the
 * last terms-text layout) and passes them, with the caller's callbacks, to the closure objects
 * used as event handlers. buildTermsOfUseText supplies the annotated terms string that both
 * BasicText and the tap handler receive.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.Color0B0B0B02
import com.telnedex.beymen.v2.presentation.ui.theme.Color22545E
import com.telnedex.beymen.v2.presentation.ui.theme.ColorBase
import com.telnedex.beymen.v2.presentation.ui.theme.ColorInputBorder
import com.telnedex.beymen.v2.presentation.ui.theme.ColorTermsLink
import com.telnedex.beymen.v2.presentation.ui.theme.ColorTermsText
import com.telnedex.beymen.v2.presentation.ui.theme.ColorWhite

/**
 * Reports events only through its three callbacks and never reads a result back, so the caller
 * switches views by passing a different masterPassType. onUseSavedCardClick goes straight to a
 * button, while onSaveClicked and onAddedCardClick are only handed to closure objects.
 */
@Composable
fun MasterpassComponent(
    masterPassType: MasterPassType,
    cellPhone: String?,
    onSaveClicked: (isChecked: Boolean) -> Unit,
    onUseSavedCardClick: () -> Unit,
    onAddedCardClick: (newCardNumber: String) -> Unit
) {
    // Remembered at the top of the function rather than inside the SAVE branch, so switching
    // masterPassType away and back keeps the flag while this component stays in composition.
    val isChecked = remember { mutableStateOf(false)}
    // Composition locals can only be read here in composable scope, so context and view are
    // captured now and passed to the non-composable handlers below.
    val context = LocalContext.current
    val view = LocalView.current
    // Text of the card-name field; it outlives the field itself, so unchecking and re-checking the
    // box shows the earlier text again.
    val outlinedText = remember { mutableStateOf("") }
    // Starts as null and is shared by the onTextLayout callback and the pointer handler, which
    // both receive this same holder.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(ColorBase)
            .padding(16.dp)
    ) {
            Card(
                shape = RectangleShape,
                border = BorderStroke(1.dp, Color0B0B0B02),
                elevation = 0.dp
            ) {
                Column(
                    modifier = Modifier
                        .background(ColorWhite)
                        .padding(16.dp)
                ) {
                    // Types other than SAVE and ALREADY_SAVED fall into the empty else, leaving
                    // only the padded white card with nothing in it.
                    when (masterPassType) {
                        MasterPassType.SAVE -> {
                            Column {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    CheckBox(
                                        checked = isChecked.value,
                                        onCheckedChange = remember(onSaveClicked) {
                                            MasterPassComponentMasterpassComponentClosure1x1x1x1x1x1x1(isChecked, onSaveClicked)
                                        },
                                        size = 20
                                    )
                                    Spacer(modifier = Modifier.width(10.dp))
                                    Normal450Text(
                                        text = stringResource(id = R.string.text_save_card),
                                        modifier = Modifier.offset(x = (-1).dp),
                                        color = Color22545E,
                                        fontSize = 15.sp,
                                        letterSpacing = 0.1.sp
                                    )
                                }
                                Spacer(modifier = Modifier.height(8.dp))

                                // Rebuilt on each recomposition with identical content, so its
                                // offsets always match the text the first pointer handler
                                // captured.
                                val termsText = buildTermsOfUseText()
                                // The pointerInput key is Unit, so the gesture block from the
                                // first composition keeps running across recompositions. It stays
                                // usable because layoutResult keeps its identity and termsText
                                // never changes content.
                                BasicText(
                                    text = termsText,
                                    // Taps on the text are resolved against the last text layout
                                    modifier = Modifier.pointerInput(
                                        Unit,
                                        MasterPassComponentMasterpassComponentClosure1x1x1x1x2(layoutResult, termsText, context)
                                    ),
                                    onTextLayout = remember {
                                        // Needs no remember key because its only capture,
                                        // layoutResult, is the same remembered holder every time.
                                        MasterPassComponentMasterpassComponentClosure1x1x1x1x3x1(layoutResult)
                                    }
                                )
                                Spacer(modifier = Modifier.height(8.dp))

                                // Unchecking removes the field and button from composition, but
                                // outlinedText keeps its value.
                                if (isChecked.value) {
                                    Normal450Text(
                                        text = stringResource(id = R.string.text_give_card_name),
                                        fontSize = 15.sp,
                                        lineHeight = 18.sp
                                    )
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // IntrinsicSize.Max sizes the row to its tallest child, and
                                    // fillMaxHeight on each child then stretches the field and the
                                    // button to that height.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxHeight(1f)
                                            .height(IntrinsicSize.Max)
                                    ) {
                                        // The weights 1.3 and 0.8 split the width left after the 4
                                        // dp spacer. For example, with 300 dp free the field gets
                                        // 300 × 1.3 / 2.1 ≈ 186 dp and the button ≈ 114 dp.
                                        Row(
                                            modifier = Modifier
                                                .weight(1.3f, true)
                                                .fillMaxHeight(1f)
                                                .height(IntrinsicSize.Max)
                                        ) {
                                            // Focused and unfocused borders share
                                            // ColorInputBorder, so focus is visible only through
                                            // the black cursor.
                                            OutlinedTextField(
                                                value = outlinedText.value,
                                                onValueChange = remember {
                                                    // Remembered without a key; outlinedText, its only
                                                    // capture, keeps its identity.
                                                    MasterPassComponentMasterpassComponentClosure1x1x1x1x4x1x1x1(outlinedText)
                                                },
                                                modifier = Modifier
                                                    .background(ColorBase)
                                                    .fillMaxHeight(1f),
                                                placeholder = { Text(text = "") },
                                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                                                shape = RectangleShape,
                                                colors = TextFieldDefaults.outlinedTextFieldColors(
                                                    cursorColor = Color.Black,
                                                    focusedBorderColor = ColorInputBorder,
                                                    unfocusedBorderColor = ColorInputBorder
                                                )
                                            )
                                        }
                                        Spacer(modifier = Modifier.width(4.dp))
                                        Row(
                                            modifier = Modifier
                                                .weight(0.8f, true)
                                                .fillMaxHeight(1f)
                                                .height(IntrinsicSize.Max)
                                        ) {
                                            // This onClick is not remembered. It is rebuilt on
                                            // each recomposition, so it always captures the
                                            // current onAddedCardClick along with the outlinedText
                                            // holder, context and view.
                                            BorderedBeymenButton(
                                                modifier = Modifier
                                                    .fillMaxWidth(1f)
                                                    .fillMaxHeight(1f),
                                                text = stringResource(id = R.string.text_button_save_card),
                                                textStyle = TextStyle(
                                                    fontSize = 16.sp,
                                                    fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                                                    letterSpacing = 1.4.sp
                                                ),
                                                enabled = true,
                                                onClick = MasterPassComponentMasterpassComponentClosure1x1x1x1x4x2x1(
                                                    outlinedText,
                                                    context,
                                                    view,
                                                    onAddedCardClick
                                                )
                                            )
                                        }
                                    }
                                }
                                Spacer(modifier = Modifier.height(8.dp))
                                // Shown in the SAVE branch whether or not the box is checked, at a
                                // fixed 122 by 21 dp.
                                Image(
                                    painter = painterResource(id = R.drawable.masterpass_register_card),
                                    contentDescription = "Phone Icon",
                                    modifier = Modifier.size(122.dp, 21.dp),
                                    alignment = Alignment.Center
                                )
                            }
                        }

                        MasterPassType.ALREADY_SAVED -> {
                            Spacer(modifier = Modifier.height(16.dp))
                            // Same drawable as in SAVE but given no size, so it takes its
                            // intrinsic size; its contentDescription is empty.
                            Image(
                                painter = painterResource(id = R.drawable.masterpass_register_card),
                                contentDescription = "",
                                alignment = Alignment.Center
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Medium500Text(text = stringResource(id = R.string.text_already_save_card),
                                modifier = Modifier.offset(x = (-1).dp),
                                fontSize = 15.sp,
                                color = Color22545E,
                                letterSpacing = 0.2.sp
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = buildAnnotatedString {
                                    // Both spans share color and size and differ only in font: the
                                    // number uses ttnorms_normal and the sentence ttnorms_regular.
                                    withStyle(
                                        SpanStyle(
                                            color = Color22545E,
                                            fontSize = 14.sp,
                                            fontFamily = FontFamily(Font(R.font.ttnorms_normal))
                                        )
                                    ) {
                                        // A null cellPhone appends nothing, so the text then
                                        // begins with the leading space of the next span.
                                        append(cellPhone.orEmpty())
                                    }
                                    withStyle(
                                        SpanStyle(
                                            color = Color22545E,
                                            fontSize = 14.sp,
                                            fontFamily = FontFamily(Font(R.font.ttnorms_regular))
                                        )
                                    ) {
                                        // Literal text rather than a string resource, so unlike
                                        // the labels around it, it does not go through R.string.
                                        append(" nolu cep telefonu ile MasterPass’e kayıtlı kartlarınız var. Bu kartları kullanmak istiyor musunuz? ")
                                    }
                                }
                            )
                            Spacer(modifier = Modifier.height(16.dp))

                            // The tap goes straight to the caller; no local state changes here.
                            BeymenButton(
                                modifier = Modifier
                                    .height(45.dp)
                                    .fillMaxWidth(1f),
                                text = stringResource(id = R.string.text_use_saved_card),
                                textStyle = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(600),
                                    fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                                    lineHeight = 20.sp
                                ),
                                enabled = true,
                                onClick = onUseSavedCardClick
                            )
                        }

                        else -> {}
                    }
                }
            }

    }
}

/**
 * Top-level and not composable, and it builds a new AnnotatedString on every call. Only the middle
 * segment carries a string annotation, so that segment is the single annotated range the tap
 * handler can find.
 */
fun buildTermsOfUseText(): AnnotatedString {
    // One size for all three spans keeps the link inline with the surrounding sentence.
    val fontSize = 14.sp
    return buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = ColorTermsText,
                fontSize = fontSize,
                fontFamily = FontFamily(Font(R.font.ttnorms_regular))
            )
        ) {
            append("Kart bilgilerimi sonraki alışverişlerim için MasterCard altyapısı ile saklamak istiyorum.")
        }
        // Marks the clickable terms-of-use part
        pushStringAnnotation(tag = "Kullanım şartlarını", annotation = "Kullanım şartlarını")
        // push comes directly before this withStyle and pop directly after it, so the annotation
        // covers exactly these appended characters. The tag and the annotation value are the same
        // string.
        withStyle(
            SpanStyle(
                color = ColorTermsLink,
                fontSize = fontSize,
                fontFamily = FontFamily(Font(R.font.ttnorms_regular))
            )
        ) {
            // The spaces are the only separators at both joins, since the first segment ends with
            // a period and the last starts without a space. They sit inside the annotated range,
            // so taps on them also hit it.
            append(" Kullanım şartlarını ")
        }
        // Closes the annotation; without pop the final segment would also carry the tag.
        pop()
        withStyle(
            SpanStyle(
                color = ColorTermsText,
                fontSize = fontSize,
                fontFamily = FontFamily(Font(R.font.ttnorms_regular))
            )
        ) {
            append("okudum, onaylıyorum.")
        }
    }
}
