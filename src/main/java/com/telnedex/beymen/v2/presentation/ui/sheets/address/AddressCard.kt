/*
 * Renders one saved address as a bordered card with a selection checkbox, a text column and a menu
 * button that expands a tools row underneath. Selection belongs to the caller: isSelected sets the
 * border color and the checkbox, and both the card click and the checkbox only report back through
 * onClick. The only local state is the remembered icon id. Pressing the icon button swaps it
 * between dot3 and exit, and a derived flag shows the divider and FavoriteToolsComponent while it
 * is exit.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.accountpage.components.FavoriteBadgeComponent
import com.telnedex.beymen.v2.presentation.accountpage.components.FavoriteToolsComponent
import com.telnedex.beymen.v2.presentation.ui.components.CheckBox
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SelectedBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.UnselectedBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.FavoriteToolsColor

@Composable
fun AddressCard(
    modifier: Modifier,
    address: AddressModel,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
    onEditClick: (AddressModel) -> Unit = {},
    onFavoriteActionClick: (AddressModel) -> Unit = {}
) {
    // The icon doubles as the toggle state: the tools row is shown while the "exit" icon is displayed.
    val icon = remember { mutableIntStateOf(R.drawable.dot3) }
    // derivedStateOf lets the block at the bottom recompose only when the boolean changes. For
    // example, dot3 gives false, one tap sets exit and gives true, and a second tap returns to
    // dot3 and false.
    val favoriteAddressTabVisibility = remember {
        derivedStateOf { icon.intValue == R.drawable.exit }
    }

    // The whole card is clickable and calls onClick. The IconButton inside handles its own taps,
    // so pressing it toggles the tools row instead of selecting the card.
    Card(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(width = 1.dp, color = if (isSelected) SelectedBorderColor else UnselectedBorderColor),
        elevation = 0.dp
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The new checked value is ignored and the tap is only forwarded to onClick. The
                // box therefore changes only when the caller passes a different isSelected.
                CheckBox(
                    checked = isSelected,
                    onCheckedChange = {
                        onClick()
                    },
                    size = 18,
                    shape = CircleShape
                )


                Spacer(modifier = Modifier.width(18.dp))

                // weight(1f) gives the text column the width left after the checkbox, the 18dp and
                // 20dp spacers and the 32dp button, so long text is ellipsized instead of pushing
                // the button out. The -1dp offset moves it visually without changing its measured
                // size.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .offset(y = (-1).dp),
                ) {

                    // isFavorite is nullable, and the badge and its spacer appear only for true;
                    // null and false both hide them.
                    if (address.isFavorite == true) {
                        FavoriteBadgeComponent()
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // A null description is shown as an empty string.
                        Medium500Text(
                            text = address.addressDescription ?: "",
                            color = PrimaryTextColor,
                            fontSize = 15.sp,
                            letterSpacing = 0.2.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        Spacer(modifier = Modifier.width(4.dp))

                        // The string template writes a null district or city name as the text
                        // null.
                        Medium500Text(
                            text = "${address.districtName}, ${address.cityName}",
                            color = SecondaryTextColor,
                            fontSize = 12.sp,
                            letterSpacing = (0.15).sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    Spacer(modifier = Modifier.height(6.dp))

                    // toString on the nullable addressText yields the text null when it is absent,
                    // unlike the elvis fallback used for the description.
                    Regular400Text(
                        text = address.addressText.toString(),
                        modifier = Modifier,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(color = SecondaryTextColor, fontSize = 13.sp, letterSpacing = 0.2.sp)
                    )

                }

                Spacer(modifier = Modifier.width(20.dp))
                // Any value other than exit becomes exit, and exit becomes dot3, so the first tap
                // always opens the tools row.
                IconButton(
                    onClick = {
                        icon.intValue =
                            if (icon.intValue == R.drawable.exit) R.drawable.dot3 else R.drawable.exit
                    },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(
                        painter = painterResource(id = icon.intValue),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp)
                    )
                }
            }
            // While the flag is false, neither the divider nor the tools row is composed.
            if (favoriteAddressTabVisibility.value) {
                Divider()
                Row {

                    // Each tools callback is built from the caller's lambda, this card's address
                    // and the icon state holder. isFavorite is passed on unchanged, including
                    // null.
                    FavoriteToolsComponent(
                        padding = PaddingValues(top = 16.dp, bottom = 16.dp),
                        isFavorite = address.isFavorite,
                        backgroundColor = FavoriteToolsColor,
                        onEditClick = AddressCardAddressCardClosure5x1x2x1(onEditClick, address, icon),
                        onFavoriteActionClick = AddressCardAddressCardClosure5x1x2x2(onFavoriteActionClick, address, icon)
                    )
                }
            }
        }
    }
}
