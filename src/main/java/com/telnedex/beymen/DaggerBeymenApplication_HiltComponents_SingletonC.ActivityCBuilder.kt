package com.telnedex.beymen

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.Preconditions

/**
 * Collects the activity before an activity component is built. The singleton and retained
 * components it shares are fixed at construction.
 */
internal class `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityCBuilder`(
  @JvmField val singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ActivityComponentBuilder {
  @JvmField var activity: Activity? = null

  public override fun activity(activity: Activity): ActivityComponentBuilder {
    this.activity = activity
    return this
  }

  public override fun build(): ActivityComponent {
    // Fails with an exception if activity() was never called. The activity is checked here, but it is not
    // passed on to the component.
    Preconditions.checkBuilderRequirement(activity, Activity::class.java)
    return `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl,
        activityRetainedCImpl)
  }
}
