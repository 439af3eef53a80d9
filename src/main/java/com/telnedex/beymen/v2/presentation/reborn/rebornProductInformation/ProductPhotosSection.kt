/*
 * Builds the product-photo part of a resell form in Jetpack Compose: a grid of reference images,
 * then an upload field where the user adds photos from the camera or the gallery.
 * ProductPhotoSection lays out the title, an optional description and the reference grid, then
 * passes the upload state and callbacks to PhotoField. PhotoField owns a temp camera file and its
 * content URI, four activity-result launchers, and two flags that record why the last picked image
 * was rejected. A captured or picked image is checked for size and extension, and it reaches
 * onValueAddPhoto only when both checks pass. The photo list lives with the caller and comes back
 * in as value, so additions and removals leave only through callbacks.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.preowned.DefaultImageModel
import com.telnedex.beymen.model.responses.preowned.ResellSettings
import com.telnedex.beymen.utils.PermissionUtils
import com.telnedex.beymen.v2.presentation.address.components.TitleComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.calculateGridHeight
import com.telnedex.beymen.v2.presentation.returnrequest.components.getFileSize
import com.telnedex.beymen.v2.presentation.returnrequest.components.getImageExtension
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.AddPhotoTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.BorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.ErrorColor
import com.telnedex.beymen.v2.presentation.ui.theme.FieldBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SectionBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Shows a confirmation sheet with a delete button and a give-up button. Neither button does more
 * than call its callback, so closing the sheet and removing the image are left to whoever shows
 * it.
 */
@Composable
fun DeleteBottomSheet(
    onDeleteImageClick: () -> Unit,
    onGiveUpClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Medium500Text(
            text = "Ürün görselini silmek istediğinizden emin misiniz?",
            color = PrimaryTextColor,
            textAlign = TextAlign.Center,
            fontSize = 15.sp,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The button is always enabled, so one tap calls onDeleteImageClick right away with no
        // further check.
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            text = "GÖRSELİ SİL",
            textStyle = TextStyle(
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                letterSpacing = 1.sp,
                lineHeight = 19.sp
            ),
            enabled = true,
            onClick = onDeleteImageClick
        )
        Spacer(modifier = Modifier.height(12.dp))
        OutlinedButton(
            onClick = onGiveUpClick
        ) {
            Text(text = "VAZGEÇ")
        }
    }
}

/**
 * Draws one 72x102 dp photo slot. When imageBitmap is set, it shows the cropped image with a
 * delete button on its corner. When imageBitmap is null, it shows a clickable placeholder of the
 * same size that calls onAddClick. A filled slot has no click handler of its own, so adding is
 * only possible while the slot is empty.
 */
@Composable
fun ImageUploadWithDeleteButton(
    modifier: Modifier = Modifier,
    imageBitmap: ImageBitmap?,
    onDeleteClick: () -> Unit = {},
    onAddClick: () -> Unit = {}
) {
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (imageBitmap != null) {
            // Crop fills the whole 72x102 frame and cuts off overflow, so images of any aspect
            // ratio keep every slot the same size.
            Image(
                bitmap = imageBitmap,
                contentDescription = "Uploaded Image",
                modifier = Modifier
                    .size(72.dp, 102.dp)
                    .border(1.dp, BorderColor, RectangleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            Column(
                modifier = Modifier
                    .height(102.dp)
                    .width(72.dp)
                    .border(1.dp, BorderColor, RectangleShape)
                    .background(SectionBackgroundColor, RectangleShape)
                    .clickable { onAddClick() },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The equal 19 dp spacers above and below keep the icon and text centred inside
                // the fixed 102 dp height.
                Spacer(modifier = Modifier.height(19.dp))
                Image(painter = painterResource(id = R.drawable.ic_plus_photo), contentDescription = null)
                Spacer(modifier = Modifier.height(4.dp))
                Normal450Text(
                    text = "Fotoğraf seç / ekle",
                    color = AddPhotoTextColor,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )
                Spacer(modifier = Modifier.height(19.dp))
            }
        }
        // This is a second check on the same condition because the button must be drawn after the
        // image inside the Box, so that it sits on top of it.
        if (imageBitmap != null){
            // Aligned to TopEnd and then moved 15 dp right and 20 dp up, so the button hangs over
            // the slot's top-right corner instead of covering the photo.
            IconButton(
                onClick = onDeleteClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 15.dp, y = -20.dp)

            ) {
                ProductPhotosSectionLambda2()
            }
        }
    }
}

