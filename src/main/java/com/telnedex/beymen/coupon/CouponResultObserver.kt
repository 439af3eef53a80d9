/*
 * A single Observer class serves the coupon screens' result streams. On each change it casts the
 * fragment to the type that mode needs and invokes the loading handler directly when the result is
 * Result.Loading. It then passes freshly built success and error handler objects to
 * result.onSuccess and result.onError.
 */
package com.telnedex.beymen.coupon

import androidx.lifecycle.Observer
import com.telnedex.beymen.Result
import com.telnedex.beymen.fragment.BaseFragment
import com.telnedex.beymen.model.responses.BaseResponseModel

/**
 * mode selects the handler set: 0 list, 1 apply, 2 remove on CouponListFragment, anything else
 * AddCouponFragment.
 */
class CouponResultObserver(val fragment: BaseFragment, val mode: Int) : Observer<Result<BaseResponseModel<*>>?> {
    /**
     * If mode does not match the fragment's type, the cast throws ClassCastException instead of
     * quietly ignoring the result.
     */
    override fun onChanged(result: Result<BaseResponseModel<*>>?) {
        when (mode) {
            0 -> {
                (fragment as CouponListFragment).apply {
                    // Modes 0 to 2 require a non-null result, because !! throws on null. The
                    // resulting smart cast lets the next two calls use result without a check.
                    if (result!! is Result.Loading) CouponListFragmentCouponListObserverClosure1x1(this).invoke()
                    // onSuccess and onError are called for every result, including Loading. New
                    // handler instances are created on each change.
                    result.onSuccess(CouponListFragmentCouponListObserverClosure1x2(this))
                    result.onError(CouponListFragmentCouponListObserverClosure1x3(this))
                }
            }
            1 -> {
                (fragment as CouponListFragment).apply {
                    if (result!! is Result.Loading) CouponListFragmentApplyCouponObserverClosure1x1(this).invoke()
                    result.onSuccess(CouponListFragmentApplyCouponObserverClosure1x2(this))
                    result.onError(CouponListFragmentApplyCouponObserverClosure1x3(this))
                }
            }
            2 -> {
                (fragment as CouponListFragment).apply {
                    if (result!! is Result.Loading) CouponListFragmentRemoveCouponObserverClosure1x1(this).invoke()
                    result.onSuccess(CouponListFragmentRemoveCouponObserverClosure1x2(this))
                    result.onError(CouponListFragmentRemoveCouponObserverClosure1x3(this))
                }
            }
            else -> {
                // The bare cast smart-casts fragment to AddCouponFragment for the rest of this
                // branch.
                fragment as AddCouponFragment
                // Unlike modes 0 to 2, this branch skips a null result.
                if (result != null) {
                    if (result is Result.Loading) AddCouponFragmentOnViewCreatedClosure2x1(fragment).invoke()
                    result.onSuccess(AddCouponFragmentOnViewCreatedClosure2x2(fragment))
                    result.onError(AddCouponFragmentOnViewCreatedClosure2x3(fragment))
                }
            }
        }
    }
}
