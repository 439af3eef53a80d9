/*
 * Handles clicks for three screens, choosing the work by a numeric action id: submitting a coupon
 * code, opening a product's detail screen, or showing the product list's sort sheet. Each branch
 * casts target and argument to the types it expects, so the creator of the listener must pair each
 * id with matching objects, or the click throws ClassCastException. Coupon results go back through
 * the view model's couponDetailData, and the sort branch shares its AtomicReference with the sort
 * dialog's closure.
 */
package com.telnenix.sdk.ui.test.adapter

import android.content.Intent
import android.view.View

import com.google.gson.JsonObject
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.Result
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.coupon.AddCouponFragment
import com.telnedex.beymen.coupon.CouponListViewModel
import com.telnedex.beymen.coupon.CouponRepository
import com.telnedex.beymen.coupon.CouponRepositoryAddCouponCodeClosure
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.databinding.FragmentCouponCodeBinding
import com.telnedex.beymen.model.responses.coupon.Coupon
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.onlineGMC.Product
import com.telnedex.beymen.onlinegmc.OnlineGMCProductAdapter
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity
import com.telnedex.beymen.v2.presentation.productlist.ProductListFragment
import com.telnedex.beymen.v2.presentation.productlist.ProductListFragmentSetSortDialogClosure2x1
import com.telnedex.beymen.v2.presentation.productlist.SortFragment
import com.telnedex.beymen.v2.presentation.ui.components.SlideBottomSheetDialog

import java.util.concurrent.atomic.AtomicReference

/**
 * Click listener shared by several screens; [actionId] selects the handler and
 * [target] and [argument] are the values it works on.
 */
class ActionClickListener(
    val actionId: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {
    /**
     * The suppression covers the casts to generic AtomicReference types, whose type argument
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // actionId selects the branch: 19 submits a coupon code, 20 opens an online GMC product and
        // 23 opens the product list's sort sheet. The adapters' own clicks are set in the adapters.
        when (actionId) {
            19 -> {
                val fragment = target as AddCouponFragment
                // The reference may hold null, in which case the click hides the keyboard but
                // posts nothing and sends no request.
                val viewModel = argument as AtomicReference<CouponListViewModel?>
                // The binding is taken from the fragment's view, so a click after the view is
                // gone throws.
                val binding = FragmentCouponCodeBinding.bind(fragment.requireView())
                // Empty or whitespace-only input makes the click do nothing, so the keyboard stays
                // up and no Loading state is posted.
                if (!binding.codeInput.text.isBlank()) {
                    KotlinUtils.hideKeyboard(fragment)
                    viewModel.get()?.let {
                        // Loading is posted first so observers of couponDetailData see progress
                        // before the closure later posts the response into the same LiveData.
                        binding.codeInput.text.toString().let { code ->
                            it.couponDetailData.postValue(Result.Loading)
                            // A new repository is built on every click from the shared cart
                            // controller.
                            val repository = CouponRepository(RestControllerFactory.cart)
                            if (code.isBlank()) {
                                val model = BaseResponseModel<Coupon>()
                                model.isSuccess = false
                                model.message = "Kupon kodu hatal\u0131."
                                it.couponDetailData.postValue(Result.Error(model))
                            } else {
                                val json = JsonObject()
                                // The request body is a JSON object with a single "code" property;
                                // the text is sent untrimmed, so "  AB12 " goes with its spaces.
                                json.addProperty("code", code)
                                // The call is enqueued, so onClick returns before any response
                                // arrives.
                                repository.cartFactory.addCoupon(json)
                                    .enqueue(CouponRepositoryAddCouponCodeClosure(it.couponDetailData))
                            }
                        }
                    }
                }
            }
            // Out-of-stock products ignore the click entirely.
            20 -> (target as Product).let { currentProduct ->
                if (!currentProduct.IsOutOfStock) {
                    currentProduct.ProductId.toString().let { productId ->
                        currentProduct.isAdded.let { isAddedCart ->
                            val context = (argument as OnlineGMCProductAdapter).context
                            val intent = Intent(
                                context,
                                NewProductDetailActivity::class.java,
                            )
                            // The id is sent as a String extra, for example 1234 becomes "1234".
                            intent.putExtra("ProductID", productId)
                            intent.putExtra("isAddedCart", isAddedCart)
                            NavigationHelper.startActivityWithAnimation(context, intent)
                        }
                    }
                }
            }
            23 -> (target as ProductListFragment).let { fragment ->
                (argument as AtomicReference<Int?>).let { selectedPosition ->
                    fragment.slideBottomSheet = SlideBottomSheetDialog()
                    fragment.slideBottomSheet!!.contentFragment = SortFragment(
                        selectedPosition.get()!!,
                        ProductListFragmentSetSortDialogClosure2x1(fragment, selectedPosition),
                    )
                    // The sheet is shown through the fragment's parent manager under the tag
                    // "tag".
                    fragment.slideBottomSheet?.show(fragment.parentFragmentManager, "tag")
                    BeymenApplication.analyticsV2.trackSessionStart()
                }
            }
        }
    }
}
