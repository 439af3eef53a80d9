package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

/**
 * A sheet listing sort options under [title]; the option equal to [initiallySelected] is drawn in
 * the bold face, and a tap reports the option's label to [onItemSelected].
 */
@Composable
fun SortBottomSheet(
    title: String,
    items: List<String>,
    initiallySelected: String = "",
    onItemSelected: (String) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        Medium500Text(title, Modifier.padding(16.dp), PrimaryTextColor, 16.sp)
        Divider()
        items.forEach { item ->
            val modifier = Modifier.fillMaxWidth().clickable { onItemSelected(item) }.padding(16.dp)
            if (item == initiallySelected) DemiBold600Text(item, modifier, PrimaryTextColor, 14.sp)
            else Regular400Text(item, modifier, PrimaryTextColor, 14.sp)
            Divider()
        }
    }
}
