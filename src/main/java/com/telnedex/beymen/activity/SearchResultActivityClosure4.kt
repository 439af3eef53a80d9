package com.telnedex.beymen.activity

import android.view.View
import android.widget.AdapterView

/**
 * A sort option picked in the sort dialog: its key becomes the "siralama" parameter and the list
 * is requested again from the first page.
 */
class SearchResultActivityClosure4(val activity: SearchResultActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.sortListView.setItemChecked(position, true)
        activity.putParam("siralama", activity.sortValues[position])
        activity.sortDialog?.dismiss()
        activity.pageNumber = 1
        activity.clearSearchState()
        activity.searchAdapter?.clearData()
        activity.performSearchRequest()
    }
}
