/*
 * Hosts the coupon screens in one container: setupActivity binds the layout, creates the
 * activity-scoped view model that fragment callbacks reach through viewModel, adds the coupon list
 * fragment on first creation and sets the toolbar. replaceFragment swaps in further screens on the
 * back stack.
 */
package com.telnedex.beymen.coupon

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.databinding.ActivityCouponListBinding

class CouponListActivity : BaseActivity() {

    /**
     * Read by the coupon entry success callback to select the new code and reload the list.
     */
    var viewModel: CouponListViewModel? = null
    lateinit var binding: ActivityCouponListBinding


    /**
     * A null title is ignored, so the toolbar keeps its previous text.
     */
    fun setToolbarTitle(title: String?) {
        if (title != null)
            binding?.tvToolbarTitle?.text = title
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_coupon_list
    }

    override fun setupActivity(savedInstanceState: Bundle?) {
        // BaseActivity.onCreate calls this, so the binding is set here, before setToolbarTitle and
        // the fragment container are used.
        binding = ActivityCouponListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(CouponListViewModel::class)

        // After recreation the fragment manager restores the list fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val couponListFragment = CouponListFragment()
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.container, couponListFragment, "CouponListFragment")
            fragmentTransaction.commit()
        }

        setToolbarTitle(getString(R.string.text_coupon_list_title))
        binding.ibToolbarBack.setOnClickListener(CouponClickListener(this, 0))
    }

    /** Shows the fragment in place of the current one; back returns to the previous one. */
    fun replaceFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
