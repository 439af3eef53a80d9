/*
 * Builds the empty-favourites view as a full-size column: 40.dp of top space, then a heart icon
 * with a title and description, then a start-shopping button after a 16.dp gap.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.sections.EmptyProductInfoSection
import com.telnedex.beymen.v2.presentation.utils.StartToShoppingButton

@Composable
fun EmptyFavouriteLayout(){
    // The current Context is read from the composition here and passed as a plain argument to the
    // button below.
    val context = LocalContext.current

    Column(modifier= Modifier.fillMaxSize()) {

        Spacer(Modifier.height(40.dp))

        // Icon and title are passed as resource ids, but the description is resolved to a string
        // here.
        EmptyProductInfoSection(
            icon = R.drawable.ic_heart_empty,
            text = R.string.text_empty_favourites,
            description = stringResource(R.string.favorites_info_description)
        )

        Spacer(Modifier.height(16.dp))

        StartToShoppingButton(context)
    }
}
