/*
 * Reacts to loading, success and error states for the online GMC activity, and the mode picks the
 * handling. Mode 0 takes the list response: it stores the response, records the sharer and trace
 * ids on the view model, refreshes the selection and bottom bar, fills the titles and builds the
 * product adapter. Mode 1 takes an add-to-cart result: it marks the listed products whose selected
 * variants match the view model's, recounts the addable ones and redraws the screen from the
 * stored response. Any other mode only shows and hides the loading indicator, while modes 0 and 1
 * also toast on error.
 */
package com.telnedex.beymen.onlinegmc

import androidx.lifecycle.Observer
import com.telnedex.beymen.R
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.onlineGMC.OnlineGMCResponseModel

class OnlineGMCStatusObserver(val activity: OnlineGMCActivity, val mode: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (mode) {
            0 -> {
                // The observed value must be a StatusModel, because the cast throws for anything
                // else.
                val model = o as StatusModel<*>
                when (model) {
                    is OnLoading -> {
                        activity.showLoading()
                    }
                    is OnSuccess<*> -> {
                        activity.hideLoading()
                        // The ids are written to the view model even when the result is missing,
                        // and in that case both become null.
                        val responseModel = model.data as BaseResponseModel<*>?
                        activity.viewModel.sharerId = (responseModel?.result as OnlineGMCResponseModel?)?.SharerId
                        activity.viewModel.traceId = (responseModel?.result as OnlineGMCResponseModel?)?.TraceId
                        val body = responseModel?.result as OnlineGMCResponseModel?

                        if (body != null) {
                            // Kept on the activity so that a later mode 1 update can mark added
                            // products and redraw the screen from it.
                            activity.responseModel = body

                            // update selection for responseModel
                            activity.updateSelection(body, false)

                            // update bottom bar for responseModel
                            activity.updateBottomBar(body)

                            // info texts
                            with(activity.binding) {
                                resultToolbar.textTitleActivity.text = "Satış Listesi (${body.Products.size})"

                                // With no sharer name, the plain title is used. Otherwise the name
                                // is formatted into the shared variant of the string.
                                selectableProductsTitle.text = if (body.SharerName.isNullOrEmpty()) activity.resources.getString(
                                    R.string.selectable_products_title
                                ) else
                                    activity.resources.getString(
                                        R.string.selectable_products_title_with_shared,
                                        body.SharerName
                                    )
                            }

                            //initialize adapters
                            with(activity) {
                                // A new adapter is built on each successful load and bound to this
                                // response's product list.
                                binding.rvProducts.adapter =
                                    OnlineGMCProductAdapter(this, body.Products, OnlineGMCActivitySetUIDetailsClosure(this, body))

                                binding.resultToolbar.textTitleActivity.text = "Beymen Danışmanım (${body.Products.size})"
                            }
                        }
                    }
                    is OnError<*> -> {
                        activity.hideLoading()
                        // Falls back to the activity's generic message when the error carries
                        // none.
                        val message = model.msg ?: activity.failedRequestMessage
                        activity.showToast(message)
                    }
                }
            }
            1 -> {
                val model = o as StatusModel<*>
                when (model) {
                    is OnLoading -> {
                        activity.showLoading()
                    }
                    is OnSuccess<*> -> {
                        activity.hideLoading()
                        // For each listed product at index i, every product held by the view model
                        // is compared with it. A match needs the same ProductId and a variant id
                        // that is selected on both sides.
                        activity.responseModel?.Products?.forEachIndexed { i, it ->
                            activity.viewModel.products.forEachIndexed { _, product ->
                                if (activity.isInitialized) {
                                    if (it.ProductId == product.ProductId)
                                        it.Variants?.forEach { itemVariant ->
                                            product.Variants?.forEach { selectedVariant ->
                                                if (itemVariant.VariantId == selectedVariant.VariantId && selectedVariant.IsSelected && itemVariant.IsSelected)
                                                    // isAdded is only set to true here and is never
                                                    // cleared in this method.
                                                    activity.responseModel?.Products!![i].isAdded = true
                                            }
                                        }
                                } else {
                                    if (i == activity.cartIndex && it.ProductId == product.ProductId)
                                        it.Variants?.forEach { itemVariant ->
                                            product.Variants?.forEach { selectedVariant ->
                                                if (itemVariant.VariantId == selectedVariant.VariantId && selectedVariant.IsSelected && itemVariant.IsSelected)
                                                    activity.responseModel?.Products!![i].isAdded = true
                                            }
                                        }
                                }
                            }
                        }
                        // Counts the products that are in stock and not yet added. For example,
                        // five products with one out of stock and two added leave three.
                        activity.addableCount = activity.responseModel?.Products?.filter { !it.IsOutOfStock && it.isAdded == false }?.size!!
                        var addedToCart = activity.isInitialized
                        // A bulk add, or nothing left to add, switches the bottom bar to
                        // ADDED_TO_CART. Otherwise bottomStatus keeps its value and addedToCart
                        // stays false.
                        if(addedToCart || activity.addableCount == 0) {
                            activity.bottomStatus = BottomStatus.ADDED_TO_CART
                            addedToCart = true
                        }
                        // The pending selection is emptied before the selection and bottom bar are
                        // recomputed from the stored response.
                        activity.selectedProducts.clear()
                        activity.responseModel?.let { responseModel ->
                            activity.binding.rvProducts.adapter?.notifyDataSetChanged()

                            //update selection for responseModel
                            activity.updateSelection(responseModel, addedToCart)
                            // Called in the same order as in mode 0: the selection is updated
                            // first, then the bottom bar.
                            activity.updateBottomBar(responseModel)

                            //change selection number
                            activity.binding.resultToolbar.textTitleActivity.text = "Satış Listesi (${responseModel.Products.size})"

                            //change title's text
                            activity.binding.selectableProductsTitle.text =
                                if (responseModel.SharerName.isNullOrEmpty()) activity.resources.getString(
                                    R.string.selectable_products_title
                                ) else
                                    activity.resources.getString(
                                        R.string.selectable_products_title_with_shared,
                                        responseModel.SharerName
                                    )
                        }
                    }
                    is OnError<*> -> {
                        activity.hideLoading()
                        val message = model.msg ?: activity.failedRequestMessage
                        activity.showToast(message)
                    }
                }
            }
            else -> {
                // Modes other than 0 and 1 only toggle the loading indicator. Their results and
                // errors are otherwise ignored.
                val model = o as StatusModel<*>
                when (model) {
                    is OnLoading -> {
                        activity.showLoading()
                    }
                    is OnSuccess<*> -> {
                        activity.hideLoading()
                    }
                    is OnError<*> -> {
                        activity.hideLoading()
                    }
                }
            }
        }
    }
}
