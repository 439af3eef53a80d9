/*
 * Extension helpers for a Compose and View based Android UI. They cover list and scroll animation,
 * visual transformations that space out card and phone input, HTML to styled text, checks and
 * masks for user input, and price and date formatting. They also show popup content inside a
 * top-aligned Snackbar. The functions are mostly independent. The two visual transformations pair
 * the inserted spaces with an OffsetMapping that must agree with them. showPopup and
 * showBeymenPopup delegate to showPopupInSnackbar and showPopupOnView. The bottom-sheet helpers
 * launch their suspending calls in the caller's scope.
 */
package com.telnedex.beymen.v2.presentation.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.withStyle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupComposeView
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

/**
 * If the item is visible, it is centred by scrolling the gap between its centre and the viewport's
 * centre with a spring. For example, viewportEndOffset 1000 gives centre 500, and an item at
 * offset 600 with size 200 has centre 700, so the list scrolls 200 forward. An item that is not
 * visible is jumped to with scrollToItem and is not centred.
 */
suspend fun LazyListState.scrollToItemCentered(index: Int) {
    val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    if (itemInfo != null) {
        val viewportCenter = (layoutInfo.viewportEndOffset) / 2
        val itemCenter = itemInfo.offset + itemInfo.size / 2
        val delta = itemCenter - viewportCenter
        animateScrollBy(delta.toFloat(), animationSpec = spring())
    } else {
        scrollToItem(index)
    }
}

/**
 * Suspends for the whole 1000 ms tween, so code after the call runs once the scroll has finished.
 */
suspend fun ScrollState.smoothScrollTo(value:Int){
    animateScrollTo(
        value = value,
        animationSpec = tween(durationMillis = 1000)
    )
}

/**
 * Returns dp as a Float, for example 800dp * 0.5 = 400f; callers convert it to Dp themselves.
 */
fun Configuration.fractionOfScreenHeight(fraction: Float) = screenHeightDp * fraction
fun Configuration.fractionOfScreenWidth(fraction: Float) = screenWidthDp * fraction

/**
 * Keeps the first 16 characters and adds a space after the 4th, 8th and 12th, so
 * "1234567812345678" becomes "1234 5678 1234 5678", which is 19 characters.
 */
fun AnnotatedString.formatCardNumber(): TransformedText {
    val trimmedText = if (text.length >= 16) text.substring(0..15) else text
    var formattedText = ""

    trimmedText.forEachIndexed { index, char ->
        formattedText += char
        // Index 15 is excluded so the full number gets no trailing space. A shorter input such as
        // "1234" does end in a space, giving "1234 ", and the mapping below accounts for that.
        if ((index % 4 == 3) && index != 15) {
            formattedText += " "
        }
    }

    // Maps cursor positions between the raw digits and the grouped "#### #### #### ####" text
    val cardNumberTranslator = object : OffsetMapping {
        // Adds one for each space before the cursor. Raw offset 5 maps to 6, and 16 maps to 19.
        // Anything past 16 is clamped to the end, 19.
        override fun originalToTransformed(offset: Int): Int {
            return when {
                offset <= 3 -> offset
                offset <= 7 -> offset + 1
                offset <= 11 -> offset + 2
                offset <= 16 -> offset + 3
                else -> 19
            }
        }

        // Inverse of the mapping above: transformed offset 6 maps back to 5, and values past 19
        // are clamped to 16 raw digits.
        override fun transformedToOriginal(offset: Int): Int {
            return when {
                offset <= 4 -> offset
                offset <= 9 -> offset - 1
                offset <= 14 -> offset - 2
                offset <= 19 -> offset - 3
                else -> 16
            }
        }
    }

    return TransformedText(AnnotatedString(formattedText), cardNumberTranslator)
}

/**
 * Keeps the first 10 characters and adds spaces after the 3rd and 6th only. Index 8 also satisfies
 * index % 3 == 2 but is skipped, so "5321234567" becomes "532 123 4567", which is 12 characters.
 */
