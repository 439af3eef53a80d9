/*
 * Builds the product information page of the product detail flow. It is a vertically scrolling
 * column inside a titled Content scaffold with a back icon, showing product properties with an
 * optional gift-wrap row, then optional tag attributes, then a rich-text block.
 * ProductInformationScreen passes the nullable model and the promotion flag to
 * ProductPropertiesComponent and TagAttributesComponent. There the flag hides the gift-wrap row
 * and turns off tag navigation. HTML is shown in Android WebViews hosted through AndroidView. A
 * null model still yields the scaffold and an empty padded properties column.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import android.app.Activity
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.extensions.setPropertiesContentToWebView
import com.telnedex.beymen.v2.data.model.response.productdetail.ExternalURLContent
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.BorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.Surface
import com.telnedex.beymen.v2.presentation.ui.theme.TextColor

@Composable
fun ProductInformationScreen(
    productModel: NewProductDetailResponseModel?, isPromotionProduct: Boolean, onBackClick: () -> Unit
) {
    // The cast requires LocalContext to be an Activity itself; any other Context throws
    // ClassCastException. The Activity is handed to setPropertiesContentToWebView in the
    // description branch.
    val context = LocalContext.current as Activity

    Content(
        title = "Ürün Bilgileri",
        navigationIcon = R.drawable.back,
        backgroundColor = Surface,
        onBackClick = { onBackClick() }) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The spacer has no size, but spacedBy(8.dp) still inserts 8dp after it, so the first
            // section starts 8dp below the top bar.
            Spacer(modifier = Modifier)

            Column(
                modifier = Modifier.background(Color.Transparent, RectangleShape),
                verticalArrangement = Arrangement.Top
            ) {
                ProductPropertiesComponent(
                    productModel, isPromotionProduct
                )
            }

            // A null model, a null list or an empty list all make this false, so the tag section
            // and its 8dp gap are left out.
            if (productModel?.tagAttributes.isNullOrEmpty().not()) {
                Column(
                    modifier = Modifier.background(Color.Transparent, RectangleShape),
                    verticalArrangement = Arrangement.Top
                ) {
                    TagAttributesComponent(
                        productModel, isPromotionProduct
                    )
                }
            }

            // A non-empty richTextUrl takes priority, and richTextDescription is then never shown.
            // If ExternalURLContent yields a null Url, this block renders nothing at all.
            if (productModel?.richTextUrl.isNullOrEmpty().not()) {
                Column(
                    modifier = Modifier.background(Color.Transparent, RectangleShape),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The factory runs only when the view is first created, so loadUrl uses the
                    // URL captured then; with no update block, a later model change does not
                    // reload the page.
                    productModel?.richTextUrl?.let { richTextUrl ->
                        ExternalURLContent(richTextUrl).Url?.let { url ->
                            AndroidView(
                                factory = { ctx -> WebView(ctx).apply { loadUrl(url) } },
                                modifier = Modifier,
                            )
                        }
                    }
                }
            } else {
                productModel?.richTextDescription?.let { content ->
                    AndroidView(
                        factory = { ctx ->
                            WebView(ctx).apply {
                                // The description is passed unchanged, without the newline-to-br
                                // conversion used for properties.
                                setPropertiesContentToWebView(context, content, "")
                            }
                        },
                        modifier = Modifier,
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProductPropertiesComponent(productModel: NewProductDetailResponseModel?, isPromotionProduct: Boolean) {
    // Same Activity requirement as the screen, because each property WebView is configured with
    // this Activity.
    val context = LocalContext.current as Activity

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Properties are skipped unless both title and description are non-empty. For example, a
        // property with a title and a null description produces no row.
        productModel?.productProperties?.forEach { item ->
            if (item.title.isNullOrEmpty().not() && item.description.isNullOrEmpty()
                    .not()
            ) {

                // HTML collapses plain newlines, so "Cotton\nMachine wash" becomes
                // "Cotton<br>Machine wash" to render as two lines in the WebView.
                val editedData = item.description.replace("\n", "<br>")

                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Medium500Text(
                        text = item.title,
                        color = TextColor,
                        fontSize = 14.sp,
                        lineHeight = 22.sp
                    )

                    // Each listed property gets its own WebView. Its HTML is captured at creation
                    // and not refreshed on recomposition.
                    AndroidView(
                        factory = { ctx ->
                            WebView(ctx).apply {
                                setPropertiesContentToWebView(
                                    context,
                                    editedData,
                                    ""
                                )
                            }
                        },
                        modifier = Modifier,
                    )
                }
            }
        }

        // The gift-wrap row appears only when the product is not a promotion and both the icon and
        // the text are non-empty; otherwise the column ends after the properties.
        productModel?.createGiftPackageModel()?.let {
            if (isPromotionProduct.not() && it.GiftWrapAvailableIcon.isNullOrEmpty().not() && it.GiftWrapAvailableText.isNullOrEmpty().not()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is loaded by Glide into a fixed 20dp box. Its null content
                    // description marks it as decorative next to the text.
                    GlideImage(
                        model = it.GiftWrapAvailableIcon,
                        contentScale = ContentScale.Fit,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )

                    Normal450Text(
                        text = it.GiftWrapAvailableText,
                        color = TextColor,
                        fontSize = 13.sp,
                        lineHeight = 20.sp
                    )
                }
            }
        }
    }
}

@Composable
fun TagAttributesComponent(productModel: NewProductDetailResponseModel?, isPromotionProduct: Boolean) {
    // The Context here is not cast, because it is only handed to NavigationHelper.openProductList.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows are striped by index: even rows (0, 2, 4…) get a 1dp BorderColor outline and a
        // BackgroundColor fill with 5dp corners, while odd rows are transparent. With three tags,
        // the first and third are boxed. The padding comes after the background, so the 8dp inset
        // lies inside the fill.
        productModel?.tagAttributes?.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = if (index % 2 == 0) 1.dp else 0.dp,
                        color = if (index % 2 == 0) BorderColor else Color.Transparent,
                        shape = RoundedCornerShape(5.dp)
                    )
                    .background(
                        color = if (index % 2 == 0) BackgroundColor else Color.Transparent,
                        shape = RoundedCornerShape(5.dp)
                    )
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(11.dp, Alignment.Start),
                verticalAlignment = Alignment.Top
            ) {
                // Equal 0.5 weights split the row width, less the 11dp gap, evenly between title
                // and description. A null item shows empty strings.
                Medium500Text(
                    modifier = Modifier.weight(0.5f),
                    text = item?.title ?: "",
                    color = TextColor,
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                )

                Regular400Text(
                    modifier = Modifier
                        .weight(0.5f)
                        .clickable {
                            // Navigation fires only for non-promotion products whose link is
                            // neither null, empty nor blank; otherwise the tap does nothing,
                            // though the text stays clickable. The description, null and the link
                            // are passed in that order.
                            if (!isPromotionProduct && !item?.link.isNullOrEmpty() && !item.link.isBlank()) {
                                NavigationHelper.openProductList(
                                    context,
                                    item?.description,
                                    null,
                                    item?.link
                                )

                            }
                        },
                    text = item?.description ?: "",
                    color = TextColor,
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                )
            }
        }
    }
}
