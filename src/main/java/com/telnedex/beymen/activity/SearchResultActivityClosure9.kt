package com.telnedex.beymen.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.telnedex.beymen.adapter.NewSearchListAdapter

/**
 * Products take one of the two columns; big products, content, sliders, banners and the loader
 * take the whole row.
 */
class SearchResultActivityClosure9(val activity: SearchResultActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = activity.searchAdapter ?: return 2
        return if (adapter.getItemViewType(position) == NewSearchListAdapter.TYPE_SEARCH_LIST) 1 else 2
    }
}
