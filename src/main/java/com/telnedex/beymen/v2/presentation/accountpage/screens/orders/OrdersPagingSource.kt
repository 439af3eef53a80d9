package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telnedex.beymen.v2.data.service.OrderService

/**
 * Pages the orders whose items have the given status codes. The key is the offset of the page's
 * first order, as the service takes it; the next page starts after the orders loaded so far.
 */
class OrdersPagingSource(
    private val orderService: OrderService,
    private val itemStatusCodes: String
) : PagingSource<Int, Item>() {

    override fun getRefreshKey(state: PagingState<Int, Item>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        return page.prevKey?.plus(state.config.pageSize) ?: page.nextKey?.minus(state.config.pageSize)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        return try {
            val offset = params.key ?: 0
            val page = orderService.getOrdersByItemStatus(itemStatusCodes, offset).result?.data
            val items = page?.items.orEmpty()
            val loaded = offset + items.size
            // Paging stops at an empty page or once the total is reached.
            val nextKey = if (items.isEmpty() || loaded >= (page?.total ?: 0L)) null else loaded
            val prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize)
            LoadResult.Page(data = items, prevKey = prevKey, nextKey = nextKey)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
