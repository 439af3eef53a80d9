/*
 * Provides presentation helpers: a small parser that turns b, u, a and i tags into a styled
 * AnnotatedString, font family choice by weight, launching the payment web view with checkout
 * extras, SHA-256 hex hashing, a Coil image loader whose OkHttp client checks certificates through
 * the platform trust manager, and mapping tutorial items to sorted tooltip data.
 */
@file:JvmName("UtilsKt")

package com.telnedex.beymen.v2.presentation.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import coil.ImageLoader
import com.example.tutorialtooltip.compose.HighlightConfig
import com.example.tutorialtooltip.compose.TooltipData
import com.example.tutorialtooltip.compose.TooltipPosition
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.DeliveryToPaymentModel
import com.telnedex.beymen.model.responses.sfSettings.Tutorials
import com.telnedex.beymen.utils.AgreementType
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.v2.data.model.response.account.TutorialItem
import com.telnedex.beymen.v2.presentation.checkout.payment.NewWebViewActivity
import com.telnedex.beymen.v2.presentation.ui.theme.LinkColor
import java.security.MessageDigest
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

fun htmlToAnnotatedString(
    html: String?,
    fontFamily: FontFamily
): AnnotatedString {
    return buildAnnotatedString {
        // A null html gives an empty AnnotatedString.
        html?.let {
            appendHtmlTags(fontFamily, html)
        }
    }
}

/**
 * Appends plain text as is and, for each opening tag, the text up to its first matching close tag,
 * recursing so nested tags get styled; for example a<b>x</b>c gives a, then a bold x under a b
 * annotation holding x, then c.
 */
fun AnnotatedString.Builder.appendHtmlTags(fontFamily: FontFamily, html: String) {
    var startIndex = 0

    while (startIndex < html.length) {
        val openTagStart = html.indexOf("<", startIndex)

        if (openTagStart == -1) {
            append(html.substring(startIndex))
            break
        }

        if (openTagStart > startIndex) {
            append(html.substring(startIndex, openTagStart))
        }

        val openTagEnd = html.indexOf(">", openTagStart)
        // An unclosed < with no > after it is appended literally, together with everything that
        // follows.
        if (openTagEnd == -1) {
            append(html.substring(openTagStart))
            break
        }

        val tag = html.substring(openTagStart + 1, openTagEnd)
        // A close tag met on its own, such as one left behind after an unmatched opening tag, is
        // dropped without output.
        if (tag.startsWith("/")) {
            startIndex = openTagEnd + 1
            continue
        }

        // A tag with attributes such as a href=... never finds this close tag, so only its opening
        // tag is skipped and its text stays unstyled.
        val closeTag = "</$tag>"
        // The first close tag wins, so a tag nested inside itself ends at the inner close, and the
        // outer close is later dropped as a stray.
        val closeTagStart = html.indexOf(closeTag, openTagEnd)

        if (closeTagStart != -1) {
            val content = html.substring(openTagEnd + 1, closeTagStart)

            val spanStyle = when (tag) {
                "b" -> SpanStyle(fontWeight = FontWeight.Bold)
                "u" -> SpanStyle(
                    textDecoration = TextDecoration.Underline
                )

                "a" -> SpanStyle(
                    color = LinkColor,
                    fontFamily = fontFamily,
                    textDecoration = TextDecoration.Underline
                )

                "i" -> SpanStyle(fontStyle = FontStyle.Italic)
                else -> null
            }

            if (spanStyle != null) {
                // The annotation is named by the tag, holds the raw inner text and spans the
                // styled content; withStyle pops its own style, and pop() then closes the
                // annotation.
                pushStringAnnotation(tag, content)
                withStyle(spanStyle) {
                    appendHtmlTags(fontFamily, content)
                }
                pop()
            } else {
                // Unknown tags such as p keep their content, still parsed for nested tags, but add
                // no style or annotation.
                appendHtmlTags(fontFamily, content)
            }

            startIndex = closeTagStart + closeTag.length
        } else {
            startIndex = openTagEnd + 1
        }
    }
}

/**
 * For Chanel, weightOverride wins and only the listed exact weights pick bold: weight 400 with
 * override 700 gives bold, while 550 gives regular. Other fonts ignore weightOverride.
 */
fun createFontFamily(weight: Int, fontName: String, weightOverride: Int?): FontFamily {
    return if (fontName.equals("Chanel", ignoreCase = true)) {
        val actualWeight = weightOverride ?: weight
        FontFamily(
            Font(
                when (actualWeight) {
                    500, 600, 700, 800, 900, 1000 -> R.font.arial_bold
                    else -> R.font.arial_regular
                }
            )
        )
    } else {
        FontFamily(
            Font(KotlinUtils.getFontResId(weight))
        )
    }
}

