/*
 * Shows the products of a quick-search result in a two-column grid, and tapping a product opens
 * its detail page. initFragment builds the adapter with this fragment as the click listener, so
 * taps come back to onItemClicked.
 */
package com.telnedex.beymen.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.QuickSearchCustomPageListAdapter
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.databinding.FragmentQuickSearchCustomPageBinding
import com.telnedex.beymen.model.responses.QuickSearchResponse
import com.telnedex.beymen.utils.OnClickInterface

class QuickSearchCustomPageFragment( val searchMenuList: QuickSearchResponse) : BaseFragment<FragmentQuickSearchCustomPageBinding>(R.layout.fragment_quick_search_custom_page),
    OnClickInterface {
    private var adapter: QuickSearchCustomPageListAdapter? = null

    override fun initFragment() {
        // Throws if the response has no product list.
        adapter = QuickSearchCustomPageListAdapter(requireContext(),searchMenuList.productList!!, this@QuickSearchCustomPageFragment)
        binding.searchResult.setAdapter(adapter);
        binding.searchResult.setLayoutManager(GridLayoutManager(context,2));
    }

    fun setupListeners() {

    }

    override fun onItemClicked(view: View, position: Int) {
        // position indexes the same productList the adapter was built from.
        NavigationHelper.openProductDetail(context,searchMenuList.productList?.get(position)?.productId.toString())
    }
}
