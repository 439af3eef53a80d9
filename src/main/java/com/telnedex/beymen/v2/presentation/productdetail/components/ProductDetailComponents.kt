/*
 * Builds the styled AnnotatedString lines of the product detail screen through four overloads of
 * one name. Each overload appends its parts in order inside withStyle blocks, so each span covers
 * only the text appended in its block. The usual pattern is a regular-weight label, a
 * medium-weight value and sometimes a coloured trailing part. Brand fonts come from
 * createFontFamily, which takes a weight, the font name and a third argument that is null for
 * regular parts and 700 for medium ones.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.CampaignTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.utils.createFontFamily

/**
 * Campaign line: attributeText, then home, then, if campaign is non-null, a dash and the campaign.
 * Example: ("Price", "100 TL", "%10") gives "Price 100 TL - %10".
 */
fun buildAttributedText(
        attributeText: String, 
        home: String?, 
        campaign: String? = null,
        font: String? = null, 
        textHexColor: Color = CampaignTextColor
    ): AnnotatedString {
        return buildAnnotatedString {

            // A null font reaches createFontFamily as an empty name through orEmpty, here and in
            // the medium span.
            withStyle(style = SpanStyle(
                color = PrimaryTextColor,
                fontSize = 13.sp,
                fontFamily = createFontFamily(400, font.orEmpty(), null),
            )
            ) {
                append(attributeText)
            }

            withStyle(
                style = SpanStyle(
                    color = PrimaryTextColor,
                    fontSize = 13.sp,
                    fontFamily = createFontFamily(
                        500,
                        font.orEmpty(),
                        700
                    ),
                )
            ) {
                if (campaign != null){
                    append(" " +home+" -")
                }
                else {
                    // Without a campaign, home is appended directly after attributeText with no
                    // space or dash added. A null home adds nothing.
                    append( home.orEmpty())
                }
            }
            // The campaign span uses the bundled ttnorms_normal font instead of the brand font.
            // Its colour is textHexColor, which defaults to CampaignTextColor.
            if (campaign != null) {
                withStyle(
                    style = SpanStyle(
                        color = textHexColor,
                        fontSize = 13.sp,
                        fontFamily = FontFamily(
                            Font(R.font.ttnorms_normal)
                        ),
                    )
                ) {
                    append(" $campaign")
                }
            }
        }
    }

/**
 * The colour line: the title and the chosen colour's name in the brand's font, both at fontSize sp.
 */
fun buildAttributedText(
    fontSize: Int,
    title: String,
    value: String?,
    brandName: String?
): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(color = PrimaryTextColor, fontSize = fontSize.sp,
        fontFamily = createFontFamily(400, brandName.orEmpty(), null))) {
        append(title)
    }
    // A null value appends an empty string, so the result holds only the title.
    withStyle(SpanStyle(color = PrimaryTextColor, fontSize = fontSize.sp,
        fontFamily = createFontFamily(500, brandName.orEmpty(), 700))) {
        append(value.orEmpty())
    }
}

/**
 * The size line: the italic attribute title, the chosen size in the brand's font and, when given,
 * the stock text in the colour packed into colorLong (a Color's value as Long).
 */
fun buildAttributedText(
    italicTitle: String,
    subtitle: String?,
    stockText: String?,
    brandName: String?,
    colorLong: Long
): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(color = PrimaryTextColor, fontSize = 13.sp, fontStyle = FontStyle.Italic,
        fontFamily = createFontFamily(400, brandName.orEmpty(), null))) {
        append(italicTitle)
    }
    withStyle(SpanStyle(color = PrimaryTextColor, fontSize = 13.sp,
        fontFamily = createFontFamily(500, brandName.orEmpty(), 700))) {
        append(subtitle.orEmpty())
    }
    // The stock span is added only when stockText is non-null, and it always starts with a space.
    // An empty stockText therefore still adds that single space.
    stockText?.let {
        // colorLong is reinterpreted as a ULong to rebuild the Color, so it must carry the raw
        // bits of Color.value. A Long obtained by calling toLong on Color.value round-trips
        // unchanged.
        withStyle(SpanStyle(color = Color(colorLong.toULong()), fontSize = 13.sp,
            fontFamily = createFontFamily(400, brandName.orEmpty(), null))) {
            append(" $it")
        }
    }
}

/**
 * "Label: " followed by the value in the medium weight.
 */
fun String.buildAttributedText(value: String): AnnotatedString = buildAnnotatedString {
    // The receiver string is the label. Both spans use fixed bundled fonts, not a brand font, and
    // no separator is inserted between label and value.
    withStyle(SpanStyle(color = PrimaryTextColor, fontSize = 13.sp, fontFamily = FontFamily(Font(R.font.ttnorms_normal)))) {
        append(this@buildAttributedText)
    }
    withStyle(SpanStyle(color = PrimaryTextColor, fontSize = 13.sp, fontFamily = FontFamily(Font(R.font.ttnorms_medium)))) {
        append(value)
    }
}
