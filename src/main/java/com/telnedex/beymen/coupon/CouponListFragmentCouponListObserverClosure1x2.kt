/*
 * Handles a coupon list response. It hides loading, fills the list with a CouponListAdapter and
 * routes the adapter's actions either to the view model (apply, remove) or to a
 * CouponExplanationFragment shown in the host activity. It then shows the label. When the view
 * model holds a selected code, it scrolls to that coupon and highlights its frame after a delay.
 */
package com.telnedex.beymen.coupon

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import com.telnedex.beymen.CouponActions
import com.telnedex.beymen.CouponListAdapter
import com.telnedex.beymen.R
import com.telnedex.beymen.extensions.replaceFragment
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.coupon.Coupon

class CouponListFragmentCouponListObserverClosure1x2(private val fragment: CouponListFragment) :
    (BaseResponseModel<*>) -> Unit {

    override fun invoke(model: BaseResponseModel<*>) {
        fragment.baseActivity?.hideLoading()

        // The result must be an ArrayList. Element types are not checked here because of erasure,
        // so a wrong element type fails only when an item is read.
        val couponList = model.result as ArrayList<Coupon>

        fragment.rvCoupon.adapter = CouponListAdapter(couponList) { action ->
            when (action) {
                is CouponActions.ApplyCoupon -> {
                    fragment.viewModel?.applyCoupon(action)
                }
                is CouponActions.RemoveCoupon -> {
                    fragment.viewModel?.removeCouponCode()
                }
                is CouponActions.GoCouponDetail -> {
                    // Actions that arrive while the fragment has no activity are dropped.
                    // Otherwise the host must be a CouponListActivity.
                    if (fragment.activity != null) {
                        val activity = fragment.activity as CouponListActivity
                        activity.replaceFragment(
                            CouponExplanationFragment.newInstance(
                                activity.getString(R.string.text_coupon_desription_title),
                                action.explanation,
                                action.maxDiscountMessage
                            ), "CouponExplanationFragment"
                        )
                    }
                }
                is CouponActions.GoUnSuitableCouponDetail -> {
                    if (fragment.activity != null) {
                        val activity = fragment.activity as CouponListActivity

                        activity.replaceFragment(
                            CouponExplanationFragment.newInstance(
                                activity.getString(R.string.text_unsuitable_coupon_title),
                                action.explanation,
                                action.maxDiscountMessage
                            ), "CouponExplanationFragment"
                        )
                    }
                }
            }
        }

        with(fragment) {
            tvLabel.visibility = View.VISIBLE
        }

        if (fragment.viewModel?.selectedCouponCode != null) {

            // Case-sensitive exact match, and the first coupon whose code equals the
            // selected code wins. With no match the index is -1.
            val selectedIndex = (model.result as List<Coupon>).indexOfFirst {
                it.code?.equals(
                    fragment.viewModel?.selectedCouponCode ?: "",
                    ignoreCase = false
                ) == true
            }

            // Scrolling first gives the layout manager the 100 ms delay to lay out the target row,
            // so findViewByPosition can return it. A row that is still not laid out gives null,
            // and the ?. calls then skip the highlight.
            fragment.rvCoupon.scrollToPosition(selectedIndex)
            Handler().postDelayed({
                val availableView =
                    fragment.rvCoupon.layoutManager!!.findViewByPosition(selectedIndex)

                val layout = availableView?.findViewById<FrameLayout>(R.id.frameHighlighted)

                val animation = Animations.toggleHighlightFrameAnimation()

                // When the animation ends, the listener hides the frame and clears
                // selectedCouponCode, so each selection is highlighted once.
                animation.setAnimationListener(CouponListFragmentHighlightAddedCouponClosure1x2x1x1(layout, fragment))

                layout?.startAnimation(animation)
                layout?.visibility = View.VISIBLE
            }, 100)
        }
    }

}
