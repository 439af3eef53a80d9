/*
 * Compose screen for editing the favourites filters. It reads the filter groups from
 * FavouriteViewModel.editedAttributes and draws each group's options as tappable rows, with a gold
 * check on selected ones. The toolbar title counts the active filters. On first composition it
 * stores a per-key copy of those lists, and the back arrow compares the current state with that
 * copy to either pop the back stack or open a non-cancelable dialog. Option taps, "Temizle" and
 * "UYGULA" are handled by separate closure classes, each given the view model and navController,
 * plus the stored copy where it is needed.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import android.annotation.SuppressLint
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.data.model.response.favorite.AttributeOption
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Toolbar
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.BP50
import com.telnedex.beymen.v2.presentation.ui.theme.Background
import com.telnedex.beymen.v2.presentation.ui.theme.DrawerContainer
import com.telnedex.beymen.v2.presentation.ui.theme.DrawerContent
import com.telnedex.beymen.v2.presentation.ui.theme.Gold
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * The suppression covers the remembered MutableState that holds a Map snapshot of the filters,
 * further down in this function.
 */
@SuppressLint("MutableCollectionMutableState")
@Composable
fun FavoriteEditFilterScreen(
    viewModel: FavouriteViewModel,
    currentActivity    : HomeActivity,
    navController      : NavController,
    onClickBack        : () -> Boolean,
) {
    // This runs in the composable body, so it runs again on every recomposition, not just when the
    // screen opens.
    currentActivity.hideBottomNav()
    // The cast throws ClassCastException if the current context is not a ContextWrapper. The base
    // context from it is what the dialogs receive.
    val コンテキストベース = (LocalContext.current as ContextWrapper).baseContext
    // Reading .value below subscribes this composable to uiState, so any price change recomposes
    // the screen and updates the count.
    val メインUI状態   = viewModel.uiState.collectAsStateWithLifecycle()
    // True when either price bound is set, so a min-only or max-only range still counts.
    val 位置クリーン状態 = メインUI状態.value.maxPrice != null || メインUI状態.value.minPrice != null
    // Price counts as at most one filter, however many bounds are set.
    val 位置数零     = if (位置クリーン状態) 1 else 0

    // Values may be null, which is why the count below uses orEmpty(). Example: minPrice set, two
    // checked options in one group and one in another gives 1 + 3 = 4, so the title reads
    // "Filtreleri Düzenle (4)".
    val appliedFilters = viewModel.editedAttributes

    // Toplam badge count = fiyat filtresi + uygulanmış filtre sayısı
    val filterCount = 位置数零 + appliedFilters.values.sumOf { options -> options.orEmpty().count { it.isChecked == true } }

    // Başlangıçtaki filtrelerin kopyası — geri basıldığında değişiklik varsa sorulur
    val oldEditedList = remember {
        // Starts empty. Until the effect below runs, any non-empty editedAttributes compares as
        // changed.
        mutableStateOf<Map<String, List<AttributeOption>>>(emptyMap())
    }

    // İlk açılışta düzenlenen filtrelerin kopyasını al
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time the screen enters composition. toList gives
        // every key a new list, but the AttributeOption elements are the same objects as in
        // editedAttributes.
        oldEditedList.value = viewModel.editedAttributes.mapValues { it.value.toList() }
    }

    Toolbar(
        title        = "Filtreleri Düzenle ($filterCount)",
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onNavigationClick = {
            val oldList = oldEditedList.value
            val editedAttributes = viewModel.editedAttributes
            // Değişiklik var mı? — anahtarlar, boyutlar ya da bir option state'i farklıysa true
            val hasUnsavedChanges = !(oldList != null && oldList.keys == editedAttributes.keys &&
                    oldList.all { (key, oldOptions) ->
                        val options = editedAttributes[key]
                        // The comparison is by position, so order matters. Example: old [A
                        // checked, B unchecked] against new [A unchecked, B unchecked] fails at
                        // index 0 and counts as unsaved. A key whose list is null on either side
                        // also counts as unsaved.
                        options != null && oldOptions != null && oldOptions.size == options.size &&
                                oldOptions.indices.all { idx ->
                                    oldOptions[idx].isChecked == options[idx].isChecked
                                }
                    })
            when {
                // With nothing changed, it leaves the screen first and then dismisses any dialog
                // held by ComposableDialogManager.
                !hasUnsavedChanges -> {
                    navController.popBackStack()
                    ComposableDialogManager.dismiss()
                }
                else -> {
                    // cancelable = false means the dialog can only be left through its own
                    // content. That content is built from the snapshot, navController and view
                    // model.
                    ComposableDialogManager.show(
                        context           = コンテキストベース,
                        cancelable        = false,
                        content           = { FavoriteEditFilterScreenFavoriteEditFilterScreenClosure3x1(
                            oldEditedList,
                            navController,
                            viewModel,
                        ).invoke() },
                    )
                }
            }
        },
        actions = {
            Row(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .clickable(
                        onClick = FavoriteEditFilterScreenFavoriteEditFilterScreenClosure2x1(
                            コンテキストベース,
                            viewModel,
                            navController,
                        ),
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The click target is the whole enclosing Row, not just this text. The Row's
                // handler gets the base context, view model and navController.
                Regular400Text(
                    text       = "Temizle",
                    color      = Gold,
                    fontSize   = TextUnit(13f, TextUnitType.Sp),
                    lineHeight = TextUnit(22f, TextUnitType.Sp),
                )
            }
        },
        containerColor = DrawerContainer,
        contentColor   = DrawerContent,
        content = {
            Column(
                modifier            = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the list all the height left after the button column, which
                // keeps UYGULA pinned at the bottom.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    // Scrolling sits inside the weighted column, so only the options scroll and
                    // the button stays visible.
                    Column(
                        modifier            = Modifier
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Groups appear in the map's iteration order. A group whose list is null
                        // still shows its title, but with no rows under it.
                        viewModel.editedAttributes.forEach { group ->
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Group title
                                Medium500Text(
                                    text     = group.key,
                                    modifier = Modifier.fillMaxWidth(1f).padding(start = 16.dp, end=16.dp, top = 16.dp, bottom = 12.dp),
                                    fontSize = TextUnit(14f, TextUnitType.Sp),
                                    color    = BP50,
                                )
                                // Group options
                                group.value?.forEach { cat ->
                                    Column {
                                        // clickable comes before padding, so the full 50dp row,
                                        // padding included, responds to taps. The handler receives
                                        // the view model, the whole group entry and this option.
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth(1.0f)
                                                .height(50.dp)
                                                .background(color = Background)
                                                .clickable(
                                                    onClick = FavoriteEditFilterScreenFavoriteEditFilterScreenClosure4x1x1x1x1x1x1x1x1(
                                                        viewModel,
                                                        group,
                                                        cat,
                                                    ),
                                                )
                                                .padding(16.dp),
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment     = Alignment.CenterVertically,
                                        ) {
                                            // A null valueText shows as an empty label rather than
                                            // failing.
                                            Regular400Text(
                                                text       = cat.valueText?.toString() ?: "",
                                                modifier   = Modifier.weight(1f),
                                                color      = BP50,
                                                fontSize   = TextUnit(13f, TextUnitType.Sp),
                                                lineHeight = TextUnit(16f, TextUnitType.Sp),
                                            )
                                            // Only an explicit true shows the check. Both null and
                                            // false leave the row without one.
                                            if (cat.isChecked==true) {
                                                Image(
                                                    painter     = painterResource(R.drawable.ic_check_gold),
                                                    contentDescription = null,
                                                    modifier    = Modifier.padding(end = 6.dp),
                                                    colorFilter = ColorFilter.tint(
                                                        color = Gold,
                                                    ),
                                                )
                                            }
                                        }
                                        // Each option row gets its own divider, including the last
                                        // one in a group.
                                        Divider()
                                    }
                                }
                            }
                        }
                    }
                }

                // This column sits outside the scroll, so it is measured before the weighted list
                // takes the remaining space.
                Column {
                    Row(
                        modifier = Modifier
                            .background(color = Background),
                    ) {
                        // The button is always enabled, even when nothing changed. Its handler
                        // gets the same snapshot, navController and view model as the back dialog.
                        BeymenButton(
                            text = "UYGULA",
                            modifier = Modifier.fillMaxWidth(1f).padding(all = 16.dp).height(48.dp),
                            onClick = FavoriteEditFilterScreenFavoriteEditFilterScreenClosure4x1x2x1x1(
                                oldEditedList,
                                navController,
                                viewModel,
                            ),
                            enabled = true
                        )
                    }
                }
            }
        }
    )
}
