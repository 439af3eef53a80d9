/*
 * Shows a coupon's title in the host's toolbar and its explanation and optional maximum-discount
 * message, all passed in as fragment arguments. newInstance packs the three strings into a bundle,
 * onCreate reads them back into fields, and onViewCreated binds them to the views.
 */
package com.telnedex.beymen.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.FragmentCouponExplanationBinding
import com.telnedex.beymen.fragment.BaseFragment

class CouponExplanationFragment : BaseFragment() {

    private var title: String? = null
    private var explanation: String? = null
    private var maxDiscountMessage: String? = null
    private var binding: FragmentCouponExplanationBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon_explanation
    }

    companion object {

        /**
         * The bundle keys here must match those read in onCreate; null values are stored and read
         * back as null.
         */
        fun newInstance(title: String?, explanation: String?, maxDiscountMessage:String?): CouponExplanationFragment {
            val fragment = CouponExplanationFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("explanation", explanation)
            args.putString("maxDiscountMessage", maxDiscountMessage)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // With no arguments all three fields stay null.
        if (arguments != null) {
            title = arguments.getString("title")
            explanation = arguments.getString("explanation")
            maxDiscountMessage = arguments.getString("maxDiscountMessage")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =  inflater.inflate(R.layout.fragment_coupon_explanation, container, false)
        binding = FragmentCouponExplanationBinding.bind(rootView)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity
        // The cast throws if the host is any other activity; a null title leaves the toolbar
        // unchanged.
        if (activity != null) {
            (activity as CouponListActivity).setToolbarTitle(title)
        }
        binding!!.tvCouponExplanation.text = explanation
        // When absent, the message view keeps whatever text the layout gives it.
        if (maxDiscountMessage != null) {
            binding!!.tvMaxDiscountMessage.text = maxDiscountMessage

        }
    }


    override fun onClick(v: View) {
    }
}