fun AnnotatedString.formatPhoneNumber(): TransformedText {
    val trimmedText = if (text.length >= 10) text.substring(0..9) else text
    var formattedText = ""

    trimmedText.forEachIndexed { index, char ->
        formattedText += char
        if ((index % 3 == 2) && index != 8) {
            formattedText += " "
        }
    }

    val phoneNumberTranslator = object : OffsetMapping {
        // Offsets 3 to 5 gain one space and 6 to 10 gain two, so raw 4 maps to 5. Larger values
        // are clamped to 12.
        override fun originalToTransformed(offset: Int): Int {
            return when {
                offset <= 2 -> offset
                offset <= 5 -> offset + 1
                offset <= 10 -> offset + 2
                else -> 12
            }
        }

        // Transformed 4 to 7 loses one space and 8 to 12 loses two; larger values are clamped to
        // 10.
        override fun transformedToOriginal(offset: Int): Int {
            return when {
                offset <= 3 -> offset
                offset <= 7 -> offset - 1
                offset <= 12 -> offset - 2
                else -> 10
            }
        }
    }

    return TransformedText(AnnotatedString(formattedText), phoneNumberTranslator)
}

/**
 * Puts the space before every 4th index after 0, so no trailing space appears and the length is
 * not capped: "123456" becomes "1234 56".
 */
fun groupByFourDigits(digits: String): String {
    val sb = StringBuilder()
    for (i in digits.indices) {
        if (i > 0 && i % 4 == 0) {
            sb.append(" ")
        }
        sb.append(digits[i])
    }
    return sb.toString()
}
/**
 * The visibility check skips show() when the sheet is already up; launching in scope is needed
 * because show() suspends.
 */
fun Context.showBottomSheet(bottomSheetState: ModalBottomSheetState, scope: CoroutineScope){
    scope.launch {
        if (!bottomSheetState.isVisible) {
            bottomSheetState.show()
        }
    }
}

fun Context.hideBottomSheet(bottomSheetState: ModalBottomSheetState, scope: CoroutineScope){
    scope.launch {
        bottomSheetState.hide()
    }
}

/**
 * block runs only after hide() has returned and the sheet reports it is not visible. If the
 * coroutine is cancelled during hide(), block does not run.
 */
fun Context.hideBottomSheetAndRun(
    bottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    block: () -> Unit
){
    scope.launch {
        bottomSheetState.hide()
        if (bottomSheetState.isVisible.not()) block()
    }
}

/**
 * Works in one of three modes. First it takes the first list, preferring ul over ol. Otherwise it
 * takes every p element, and otherwise the top-level body nodes. Only direct children that are
 * strong or b get the medium font; everything else gets the regular font.
 */
