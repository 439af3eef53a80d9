package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.model.responses.preowned.AttributeOption
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.DropdownItemTextColor

// Content of a dropdown menu item showing the option's display name.
internal fun ProductFeaturesSectionCategoryFieldClosure2x1x3x1x2(
    option: AttributeOption,
): @Composable RowScope.() -> Unit = {
    Normal450Text(
        text = option.displayName,
        color = DropdownItemTextColor,
        fontSize = 14.sp,
        lineHeight = 20.sp,
    )
}
