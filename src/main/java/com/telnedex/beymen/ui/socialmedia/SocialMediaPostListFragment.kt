/*
 * Shows a two-column grid of posts passed in as a parcelable array argument and opens a tapped
 * post in a slide-up bottom sheet. initFragment reads the argument into postList before building
 * the adapter, which depends on that list. Each tap creates a new SlideBottomSheetDialog whose
 * content is an InstagramPostFragment for that post, and back navigation pops the nav back stack.
 */
package com.telnedex.beymen.ui.socialmedia

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.databinding.FragmentSocialMediaPostListBinding
import com.telnedex.beymen.utils.IOnBackPressed
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.v2.data.model.response.socialmedia.SocialMediaPostResponseModel
import com.telnedex.beymen.v2.presentation.ui.components.SlideBottomSheetDialog

class SocialMediaPostListFragment : BaseFragment<FragmentSocialMediaPostListBinding>(R.layout.fragment_social_media_post_list), IOnBackPressed {

    var postList: ArrayList<SocialMediaPostResponseModel>? = null
    var postAdapter: SocialMediaPostAdapter? = null
    private var bottomSheetDialog: SlideBottomSheetDialog? = null

    override fun onBackPressed() {
        navControllerLazy.value.popBackStack()
    }

    override fun initFragment() {
        arguments?.let {
            // filterIsInstance drops any element that is not a SocialMediaPostResponseModel, so an
            // array of three posts yields a list of three; a missing array leaves postList null.
            val articleParcelableArray = it.getParcelableArray("socialMediaPost")
            val result: ArrayList<SocialMediaPostResponseModel>? =
                articleParcelableArray
                    ?.filterIsInstance<SocialMediaPostResponseModel>()
                    ?.toCollection(ArrayList())

            result?.let { it ->
                postList = it
            }
        }

        binding.toolBar.ivToolbarBack.visibility = View.VISIBLE
        binding.toolBar.textTitleActivity.visibility = View.VISIBLE
        binding.toolBar.productCount.visibility = View.VISIBLE
        binding.toolBar.ivToolbarBack.setOnClickListener { onBackPressed() }

        // Relies on the argument having produced a list; if postList is null, the !! throws here.
        postAdapter = SocialMediaPostAdapter(requireContext(), postList!!, object:
            OnClickInterface {
            override fun onItemClick(position: Int) {
                bottomSheetDialog = SlideBottomSheetDialog()
                // The adapter's position indexes the same postList the adapter was built with.
                bottomSheetDialog?.contentFragment = InstagramPostFragment.getInstance(postList!![position])
                bottomSheetDialog?.show(parentFragmentManager, "tag")
            }
        })

        binding.postImageList.adapter = postAdapter

        val linearLayoutManager = GridLayoutManager(context, 2)
        binding.postImageList.layoutManager = linearLayoutManager


        // Each cell gets 4 pixels on every side, so neighbouring cells sit 8 apart and edge cells
        // sit 4 from the list border.
        binding.postImageList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // set the gaps for the view and the layout
                outRect.set(4, 4, 4, 4)
            }
        })

    }

}
