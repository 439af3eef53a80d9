package com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The pager starts in the middle of a very long run of pages; the start divides by every list size
// up to 16, so page 0 of the list shows first and the user can swipe either way.
private const val EndlessStartPage = 720720 * 1000
private const val EndlessPageCount = EndlessStartPage * 2

@Composable
fun rememberEndlessPagerState(): PagerState = rememberPagerState(initialPage = EndlessStartPage) { EndlessPageCount }

/** The list index that endless page [page] shows, for a list of [size] items. */
fun wrapIndex(page: Int, size: Int): Int = if (size == 0) 0 else page.mod(size)

/** A horizontal pager that repeats its [pageCount] pages without end; [content] gets the list index. */
@Composable
fun EndlessHorizontalPager(
    pageCount: Int,
    state: PagerState,
    modifier: Modifier = Modifier,
    pageSize: PageSize = PageSize.Fill,
    pageSpacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable PagerScope.(Int) -> Unit
) {
    if (pageCount == 0) return
    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSize = pageSize,
        pageSpacing = pageSpacing
    ) { page -> content(wrapIndex(page, pageCount)) }
}
