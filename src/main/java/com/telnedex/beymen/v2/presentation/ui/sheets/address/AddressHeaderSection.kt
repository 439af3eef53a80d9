/*
 * Draws the top header of an address sheet: a title on the left and, when enabled, a clickable
 * add-new-address action with a plus icon on the right. As a BoxScope extension it pins itself to
 * the top center of the enclosing Box. It paints a white background with a raised z-index, so Box
 * siblings drawn under it are covered. A click only forwards to the supplied callback.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

@Composable
fun BoxScope.AddressHeaderSection(
    modifier: Modifier = Modifier,
    title: String,
    isAddNewAddressButtonVisible: Boolean = true,
    onAddNewAddressClick: () -> Unit = {}
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .drawBehind { drawRect(Color.White) }
            .padding(top = 10.dp, bottom = 16.dp)
            .align(Alignment.TopCenter)
            .zIndex(2f)
            .then(modifier)
    ) {
        Medium500Text(
            text = title,
            color = PrimaryTextColor,
            fontSize = 17.sp,
            letterSpacing = 0.4.sp,
            modifier = Modifier.weight(1f, true)
        )

        // When this is hidden, the title alone fills the row through its weight.
        if (isAddNewAddressButtonVisible) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.clickable(onClick = { onAddNewAddressClick() })
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_plus_address_sheet),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 3.dp)
                        .size(18.dp)
                )
                Normal450Text(
                    text = stringResource(R.string.add_new_address_title),
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .offset(x = 1.dp),
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = PrimaryTextColor,
                        fontSize = 13.sp,
                        letterSpacing = 0.3.sp,
                    )
                )
            }
        }
    }
}
