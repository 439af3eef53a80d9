/*
 * Builds Compose pieces for a summary screen: a bulleted subheader, a yellow info bubble, rounded
 * chips that show a single value or a label/value pair, a column of chips with alternating tones,
 * a horizontal strip of photo thumbnails and a full-screen paged gallery dialog. The chips share
 * the private ChipShape and colour values declared at the end. PhotoThumb reports the tapped
 * photo's index through onClick, which a caller can pass as initialPage to ImageGalleryDialog. The
 * dialog only closes when the caller stops composing it in response to onDismiss.
 */
package com.telnedex.beymen.v2.presentation.reborn.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.BorderGray
import com.telnedex.beymen.v2.presentation.ui.theme.BulletColor
import com.telnedex.beymen.v2.presentation.ui.theme.ChipGrayBackground
import com.telnedex.beymen.v2.presentation.ui.theme.ChipGrayBorder
import com.telnedex.beymen.v2.presentation.ui.theme.SurfaceGray
import com.telnedex.beymen.v2.presentation.ui.theme.TextPrimary

/**
 * Draws a 6 dp round dot, an 8 dp gap and a 14 sp title in one vertically centred, full-width row,
 * with 8 dp of padding above and below.
 */
@Composable
fun BulletSubheader(
    title: String,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(BulletColor)
        )
        Spacer(Modifier.width(8.dp))
        Medium500Text(
            text = title,
            color = TextPrimary,
            fontSize = 14.sp
        )
    }
}

/** Full-screen photo gallery dialog with a pager starting at [initialPage]. */
@Composable
fun ImageGalleryDialog(photos: List<String>, initialPage: Int, onDismiss: () -> Unit) {
    // pageCount is a lambda, so the pager reads photos.size whenever it needs the count.
    // initialPage is read only when the state is first remembered, so later changes to it do not
    // move the pager.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { photos.size })
    // A back press or a tap outside the dialog calls onDismiss, and the close button calls it too,
    // so every way of closing goes through the same callback.
    Dialog(onDismissRequest = onDismiss) {
        Box(Modifier.fillMaxSize()) {
            // Each page loads its URL with ContentScale.Fit, so the whole photo stays visible and
            // is letterboxed when its aspect ratio differs from the screen's.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                AsyncImage(
                    model = photos[page],
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
            // The button is declared after the pager inside the Box, so it draws above the image
            // and receives taps in the top-right corner.
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Shows a full-width chip with a 20 dp yellow circle holding a white "i", followed by the message
 * text.
 */
@Composable
fun InfoBubble(text: String, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = ChipShape,
        color = SurfaceGray,
        border = BorderStroke(1.dp, BorderGray)
    )
    {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(16.dp)
        ) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFFFCC00)),
                contentAlignment = Alignment.Center
            ) {
                Regular400Text(text = "i", color = Color.White, fontSize = 12.sp, lineHeight = 14.sp)
            }
            Spacer(Modifier.width(10.dp))

            // fillMaxWidth lets long messages wrap inside the width left after the 20 dp icon and
            // the 10 dp spacer.
            Regular400Text(
                text = text,
                color = Color(0xFF333333),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * A null photoList leaves the LazyRow with no items. The row is still laid out at full width, so
 * it takes no height but stays in the layout.
 */
@Composable
internal fun PhotoThumb(photoList: List<String>?, onClick: (Int) -> Unit) {
    val context = LocalContext.current
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
        photoList?.let { list ->
            itemsIndexed(list) { idx, url ->
                AsyncImage(model = ImageRequest.Builder(context).data(url).size(200, 256).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(width = 100.dp, height = 128.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .clickable { onClick(idx) },
                    contentScale = ContentScale.Crop)
            }
        }
    }
}

@Composable
fun SingleValueChip(
    text: String,
    tone: ChipTone = ChipTone.GRAY,
    modifier: Modifier = Modifier,
    minHeight: Dp = 52.dp
) {
    // Both tones use the same 1 dp BorderGray stroke, so only the fill colour differs between GRAY
    // and WHITE.
    val (bg, border) = when (tone) {
        ChipTone.GRAY  -> SurfaceGray to BorderStroke(1.dp, BorderGray)
        ChipTone.WHITE -> Color.White to BorderStroke(1.dp, BorderGray)
    }
    // heightIn(min) lets the chip grow for wrapped text but never shrink below minHeight, which is
    // 52 dp by default.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = minHeight),
        shape = ChipShape,
        color = bg,
        border = border
    ) {
        Regular400Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = TextPrimary,
            fontSize = 13.sp,
            lineHeight = 22.sp
        )
    }
}
@Composable
fun SummaryRowChip(
    label: String,
    value: String,
    tone: ChipTone,
    modifier: Modifier = Modifier,
    minHeight: Dp = 52.dp,
    maxLines: Int = 2,
    labelWidthFraction: Float = 0.36f
) {
    // Unlike SingleValueChip, a GRAY chip here uses the ChipGray fill and border colours, and a
    // WHITE chip gets no border at all.
    val bg = if (tone == ChipTone.GRAY) GrayChipFill else Color.White
    val border = if (tone == ChipTone.GRAY) BorderStroke(1.dp, GrayChipBorder) else null

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = minHeight),
        shape = ChipShape,
        color = bg,
        border = border
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label takes a fraction of the row's inner width, and the value's weight(1f)
            // takes what is left after the 12 dp spacer. For example, a 300 dp inner width gives
            // the label 108 dp and the value 180 dp. The label is always capped at two lines,
            // whatever maxLines is.
            Regular400Text(
                text = label,
                modifier = Modifier
                    .fillMaxWidth(labelWidthFraction)
                    .alignBy(androidx.compose.ui.layout.FirstBaseline),
                color = TextPrimary,
                fontSize = 13.sp,
                maxLines = 2
            )
            Spacer(Modifier.width(12.dp))
            // maxLines limits only the value, and any text past that limit ends with an ellipsis.
            Medium500Text(
                text = value,
                modifier = Modifier
                    .weight(1f)
                    .alignBy(androidx.compose.ui.layout.FirstBaseline),
                color = TextPrimary,
                fontSize = 13.sp,
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = maxLines
            )
        }
    }
}


@Composable
fun SummaryRowsColumn(
    rows: List<Pair<String, String>>,
    startGray: Boolean = true
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        rows.forEachIndexed { idx, (label, value) ->
            val tone = if ((idx % 2 == 0) == startGray) ChipTone.GRAY else ChipTone.WHITE
            // Every chip uses the defaults for minimum height, value line count and label
            // fraction.
            SummaryRowChip(label, value, tone)
        }
    }
}

/**
 * The 5 dp rounded shape is shared by InfoBubble, SingleValueChip and SummaryRowChip.
 */
private val ChipShape = RoundedCornerShape(5.dp)
/**
 * These theme colour aliases are read only by SummaryRowChip's GRAY tone.
 */
private val GrayChipFill = ChipGrayBackground
private val GrayChipBorder = ChipGrayBorder
