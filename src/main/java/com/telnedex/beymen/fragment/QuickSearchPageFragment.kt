/*
 * Requests quick-search results for menuId through SearchViewModel and shows them in the
 * searchResult list. initFragment starts the request, then observes menuTypeSearchResults:
 * OnLoading calls showLoading, OnSuccess hides loading and builds a SearchMenuCategoryAdapter from
 * the response's result list, and OnError hides loading and shows a message. The fragment passes
 * itself to the adapter as the click callback.
 */
package com.telnedex.beymen.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.SearchMenuCategoryAdapter
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.FragmentQuickSearchPageBinding
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.SearchByMenuTypeIdResponse
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.viewmodel.SearchViewModel
import org.koin.java.KoinJavaComponent

/**
 * menuId may be null and is passed unchanged to getQuickSearchByMenuTypeId.
 */
class QuickSearchPageFragment(val menuId: Int?) :
    BaseFragment<FragmentQuickSearchPageBinding>(R.layout.fragment_quick_search_page),
    OnClickInterface {

    /**
     * Koin resolves this lazily, on first access.
     */
    private val viewModel: SearchViewModel by KoinJavaComponent.inject<SearchViewModel>(SearchViewModel::class.java)

    /**
     * Assigned only when OnSuccess arrives, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SearchMenuCategoryAdapter

    companion object {
        const val initialPage = 0
    }

    fun initListeners() {}
    override fun initFragment() {
        viewModel.getQuickSearchByMenuTypeId(menuId)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so late
        // results never touch a dead binding.
        viewModel.menuTypeSearchResults.observe(viewLifecycleOwner, Observer { it ->
            when (it) {
                is OnLoading -> showLoading()

                is OnSuccess<*> -> {
                    hideLoading()
                    // Each success builds a fresh adapter and replaces the earlier one.
                    adapter = SearchMenuCategoryAdapter(
                        requireContext(),
                        (it.data as BaseResponseModel<List<SearchByMenuTypeIdResponse>>).result,
                        this
                    )
                    binding.searchResult.adapter = adapter
                    binding.searchResult.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }

                is OnError<*> -> {
                    hideLoading()
                    // Uses errorMessageLazy when the error carries no msg.
                    showMessage(it.msg ?: errorMessageLazy.value)
                }
            }
        })
    }

    override fun onItemClicked(view: View, position: Int) {
        TODO("Not yet implemented")
    }
}
