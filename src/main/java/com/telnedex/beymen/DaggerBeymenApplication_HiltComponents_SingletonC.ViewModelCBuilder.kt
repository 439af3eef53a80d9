/*
 * Builds the view-model-level component from a saved state handle and a view model lifecycle, each
 * set through a chaining setter, over the singleton and activity-retained parents.
 */
package com.telnedex.beymen

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.Preconditions

internal class `DaggerBeymenApplication_HiltComponents_SingletonC$ViewModelCBuilder`(
  @JvmField val singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ViewModelComponentBuilder {
  @JvmField var savedStateHandle: SavedStateHandle? = null

  @JvmField var viewModelLifecycle: ViewModelLifecycle? = null

  public override fun savedStateHandle(savedStateHandle: SavedStateHandle?): ViewModelComponentBuilder {
    this.savedStateHandle = savedStateHandle
    return this
  }

  public override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle?): ViewModelComponentBuilder {
    this.viewModelLifecycle = viewModelLifecycle
    return this
  }

  /**
   * Throws if either value is still null, so a setter given null makes build() fail; after both
   * checks the !! cannot throw. Only the saved state handle reaches the view model component.
   */
  public override fun build(): ViewModelComponent {
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
    return `DaggerBeymenApplication_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl,
        activityRetainedCImpl, savedStateHandle!!)
  }
}
