package com.telnedex.beymen.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll position and shows the scroll-to-top button once the list has left its first
 * rows.
 */
class SearchResultActivityClosure10(val activity: SearchResultActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity.scrollPosition = activity.gridLayoutManager.findFirstVisibleItemPosition()
        activity.tvScrollToTop.visibility = if (activity.scrollPosition > 4) View.VISIBLE else View.GONE
    }
}
