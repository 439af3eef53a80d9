/*
 * Renders a product's campaign information in Compose: a summary strip on the product page and the
 * content of a campaigns bottom sheet. ProductCampaignsComponent shows the first promotion or
 * coupon description with a link whose label counts the items, and passes the tap to
 * onOpenCampaigns so the caller can open the sheet. CampaignsBottomSheetContent lists promotions
 * as CampaignsCardComponent rows and coupons as personal campaign cards, and switches between the
 * two lists with tabs only when both are non-empty. Rows alternate their background by index, and
 * card actions either open a deep link for the promotion's category or copy a coupon code and show
 * a success popup.
 */
@file:JvmName("ProductCampaignsComponentKt")

package com.telnedex.beymen.v2.presentation.productdetail.components

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.model.responses.CouponItem
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductPromotionsModel
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity
import com.telnedex.beymen.v2.presentation.ui.components.ExpandableText
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SurfaceColor
import com.telnedex.beymen.v2.presentation.utils.showPopup

/**
 * Summary strip for the product page; it draws nothing unless there is at least one promotion, at
 * least one coupon, or the product is out of stock.
 */
@Composable
fun ProductCampaignsComponent(
    promotions: List<ProductPromotionsModel>,
    customerCoupons: List<CouponItem> = emptyList(),
    isOutOfStock: Boolean = false,
    onOpenCampaigns: () -> Unit = {}
) {
    // Promotions take priority, so the text comes from the first promotion's fullDescription,
    // otherwise from the first coupon's campaignDescription, otherwise null and no description
    // line is drawn.
    val promotionDescription = if (promotions.isNotEmpty()) {
        promotions.first().fullDescription
    } else if (customerCoupons.isNotEmpty()) {
        customerCoupons.first().campaignDescription
    } else if (isOutOfStock && customerCoupons.isNotEmpty()) {

        customerCoupons.first().campaignDescription
    } else {
        null
    }
    val hasPromotions = promotions.isNotEmpty()
    val hasCoupons = customerCoupons.isNotEmpty()

    // The link label counts items from both lists: 2 promotions and 1 coupon give "Tüm Kampanyalar
    // (3)", and a single promotion alone gives "Kampanya Detayları"; with both lists empty the
    // label falls back to the singular text.
    val stockText = when {
        hasPromotions && hasCoupons -> {
            "Tüm Kampanyalar (${promotions.size + customerCoupons.size})"
        }
        hasPromotions -> {
            if (promotions.size == 1) "Kampanya Detayları"
            else "Tüm Kampanyalar (${promotions.size})"
        }
        hasCoupons -> {
            if (customerCoupons.size == 1) "Kampanya Detayları"
            else "Tüm Kampanyalar (${customerCoupons.size})"
        }
        else -> {
            "Kampanya Detayları"
        }
    }
    // When the product is out of stock and both lists are empty, the strip still appears, with no
    // description line and only the "Kampanya Detayları" link.
    if (promotions.isNotEmpty() || customerCoupons.isNotEmpty() || isOutOfStock) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(SurfaceColor, shape = RectangleShape)
            .padding(20.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_promo_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 2.dp, end = 8.dp),
            )
            Column {
                promotionDescription?.let { description ->
                    Regular400Text(
                        text = description,
                        style = TextStyle(
                            color = PrimaryTextColor,
                            fontSize = 15.sp,
                            letterSpacing = 0.2.sp,
                            lineHeight = 20.sp
                        )
                    )
                }
                // The spacer is emitted even when the description is null, so the link always sits
                // 11dp below the top of the column.
                Spacer(modifier = Modifier.height(11.dp))
                // Only this link row is clickable; tapping the description or the info icon does
                // nothing.
                Row(
                    modifier = Modifier
                        .clickable { onOpenCampaigns() },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Medium500Text(
                        text = stockText,
                        style = TextStyle(
                            color = SecondaryTextColor,
                            fontSize = 14.sp,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_right_available_location),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .size(13.dp),
                        colorFilter = ColorFilter.tint(SecondaryTextColor)
                    )
                }
            }
        }
    }
}

/**
 * One promotion row in the bottom sheet. The optional parts (detailed text, date line, products
 * link) are drawn only when their argument is non-null.
 */
