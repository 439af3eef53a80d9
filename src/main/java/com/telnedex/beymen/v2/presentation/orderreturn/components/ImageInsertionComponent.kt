/*
 * Builds the photo attachment area of a return form. It reads the per-photo size limit and photo
 * count from client preferences and wires camera and gallery launchers behind runtime permission
 * requests. Each captured or picked image is checked for size and extension before its uri string
 * goes to onValueAddPhoto. Two remembered flags drive warning banners, and the upload area shows
 * either a row of photo slots or a camera icon that opens a chooser dialog. DeleteBottomSheet and
 * the tips sheet take no part in that flow and act only through their callbacks.
 */
package com.telnedex.beymen.v2.presentation.orderreturn.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.FileProvider
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.utils.PermissionUtils
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation
import com.telnedex.beymen.v2.presentation.returnrequest.components.getFileSize
import com.telnedex.beymen.v2.presentation.returnrequest.components.getImageExtension
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.ErrorColor
import com.telnedex.beymen.v2.presentation.ui.theme.HeaderInfoIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.HintTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.InfoDescriptionIconColor
import com.telnedex.beymen.v2.presentation.ui.theme.UploadAreaBackgroundColor
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Bottom sheet content with tips for attaching photos to a return.
 */
internal val sheetContentLambda: @Composable () -> Unit = {
    Column {
        // Tapping the close image dismisses whatever ComposableDialogManager is showing.
        Image(
            painter = painterResource(R.drawable.ic_close_button_bottomsheet),
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 0.dp, end = 8.dp)
                .clickable { ComposableDialogManager.dismiss() },
            contentDescription = null
        )
        Medium500Text(
            text = "İyi Bir Rapor İçin İpuçları",
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally),
            color = PrimaryTextColor,
            fontSize = 15.sp,
            lineHeight = 20.sp
        )
        // The tips are fixed strings, and each entry here becomes one bullet line below.
        val bulletList = listOf(
            "Ürünün iade nedenini açıklayan fotoğraflar ekleyin.",
            "Kargo tutanağınız veya servis raporunuz varsa ekleyebilirsiniz."
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each point becomes one paragraph: a bullet, a tab, the text and a newline, with
            // wrapped lines indented 12 sp. Two points give "•\t…\n•\t…\n".
            val bulletPoints = buildAnnotatedString {
                for (point in bulletList) {
                    withStyle(style = ParagraphStyle(textIndent = TextIndent(restLine = 12.sp))) {
                        append("•\t")
                        append(point)
                        append("\n")
                    }
                }
            }
            Regular400Text(
                text = bulletPoints.text,
                color = PrimaryTextColor,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
    }
}

/**
 * Draws only the underlined, letter-spaced label and handles no clicks. Its RowScope receiver lets
 * it be placed as row content.
 */
internal val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Medium500Text(
        text = "VAZGEÇ",
        color = PrimaryTextColor,
        fontSize = 13.sp,
        lineHeight = 24.sp,
        textDecoration = TextDecoration.Underline,
        letterSpacing = 0.5.sp
    )
}

/**
 * Confirmation sheet for removing a photo. It holds no state, and both choices go straight to the
 * caller, who decides what to delete or dismiss.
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
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Medium500Text(text = "İade nedeni görselini silmek istediğinizden emin misiniz?",
            color = PrimaryTextColor,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Always enabled, it forwards the tap directly to onDeleteImageClick.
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
        // Uses a plain material Button, styled only through the Text inside it.
        Button(
            onClick = onGiveUpClick,
        ) {
            Text(
                modifier = Modifier,
                text = "VAZGEÇ",
                style = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    color = PrimaryTextColor,
                    letterSpacing = 2.0.sp,
                )
            )
        }
    }
}

/**
 * isError together with errorText drives the dashed border and the message. value supplies the
 * photos already chosen. When activity is null, the info, chooser and permission dialogs are not
 * shown.
 */
