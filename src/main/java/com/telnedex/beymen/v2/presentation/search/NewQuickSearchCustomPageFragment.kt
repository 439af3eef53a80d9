/*
 * Shows the product list of a quick-search response as a two-column grid and opens product detail
 * for a selected position.
 */
package com.telnedex.beymen.v2.presentation.search

import androidx.recyclerview.widget.GridLayoutManager
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.databinding.FragmentQuickSearchCustomPageBinding
import com.telnedex.beymen.model.responses.QuickSearchResponse
import com.telnedex.beymen.utils.OnClickInterface

class NewQuickSearchCustomPageFragment(private val searchMenuList: QuickSearchResponse) :
    BaseFragment<FragmentQuickSearchCustomPageBinding>(R.layout.fragment_quick_search_custom_page),
    OnClickInterface {

    private var productAdapter: NewQuickSearchCustomPageListAdapter? = null

    /**
     * The position is used as an index into searchMenuList.productList, which is the same list the
     * grid adapter displays.
     */
    override fun onItemClick(position: Int) {
        NavigationHelper.openProductDetail(
            context,
            searchMenuList.productList?.get(position)?.productId.toString()
        )
    }

    override fun initFragment() {
        val context = requireContext()
        // productList is asserted non-null, so a response without a product list throws when the
        // fragment initialises.
        productAdapter = NewQuickSearchCustomPageListAdapter(
            context,
            searchMenuList.productList!!,
            this
        )
        binding.searchResult.adapter = productAdapter
        // Two spans per row, so products are laid out in pairs.
        binding.searchResult.layoutManager = GridLayoutManager(context, 2)
    }
}