@Composable
fun CampaignsCardComponent(
    fullDescription: String?,
    detailedDescription:String?,
    mergedStartAndEndTime: String?,
    categoryUrl: String?,
    onClickCampaignProducts: () -> Unit = {},
    isIndexEven: Boolean = true
) {


   // isIndexEven selects the row colour, so callers passing index % 2 == 0 get alternating light
   // gray and surface rows.
   Row(
            modifier = Modifier
                .background(if (isIndexEven) Color.LightGray else SurfaceColor, shape = RectangleShape)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Column {

                // A null fullDescription is drawn as empty text, so the row keeps its layout.
                Regular400Text(
                    text = fullDescription ?:"",
                    style = TextStyle(
                        color = PrimaryTextColor,
                        fontSize = 15.sp,
                        letterSpacing = 0.0.sp,
                        lineHeight = 20.sp
                    )
                )

                Spacer(modifier = Modifier.height(6.dp))
                if (detailedDescription != null) {
                    ExpandableText(
                        text = detailedDescription,
                        style = TextStyle(
                            color = SecondaryTextColor,
                            fontSize = 13.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                            lineHeight = 16.sp
                        ),
                        maxLines = 140,
                        textButtonStyle = SpanStyle(
                            color = SecondaryTextColor,
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                            textDecoration = TextDecoration.Underline
                        ),
                        expandText = "Devamını Göster",
                        shrinkText = "Devamını Gizle",
                    )
                    // The extra 16dp gap appears only after a detailed description, which
                    // separates it from the date line.
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // The products link sits inside this date row, so a promotion with a categoryUrl
                // but no start and end time shows no link at all.
                if (mergedStartAndEndTime != null) {
                    Row {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_calendar),
                                contentDescription = null,
                                modifier = Modifier.size(size = 16.dp),
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Regular400Text(
                                text = mergedStartAndEndTime,
                                color = PrimaryTextColor,
                                fontSize = 14.sp,
                                letterSpacing = 0.0.sp
                            )
                        }
                        // The weighted spacer fills the free width and pushes the "Kampanya
                        // Ürünleri" link to the end of the row.
                        Spacer(modifier = Modifier.weight(1f,true))
                        // The link is shown whenever categoryUrl is non-null; the click itself is
                        // handled by the caller's onClickCampaignProducts.
                        if(categoryUrl!=null){
                            Row(modifier = Modifier
                                .clickable { onClickCampaignProducts() },
                                verticalAlignment = Alignment.CenterVertically) {
                                Medium500Text(
                                    text = "Kampanya Ürünleri",
                                    color = PrimaryTextColor,
                                    fontSize = 14.sp,
                                    letterSpacing = 0.0.sp,
                                    textDecoration = TextDecoration.Underline,
                                    lineHeight = 16.sp
                                )
                                Spacer(modifier = Modifier.width(6.dp))

                                Image(
                                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right_new),
                                    contentDescription = null,
                                    modifier = Modifier.padding(top = 2.dp)
                                )
                            }
                        }

                    }
                }

            }

        }


}

/**
 * Bottom sheet body. It emits the header column, the optional TabRow and the scrolling list as
 * siblings, so how they stack depends on the caller's layout. context must be a
 * NewProductDetailActivity for the promotion link click to work, because it is cast to that type.
 */
