/*
 * Renders a screen for editing the filters already chosen on a product list, driven by the view
 * model's uiState flow. Each recomposition recounts the checked options across all filters for the
 * toolbar title and lists every attribute in editedFiltersItem with its options, where a tap on a
 * row goes to the view model. A snapshot of editedFiltersItem taken once on entry is compared with
 * the live value when the back arrow is pressed, so leaving with changes shows a dialog instead of
 * popping the back stack.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productListResponse.Attribute
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Toolbar
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.containerColor
import com.telnedex.beymen.v2.presentation.ui.theme.contentColor
import com.telnedex.beymen.v2.presentation.ui.theme.goldColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

@Composable
fun EditedFilterScreen(
    viewModel: ProductListViewModel,
    navController: NavHostController
) {
    // The cast requires the composition's context to be a ContextWrapper; its base context is what
    // the dialog manager receives.
    val context = (LocalContext.current as ContextWrapper).baseContext
    val state by viewModel.uiState.collectAsState()
    val filters = state.filters
    // Rebuilt on every recomposition from all filters, not just the edited ones, so the count
    // always matches the current state. A null filter or null option list adds nothing.
    val allAttributesOptions = ArrayList<AttributeOptionListItem>()
    for (filter in filters) {
        allAttributesOptions.addAll(filter?.attributeOptionList ?: listOf())
    }
    // Only options whose isChecked is exactly true count, so null is treated as unchecked; for
    // example, filters holding 3 and 2 options with 2 checked give the title "(2)".
    val selectedFilters = allAttributesOptions.count { it.isChecked == true }
    val oldEditedList= remember { mutableStateOf<Map<Attribute, List<AttributeOptionListItem?>?>?>(mapOf()) }
    // Snapshot of the edited filters taken on first composition, used to detect unsaved changes
    LaunchedEffect(key1 = Unit) {
        // A Unit key makes this run only once per entry into the composition. mapValues builds a
        // new map and toMutableList copies each list, but the option objects inside are still
        // shared with state. A null editedFiltersItem leaves the snapshot null.
        oldEditedList.value = state.editedFiltersItem?.mapValues { entry ->
            entry.value?.toMutableList()
        }
    }

    Toolbar(
        title = "Filtreleri D\u00fczenle ($selectedFilters)",
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onNavigationClick = { if(state.editedFiltersItem!=oldEditedList.value){
            ComposableDialogManager.show(context ){
                ComposableDialogManager.dismiss()
            }
        }else {
            navController.popBackStack()
            ComposableDialogManager.dismiss()
        }},
        actions = {
            Row(
                modifier = Modifier
                    .padding(end = 12.dp, )
                    .clickable {
                        // Runs on each tap of the "Temizle" action, whatever the current selection
                        // is.
                        viewModel.clearFilters(false)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Medium500Text(
                    text = "Temizle",
                    fontSize = 13.sp,
                    color = goldColor,
                    lineHeight = 22.sp
                )
            }
        },
        containerColor = containerColor,
        contentColor = contentColor,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Weight 1f gives the scrolling list all height left over after the bottom button row,
            // keeping the button pinned below the list.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                ) {
                    // One header plus option rows is drawn per map entry, in the map's iteration
                    // order. A null map draws an empty list.
                    state.editedFiltersItem?.forEach { (attribute, options) ->
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // A null display name gives an empty header rather than skipping the
                            // section.
                            Normal450Text(
                                text = attribute.displayName ?: "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp, 16.dp, 16.dp, 12.dp),
                                color = textColor,
                                fontSize = 14.sp,
                            )

                            // A null options list and null entries inside it are skipped, so such
                            // an attribute shows only its header.
                            options?.filterNotNull()?.forEach { option ->
                                val isSelected = option.isChecked == true
                                Column {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(backgroundColor)
                                            .clickable {
                                                // Every row, checked or not, calls
                                                // removeAttributeOption with its attribute and
                                                // option; the screen redraws from the uiState that
                                                // follows.
                                                viewModel.removeAttributeOption(attribute, option)
                                            }
                                            .padding(16.dp),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Regular400Text(
                                            text = option.valueText ?: "",
                                            modifier = Modifier.weight(1f, fill = true),
                                            color = textColor,
                                            fontSize = 13.sp,
                                            lineHeight = 16.sp
                                        )
                                        // The gold check icon appears only when isChecked is true;
                                        // false or null rows show text alone.
                                        if (isSelected) {
                                            Image(
                                                painter = painterResource(id = R.drawable.ic_check_gold),
                                                contentDescription = null,
                                                modifier = Modifier.padding(end = 6.dp),
                                                colorFilter = ColorFilter.tint(goldColor)
                                            )
                                        }
                                    }
                                    Divider()
                                }
                            }
                        }
                    }
                }
            }
            Column {
                Row(
                    modifier = Modifier
                        .background(
                            backgroundColor
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The click handler is passed the uiState flow and the snapshot holder
                    // themselves instead of values read here, so it can see the state and snapshot
                    // as they are at click time.
                    BeymenButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .height(48.dp),
                        text = "UYGULA",
                        enabled = true,
                        onClick = EditedFilterScreenEditedFilterScreenClosure4x1x2x1x1(viewModel, navController, viewModel.uiState, oldEditedList)
                    )
                }
            }
        }
    }
}