@Composable
fun ImageInsertionComponent(
    isError: Boolean = false,
    errorText: String? = null,
    activity: Activity?,
    value: ProductAndReasonForCancellation?,
    onValueAddPhoto: (String) -> Unit = {},
    onValueRemovePhoto: (String) -> Unit = {}
) {
    val context = LocalContext.current
    // If settings or the field are null, these fall back to 10 MB per photo and 5 photos. They are
    // read on each recomposition and feed the banners, the hints and the number of slots.
    val maxSizePerPhoto =
        (BeymenApplication.getClientPreferences().globalSettings?.photoUploadSizePerPhoto ?: 10)
    val maxCount =
        (BeymenApplication.getClientPreferences().globalSettings?.photoUploadMaxCount ?: 5)

    // Both flags survive recomposition and are overwritten on every new image, so a later valid
    // image clears a warning left by an earlier one.
    val isImageUriSizeLarge = remember { mutableStateOf(false) }
    val isFormatDifferent = remember {
        mutableStateOf(
            false
        )
    }

    // The temp file is created once and kept across recompositions, so imageUri keeps pointing
    // at the same "image_shop*.jpg" in the app's external Pictures directory.
    val file = remember {
        File.createTempFile(
            "image_shop",
            ".jpg",
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }

    // content uri the camera writes the taken photo into
    val imageUri = remember { AtomicReference<Uri?>(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)) }


    // Must be declared before the permission launcher, whose callback launches it. The callback
    // checks the file behind imageUri, which the camera writes into. It reports the uri only when
    // the file is within the size limit and has a non-blank extension.
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) {
        val sizeLarge = isSizeLarge(context, imageUri.get()!!)
        isImageUriSizeLarge.value = sizeLarge

        val extension = getImageExtension(context, imageUri.get()!!)
        val notExtension = extension.isBlank()
        isFormatDifferent.value = notExtension

        if (!(sizeLarge) && !notExtension) {
            onValueAddPhoto(imageUri.get().toString())
        }
    }

    // On grant, the camera opens at once and writes into imageUri. On denial, the PermissionUtils
    // camera dialog is shown only if activity is non-null.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // İzin verilmişse kamerayı aç
            cameraLauncher.launch(imageUri.get()!!)
        } else {
            // İzin verilmemişse dialog göster
            activity?.let {
                PermissionUtils.showCameraPermissionDialog(
                    it, null
                )
            }

        }
    }
    val cameraPermission = Manifest.permission.CAMERA
    // READ_MEDIA_IMAGES applies from API 33 (TIRAMISU). Older versions ask for
    // READ_EXTERNAL_STORAGE. Both permissions are passed, with their launchers, to the slot and
    // chooser closures below.
    val galleryPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }


    // A null uri means nothing was chosen, and the flags stay as they were. Otherwise the same
    // size and extension checks as the camera path decide whether the uri string reaches
    // onValueAddPhoto.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {

            val sizeLarge = isSizeLarge(context, uri)
            isImageUriSizeLarge.value = sizeLarge

            val extension = getImageExtension(context, uri)
            val notExtension = extension.isBlank()
            isFormatDifferent.value = notExtension


            if (!(sizeLarge) && !notExtension) {
                onValueAddPhoto(uri.toString())
            }
        }

    }

    // The picker is limited to images. On denial, the gallery dialog appears only when activity
    // exists.
    val galleryPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            galleryLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            activity?.let { PermissionUtils.showGalleryPermissionDialog(it) }
        }
    }




    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                4.dp
            ),
        ) {
            Normal450Text(
                text = "İade Nedeni Görseli Ekleyiniz*",
                color = PrimaryTextColor,
                fontSize = 15.sp,
                lineHeight = 18.sp
            )

            // A 14 dp tinted icon that opens a dialog through ComposableDialogManager when tapped,
            // provided an activity is given.
            Image(
                painter = painterResource(id = R.drawable.ic_info_basket),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .clickable {
                        activity?.let {
                            ComposableDialogManager.show(
                                context = it,
                                content = {

                                })
                        }
                    },
                colorFilter = ColorFilter.tint(HeaderInfoIconColor)
            )
        }

        // Shown after an image over the size limit. With the defaults, the text reads 10mb and 5.
        if (isImageUriSizeLarge.value) {
            InfoDescription(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(InfoDescriptionBackgroundColor),
                icon = R.drawable.ic_info_treasure_gift_card,
                iconTintColor = InfoDescriptionIconColor,
                borderColor = InfoDescriptionBorderColor,
                textColor = PrimaryTextColor,
                text = "Lütfen en fazla ${maxSizePerPhoto}mb olmak üzere ve en az 1 en fazla ${maxCount} fotoğraf ekleyiniz."
            )
        }

        // Shown when getImageExtension returns a blank string for the last image.
        if (isFormatDifferent.value) {
            InfoDescription(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(InfoDescriptionBackgroundColor),
                icon = R.drawable.ic_info_treasure_gift_card,
                iconTintColor = InfoDescriptionIconColor,
                borderColor = InfoDescriptionBorderColor,
                textColor = PrimaryTextColor,
                text = "Belirtilen formatlardan farklı bir formatta fotoğraf yüklediniz. Lütfen fotoğraflarınızı jpeg ya da png formatında yükleyiniz."
            )
        }



        Column(
            modifier = Modifier
                .background(UploadAreaBackgroundColor)
                .drawWithContent {
                    // The border is drawn after the content so it sits on top. It uses 5 dp dashes
                    // with 5 dp gaps at 1 dp width, and appears only when isError is set and
                    // errorText has non-blank text.
                    drawContent()
                    if (isError && !errorText.isNullOrBlank()) {
                        drawRect(
                            color = ErrorColor,
                            size = size,
                            style = Stroke(
                                width = 1.dp.toPx(),
                                pathEffect = PathEffect.dashPathEffect(
                                    floatArrayOf(5.dp.toPx(), 5.dp.toPx())
                                )
                            )
                        )
                    }

                }
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            //if has photo
            if (value?.photos?.isNotEmpty() == true) {
                //show photo
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
                ) {
                    // one slot per allowed photo
                    items(
                        maxCount,
                        itemContent = { index ->
                            ImageInsertionComponentImageInsertionComponentClosure3x3x2x1(
                                value,
                                context,
                                activity,
                                onValueRemovePhoto,
                                cameraPermission,
                                cameraPermissionLauncher,
                                imageUri,
                                cameraLauncher,
                                galleryPermission,
                                galleryPermissionLauncher,
                                galleryLauncher
                            )(this, index)
                        }
                    )
                }

            } else {
                // Reached when value is null or has no photos. Otherwise, the row above draws
                // maxCount slots (5 by default), each built from its index, value,
                // onValueRemovePhoto and all the launchers. Here a single camera icon opens a
                // dialog whose content gets both permission launchers, both media launchers and
                // imageUri.
                Spacer(modifier = Modifier.height(40.dp))
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_camera
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clickable {
                            // With a null activity, tapping the icon does nothing.
                            activity?.let {
                                ComposableDialogManager.show(
                                    context = it,
                                    content = { ImageInsertionComponentImageInsertionComponentClosure3x3x1x1x1(
                                        it,
                                        cameraPermission,
                                        cameraPermissionLauncher,
                                        context,
                                        imageUri,
                                        cameraLauncher,
                                        galleryPermission,
                                        galleryPermissionLauncher,
                                        galleryLauncher
                                    ).invoke() })
                            }
                        },
                )
                Spacer(modifier = Modifier.height(16.dp))
                Regular400Text(
                    text = "Cihazınızdan seçebilir veya fotoğraf çekebilirsiniz.",
                    color = PrimaryTextColor,
                    fontSize = 12.sp,
                    lineHeight = 20.sp,
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }

        // The message needs only a non-null errorText, while the border above also needs it to be
        // non-blank.
        if (isError && errorText != null) {
            Regular400Text(
                text = errorText,
                color = ErrorColor,
                fontSize = 12.sp,
                lineHeight = 15.sp,
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Normal450Text(
                text = "* Fotoğraflarınızı jpeg ya da png formatında yükleyebilirsiniz.",
                color = HintTextColor,
                fontSize = 11.sp,
                lineHeight = 16.sp,
            )
            // Uses the same limits as the banners, so changing the settings updates banners, hints
            // and slot count together.
            Normal450Text(
                text = "* Toplam dosya boyutu en fazla ${maxSizePerPhoto}mb olmak üzere en az 1 en fazla ${maxCount} fotoğraf ekleyebilirsiniz.",
                color = HintTextColor,
                fontSize = 11.sp,
                lineHeight = 16.sp,
            )

        }
    }
}

/**
 * Compares the byte size from getFileSize with the per-photo limit in megabytes times 1024×1024.
 * With the default 10, the limit is 10,485,760 bytes: a file of exactly that size passes, and one
 * byte more counts as large. The setting is read again on each call.
 */
fun isSizeLarge(context: Context, uri: Uri): Boolean {
    val maxFileSizeInMegaBytes =
        BeymenApplication.getClientPreferences().globalSettings?.photoUploadSizePerPhoto ?: 10
    val imageFileSizeInBytes = getFileSize(context, uri)
    return (imageFileSizeInBytes > (maxFileSizeInMegaBytes * 1024 * 1024))
}
