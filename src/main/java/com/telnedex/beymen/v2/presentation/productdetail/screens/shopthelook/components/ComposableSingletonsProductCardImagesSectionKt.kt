/*
 * Holds two icon composables, a filled heart and a basket, as single lambda instances so callers
 * reuse the same objects on each recomposition.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R

object ComposableSingletonsProductCardImagesSectionKt {
  /**
   * Unspecified tint draws the drawable in its own colours instead of tinting it one colour.
   */
  val heartFillIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_heart_fill), contentDescription = "", tint
        = Color.Unspecified)
  }

  val basketIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_basket), contentDescription = "", modifier =
        Modifier.padding(all = 2.dp), tint = Color.Unspecified)
  }
}
