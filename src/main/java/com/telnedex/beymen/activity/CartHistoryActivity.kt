/*
 * Shows the user's cart history as a vertical list and lets them move an entry into the cart or
 * delete it. setupViews starts the first fetch and then observes two LiveData streams of the view
 * model. The list stream rebuilds the adapter and scroll listener on each success. The delete
 * stream refetches the list whenever a deletion returns a result. Moving an item calls
 * CartManager.addToCart and, on success, reuses the same delete path, so both actions end in a
 * fresh list load.
 */
package com.telnedex.beymen.activity

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.Analytics.FacebookManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.CartHistoryAdapter
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.ActivityCartHistoryBinding
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CartHistoryItem
import com.telnedex.beymen.model.responses.CartHistoryResponse
import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.utils.CartManagerListener
import com.telnedex.beymen.utils.EndlessRecyclerViewScrollListener
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.BigDataBasketEvent
import com.telnedex.beymen.v2.analytics.BigDataManager
import com.telnedex.beymen.viewmodel.CartHistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CartHistoryActivity : BaseActivity<ActivityCartHistoryBinding>(R.layout.activity_cart_history) {

    /**
     * Resolved lazily through Koin; it owns the cartHistoryList and deleteResult streams observed
     * in setupViews.
     */
    private val viewModel by viewModel<CartHistoryViewModel>()

    /**
     * Null until the first successful fetch and replaced on every later one; the error branch and
     * the move-to-cart handler read its item count to decide whether to leave the screen.
     */
    private var adapter: CartHistoryAdapter? = null

    /**
     * Keeps the listener added by the last successful fetch so the next fetch can remove it before
     * adding its own.
     */
    private var historyScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Read once when the activity object is created, so the add-to-cart event uses that value even
     * if the application's page-view source changes later.
     */
    private val analyticsScreenName = BeymenApplication.pageViewSource

    companion object {
        /**
         * Starting value for the scroll listener's previous item count, so its paging state begins
         * as if the list were empty.
         */
        const val defaultIndex = 0
    }

    override fun setupViews() {
        // The fetch starts before the observer is registered; LiveData hands the latest value to a
        // new observer once the activity is started, so an early result is not lost.
        viewModel.getCartHistoryList()
        viewModel.cartHistoryList.observe(this, { result ->
            when (result) {
                is OnLoading -> {
                    showProgressDialog()
                }
                is OnSuccess<*> -> {
                    hideProgressDialog()
                    // A null response or a null result skips the rebuild, so the previous adapter
                    // and scroll listener stay in place.
                    val response = result.data as BaseResponseModel<CartHistoryResponse>?
                    response?.result?.let { cartHistoryResponse ->
                        cartHistoryResponse.Items.let { items ->
                            binding.toolbar.textTitleActivity.text = "Önceden Eklediklerim"
                            // Each success builds a new adapter from this response's items, so the
                            // list mirrors the latest fetch instead of appending to it.
                            adapter = CartHistoryAdapter(this, items, object :
                                    CartHistoryAdapter.CartHistoryItemListener {
                                override fun onItemClickedWithVariant(
                                    v: View?,
                                    position: Int,
                                    selectedVariant: Int
                                ) {
                                    // Only the move-to-cart view acts on this callback; a click on
                                    // any other view does nothing here.
                                    if (v!!.id == R.id.moveToCart) {
                                        val clickedItem = items[position]
                                        // This event is sent before the cart request, so it fires
                                        // whether or not the add later succeeds.
                                        BeymenApplication.analytics.trackAddToCart(
                                            "/carthistory",
                                            true,
                                            false,
                                            clickedItem.convertProductModel(),
                                            BeymenApplication.getClientPreferences().getUser(),
                                            "1",
                                            BeymenApplication.getClientPreferences()
                                                .getUserProperty(),
                                            clickedItem.convertProductModel().variantValueText,
                                            analyticsScreenName,
                                            null,
                                            "addToCartFromCartHistory"
                                        )
                                        // Without a product id no cart request is made, but the
                                        // Facebook and BigData events below are still sent.
                                        clickedItem.ProductId?.also { itemId ->
                                            val variantId =
                                                clickedItem.Variants?.get(selectedVariant)?.VariantId!!
                                            val category = clickedItem.Category
                                            val quantity = 1

                                            adapter?.also {
                                                // Leaves the screen when the current adapter shows
                                                // no items; the cart request below is still sent
                                                // after this check.
                                                if (it.itemCount == 0) {
                                                    onBackPressed()
                                                }
                                            }
                                            // The dialog stays up until CartManager reports back
                                            // through onCartResult.
                                            showProgressDialog()
                                            CartManager.addToCart(itemId.toString(),variantId.toString(),category,quantity.toString(),object : CartManagerListener {
                                                // An item moved to the cart leaves the history list.
                                                override fun onCartResult(message: String?, status: Boolean) {
                                                    hideProgressDialog()
                                                    // On success the entry is deleted through the view
                                                    // model, whose delete observer then refetches the
                                                    // list. On failure the returned message is shown and
                                                    // the entry stays.
                                                    if (status) viewModel.deleteCartHistoryListItem(itemId, variantId)
                                                    else Toast.makeText(this@CartHistoryActivity, message, Toast.LENGTH_LONG).show()
                                                }
                                            })
                                        }
                                        FacebookManager.logAddToCart(this@CartHistoryActivity, clickedItem.convertProductModel())
                                        // Sends the chosen variant's id and its Quantity field,
                                        // with an added count of 1, under the basket add step.
                                        BigDataManager.sendBasketEvent(BigDataBasketEvent(clickedItem.convertProductModel(), null), BasketSteps.ADD_STEP, clickedItem.Variants!![selectedVariant].VariantId, clickedItem.Variants!![selectedVariant].Quantity, 1, "ShoppingHistoryCart", null)
                                    }
                                }

                                // The adapter calls this on delete; variantPosition selects which
                                // variant's id is sent with the product id.
                                override fun otItemClickDelete(position: Int, variantPosition: Int, cartHistoryItem: CartHistoryItem) {
                                    // The product id and the selected variant's id are taken from
                                    // the item object, which is also used for the analytics event below.
                                    cartHistoryItem.ProductId?.also { itemId ->
                                        viewModel.deleteCartHistoryListItem(itemId, cartHistoryItem.Variants?.get(variantPosition)?.VariantId!!)
                                    }

                                    // Sent right away, before the server confirms the deletion.
                                    BeymenApplication.analytics.trackCartHistoryItemDelete(
                                        BeymenApplication.getClientPreferences().getUser(),
                                        BeymenApplication.getClientPreferences().getUserProperty(),
                                        cartHistoryItem
                                    )
                                }
                            })
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.recyclerView.adapter = adapter

                            // The same layout manager is attached to the RecyclerView and given to
                            // the scroll listener, so the listener reads positions from the
                            // manager actually in use.
                            val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                            binding.recyclerView.layoutManager = linearLayoutManager
                            binding.recyclerView.itemAnimator = DefaultItemAnimator()
                            // The anonymous subclass adds no behaviour of its own. It starts in
                            // the loading state with no previous items and a visible threshold of
                            // 10.
                            val scrollListener = object : EndlessRecyclerViewScrollListener() {}
                            scrollListener.visibleThreshold = 10
                            scrollListener.previousTotalItemCount = defaultIndex
                            scrollListener.loading = true
                            scrollListener.layoutManager = linearLayoutManager
                            // Each successful fetch replaces the previous scroll listener, so the
                            // RecyclerView carries only one of them.
                            historyScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
                            historyScrollListener = scrollListener
                            binding.recyclerView.addOnScrollListener(scrollListener)
                        }
                    }
                }
                is OnError<*> -> {
                    hideProgressDialog()
                    // The activity's toString value serves as the log tag.
                    Log.e(toString(), result.msg.toString())
                    val currentAdapter = adapter
                    // Leaves only when nothing has been shown yet or the last list was empty. If
                    // items are on screen, the error is only logged and the old list stays,
                    // including after a failed refetch following a delete.
                    if (currentAdapter == null || currentAdapter.itemCount == 0) {
                        onBackPressed()
                    }
                }
            }
        })

        viewModel.deleteResult.observe(this, { result ->
            when (result) {
                is OnLoading -> {
                    showProgressDialog()
                }
                is OnSuccess<*> -> {
                    hideProgressDialog()
                    // Any non-null result triggers a full refetch, which rebuilds the list through
                    // the observer above; a null result leaves the list as it is.
                    val response = result.data as BaseResponseModel<*>?
                    response?.result?.also {
                        viewModel.getCartHistoryList()
                    }
                }
                is OnError<*> -> {
                    hideProgressDialog()
                    // Delete failures are reported to the user, while list-fetch failures above
                    // are only logged.
                    Toast.makeText(this, result.msg.toString(), Toast.LENGTH_LONG).show()
                }
            }
        })

        // The toolbar is set up after both observers are registered; the title is also set again
        // on every successful fetch.
        binding.toolbar.ivToolbarBack.visibility = View.VISIBLE
        binding.toolbar.textTitleActivity.visibility = View.VISIBLE
        binding.toolbar.textTitleActivity.text = "Önceden Eklediklerim"
        binding.toolbar.ivToolbarBack.setOnClickListener {
            // Uses the same onBackPressed path as the empty-list exits above.
            onBackPressed()
        }
    }
}
