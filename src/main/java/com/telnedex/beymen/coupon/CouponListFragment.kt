/*
 * Sets up the coupon list screen: it binds the label, list and add-coupon views, takes a
 * CouponListViewModel scoped to the host activity and sets that activity's toolbar title. Only on
 * the first view creation, guarded by isLoaded, does it add item spacing to the list, start the
 * coupon list request, attach three CouponResultObservers to the list, apply and remove LiveData
 * with the activity as owner, and wire the add-coupon click.
 */
package com.telnedex.beymen.coupon

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.fragment.BaseFragment
import com.telnedex.beymen.utils.VerticalItemDecoration

class CouponListFragment : BaseFragment() {


    var viewModel: CouponListViewModel? = null
    lateinit var rvCoupon: RecyclerView
    lateinit var rvAddCoupon: RelativeLayout
    lateinit var tvLabel: TextView


    private val applyCouponObserver: CouponResultObserver = CouponResultObserver(this, 1)

    private val couponListObserver: CouponResultObserver = CouponResultObserver(this, 0)

    private val removeCouponObserver: CouponResultObserver = CouponResultObserver(this, 2)

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        tvLabel = view.findViewById(R.id.tvLabel)

        rvCoupon = view.findViewById(R.id.rvCoupon)

        rvAddCoupon = view.findViewById(R.id.rvAddCoupon)

        activity?.let {
            viewModel = ViewModelProvider(it).get(CouponListViewModel::class)
        }

        // The cast throws if the host activity is not a CouponListActivity.
        activity?.let {
            (it as CouponListActivity).setToolbarTitle(getString(R.string.text_coupon_list_title))
        }

        if (isLoaded) return
        // Spacing example: a density of 2 gives 2 * 16 = 32 px.
        isLoaded = true

        // 16dp converted to pixels
        rvCoupon.addItemDecoration(
            VerticalItemDecoration(Math.round(activity!!.resources.displayMetrics.density * 16))
        )
        viewModel?.loadCouponList()

        // These observers follow the activity's lifecycle, not the fragment's view, so they keep
        // getting results while the activity is alive.
        viewModel?.couponListData?.observe(requireActivity(), couponListObserver)
        viewModel?.applyCouponData?.observe(requireActivity(), applyCouponObserver)
        viewModel?.removeCouponData?.observe(requireActivity(), removeCouponObserver)

        rvAddCoupon.setOnClickListener(CouponClickListener(this, 1))
    }

    override fun onClick(view: View?) {
    }


}
