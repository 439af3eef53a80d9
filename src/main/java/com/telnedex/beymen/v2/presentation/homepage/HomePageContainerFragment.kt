/*
 * Fills a child container with NewHomePageFragment when a remote config boolean is true, otherwise
 * HomeFragment. After view state is restored, one replace transaction runs, skipped when the
 * container already holds a fragment.
 */
package com.telnedex.beymen.v2.presentation.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.ui.home.HomeFragment

class HomePageContainerFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot stays false since the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home_page_container, container, false)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The chosen home fragment is added only when the container does not already hold one.
        if (childFragmentManager.findFragmentById(R.id.home_fragment_container) != null) return
        val transaction = childFragmentManager.beginTransaction()

        val isEnable = BeymenApplication.remoteConfig.getBoolean("android_homepage_redesign_flag")
        BeymenApplication.remoteConfig.getBoolean("android_homepage_redesign_test_flag")

        transaction.replace(
            R.id.home_fragment_container,
            if (isEnable) NewHomePageFragment() else HomeFragment(),
            null
        )
        // commit is asynchronous, so the child fragment is attached on a later main-thread pass.
        transaction.commit()
    }
}
