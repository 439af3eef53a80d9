/*
 * Loads quick-search results for one menu type and shows them as a vertical category list.
 * initFragment requests the data from the injected view model and then observes
 * menuTypeSearchResults. A loading status shows the loading indicator, and success replaces the
 * list adapter. An error hides the indicator and shows a message.
 */
package com.telnedex.beymen.v2.presentation.search

import androidx.recyclerview.widget.LinearLayoutManager
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.FragmentQuickSearchPageBinding
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.viewmodel.SearchViewModel
import org.koin.java.KoinJavaComponent

class NewQuickSearchPageFragment(private val categoryId: Int?) :
    BaseFragment<FragmentQuickSearchPageBinding>(R.layout.fragment_quick_search_page),
    OnClickInterface {

    /**
     * Resolved from Koin lazily, on first access in initFragment.
     */
    private val viewModel: SearchViewModel by KoinJavaComponent.inject(SearchViewModel::class.java)

    private var categoryAdapter: NewSearchMenuCategoryAdapter? = null

    override fun onItemClick(position: Int) {
        TODO("Not yet implemented")
    }

    override fun initFragment() {
        // The request can start before the observer is registered, because LiveData delivers its
        // latest value to an observer once it becomes active.
        viewModel.getQuickSearchByMenuTypeId(categoryId)

        viewModel.menuTypeSearchResults.observe(viewLifecycleOwner) { status ->
            when (status) {
                is OnLoading -> {
                    showLoading()
                }

                is OnSuccess -> {
                    hideLoading()

                    val context = requireContext()
                    // A new adapter is built on every success. data and result are asserted
                    // non-null, so a success without a result throws.
                    categoryAdapter = NewSearchMenuCategoryAdapter(
                        context,
                        status.data!!.result!!,
                        this
                    )

                    binding.searchResult.adapter = categoryAdapter
                    binding.searchResult.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                }

                is OnError<*> -> {
                    hideLoading()

                    // Falls back to the default error message when the status carries none.
                    showMessage(status.msg ?: errorMessageLazy.value)
                }
            }
        }
    }
}