@Composable
fun CampaignsBottomSheetContent(
    promotions:List<ProductPromotionsModel>,
    customerCoupons:List<CouponItem>,
    context: Context,
    onCloseClick:() -> Unit = {},
) {
    val clipboardManager = LocalClipboardManager.current
    val view = LocalView.current

    val hasPromotions = promotions.isNotEmpty()
    val hasCoupons = customerCoupons.isNotEmpty()
    // Start on the coupons tab when there are no promotions
    val selectedTabIndex = rememberSaveable { mutableIntStateOf(if (promotions.isEmpty()) 1 else 0) }

    // A title appears only when exactly one of the lists has items; when both do, the tabs below
    // label the content instead.
    val title = when {
        hasPromotions && hasCoupons -> null
        hasPromotions -> "Kampanyalar"
        hasCoupons -> "Size Özel Kampanyalar"
        else -> null
    }

   Column(modifier = Modifier
       .fillMaxWidth()) {
       // The close icon is aligned to the end of the header and only calls onCloseClick;
       // dismissing the sheet is left to the caller.
       Image(
           painter = painterResource(id = R.drawable.ic_new_close),
           contentDescription = null,
           modifier = Modifier
               .padding(horizontal = 8.dp)
               .align(Alignment.End)
               .clickable { onCloseClick() },
       )

       if(title!=null)
       Medium500Text(
           text = title,
           modifier = Modifier
            .align(Alignment.CenterHorizontally),
           fontSize = 17.sp,
           letterSpacing = 0.0.sp,
           lineHeight = 22.sp
       )
   }

   // Tabs are shown only when both lists have items; otherwise selectedTabIndex stays at its
   // initial value and decides nothing on screen.
   if (hasPromotions && hasCoupons) {
       TabRow(
           selectedTabIndex = selectedTabIndex.intValue,
       ) {
           // remember keyed on selectedTabIndex keeps the same click handler object across
           // recompositions until the state holder itself changes.
           Tab(
               selected = selectedTabIndex.intValue == 0,
               onClick = remember(selectedTabIndex) {
                   ProductCampaignsComponentCampaignsBottomSheetContentClosure3x1x1(selectedTabIndex)
               },
               text = { ProductCampaignsComponentCampaignsBottomSheetContentClosure3x2(selectedTabIndex)() }
           )
           Tab(
               selected = selectedTabIndex.intValue == 1,
               onClick = remember(selectedTabIndex) {
                   ProductCampaignsComponentCampaignsBottomSheetContentClosure3x3x1(selectedTabIndex)
               },
               text = { ProductCampaignsComponentCampaignsBottomSheetContentClosure3x4(selectedTabIndex)() }
           )
       }
   }

   Column(modifier = Modifier
       .verticalScroll(rememberScrollState())) {
       when {
           // && binds tighter than ||, so this means (tab 0 and promotions exist) or (promotions
           // exist and no coupons). Promotions only: show promotions. Coupons only: the start
           // index is 1, so coupons are shown. Both: the selected tab decides. Neither: the else
           // branch iterates an empty list and shows nothing.
           selectedTabIndex.intValue == 0 && hasPromotions || hasPromotions && !hasCoupons -> {
               promotions.forEachIndexed { index, promotion ->
                   val formattedTime = if (promotion.startTimeText.isNullOrEmpty() || promotion.endTimeText.isNullOrEmpty()) {
                       null
                   } else {
                       "${promotion.startTimeText} - ${promotion.endTimeText}"
                   }
                   CampaignsCardComponent(
                       fullDescription = promotion.fullDescription,
                       detailedDescription = promotion.detailedDescription,
                       mergedStartAndEndTime = formattedTime,
                       categoryUrl = promotion.categoryUrl,
                       onClickCampaignProducts = {
                           val url =  promotion.categoryUrl
                           Uri.parse("https://www.store.example" + (url ?: "")).let { uri ->
                               DeepLinkManager.handleDeepLink(
                                   uri,
                                   context as NewProductDetailActivity,
                                   UniversalDeepLinkTypes.WebView("", false),
                                   false
                               )
                           }
                       },
                       isIndexEven = index % 2 == 0
                   )
               }
           }
           else -> {
               // Coupons use the same even and odd alternation as promotions, restarting at index
               // 0 in their own list.
               customerCoupons.forEachIndexed { index, coupon ->

                   ProductDetailPersonalCampaignItemCard(
                       coupon = coupon,
                       isIndexEven = index % 2 == 0,
                       onCopyClick = {
                           clipboardManager.setText(AnnotatedString(coupon.couponCode ?: ""))
                           context.showPopup(
                               view,
                               BeymenPopupData(
                                   type = BeymenPopupTypes.SUCCESS,
                                   message =  context.getString(R.string.copy_customer_code)
                               )
                           )
                       }
                   )
               }
           }
       }
       // The spacer matches the navigation bar's bottom inset, so the last card can be scrolled
       // clear of the system bar.
       Spacer(  Modifier
           .height(
               WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
           ))
   }

}
