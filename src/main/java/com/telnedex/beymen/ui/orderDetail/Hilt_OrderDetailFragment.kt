package com.telnedex.beymen.ui.orderDetail

import androidx.databinding.ViewDataBinding
import com.telnedex.beymen.base.BaseFragment

/**
 * Hilt base of OrderDetailFragment. The fragment has no injected members (its view model comes
 * from Koin), so nothing is injected here.
 */
abstract class Hilt_OrderDetailFragment<DB : ViewDataBinding>(layoutId: Int) : BaseFragment<DB>(layoutId)
