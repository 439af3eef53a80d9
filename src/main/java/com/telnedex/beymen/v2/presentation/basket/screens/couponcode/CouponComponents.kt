/*
 * Renders the basket's coupon UI in Compose: an entry row where the shopper types a coupon code
 * and presses a button, and a card for one coupon showing its discount or an unsuitable notice, an
 * apply or remove button, and a tappable information row. AddCouponCodeField keeps the typed text
 * in its own remembered state and hands that state object, with the focus manager, context, view
 * and the caller's onAddCouponCode, to CouponComponentsAddCouponCodeFieldClosure2x1x2x1 as the
 * button's click handler. CouponItem holds no state; every label, color and enabled flag comes
 * from isSelected and isSuitableToCard, and clicks go out through its three callbacks.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.BorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.DiscountTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.IconTintColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SelectedButtonColor
import com.telnedex.beymen.v2.presentation.utils.formatCurrency
import com.telnedex.beymen.v2.presentation.utils.secondaryButtonColors

@Composable
fun AddCouponCodeField(
    modifier: Modifier = Modifier,
    onAddCouponCode: (code: String?) -> Unit = {}
) {
    // These composition locals are read here, during composition, because the button's onClick
    // lambda is not a composable and could not read them itself.
    val context = LocalContext.current
    val view = LocalView.current
    val focusManager = LocalFocusManager.current
    // This stroke frames only the Surface; the text field gets its own gray 1dp border, so the
    // field sits inside two frames.
    val borders = BorderStroke(1.dp, BorderColor)

    // The code state is created and remembered inside the Surface content, so it survives
    // recompositions but starts again from an empty string whenever this field leaves the
    // composition and returns.
    Surface(
        color = Color.White,
        border = borders,
        modifier = modifier,
    ) {
        //enter coupon code values
        val code = remember { mutableStateOf("") }
        // Padding comes before height in the chain, so the 50dp is the content height and the row
        // takes 82dp in total with 16dp above and below.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .height(50.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // The weights 0.71 and 0.29 add up to 1 and both fill, so the two boxes share the
            // row's inner width: with 300dp available the field gets about 213dp and the button
            // about 87dp.
            Box(
                modifier = Modifier.weight(0.71f, true)
            ) {
                Box(
                    modifier = Modifier
                        .border(1.dp, Color.Gray, RectangleShape),
                ) {
                    // The onValueChange handler is wrapped in remember, so one instance bound to
                    // the code state is reused on each recomposition. Capitalization.Characters is
                    // only a keyboard hint, so pasted or lowercase text is stored as entered.
                    // Transparent background and indicator colors leave the gray Box border as the
                    // field's only visible outline.
                    TextField(
                        value = code.value,
                        onValueChange = remember { CouponComponentsAddCouponCodeFieldClosure2x1x1x1x1x1(code) },
                        modifier = Modifier
                            .background(Color.White, RectangleShape)
                            .fillMaxWidth(),
                        placeholder = {
                            Regular400Text(
                                color = PrimaryTextColor,
                                fontSize = 14.sp,
                                text = "Kupon Kodu"
                            )
                        },
                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.Characters
                        ),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = PrimaryTextColor,
                            backgroundColor = Color.Transparent,
                            cursorColor = Color.DarkGray,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        ),
                        textStyle = TextStyle(
                            color = PrimaryTextColor,
                            fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
                            fontSize = 14.sp
                        )
                    )
                }

            }
            Box(
                modifier = Modifier.weight(0.29f, true)
            ) {
                // The click handler is built again on each recomposition and receives the code
                // MutableState object itself rather than a copy of its current text.
                BeymenButton(
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxWidth(),
                    onClick = CouponComponentsAddCouponCodeFieldClosure2x1x2x1(
                        focusManager,
                        onAddCouponCode,
                        context,
                        view,
                        code
                    ),
                    text = "EKLE",
                    enabled = true,
                    shape = RectangleShape
                )
            }
        }

    }
}


/**
 * Stateless: after onApplyCode or onRemoveCode the caller must pass new flag values for the label
 * and colors to change.
 */
@Composable
fun CouponItem(
    discount: Double,
    code: String,
    isSelected: Boolean,// for this campaign is applied or not
    isSuitableToCard: Boolean, //for this card items or cart is suitable or not. Don't use here for this campaign is applied or not. For this campaign is applied or not use isSelected
    onApplyCode: () -> Unit = {},
    onRemoveCode: () -> Unit = {},
    onClickMoreInformation: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .drawBehind {
                drawRect(
                    color = Color.Transparent,
                    topLeft = Offset(x = 0f, y = 0f),
                    size = Size(8.dp.toPx(), size.height)
                )
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                modifier = Modifier.weight(0.71f, true),
                verticalArrangement = Arrangement.Top
            ) {
                //price
                DemiBold600Text(
                    text = if (isSuitableToCard) {
                        // The discount is formatted by formatCurrency before the suffix is added;
                        // for an unsuitable coupon no amount is shown at all.
                        discount.formatCurrency().plus(" indirim")
                    } else {
                        "UYGUN DEĞİL"
                    },
                    color = if (isSuitableToCard) DiscountTextColor else PrimaryTextColor,
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.height(5.dp))

                //code
                Regular400Text(
                    color = PrimaryTextColor,
                    fontSize = 14.sp,
                    text = "Kupon Kodu: $code"
                )
            }
            // Uses the same 0.71 to 0.29 width split as the entry row in AddCouponCodeField.
            Column(
                modifier = Modifier.weight(0.29f, true),
                verticalArrangement = Arrangement.Top
            ) {
                // The two flags give three cases. Selected and suitable shows KALDIR with the
                // selected colors, and a click calls onRemoveCode. Not selected and suitable shows
                // UYGULA with secondary colors, and a click calls onApplyCode. Not suitable passes
                // enabled false and shows UYGULA whatever isSelected is. Colors follow isSelected
                // alone, so a selected but unsuitable coupon still gets the selected colors.
                BeymenButton(
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .fillMaxWidth(),
                    onClick = {
                        if (isSelected) {
                            onRemoveCode()
                        } else {
                            onApplyCode()
                        }

                    },
                    text = if (isSelected && isSuitableToCard) {
                        "KALDIR"
                    } else {
                        "UYGULA"
                    },
                    enabled = isSuitableToCard,
                    colors = if (isSelected) {
                        ButtonDefaults.buttonColors(
                            backgroundColor = SelectedButtonColor,
                            contentColor = Color.White
                        )
                    } else {
                        secondaryButtonColors()
                    },
                    shape = RectangleShape
                )
            }
        }
        // Inset by 16dp on each side, so the line does not reach the card's edges.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
        // Padding comes before clickable in the chain, so only the inner content reacts to taps
        // and the 16dp margin does not.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .clickable { onClickMoreInformation() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            //campaign title
            Normal450Text(
                color = PrimaryTextColor,
                fontSize = 14.sp,
                text = if (isSuitableToCard) {
                    // The title switches with suitability, but a tap on this row calls
                    // onClickMoreInformation in both cases.
                    stringResource(R.string.text_coupon_desription_title)
                } else {
                    stringResource(R.string.coupon_unsuitable)
                }
            )
            Spacer(modifier = Modifier.width(6.dp))
            // The 3dp top padding shifts the 14dp arrow down a little from the centered position
            // given by its alignment.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                modifier = Modifier
                    .padding(top = 3.dp)
                    .size(14.dp)
                    .align(Alignment.CenterVertically),
                contentDescription = "Detaylı Bilgi",
                tint = IconTintColor
            )
        }
    }
}