/**
 * Upload field for the user's own photos. It reads its limits from resellSettings, or from
 * defaults when settings or fields are null. It launches camera or gallery pickers behind runtime
 * permission requests, validates each result, and shows either an empty-state prompt or a
 * fixed-height grid of slots. Rejection notices, the error outline, the error text and the rules
 * text are all derived from the current flags and parameters on each recomposition.
 */
@Composable
fun PhotoField(
    resellSettings: ResellSettings?,
    activityContext: Context,
    error: String?,
    value: List<String>?,
    onValueAddPhoto: (String) -> Unit,
    onValueRemovePhoto: (Int) -> Unit
) {
    // The defaults are 10 for the size limit, 8 for the maximum count and 1 for the minimum count.
    // The two counts only feed the hint texts and the grid size; nothing here blocks adding a
    // photo past maxCount.
    val uploadSize = resellSettings?.photoUploadSizePerPhoto ?: 10
    val maxCount = resellSettings?.preOwnedPhotoUploadMaxCount?: 8
    val minCount = resellSettings?.preOwnedPhotoUploadMinCount?: 1
    val allowedExtensions = resellSettings?.photoUploadAllowedExtensions ?: listOf("jpeg ya da png")
    val context = LocalContext.current
    // Both flags are overwritten on every camera or gallery result. A notice therefore stays
    // visible until the next accepted or rejected pick replaces it, and it survives recomposition
    // through remember.
    var isSizeLarge by remember { mutableStateOf(false) }
    var isFormatDifferent by remember { mutableStateOf(false) }

    // Created once and kept across recompositions, so one empty temp file in the app's external
    // pictures directory serves as the camera target.
    val file = remember {
        // The FileProvider authority below must match a provider declared for this package whose
        // paths cover the external pictures directory, or getUriForFile throws.
        File.createTempFile(
            "image_beymen",
            ".jpg",
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }
    // Target of the camera capture, shared with the sheet and grid item content
    val imageUri = remember { AtomicReference<Uri?>(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)) }
    // Joins the list and strips any square brackets left inside its elements. For example, ["jpg",
    // "png"] becomes "jpg, png", which both the format notice and the rules text reuse.
    val extensionsText = allowedExtensions.joinToString(", ").replace("[", "").replace("]", "")

    // CAMERA
    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { _ ->
            isSizeLarge =
                getFileSize(context, imageUri.get()!!) > uploadSize * 1024 * 1024
            // After a capture, the file behind imageUri is measured. With the default uploadSize
            // of 10, the limit is 10 * 1024 * 1024 = 10485760, so any larger getFileSize result
            // sets isSizeLarge. A blank extension from getImageExtension counts as a wrong format.
            isFormatDifferent = getImageExtension(context, imageUri.get()!!).isBlank()

            if (!isSizeLarge && !isFormatDifferent) {
                // The same shared URI string is handed out for each capture, because the camera
                // always writes into the one remembered file.
                onValueAddPhoto(imageUri.get()!!.toString())
            }
        }

    val cameraPermission = Manifest.permission.CAMERA

    // When permission is granted, the capture goes straight into the shared file. When it is
    // refused, the app's own camera-permission dialog is shown on activityContext instead.
    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                cameraLauncher.launch(imageUri.get()!!)
            } else {
                PermissionUtils.showCameraPermissionDialog(activityContext, null)
            }
        }

    // GALLERY
    val galleryPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // READ_MEDIA_IMAGES is only available from Android 13 (TIRAMISU), so older versions
            // fall back to READ_EXTERNAL_STORAGE.
            Manifest.permission.READ_MEDIA_IMAGES
        else
            Manifest.permission.READ_EXTERNAL_STORAGE

    // A null uri means the user closed the picker without choosing anything. In that case neither
    // flag is touched and nothing is added.
    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                // This applies the same size and extension checks as the camera path, but to the
                // picked content URI instead of the temp file.
                isSizeLarge = getFileSize(context, it) > uploadSize * 1024 * 1024
                isFormatDifferent = getImageExtension(context, it).isBlank()
                if (!isSizeLarge && !isFormatDifferent) {
                    onValueAddPhoto(it.toString())
                }
            }
        }

    val galleryPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // A default PickVisualMediaRequest is launched here; only the extension check
                // above limits which picked files are accepted.
                galleryLauncher.launch(PickVisualMediaRequest())
            } else {
                PermissionUtils.showGalleryPermissionDialog(activityContext)
            }
        }

    // If both flags are set, both notices appear one after the other, each followed by an 8 dp
    // gap.
    if (isSizeLarge){
        InfoDescription(
            modifier = Modifier
                .fillMaxWidth()
                .background(SectionBackgroundColor, RectangleShape),
            icon = R.drawable.ic_info_treasure_gift_card,
            iconTintColor = InfoIconColor,
            backgroundColor = InfoBackgroundColor,
            textColor = PrimaryTextColor,
            text = "Lütfen en fazla ${uploadSize}mb olmak üzere ve en az $minCount en fazla $maxCount fotoğraf ekleyiniz."
        )
        Spacer(modifier = Modifier.height(8.dp))
    }

    if (isFormatDifferent){
        InfoDescription(
            modifier = Modifier
                .fillMaxWidth()
                .background(SectionBackgroundColor, RectangleShape),
            icon = R.drawable.ic_info_treasure_gift_card,
            iconTintColor = InfoIconColor,
            backgroundColor = InfoBackgroundColor,
            textColor = PrimaryTextColor,
            text = "Belirtilen formatlardan farklı bir formatta fotoğraf yüklediniz. Lütfen fotoğraflarınızı $extensionsText formatında yükleyiniz."
        )
        Spacer(modifier = Modifier.height(8.dp))
    }

    // Tapping anywhere on the field opens a dialog through ComposableDialogManager. Its content
    // receives every launcher, permission, both contexts and the shared imageUri, so choosing
    // camera or gallery there goes through the same validation callbacks above.
    Column(
        modifier = Modifier
            .background(FieldBackgroundColor, RectangleShape)
            .clickable {
                ComposableDialogManager.show(
                    activityContext, content = { ProductPhotosSectionPhotoFieldClosure1x1x1(
                        activityContext,
                        cameraPermission,
                        cameraPermissionLauncher,
                        context,
                        imageUri,
                        cameraLauncher,
                        galleryPermission,
                        galleryPermissionLauncher,
                        galleryLauncher
                    ).invoke() }
                )
            }
            .drawWithContent {
                // The content is drawn first, so the dashed error border is painted on top of it.
                // The border uses a 1 dp stroke with 5 dp dashes and 5 dp gaps around the full
                // bounds.
                drawContent()
                if (error != null && !error.isNullOrBlank()) {
                    val strokeWidth = 1.dp.toPx()
                    val dashPathEffect =
                        PathEffect.dashPathEffect(floatArrayOf(5.dp.toPx(), 5.dp.toPx()), 0f)
                    drawRect(ErrorColor, size = size, style = Stroke(width = strokeWidth, pathEffect = dashPathEffect))
                }
            }
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // With at least one photo, a four-column grid replaces the empty-state prompt. Its height
        // comes from calculateGridHeight with maxCount, not with the number of photos, so the grid
        // keeps one size however many photos are added.
        if (!value.isNullOrEmpty()) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(4), modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        calculateGridHeight(118, maxCount, 16).dp
                    ),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
            ) {
                // The grid asks for maxCount items even when value holds fewer, so the item
                // content gets indexes past the end of value and must handle them itself.
                items(
                    count = maxCount,
                    itemContent = { index -> with(ProductPhotosSectionPhotoFieldClosure3x1x1(
                        value,
                        context,
                        activityContext,
                        onValueRemovePhoto,
                        cameraPermission,
                        cameraPermissionLauncher,
                        imageUri,
                        cameraLauncher,
                        galleryPermission,
                        galleryPermissionLauncher,
                        galleryLauncher
                    )) { invoke(index) } }
                )
            }
        } else {
            Spacer(modifier = Modifier.height(40.dp))
            Image(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                painter = painterResource(id = R.drawable.ic_camera),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.height(16.dp))
            Regular400Text(
                text = stringResource(R.string.hint_product_photos),
                color = PrimaryTextColor,
                fontSize = 12.sp,
                lineHeight = 20.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    // The error text sits under the field, outside the clickable area, and appears under the same
    // non-blank condition as the dashed border.
    if (!error.isNullOrBlank()) {
        Spacer(modifier = Modifier.height(4.dp))
        Regular400Text(
            text = error,
            color = ErrorColor,
            fontSize = 12.sp,
            lineHeight = 15.sp
        )
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        Normal450Text(
            text = "* Fotoğraflarınızı $extensionsText formatında yükleyebilirsiniz.",
            color = SecondaryTextColor,
            fontSize = 11.sp,
            lineHeight = 20.sp
        )

        // The text describes the size limit as a total, while the checks above compare each file
        // on its own against uploadSize.
        Normal450Text(
            text = "* Toplam dosya boyutu en fazla ${uploadSize}mb olmak üzere en az $minCount en fazla $maxCount fotoğraf ekleyebilirsiniz.",
            color = SecondaryTextColor,
            fontSize = 11.sp,
            lineHeight = 20.sp
        )
    }
}

/**
 * Top-level product-photo section. It places the title, the optional description and a reference
 * grid built from imageUrls above PhotoField. Every upload-related parameter is passed through to
 * PhotoField unchanged.
 */
@Composable
fun ProductPhotoSection(
    desc: String?,
    imageUrls: List<DefaultImageModel>,
    resellSettings: ResellSettings?,
    activityContext: Context,
    error: String?,
    value: List<String>?,
    onValueAddPhoto: (String) -> Unit,
    onValueRemovePhoto: (Int) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SectionBackgroundColor, RectangleShape),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top

    ) {
        TitleComponent(stringResource(R.string.product_photos))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // A null or blank description is skipped entirely, together with its 16 dp spacer.
            if (!desc.isNullOrBlank()) {
                Regular400Text(text = desc, color = PrimaryTextColor, fontSize = 14.sp, lineHeight = 20.sp)
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The height is fixed from calculateGridHeight using 130 per item and imageUrls.size,
            // so the grid itself does not scroll in practice. An empty imageUrls list still calls
            // calculateGridHeight, with a count of zero.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        calculateGridHeight(
                            130, imageUrls.size, 16
                        ).dp
                    ),
                contentPadding = PaddingValues(4.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The item count follows imageUrls exactly, and each index is passed to the item
                // content built from the same list.
                items(
                    count = imageUrls.size,
                    key = null,
                    span = null,
                    contentType = ProductPhotosSectionProductPhotoSectionInvokeInlinedItemsDefaultClosure1x1x1x4(
                        { _: Any? -> null },
                        imageUrls
                    ),
                    itemContent = { index -> with(ProductPhotosSectionProductPhotoSectionInvokeInlinedItemsDefaultClosure1x1x1x5(imageUrls)) { invoke(index) } }
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            PhotoField(
                resellSettings = resellSettings,
                activityContext = activityContext,
                error = error,
                value = value,
                onValueAddPhoto = onValueAddPhoto,
                onValueRemovePhoto = onValueRemovePhoto
            )

        }

    }
}
