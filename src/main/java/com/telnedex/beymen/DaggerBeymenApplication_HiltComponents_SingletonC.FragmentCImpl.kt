/*
 * Fragment-level component that forwards view model factory requests to its activity component, so
 * each call yields a new factory over the same view model keys.
 */
package com.telnedex.beymen

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

internal class `DaggerBeymenApplication_HiltComponents_SingletonC$FragmentCImpl`(
  @JvmField val activityCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityCImpl`
) : `BeymenApplication_HiltComponents$FragmentC`() {
  public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = activityCImpl.getHiltInternalFactoryFactory()
}
