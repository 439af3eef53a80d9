/*
 * Builds the activity-retained component. savedStateHandleHolder() stores its argument and returns
 * this for chaining, and build() makes a new ActivityRetainedCImpl over the singleton component on
 * each call.
 */
package com.telnedex.beymen

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

internal class `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(
  @JvmField val singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`
) : ActivityRetainedComponentBuilder {
  @JvmField var savedStateHandleHolder: SavedStateHandleHolder? = null

  public override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
    this.savedStateHandleHolder = savedStateHandleHolder
    return this
  }

  /**
   * There is no builder requirement check here, so build() succeeds even when
   * savedStateHandleHolder() was never called.
   */
  public override fun build(): ActivityRetainedComponent =
      `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl)
}
