/*
 * Drives the product grid as it scrolls. On every scroll callback it reports the products now in
 * view to analytics, asks the fragment for the next page once the end is reached, and shows or
 * hides the toolbars, quick filters, sub-category strip and fast delivery view. It reads and
 * writes the fragment's maxVisiblePosition, pageNumber, isLoading and loadedCount. The top-of-list
 * block runs after the direction block, so its visibility choices win.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.activity.HomeActivity

class ProductListFragmentSetAdapterClosure5(
    private val layoutManager: GridLayoutManager,
    private val fragment: ProductListFragment
) : RecyclerView.OnScrollListener() {
    /**
     * Runs on every scroll event, so each step below repeats many times during one fling.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val binding = fragment._binding
        // childCount is the number of attached child views, not the adapter size; itemCount is the
        // adapter size.
        val visibleItemCount  = layoutManager.childCount
        val totalItemCount     = layoutManager.itemCount
        // The first visible position; 0 means the list is at the top.
        val pastVisibleItems   = layoutManager.findFirstVisibleItemPosition()
        val list = arrayListOf<ProductListItem>()

        // Compared by equality, so this is true only when pageNumber is exactly totalPageCount.
        val isLastPage = fragment.pageNumber == fragment.totalPageCount

        // Called before the visibility steps below, which then set the toolbar views again.
        fragment.setupToolbar()

        // Reports the products that came into view since the furthest position seen so far
        if (fragment.maxVisiblePosition < layoutManager.findLastVisibleItemPosition()) {
            // maxVisiblePosition only grows, so this block runs only when a new furthest position
            // comes into view.
            fragment.maxVisiblePosition = layoutManager.findLastVisibleItemPosition()
            if (fragment.items.isNotEmpty()) {
                // Keeps the index inside items. Example: first visible 4, last visible 9, 20 items
                // gives positions 4..9 (six products); with only 8 items it gives 4..7.
                val last = minOf(fragment.maxVisiblePosition, fragment.items.size - 1)
                // Leaves list empty when the first visible position is past the clamped end.
                if (pastVisibleItems <= last) {
                    (pastVisibleItems..last).forEach { list.add(fragment.items[it]) }
                }
                // Sent whenever items is non-empty, even if list stayed empty.
                BeymenApplication.analyticsV2.trackCheckoutStep(
                    fragment.lastCategory,
                    BeymenApplication.clientPreferences.user,
                    fragment.categoryId,
                    fragment.headerTitle,
                    pastVisibleItems,
                    list,
                    fragment.pendingQuery,
                    BeymenApplication.clientPreferences.userProperty,
                    fragment.sessionId
                )
            }
        }

        // No paging while a request is in flight or on the last page.
        if (!fragment.isLoading && !isLastPage) {
            // Example: 6 attached children + first visible 14 = 20 ≥ 20 items triggers the next
            // page. The ≥ 0 check rules out a -1 first position.
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                // Incremented before requestProducts so the request uses the new page.
                fragment.pageNumber++
                fragment.requestProducts()
            }
            // Runs on every scroll here, whether or not a page was requested.
            fragment.updateProductCountText()
        }

        when {
            // Scrolling down hides all headers and gives the bottom navigation the
            // nav_transparent_white background.
            dy > 0 -> {
                binding.toolBarBinding.expandedToolbar.visibility = View.GONE
                binding.toolBarBinding.collapsedToolbar.visibility = View.GONE
                binding.layoutQuickFilters.visibility = View.GONE
                binding.subCategoryContainer.visibility = View.GONE
                binding.composeBeymenFast.visibility = View.GONE
                (fragment.activity as HomeActivity).bottomNavigation.background = ContextCompat.getDrawable(fragment.requireContext(), R.color.nav_transparent_white)
            }
            // Scrolling up shows the collapsed toolbar and a white bottom navigation.
            dy < 0 -> {
                binding.toolBarBinding.expandedToolbar.visibility = View.GONE
                binding.toolBarBinding.collapsedToolbar.visibility = View.VISIBLE
                (fragment.activity as HomeActivity).bottomNavigation.background = ContextCompat.getDrawable(fragment.requireContext(), R.color.white)

                // Only the first matching branch runs, so quick filters are not shown when
                // sub-categories exist.
                when {
                    !fragment.response.subCategoryList.isNullOrEmpty() -> {
                        binding.subCategoryContainer.visibility = View.VISIBLE
                    }
                    !fragment.response.quickFilters?.attributeOptionList.isNullOrEmpty() -> {
                        binding.layoutQuickFilters.visibility = View.VISIBLE
                    }
                }
            }
        }

        // At the top the expanded toolbar replaces the collapsed one, overriding the direction
        // block.
        if (pastVisibleItems == 0) {
            binding.toolBarBinding.expandedToolbar.visibility = View.VISIBLE
            binding.toolBarBinding.collapsedToolbar.visibility = View.GONE
            // Shown only when the flag is exactly true; null counts as off.
            if (fragment.getSearchViewModel().sameDayDeliveryActive.value == true) binding.composeBeymenFast.visibility = View.VISIBLE
            when {
                !fragment.response.subCategoryList.isNullOrEmpty() -> {
                    binding.subCategoryContainer.visibility = View.VISIBLE
                }
                !fragment.response.quickFilters?.attributeOptionList.isNullOrEmpty() -> {
                    binding.layoutQuickFilters.visibility = View.VISIBLE
                }
            }
        } else {
            binding.toolBarBinding.expandedToolbar.visibility = View.GONE
            // When scrolling up (dy < 0) these stay as the direction block left them, so its
            // reveal survives.
            if (dy >= 0) {
                binding.layoutQuickFilters.visibility = View.GONE
                binding.subCategoryContainer.visibility = View.GONE
            }
            binding.composeBeymenFast.visibility = View.GONE
        }

        // Once the deepest position seen is the last product (48 products, position 47), the count
        // text shows all as loaded.
        if (fragment.maxVisiblePosition == fragment.totalCount - 1) {
            fragment.loadedCount = fragment.totalCount
            fragment.updateProductCountText()
        }
    }
}
