/*
 * Runs a quick product search using the fragment's query as read at run time; type codes other
 * than 0 do nothing.
 */
package com.telnedex.beymen.v2.presentation.search

class SearchRunnable(
    private val fragment: NewSearchFragment,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val query = fragment.currentQuery
                fragment.viewModel.productQuickSearch(query)
            }
        }
    }
}
