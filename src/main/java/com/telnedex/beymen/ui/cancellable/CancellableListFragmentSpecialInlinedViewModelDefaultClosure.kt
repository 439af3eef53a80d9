package com.telnedex.beymen.ui.cancellable

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CancellableListFragmentSpecialInlinedViewModelDefaultClosure(private val owner:ViewModelStoreOwner) : () -> CancellableListViewModel {

    /**
     * Resolves the view model through Koin scoped to the given owner, so it lives as long as that
     * owner's store.
     */
    override fun invoke(): CancellableListViewModel = owner.getViewModel()
}
