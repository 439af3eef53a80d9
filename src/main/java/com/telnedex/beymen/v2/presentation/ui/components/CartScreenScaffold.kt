/*
 * A stateless scaffold that stacks a white 56dp header, the step's content and a bottom button in
 * one full-size column. The weighted middle gets whatever height the header and button leave, so
 * the button stays on screen however tall the content is.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A checkout step: a top bar with the back icon and the title (with the cart's product count after
 * it), the step's content in [stepper], and a continue button fixed at the bottom that runs
 * [callAnalyticsContinueButtonClick]. [callAnalyticsScreenView] runs once when the screen opens.
 */
@Composable
fun CartScreenScaffold(
    title: String,
    titleColor: Color,
    backIcon: Int,
    buttonTextStyle: TextStyle,
    cornerRadius: Int,
    onBackClick: () -> Unit,
    backgroundColor: Color,
    cartProductCount: Int,
    buttonText: String,
    callAnalyticsContinueButtonClick: () -> Unit,
    callAnalyticsScreenView: () -> Unit,
    stepper: @Composable ColumnScope.() -> Unit
) {
    // Keyed on Unit, so it runs on first composition only, not on recomposition. It runs again
    // only if the scaffold leaves composition and comes back.
    LaunchedEffect(Unit) { callAnalyticsScreenView() }
    Column(Modifier.fillMaxSize().background(backgroundColor)) {
        Box(Modifier.fillMaxWidth().height(56.dp).background(Color.White)) {
            IconButton(onClick = onBackClick, modifier = Modifier.align(Alignment.CenterStart)) {
                // Unlike the list app bar, the back icon is tinted with titleColor.
                Icon(painterResource(backIcon), null, tint = titleColor)
            }
            // The count is appended only when it is positive; for example, title "Sepetim" with 3
            // shows "Sepetim (3)", while 0 or a negative count shows the title alone.
            Medium500Text(
                if (cartProductCount > 0) "$title ($cartProductCount)" else title,
                Modifier.align(Alignment.Center), titleColor, 15.sp,
                letterSpacing = 1.sp, textAlign = TextAlign.Center
            )
        }
        // weight needs ColumnScope, and the stepper receives this column as its receiver. The
        // column does not scroll by itself, so long content has to scroll inside the stepper.
        Column(Modifier.weight(1f).fillMaxWidth(), content = stepper)
        // The button's only action is callAnalyticsContinueButtonClick, so any navigation has to
        // happen inside it. cornerRadius is taken as whole dp.
        BeymenButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp).height(48.dp),
            text = buttonText,
            textStyle = buttonTextStyle,
            shape = RoundedCornerShape(cornerRadius.dp),
            onClick = callAnalyticsContinueButtonClick
        )
    }
}
