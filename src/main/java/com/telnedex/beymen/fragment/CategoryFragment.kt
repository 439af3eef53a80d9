/*
 * Shows a vertical list of categories and opens a SubCategoryFragment in a child container when
 * one is tapped. Loading goes through a Koin-injected CategoryViewModel, whose categoryStatus
 * LiveData drives the loading indicator, refills the shared categories list, shows errors and can
 * open a pending category by display name. Child fragments are stacked on the child back stack,
 * which onBackPressed unwinds one entry at a time. Scrolling the list dims the host activity's
 * bottom navigation, and each initFragment call sends a "/categories" page-view event.
 */
package com.telnedex.beymen.fragment

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnedex.beymen.Analytics.FirebaseManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.SubCategoryFragment
import com.telnedex.beymen.adapter.SearchHomeAdapter
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.databinding.FragmentCategoryBinding
import com.telnedex.beymen.model.CategoryModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.CategoryListResponseModel
import com.telnedex.beymen.utils.IOnBackPressed
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.viewmodel.CategoryViewModel

import kotlin.Lazy

import org.koin.java.KoinJavaComponent

class CategoryFragment : BaseFragment<FragmentCategoryBinding>(R.layout.fragment_category),IOnBackPressed  {
    /**
     * Resolved on first access to value, so the view model is fetched from Koin only when
     * initFragment first uses it.
     */
    private val viewModel: Lazy<CategoryViewModel> = KoinJavaComponent.inject(CategoryViewModel::class.java)

    /**
     * Refilled in place rather than reassigned, so the reference handed to SearchHomeAdapter stays
     * the same object that notifyDataSetChanged refers to.
     */
    private var categories = arrayListOf<CategoryModel>()



    private var adapter: SearchHomeAdapter? = null
    private var categoriesLoaded = false
    private var pendingCategoryName: String? = null
    private var pendingOpenCategory = false
    /**
     * Uses add, not replace, so earlier children stay underneath. commitAllowingStateLoss lets the
     * commit run after state is saved instead of throwing, but such a transaction can be lost on
     * restore.
     */
    fun openChildFragment(fragment: Fragment, tag:String) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.flSearchContent, fragment,tag)
        transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }
    /**
     * With an empty child back stack nothing happens here.
     */
    override fun onBackPressed() {
        if (childFragmentManager.backStackEntryCount != 0) {
            childFragmentManager.popBackStack()
        }
    }

    fun releaseResources() {}

    override fun initFragment() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // re-added on the next initFragment.
        viewModel.value.categoryStatus.observe(viewLifecycleOwner,
            Observer<StatusModel<*>> { statusModel: StatusModel<*>? ->
                if (statusModel is OnLoading) {
                    showLoading()
                } else if (statusModel is OnSuccess<*>) {
                    hideLoading()
                    categoriesLoaded = true
                    categories.clear()
                    // The casts and !! require data to be a BaseResponseModel whose result is a
                    // CategoryListResponseModel with non-null categories; anything else throws.
                    categories.addAll(
                        (((statusModel.data!! as BaseResponseModel<*>).result) as CategoryListResponseModel).categories!!
                    )
                    if (pendingOpenCategory) {
                        val pending = pendingCategoryName
                        if (categoriesLoaded) {
                            // Every entry whose displayName matches is opened, so two categories
                            // sharing a name would stack two child fragments.
                            for (i in categories.indices) {
                                if (pending == categories[i].displayName) {
                                    openChildFragment(SubCategoryFragment.newInstance(categories[i], true), "CATEGORY_DETAIL")
                                }
                            }
                        } else {
                            pendingCategoryName = pending
                            pendingOpenCategory = true
                        }
                        // Cleared after the lookup whether or not a match was found.
                        pendingOpenCategory = false
                    }
                    adapter?.notifyDataSetChanged()
                } else if (statusModel is OnError<*>) {
                    hideLoading()

                    // Falls back to errorMessageLazy when the error carries no message.
                    showMessage(statusModel.msg ?: errorMessageLazy.value)
                    pendingOpenCategory = false
                }
            })


        BeymenApplication.analytics.sendPageViewEvent(
            FireBasePageViewModel(
                "/categories",
                BeymenApplication.getClientPreferences().getUser(),
                BeymenApplication.getClientPreferences().getUserProperty(),
                previousScreen = BeymenApplication.pageViewSource
            )
        )

        binding.toolbar.findViewById<TextView>(R.id.textTitleActivity).visibility = View.VISIBLE
        binding.toolbar.findViewById<TextView>(R.id.textTitleActivity).text =
            getString(R.string.category_title)



        binding.rwCategories.layoutManager = LinearLayoutManager(context).apply {
            // 1 is the value of LinearLayoutManager.VERTICAL.
            orientation = 1
        }
        adapter = SearchHomeAdapter(requireActivity(), categories, object : OnClickInterface {
            override fun onItemClick(pos: Int) {
                // pos indexes categories directly, so it relies on the adapter showing that list
                // in the same order.
                openChildFragment(SubCategoryFragment.newInstance(categories[pos], true), "SubCategoryFragment")
            }
        })

        binding.rwCategories.setHasFixedSize(true)
        binding.rwCategories.setAdapter(adapter)

        binding.rwCategories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any vertical movement, up or down, sets the bottom navigation to half opacity. A
                // horizontal-only scroll (dy 0) keeps it fully opaque. The casts throw if the host
                // is not a HomeActivity.
                if (dy == 0) {
                    (requireActivity() as HomeActivity).bottomNavigation.alpha = 1f
                } else {
                    (requireActivity() as HomeActivity).bottomNavigation.alpha = 0.5f
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (requireActivity() as HomeActivity).bottomNavigation.alpha = 1f
            }
        })

        // A retained non-empty list is reused when the view is rebuilt, so categories are fetched
        // only when it is empty.
        if(categories?.size==0){
            categoriesLoaded = false
            viewModel.value.fetchCategories()
        }




    }
}
