/*
 * Builds the fragment-level component. fragment() records the fragment and returns this for
 * chaining; build() then creates a FragmentCImpl that keeps only the activity component.
 */
package com.telnedex.beymen

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.internal.Preconditions

internal class `DaggerBeymenApplication_HiltComponents_SingletonC$FragmentCBuilder`(
  singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`,
  activityRetainedCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
  @JvmField val activityCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityCImpl`
) : FragmentComponentBuilder {
  @JvmField var fragment: Fragment? = null

  public override fun fragment(fragment: Fragment): FragmentComponentBuilder {
    this.fragment = fragment
    return this
  }

  public override fun build(): FragmentComponent {
    // Throws if fragment() was never called; the fragment itself is not passed to the component.
    Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
    return `DaggerBeymenApplication_HiltComponents_SingletonC$FragmentCImpl`(activityCImpl)
  }
}
