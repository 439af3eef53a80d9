package com.telnedex.beymen.v2.presentation.returnrequest.components

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import coil.compose.AsyncImage
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.returnrequest.MediaModel
import com.telnedex.beymen.v2.presentation.returnrequest.MediaModelDataPass
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestViewModel
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ShippingPreferenceType
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.DividerColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor

/** A section of the return and cancellation screens: its title above its content. */
@Composable
fun ReturnTitleComponent(
    title: String,
    titleColor: Color = PrimaryTextColor,
    content: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Medium500Text(text = title, color = titleColor, fontSize = 15.sp, lineHeight = 20.sp)
        Spacer(modifier = Modifier.height(16.dp))
        content()
    }
}

/** The reason picked for one returned product, under its label. */
@Composable
fun ReasonForReturnComponent(reasonForReturn: String, reason: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Normal450Text(text = reasonForReturn, color = SecondaryTextColor, fontSize = 13.sp, lineHeight = 18.sp)
        Medium500Text(text = reason, color = PrimaryTextColor, fontSize = 13.sp, lineHeight = 18.sp)
    }
}

/** The customer's own explanation of a return reason. */
@Composable
fun ReturnReasonExplanationComponent(description: String) {
    Regular400Text(text = description, color = PrimaryTextColor, fontSize = 13.sp, lineHeight = 18.sp)
}

/** The photos added to a return reason, in a row; a tap gives the tapped photo's index. */
@Composable
fun ReturnReasonImagesComponent(imageUrlList: List<String>?, onImageClick: (Int) -> Unit = {}) {
    val images = imageUrlList.orEmpty()
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(images.size) { index ->
            AsyncImage(
                model = images[index],
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(72.dp, 102.dp).clickable { onImageClick(index) }
            )
        }
    }
}

/**
 * The return invoice: the file a corporate customer picked ([mediaModel]) or, once the return is
 * made, the invoice at [invoiceUrl], which opens on a tap.
 */
@Composable
fun showInvoiceCard(
    mediaModel: MediaModelDataPass? = null,
    invoiceUrl: String? = null,
    fragmentActivity: FragmentActivity? = null
) {
    val name = if (mediaModel?.type == MediaType.PDF || invoiceUrl?.endsWith(".pdf", true) == true) "e-arsiv-iadefaturası.pdf" else "e-arsiv-iadefaturası"
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .border(BorderStroke(1.dp, DividerColor), RoundedCornerShape(10.dp))
            .clickable(enabled = invoiceUrl != null && fragmentActivity != null) {
                NavigationHelper.openComposeWebView(fragmentActivity, invoiceUrl, name)
            }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Normal450Text(text = name, color = PrimaryTextColor, fontSize = 13.sp, lineHeight = 18.sp)
    }
}

/** The two messages the server sends back once a return is made. */
@Composable
fun showSuccessMessage(message: String?, message2: String?) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        message?.let { Medium500Text(text = it, color = PrimaryTextColor, fontSize = 15.sp, lineHeight = 20.sp) }
        message2?.let { Regular400Text(text = it, color = PrimaryTextColor, fontSize = 13.sp, lineHeight = 18.sp) }
    }
}

/** The guide for products too large for cargo: its title and text, and a button that opens it. */
@Composable
fun LargeProductsComponent(
    title: String = "Büyük Ürün İadesi",
    text: String = "",
    onClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Medium500Text(text = title, color = PrimaryTextColor, fontSize = 15.sp, lineHeight = 20.sp)
        if (text.isNotBlank()) Regular400Text(text = text, color = PrimaryTextColor, fontSize = 13.sp, lineHeight = 18.sp)
        BeymenButton(modifier = Modifier.fillMaxWidth().height(48.dp), text = "DETAYLI BİLGİ", enabled = true, onClick = onClick)
    }
}

/** The cargo firm's logo with the return code and until when it can be used. */
@Composable
private fun CargoCodeCard(companyLogo: String?, cargoCode: String?, expiredDate: String?, detail: String?) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        companyLogo?.let { AsyncImage(model = it, contentDescription = null, modifier = Modifier.height(24.dp)) }
        cargoCode?.let { Medium500Text(text = it, color = PrimaryTextColor, fontSize = 20.sp, lineHeight = 24.sp) }
        expiredDate?.let { Regular400Text(text = it, color = SecondaryTextColor, fontSize = 13.sp, lineHeight = 18.sp) }
        detail?.let { Regular400Text(text = it, color = PrimaryTextColor, fontSize = 13.sp, lineHeight = 18.sp) }
    }
}