fun openPaymentWebView(
    context: Context,
    title: String,
    cardNo: String? = "",
    deliveryToPaymentModel: DeliveryToPaymentModel,
    shippingAddress: AddressModel?,
    billingAddress: AddressModel?,
    agreementType: AgreementType,
    isSinglePackage: Boolean = false,
    isMultipleGiftPackage: Boolean = false
) {

    // A null address, or no selected store below, becomes the text null, because toString runs on
    // the nullable result; billing falls back to the shipping address.
    val shippingAddressID = shippingAddress?.getID().toString()
    val billingAddressID = (billingAddress ?: shippingAddress)?.getID().toString()

    val pickUpLocationID = deliveryToPaymentModel.selectedStore?.id.toString()

    val newWebViewActivity = NewWebViewActivity.DEFAULT_ID
    val intent = Intent(
        context,
        NewWebViewActivity::class.java
    )

    intent.putExtra("TOOLBAR_TITLE", title)
    // The cast selects the String overload of putExtra, which a bare null could not choose.
    intent.putExtra("DATA_TO_LOAD", null as String?)
    intent.putExtra("ENABLE_JS", false)
    intent.putExtra("URL", null as String?)
    intent.putExtra("AGREEMENT_TYPE", agreementType)
    intent.putExtra("PAYMENT_TYPE", "credit_card")
    intent.putExtra("CARD_NO", cardNo)
    intent.putExtra("SHIPPING_ADDRESS_ID", shippingAddressID)
    intent.putExtra("BILLING_ADDRESS_ID", billingAddressID)
    intent.putExtra("PICK_UP_LOCATION_ID", pickUpLocationID)
    intent.putExtra("IS_SINGLE_PACKAGE", isSinglePackage)
    intent.putExtra("IS_MULTIPLE_GIFT_PACKAGE", isMultipleGiftPackage)

    NavigationHelper.startActivityWithAnimation(context, intent)
}

/**
 * Null input gives an empty string; otherwise the UTF-8 bytes are hashed and each of the 32 digest
 * bytes becomes two lowercase hex digits, giving 64 characters.
 */
fun hashWithSHA256(input: String?): String {
    if (input == null) return ""
    val digest = MessageDigest.getInstance("SHA-256")
    val hashBytes = digest.digest(input.toByteArray())
    return hashBytes.joinToString("") { "%02x".format(it) }
}

/**
 * Builds a Coil loader whose OkHttp client uses a trust manager that forwards every certificate
 * check and the accepted issuers to the platform default X509 trust manager, with the default
 * HTTPS hostname verifier.
 */
@SuppressLint("CustomX509TrustManager")
fun initPlatformTrustImageLoader(context: Context): ImageLoader {
    // A null KeyStore loads the system default trust store, and first() throws if no X509 manager
    // is present.
    val platformTrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers.filterIsInstance<X509TrustManager>().first()
    val trustManagers = arrayOf<TrustManager>(object : X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        override fun checkClientTrusted(chain: Array<java.security.cert.X509Certificate>, authType: String) {
            // Verify client certificates with the platform trust store
            platformTrustManager.checkClientTrusted(chain, authType)
        }

        @SuppressLint("TrustAllX509TrustManager")
        override fun checkServerTrusted(chain: Array<java.security.cert.X509Certificate>, authType: String) {
            // Verify server certificates with the platform trust store
            platformTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate> {
            return platformTrustManager.acceptedIssuers
        }
    })

    val sslContext = SSLContext.getInstance("SSL")
    sslContext.init(null, trustManagers, java.security.SecureRandom())
    val sslSocketFactory = sslContext.socketFactory

    val okHttpClient = OkHttpClient.Builder()
        .sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
        .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        .build()

    return ImageLoader.Builder(context).okHttpClient(okHttpClient).build()
}

// TutorialItem listesini TooltipData listesine dönüştürür
fun tutorialItemsToTooltipData(
    items: List<TutorialItem>?,
    idToKey: List<String>,
    keyToHighlight: Map<String, HighlightConfig> = emptyMap(),
    keyToPosition: Map<String, TooltipPosition> = emptyMap(),
): List<TooltipData> {
    if (items == null) return emptyList()
    // Items without an order sort last and ties keep their input order. Keys are matched by
    // position after sorting, so orders 3, null, 1 become 1, 3, null and take idToKey entries 0, 1
    // and 2.
    val sorted = items.sortedBy { it.order ?: Int.MAX_VALUE }
    return sorted.mapIndexed { index, item ->
        val key = idToKey.getOrNull(index) ?: ""
        // A short idToKey gives an empty key, so position defaults to BOTTOM and highlight to a
        // default config unless the maps hold an empty key.
        val position = keyToPosition[key] ?: TooltipPosition.BOTTOM
        // The id falls back to the one-based position when the item has none.
        TooltipData(
            id = item.id ?: (index + 1),
            description = item.text ?: "",
            targetKey = key,
            position = position,
            highlightConfig = keyToHighlight[key] ?: HighlightConfig()
        )
    }
}

fun Tutorials?.toTooltipDataList(
    idToKey: List<String>,
    keyToHighlight: Map<String, HighlightConfig> = emptyMap(),
    keyToPosition: Map<String, TooltipPosition> = emptyMap()
): List<TooltipData> {
    // A null receiver or null items give an empty list.
    val items = this?.items ?: return emptyList()
    return items
        .sortedBy { it.order ?: Int.MAX_VALUE }
        .mapIndexed { index, item ->
            val key = idToKey.getOrNull(index) ?: ""
            // Unlike tutorialItemsToTooltipData, the id here comes from the item's order, falling
            // back to the one-based position.
            TooltipData(
                id = item.order ?: (index + 1),
                description = item.text ?: "",
                targetKey = key,
                position = keyToPosition[key] ?: TooltipPosition.BOTTOM,
                highlightConfig = keyToHighlight[key] ?: HighlightConfig()
            )
        }
}