fun String.htmlToAnnotatedString(): AnnotatedString {
    val doc = Jsoup.parse(this)
    val ordered = doc.selectFirst("ol")
    val unordered = doc.selectFirst("ul")

    // When both list kinds exist, the unordered one wins even if the ordered list comes first, and
    // only that one list is rendered.
    val listItems = when {
        unordered != null -> unordered.select("li")
        ordered != null -> ordered.select("li")
        else -> null
    }

    // Paragraphs are only used when there is no list, so in list mode any text outside the list is
    // dropped.
    val paragraphs = doc.select("p")

    if (listItems != null) {
        val builder = AnnotatedString.Builder()
        listItems.forEachIndexed { index, li ->
            builder.append("${index + 1}. ")
            li.childNodes().forEach { child ->
                if (child is Element && (child.tagName() == "strong" || child.tagName() == "b")) {
                    builder.withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.ttnorms_medium)))) {
                        append(child.text())
                    }
                } else {
                    builder.withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.ttnorms_regular)))) {
                        // Non-bold nodes are appended as their plain text, so entities are decoded
                        // and nested elements such as links contribute only their text.
                        append((child as? TextNode)?.text() ?: (child as? Element)?.text() ?: child.toString())
                    }
                }
            }
            // Each item ends with a newline, so the output also ends with one; paragraph mode does
            // the same.
            builder.append("\n")
        }
        return builder.toAnnotatedString()
    } else if (paragraphs.isNotEmpty()) {
        val builder = AnnotatedString.Builder()
        paragraphs.forEach { p ->
            p.childNodes().forEach { child ->
                if (child is Element && (child.tagName() == "strong" || child.tagName() == "b")) {
                    builder.withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.ttnorms_medium)))) {
                        append(child.text())
                    }
                } else {
                    builder.withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.ttnorms_regular)))) {
                        append((child as? TextNode)?.text() ?: (child as? Element)?.text() ?: child.toString())
                    }
                }
            }
            builder.append("\n")
        }
        return builder.toAnnotatedString()
    } else {
        val builder = AnnotatedString.Builder()
        // No separators are inserted here, so adjacent top-level nodes run together unless the
        // HTML text itself has whitespace.
        doc.body().childNodes().forEach { node ->
            when (node) {
                is TextNode -> {
                    builder.withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.ttnorms_regular)))) {
                        append(node.text())
                    }
                }
                is Element -> {
                    val style = when {
                        node.tagName() == "strong" || node.tagName() == "b" ->
                            SpanStyle(fontFamily = FontFamily(Font(R.font.ttnorms_medium)))
                        else ->
                            SpanStyle(fontFamily = FontFamily(Font(R.font.ttnorms_regular)))
                    }
                    builder.withStyle(style) {
                        append(node.text().toString())
                    }
                }
                else -> {
                    builder.withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.ttnorms_regular)))) {
                        // Nodes that are neither text nor element, such as comments, are appended
                        // as their raw HTML.
                        append(node.outerHtml())
                    }
                }
            }
        }
        return builder.toAnnotatedString()
    }
}

/**
 * Empty input is accepted so the field can be cleared. Otherwise it needs digits, an optional
 * comma and up to two decimals, within 20 characters: "12," and "12,5" pass, while "12,345" and
 * "12.5" fail.
 */
fun String.isValidAmount(): Boolean {
    if (this.isEmpty()) {
        return true
    }
    if (this == "," || this == ".") {
        return false
    }
    if (this.length > 20) {
        return false
    }
    val amountPattern = "^\\d+(,\\d{0,2})?$".toRegex()
    return amountPattern.matches(this)
}

/**
 * Checks the Turkish identity number: 11 digits, a first digit other than zero, and two checksum
 * digits.
 */
fun String.isValidTcKimlikNo(): Boolean {
    if (this.length != 11 || !this.all { it.isDigit() }) return false
    if (this[0] == '0') return false
    // Example 10000000146. Indices 0, 2, 4, 6 and 8 sum to 2, and 2 * 7 - 0 = 14, whose mod 10 is
    // 4, matching digit 10. The first ten digits sum to 6, matching digit 11. mod() keeps a
    // negative difference in the range 0 to 9, which % would not.
    val digits = this.map { it.toString().toInt() }
    // 10th digit: (sum of digits 1,3,5,7,9 * 7 - sum of digits 2,4,6,8) % 10
    val isTenValid =
        ((digits.take(10).filterIndexed { index, _ -> index % 2 == 0 }.sum() * 7 - digits.take(9)
            .filterIndexed { index, _ -> index % 2 == 1 }
            .sum()).mod(10)) == digits[9]
    // 11th digit: sum of the first ten digits % 10
    val isElevenValid =
        digits.take(10).sum() % 10 == digits[10]
    return isTenValid && isElevenValid
}

fun String.maskEmail(): String {
    val maskedText = if (this.isNotEmpty()){
        val text = this.split("@")
        var localPart = text[0]
        val domain = text[1]

        if(localPart.length > 6){
            localPart = localPart.take(2) + "*".repeat(localPart.length - 4) + localPart.takeLast(2)
        }else if (localPart.length in 2..6)
        {
            localPart = localPart.first() + "*".repeat(localPart.length - 2) + localPart.last()
        }
        "$localPart@$domain"
    }else{
        this
    }
    return maskedText
}

