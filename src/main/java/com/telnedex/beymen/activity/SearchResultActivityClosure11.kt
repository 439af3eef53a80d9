package com.telnedex.beymen.activity

import androidx.recyclerview.widget.RecyclerView

/**
 * Paging: near the end of the list the next page is requested, once per page, while fewer items
 * are shown than the search found.
 */
class SearchResultActivityClosure11(val activity: SearchResultActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || activity.requestStarted || activity.lastResultCount == 0) return
        val total = activity.gridLayoutManager.itemCount
        val lastVisible = activity.gridLayoutManager.findLastVisibleItemPosition()
        if (lastVisible + 4 >= total && activity.pendingItems.size < activity.searchResultCount) {
            activity.pageNumber++
            activity.performSearchRequest()
        }
    }
}
