@file:JvmName("ComposeValueClassCalls")

package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.Dp

// Compose members that take value classes (Dp, Size) have mangled JVM names that Java can't call;
// ComposeNodeHelper.java reaches them through these.

fun setDrawContextSize(drawContext: DrawContext, packedSize: Long) {
    drawContext.size = Size(packedSize)
}

fun heightDp(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

fun widthDp(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
