/*
 * Activity-retained component: it hands out activity component builders and holds one retained
 * lifecycle for its whole life.
 */
package com.telnedex.beymen

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DoubleCheck
import javax.inject.Provider

internal class `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`(
  @JvmField val singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`
) : `BeymenApplication_HiltComponents$ActivityRetainedC`() {
  @JvmField val activityRetainedCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

  /**
   * DoubleCheck memoizes the value. getActivityRetainedLifecycle() returns the same lifecycle instance for the life of this
   * component, even though SwitchingProvider creates a new one on each get().
   */
  @JvmField val retainedLifecycleProvider: Provider<ActivityRetainedLifecycle> =
      DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>())

  /**
   * Each call returns a new activity builder bound to the singleton parent and this component;
   * activity() must be called before its build(), which otherwise throws.
   */
  override fun activityComponentBuilder(): ActivityComponentBuilder =
      `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl,
      activityRetainedCImpl)

  override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycleProvider.get()

  /**
   * Returns a new RetainedLifecycleImpl on every get() whatever T is; the unchecked cast matches
   * only because it is wrapped as a Provider<ActivityRetainedLifecycle> above.
   */
  class SwitchingProvider<T> : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      return RetainedLifecycleImpl() as T
    }
  }
}
