package com.telnedex.beymen.v2.presentation.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle

/** The head title of a fuzzy search result in the given font; no title gives an empty text. */
fun buildFuzzyHeadTitle(fuzzyHeadTitle: String?, fontFamily: FontFamily): AnnotatedString =
    buildAnnotatedString {
        withStyle(SpanStyle(fontFamily = fontFamily)) { append(fuzzyHeadTitle.orEmpty()) }
    }
