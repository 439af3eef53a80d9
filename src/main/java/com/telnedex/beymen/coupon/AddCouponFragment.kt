/*
 * Coupon-code entry screen: inflates its layout through view binding, then, once the view exists,
 * obtains a view model scoped to this fragment, observes its coupon detail data and wires the
 * submit button to a listener that receives the same view model reference.
 */
package com.telnedex.beymen.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.FragmentCouponCodeBinding
import com.telnedex.beymen.fragment.BaseFragment
import com.telnenix.sdk.ui.test.adapter.ActionClickListener
import java.util.concurrent.atomic.AtomicReference

class AddCouponFragment : BaseFragment() {
    private var binding: FragmentCouponCodeBinding? = null


    override fun getLayoutId(): Int = R.layout.fragment_coupon_code

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_coupon_code, container, false)
        binding = FragmentCouponCodeBinding.bind(rootView)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity
        // Shared with the submit click listener, which reads the view model when tapped
        val viewModelCoupon = AtomicReference<CouponListViewModel?>()

        if (activity != null) {
            // Without a host activity the reference stays empty, so no observer is registered
            // below and the listener later reads null.
            viewModelCoupon.set(ViewModelProvider(this)[CouponListViewModel::class.java])
        }

        viewModelCoupon.get()?.couponDetailData?.observe(viewLifecycleOwner, CouponResultObserver(this, 3))

        binding!!.submitButton.setOnClickListener(ActionClickListener(19, this, viewModelCoupon))
    }

}
