package com.telnedex.beymen.coupon

import androidx.lifecycle.Observer
import com.telnedex.beymen.Result
import com.telnedex.beymen.fragment.BaseFragment
import com.telnedex.beymen.model.responses.BaseResponseModel

/**
 * i selects the handler set: 0 list, 1 apply, 2 remove on CouponListFragment, anything else
 * AddCouponFragment.
 */
class CouponResultObserver(val activity: BaseFragment, val i: Int) : Observer<Result<BaseResponseModel<*>>?> {
    override fun onChanged(result: Result<BaseResponseModel<*>>?) {
        when (i) {
            0 -> {
                (activity as CouponListFragment).apply {
                    // Cases 0 to 2 assert result non-null and throw on null, unlike the else
                    // branch.
                    if (result!! is Result.Loading) CouponListFragmentCouponListObserverClosure1x1(this).invoke()
                    result.onSuccess(CouponListFragmentCouponListObserverClosure1x2(this))
                    result.onError(CouponListFragmentCouponListObserverClosure1x3(this))
                }
            }
            1 -> {
                (activity as CouponListFragment).apply {
                    if (result!! is Result.Loading) CouponListFragmentApplyCouponObserverClosure1x1(this).invoke()
                    result.onSuccess(CouponListFragmentApplyCouponObserverClosure1x2(this))
                    result.onError(CouponListFragmentApplyCouponObserverClosure1x3(this))
                }
            }
            2 -> {
                (activity as CouponListFragment).apply {
                    if (result!! is Result.Loading) CouponListFragmentRemoveCouponObserverClosure1x1(this).invoke()
                    result.onSuccess(CouponListFragmentRemoveCouponObserverClosure1x2(this))
                    result.onError(CouponListFragmentRemoveCouponObserverClosure1x3(this))
                }
            }
            else -> {
                // Casting here fails fast with ClassCastException before the null check when the
                // fragment type is wrong.
                activity as AddCouponFragment
                // A null result is ignored for AddCouponFragment.
                if (result != null) {
                    if (result is Result.Loading) AddCouponFragmentOnViewCreatedClosure2x1(activity as AddCouponFragment).invoke()
                    result.onSuccess(AddCouponFragmentOnViewCreatedClosure2x2(activity))
                    result.onError(AddCouponFragmentOnViewCreatedClosure2x3(activity))
                }
            }
        }
    }
}