/**
 * An 11-character input keeps 4 leading characters, so "05321234567" becomes "0532 *** ** 67". Any
 * other length keeps 3, so "5321234567" becomes "532 *** ** 67". That second branch needs at least
 * 8 characters.
 */
fun String.maskPhoneNumber(): String =
    when {
        isEmpty() -> this

        length != 11 -> {
            val prefix = substring(0, 3)
            val suffix = substring(8)
            "$prefix *** ** $suffix"
        }

        else -> {
            val prefix = substring(0, 4)
            val suffix = substring(9)
            "$prefix *** ** $suffix"
        }
    }

/**
 * For example, "(532) 123-45 67" becomes "5321234567".
 */
fun String.removePhoneFormatting() = this
    .replace("(", "")
    .replace(")", "")
    .replace("-", "")
    .replace(" ", "")

/**
 * Groups by three and adds the literal suffix " TL". The separators come from the default locale,
 * so in Turkish 1234.5 becomes "1.234,50 TL".
 */
fun Number.formatCurrency(): String {
    val formatter = DecimalFormat("##,##0.00 TL")
    return formatter.format(this)
}

/**
 * Formatters are created per call, so no SimpleDateFormat instance is shared between threads.
 * parse() reads from the start of the string and need not consume all of it, so trailing
 * milliseconds are ignored, but input that does not match throws ParseException.
 */
fun formatDateTimeTurkish(dateTimeString: String?): String? {
    if (dateTimeString.isNullOrBlank()) return null
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    // Prints the day, the full Turkish month name, the year and the time with a dot between hour
    // and minute. The input has no zone and is read in the device's default time zone.
    val outputFormat = SimpleDateFormat("dd MMMM yyyy, HH.mm", Locale("tr"))
    val date = inputFormat.parse(dateTimeString)
    return date?.let { outputFormat.format(it) }
}

fun formatDateTimeWithMillisTurkish(dateTimeString: String?): String? {
    if (dateTimeString.isNullOrBlank()) return null
    // Unlike formatDateTimeTurkish, this one requires the ".SSS" part, so input without
    // milliseconds fails to parse.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
    val outputFormat = SimpleDateFormat("dd MMMM yyyy, HH.mm", Locale("tr"))
    val date = inputFormat.parse(dateTimeString)
    return date?.let { outputFormat.format(it) }
}

fun formatDateTurkish(dateTimeString: String?): String? {
    if (dateTimeString.isNullOrBlank()) return null
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    val outputFormat = SimpleDateFormat("dd MMMM yyyy", Locale("tr"))
    val date = inputFormat.parse(dateTimeString)
    return date?.let { outputFormat.format(it) }
}


/**
 * Removes "TL" and the dot thousands separators but keeps the decimal comma, so "1.299,90 TL"
 * becomes "1299,90".
 */
fun String.normalizePrice(): String {
    return this
        .replace("TL", "")
        .replace(".", "")
        .trim()
}

/**
 * Null input stays null; otherwise both placeholders become 200.
 */
fun String?.applyImageSizePlaceholders(): String? {
    return this
        ?.replace("{width}", 200.toString())
        ?.replace("{height}", 200.toString())
}

/**
 * Dots are removed before the comma becomes a dot, or the new decimal point would be removed too.
 * "1.299,90 TL" parses as 1299.90, and non-numeric text throws NumberFormatException.
 */
fun String.parsePriceToBigDecimal(): BigDecimal {
    val clean = this
        .replace("TL", "")
        .replace(".", "")
        .replace(",", ".")
        .trim()
    // BigDecimal accepts only a dot as the decimal point, so the decimal comma is turned into a
    // dot before parsing.
    return BigDecimal(clean)
}

