/*
 * When invoked, fetches the screen's CancellableListViewModel from Koin, using the given fragment
 * as the owner.
 */
package com.telnedex.beymen.ui.cancellable

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CancellableListFragmentSpecialInlinedViewModelDefaultClosure(private val owner: Fragment) : () -> CancellableListViewModel {

    override fun invoke(): CancellableListViewModel = owner.getViewModel<CancellableListViewModel>()
}
