package com.telnedex.beymen.v2.presentation.productlist.filter

import android.view.View
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.utils.OnClickInterface

/**
 * Click handler for the filter-category list; position is the tapped index in displayedFilters.
 */
class FilterFragmentInitAdapterClosure(val filterFragment: FilterFragment) : OnClickInterface {
    override fun onItemClick(position: Int) {
        // Cleared before restoring so the restore runs without a previous state, then set to the
        // initial state afterwards.
        this.filterFragment.previousFilterState = null
        this.filterFragment.restoreFilterState(this.filterFragment.initialFilterState)
        this.filterFragment.previousFilterState = this.filterFragment.initialFilterState
        this.filterFragment.filterSelected = false
        this.filterFragment.selectedFilterIndex = position
        this.filterFragment.productFilterAdapter?.let {
            it.selectedPosition = position
            it.notifyDataSetChanged()
        }
        // selectedFilterIndex was just set to position, so this reads the same entry as
        // displayedFilters[position].
        val selectAllVisible = this.filterFragment.selectedFilterIndex?.let {
            this.filterFragment.displayedFilters[it].attribute?.isSelectAllVisible
        }
        // Indexes displayedFilters[position] before the size check below, so an out-of-range position or a null
        // attribute id throws here.
        this.filterFragment.priceTypeValue = this.filterFragment.displayedFilters[position].attribute?.id!!
        this.filterFragment.attributeAdapter?.setShowAllSelected(selectAllVisible ?: false)
        if (this.filterFragment.displayedFilters.size > position && this.filterFragment.displayedFilters[position].attributeOptionList != null) {
            this.filterFragment._binding.searchAttributeInput.hint = "${this.filterFragment.displayedFilters[position].attribute?.displayName} arayın"
            this.filterFragment.attributeAdapter?.setList(
                this.filterFragment.priceTypeValue,
                this.filterFragment.displayedFilters[position].attributeOptionList as MutableList<AttributeOptionListItem>
            )
            this.filterFragment.attributeOptions = ArrayList()
            this.filterFragment.attributeOptions?.addAll(this.filterFragment.displayedFilters[position].attributeOptionList!!)
            this.filterFragment._binding.searchAttributeInput.text.clear()
        }
        // The search bar is shown only for ten or more options; a null option list hides it.
        if((this.filterFragment.displayedFilters[       this.filterFragment.          selectedFilterIndex!!         ].attributeOptionList?.size ?: 0) >= 10){
            this.filterFragment._binding.searchBarLayout.visibility = View.VISIBLE
        }else{
            this.filterFragment._binding.searchBarLayout.visibility = View.GONE
        }
        this.filterFragment.attributeAdapter?.updateFriendlyUrl(
            this.filterFragment.displayedFilters[    this.filterFragment.       selectedFilterIndex!!         ].attribute?.friendlyUrl ?: ""
        )
    }
}
