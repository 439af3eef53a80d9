package com.telnedex.beymen.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A RecyclerView.OnScrollListener class that tracks whether more items should
 * be loaded as the user scrolls toward the end of the list.
 */
abstract class EndlessRecyclerViewScrollListener() : RecyclerView.OnScrollListener() {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    @JvmField
    var visibleThreshold = 0
    // The total number of items in the dataset after the last load
    @JvmField
    var previousTotalItemCount = 0
    // True if we are still waiting for the last set of data to load.
    @JvmField
    var loading = false

    /**
     * Must be assigned before the first scroll callback, or onScrolled throws on the uninitialized
     * property.
     */
    lateinit var layoutManager: RecyclerView.LayoutManager

    constructor(layoutManager: RecyclerView.LayoutManager) : this() {
        this.layoutManager = layoutManager
    }

    //get last visible item index
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        // Starts at the first span's position, so an empty array yields 0 and negative positions
        // are kept as they are.
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }
    /**
     * Callback method to be invoked when the RecyclerView has been scrolled.
     * This will be called after the scroll has completed.
     *
     * This callback will also be called if visible item range changes after a
     * layout calculation. In that case, dx and dy will be 0.
     *
     * @param recyclerView The RecyclerView which scrolled.
     * @param dx The amount of horizontal scroll.
     * @param dy The amount of vertical scroll.
     */
    final override fun onScrolled(recyclerView: RecyclerView, dx:Int, dy:Int) {
        var lastVisibleItemPosition = 0
        val totalItemCount = layoutManager.getItemCount()
        // Branch order matters: the staggered and grid checks must run before the plain linear
        // fallback.
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions: IntArray = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
            }
            is NpaGridLayoutManager -> {
                lastVisibleItemPosition = getLastVisibleItem((layoutManager as NpaGridLayoutManager).findLastVisibleItemPositions(null))
            }
            else -> {
                lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        }

        // If the item count shrank, remember the new count; an empty list is
        // treated as still loading
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }

        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // Example: with 20 items, threshold 5 and last visible position 16, 16 + 5 = 21 > 20, so
        // loading starts.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            loading = true
            onLoadMore(recyclerView)
        }

    }

    /**
     * Called once each time the end of the list is reached and loading starts; the owner fetches
     * the next page here.
     */
    open fun onLoadMore(view: RecyclerView) {}

}