fun Context.showPopupInSnackbar(
    view: View,
    data: BeymenPopupData,
    duration: Int = Snackbar.LENGTH_INDEFINITE,
    onAction: () -> Unit = {},
) {
    // Gives an empty Snackbar a transparent background and no padding, so only the added popup
    // view shows.
    val snack = Snackbar.make(view, "", duration)
    val snackView = snack.view

    snackView.setBackgroundColor(Color.TRANSPARENT)
    snackView.setPadding(0, 0, 0, 0)

    // Snackbar's parent is either a CoordinatorLayout or a FrameLayout. Any other layout params
    // type fails the cast, and reassigning the params makes the new top gravity take effect.
    when (val lp = snackView.layoutParams) {
        is CoordinatorLayout.LayoutParams -> {
            lp.gravity = Gravity.TOP
            snackView.layoutParams = lp
        }

        else -> {
            val frameParams = lp as FrameLayout.LayoutParams
            frameParams.gravity = Gravity.TOP
            snackView.layoutParams = frameParams
        }
    }

    snack.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
    snack.duration = 3000

    // Both popup callbacks dismiss the snackbar first; onAction then runs the caller's action.
    val compose = BeymenPopupComposeView(
        context = this,
        data = data,
        onAction = { snack.dismiss(); onAction() },
        onDismiss = { snack.dismiss() }
    )

    (snackView as Snackbar.SnackbarLayout).addView(compose)
    snack.show()
}

/**
 * Plain-function form for callers without a Context receiver; the duration parameter keeps its
 * default.
 */
fun showPopupInSnackbar(context: Context, view: View, data: BeymenPopupData, onAction: () -> Unit = {}) =
    context.showPopupInSnackbar(view, data, onAction = onAction)

/**
 * Same setup as showPopupInSnackbar, but it is anchored on the receiver view and builds the popup
 * with the snackbar's own context.
 */
fun View.showPopupOnView(
    data: BeymenPopupData,
    onAction: () -> Unit = {},
) {
    val snack = Snackbar.make(this, "", Snackbar.LENGTH_INDEFINITE)
    val snackView = snack.view

    snackView.setBackgroundColor(Color.TRANSPARENT)
    snackView.setPadding(0, 0, 0, 0)

    when (val lp = snackView.layoutParams) {
        is CoordinatorLayout.LayoutParams -> {
            lp.gravity = Gravity.TOP
            snackView.layoutParams = lp
        }

        else -> {
            val frameParams = lp as FrameLayout.LayoutParams
            frameParams.gravity = Gravity.TOP
            snackView.layoutParams = frameParams
        }
    }

    snack.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
    snack.duration = 3000

    val compose = BeymenPopupComposeView(
        context = snack.context,
        data = data,
        onAction = { snack.dismiss(); onAction() },
        onDismiss = { snack.dismiss() }
    )

    (snackView as Snackbar.SnackbarLayout).addView(compose)
    snack.show()
}

fun Context.showPopup(view: View, popupData: BeymenPopupData) = showPopupInSnackbar(view, popupData)

fun View.showBeymenPopup(popupData: BeymenPopupData) = showPopupOnView(popupData)

/** Calls [onVisible] with whether the list item keyed [key] is on screen, each time that changes. */
@Composable
fun LazyListState.lazyContentVisibleInPage(key: Any?, onVisible: suspend (Boolean) -> Unit) {
    // derivedStateOf reruns on every layout change but only notifies when the Boolean flips. The
    // remember key rebuilds it when a different item key is tracked.
    val visible by remember(key) { derivedStateOf { layoutInfo.visibleItemsInfo.any { it.key == key } } }
    // Also fires once with the initial value. A change cancels any onVisible call that is still
    // suspended.
    LaunchedEffect(visible) { onVisible(visible) }
}

// Null or empty input yields an empty string
fun String?.toUpperCaseTurkish(): String {
    // The Turkish locale maps dotted i to İ, so "istanbul" becomes "İSTANBUL".
    return if (!this.isNullOrEmpty()) this.uppercase(Locale("tr")) else ""
}
