package com.telnedex.beymen.v2.presentation.productlist.filter

import android.view.View
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.utils.OnClickInterface

/**
 * Click handler for the filter-category list; d is the tapped position in displayedFilters.
 */
class FilterFragmentInitAdapterClosure(val filterFragment: FilterFragment) : OnClickInterface {
    override fun onItemClick(d: Int) {
        // Cleared before restoring so the restore runs without a previous state, then set to the
        // initial state afterwards.
        this.filterFragment.previousFilterState = null
        this.filterFragment.restoreFilterState(this.filterFragment.initialFilterState)
        this.filterFragment.previousFilterState = this.filterFragment.initialFilterState
        this.filterFragment.filterSelected = false
        this.filterFragment.selectedFilterIndex = d
        this.filterFragment.productFilterAdapter?.let {
            it.selectedPosition = d
            it.notifyDataSetChanged()
        }
        // selectedFilterIndex was just set to d, so this reads the same entry as
        // displayedFilters[d].
        val selectAllVisible = this.filterFragment.selectedFilterIndex?.let {
            this.filterFragment.displayedFilters[it].attribute?.isSelectAllVisible
        }
        // Indexes displayedFilters[d] before the size check below, so an out-of-range d or a null
        // attribute id throws here.
        this.filterFragment.priceTypeValue = this.filterFragment.displayedFilters[d].attribute?.id!!
        this.filterFragment.attributeAdapter?.setShowAllSelected(selectAllVisible ?: false)
        if (this.filterFragment.displayedFilters.size > d && this.filterFragment.displayedFilters[d].attributeOptionList != null) {
            this.filterFragment._binding.searchAttributeInput.hint = "${this.filterFragment.displayedFilters[d].attribute?.displayName} arayın"
            this.filterFragment.attributeAdapter?.setList(
                this.filterFragment.priceTypeValue,
                this.filterFragment.displayedFilters[d].attributeOptionList as MutableList<AttributeOptionListItem>
            )
            this.filterFragment.attributeOptions = ArrayList()
            this.filterFragment.attributeOptions?.addAll(this.filterFragment.displayedFilters[d].attributeOptionList!!)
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