/** A pick-up from the customer's address: the firm, the code, the date and the address. */
@Composable
fun DeliveryFromMyAddressComponent(companyLogo: String?, cargoCode: String?, expiredDate: String?, deliveryAddress: String?) =
    CargoCodeCard(companyLogo, cargoCode, expiredDate, deliveryAddress)

/** A return handed to the cargo firm: the firm, the code to give it and until when. */
@Composable
fun ReturnShippingCodeGeneratedComponent(companyLogo: String?, cargoCode: String?, expiredDate: String?, companyName: String?) =
    CargoCodeCard(companyLogo, cargoCode, expiredDate, companyName)

/** The title above the ways of sending the return back. */
@Composable
fun shippingPreference(modifier: Modifier = Modifier) {
    Medium500Text(text = "Gönderim Tercihi", modifier = modifier.padding(horizontal = 16.dp), color = PrimaryTextColor, fontSize = 15.sp, lineHeight = 20.sp)
}

/** One way of sending the return back: a radio row with the firm's logo; its content shows when picked. */
@Composable
fun selectReturnShipmentPreference(
    title: String,
    description: String,
    logoUrl: String?,
    isSelectable: Boolean = true,
    isSelected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .border(BorderStroke(1.dp, if (isSelected) PrimaryTextColor else DividerColor), RoundedCornerShape(10.dp))
            .clickable { onClick() }
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isSelectable) RadioButton(selected = isSelected, onClick = onClick)
            Column(modifier = Modifier.weight(1f)) {
                Medium500Text(text = title, color = PrimaryTextColor, fontSize = 14.sp, lineHeight = 18.sp)
                Regular400Text(text = description, color = SecondaryTextColor, fontSize = 12.sp, lineHeight = 16.sp)
            }
            logoUrl?.let { AsyncImage(model = it, contentDescription = null, modifier = Modifier.height(24.dp).widthIn(max = 80.dp)) }
        }
        if (isSelected) content()
    }
}

/** The summary of the chosen way of return: the address, the day, and a link to change it. */
@Composable
internal fun ReturnShipmentPreferenceComponent(
    shippingPreference: ShippingPreferenceType,
    deliveryAddressName: String?,
    deliveryAddressDetail: String?,
    shippingDateTime: String?,
    onUpdateShipmentPreferenceClick: () -> Unit
) {
    ReturnTitleComponent(title = "Gönderim Tercihi") {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            deliveryAddressName?.let { Medium500Text(text = it, color = PrimaryTextColor, fontSize = 13.sp, lineHeight = 18.sp) }
            deliveryAddressDetail?.let { Regular400Text(text = it, color = PrimaryTextColor, fontSize = 13.sp, lineHeight = 18.sp) }
            shippingDateTime?.let { Regular400Text(text = it, color = SecondaryTextColor, fontSize = 13.sp, lineHeight = 18.sp) }
            Normal450Text(
                text = "Değiştir",
                modifier = Modifier.clickable { onUpdateShipmentPreferenceClick() },
                color = PrimaryTextColor,
                fontSize = 13.sp
            )
        }
    }
}

/**
 * For corporate customers: the invoice to be made out to [sellerName] for [totalReturnAmount], and
 * the file of it (PDF or image) that goes with the return.
 */
@Composable
fun CorporateComponent(activity: Activity, sellerName: String?, viewModel: ReturnRequestViewModel, totalReturnAmount: Double) {
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            val mime = activity.contentResolver.getType(it)
            val type = if (mime == "application/pdf") MediaType.PDF else if (mime?.startsWith("image/") == true) MediaType.GALLERY else null
            type?.let { t -> viewModel.setMediaModelDataPass(MediaModelDataPass(it.toString(), t)) }
        }
    }
    ReturnTitleComponent(title = "İade Faturası") {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Regular400Text(
                text = "${sellerName.orEmpty()} - ${"%.2f".format(totalReturnAmount)} TL",
                color = PrimaryTextColor,
                fontSize = 13.sp,
                lineHeight = 18.sp
            )
            val media = viewModel.mediaModelDataPass
            if (media?.uri != null) {
                BillingComponent(
                    model = MediaModel(android.net.Uri.parse(media.uri), media.type),
                    failOnUpload = {},
                    successOnUpload = {},
                    onDeleteClick = { viewModel.setMediaModelDataPass(null) }
                )
            } else {
                BeymenButton(modifier = Modifier.fillMaxWidth().height(48.dp), text = "FATURA YÜKLE", enabled = true, onClick = { fileLauncher.launch("*/*") })
            }
        }
    }
}
