/*
 * Draws one review choice row in the lazy list as a padded radio button, marked selected when its
 * id matches the id of the state's selected choice. Tapping it sends the choice back as a
 * selection action through onAction.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.v2.presentation.ui.components.SelectionRadioButton
import com.telnedex.beymen.v2.presentation.ui.theme.boderCategoryFilter

class ReviewChoiceItemContent(
    private val items: List<ProductReviewChoice>,
    private val uiState: ProductReviewChoiceContract.UiState,
    private val onAction: (ProductReviewChoiceContract.UiAction) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val choice = items[index]
        // The comparison is by id, so a different instance with the same id still shows as
        // selected.
        val isSelected = uiState.selectedReviewChoice?.id == choice.id

        // The selection handler is remembered per onAction, so each row keeps one instance across
        // recompositions.
        SelectionRadioButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = choice.description,
            item = choice,
            isSelected = isSelected,
            onSelected = remember(onAction) { ReviewChoiceSelectedAction(onAction) },
            selectedColor = Color.DarkGray,
            unSelectedBorderColor = boderCategoryFilter
        )
    }
}
