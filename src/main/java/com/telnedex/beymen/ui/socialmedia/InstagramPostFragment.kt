/*
 * Shows one social media post as a dialog. getInstance stores the post as a parcelable argument,
 * onCreate reads it back, and onViewCreated binds the image, user name, caption, counts and tagged
 * products. onCreateView must run before onViewCreated because it sets the lateinit binding that
 * onViewCreated uses. Tapping a product turns its purl into a Uri and hands it to DeepLinkManager
 * together with the hosting activity.
 */
package com.telnedex.beymen.ui.socialmedia

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.FragmentInstagramPostBinding
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.v2.data.model.response.socialmedia.SocialMediaPostResponseModel

class InstagramPostFragment : DialogFragment() {
    /**
     * Lateinit, assigned in onCreateView, so any access before that throws.
     */
    lateinit var _binding: FragmentInstagramPostBinding
    var productAdapter: SocialMediaPostProductAdapter? = null
    var post: SocialMediaPostResponseModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after this call, so it runs before the dialog exists.
        setStyle(STYLE_NORMAL, R.style.SlideBottomSheetDialogFragmentStyle)
        arguments?.let {
            // Without the argument, post stays null and the null-safe calls below take nothing
            // from it.
            post = it.getParcelable("product_detail")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInstagramPostBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val products = post?.products
        // The adapter is given the same product list that the click handler reads back, so the
        // reported position indexes post.products directly.
        productAdapter = SocialMediaPostProductAdapter(requireContext(), products, object : OnClickInterface {
            override fun onItemClick(position: Int) {
                val purl = post?.products?.get(position)?.purl ?: return

                // A product without a purl opens nothing.
                val uri: Uri = Uri.parse(purl)
                // The fragment's context is cast to Activity for the deep link handler, so the
                // fragment is expected to be hosted by an activity.
                DeepLinkManager.handleDeepLink(uri, (context as Activity), UniversalDeepLinkTypes.DeepLink)
            }
        })

        // Crops the image to fill the view and shows the placeholder drawable while it loads.
        val options = RequestOptions().centerCrop().placeholder(R.drawable.product_placeholder)

        // This view shows media2, while the grid adapter shows media.
        ImageViewManager.loadImageInto(context,
            options, post?.media2, _binding.postImage)

        _binding.usernameText.text = post?.insta_user

        // A null caption is shown as an empty description.
        val spannedDescription = Html.fromHtml(post?.caption_txt?.toString() ?: "")
        _binding.descriptionText.text = spannedDescription

        // Each count is made visible only when present, and a null count leaves the view as the
        // layout defines it; for example, a like_count of 12 reads "12 likes".
        post?.like_count?.let {
            _binding.likeCountText.visibility = View.VISIBLE
            _binding.likeCountText.text = "$it likes"
        }

        post?.comment_count?.let {
            _binding.commentCountText.visibility = View.VISIBLE
            _binding.commentCountText.text = "$it comments"
        }

        _binding.productsRecycler.adapter = productAdapter
        _binding.productsRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    companion object {
        // Creates the fragment with the post passed as argument
        fun getInstance(socialMediaPostResponseModel: SocialMediaPostResponseModel): InstagramPostFragment {
            // The fragment manager keeps arguments across recreation, so onCreate can always read
            // the post back from the "product_detail" key.
            val fragment = InstagramPostFragment()
            val bundle = Bundle()
            bundle.putParcelable("product_detail", socialMediaPostResponseModel)
            fragment.arguments = bundle
            return fragment
        }
    }
}
