/*
 * Base for data-binding fragments hosted in HomeActivity: onCreateView inflates the layout given
 * to the constructor and ties the binding to the view lifecycle, then onViewCreated records the
 * subclass's simple class name as the activity's currentTag and calls initFragment. Both lifecycle
 * methods are final, so subclasses set up only in initFragment. Loading calls go to the host
 * activity, which must be a HomeActivity or the cast throws.
 */
package com.telnedex.beymen.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.utils.PriceFormatter

abstract class BaseFragment<DB : ViewDataBinding>(val layoutId: Int) : Fragment() {
    /**
     * The binding of the current view; it is kept after onDestroy, so a late callback (a timer,
     * posted work) still reaches the last one.
     */
    private var inflatedBinding: DB? = null
    /**
     * Throws if read before onCreateView has inflated a binding.
     */
    val binding: DB get() = inflatedBinding!!
    private val homeActivityLazy =
        lazy { requireActivity() as HomeActivity }
    val navControllerLazy = lazy { findNavController() }
    /**
     * Computed once per instance from the runtime class, so it names the concrete subclass rather
     * than BaseFragment.
     */
    private val tagLazy = lazy { this.javaClass.simpleName }
    val clientPreferencesLazy = lazy { BeymenApplication.getClientPreferences() }
    val priceFormatterLazy = lazy { PriceFormatter() }
    val contextLazy = lazy { requireContext() }
    val errorMessageLazy = lazy { getString(R.string.failed_request_toast) }

    fun requireBinding(): DB = inflatedBinding!!

    fun showMessage(message: String) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showLoading() {
        homeActivityLazy.value.showLoading()
    }

    fun hideLoading() {
        homeActivityLazy.value.hideLoading()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inflatedBinding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false)
        // With the view lifecycle as owner, LiveData bound in the layout stops updating once the
        // fragment's view is destroyed.
        inflatedBinding!!.lifecycleOwner = viewLifecycleOwner
        return inflatedBinding!!.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeActivityLazy.value.currentTag = tagLazy.value
        initFragment()
    }

    abstract fun initFragment()

    /** Screen-view event of the page; subclasses send it when their screen shows. */
    open fun sendScreenView() {}
}
