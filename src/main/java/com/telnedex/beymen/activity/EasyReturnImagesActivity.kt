/*
 * Shows a swipeable pager of images in one of two modes, chosen by intent extras. With
 * order_item_id it fetches the item's return-reason image URLs from the easy-return service and
 * shows them once the call succeeds. With the bitmap flag it shows the bitmaps held by
 * BeymenApplication, and with neither extra it closes at once. Both modes end in showImages, which
 * installs a new adapter, submits the list and moves to the requested page.
 */
package com.telnedex.beymen.activity

import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.EasyReturnImagesLoadedAdapter
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.databinding.ActivityEasyReturnImageBinding
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.CustomRetrofitCallback
import retrofit2.Call
import retrofit2.Response
import java.util.ArrayList
import java.util.Objects

class EasyReturnImagesActivity : BaseActivity<ActivityEasyReturnImageBinding>(R.layout.activity_easy_return_image) {

    var imageUrls: List<String>? = null
    companion object {
        /**
         * Page shown when the intent has no position extra.
         */
        const val initialPosition = 0
    }
    override fun onDestroy() {
        binding.viewPager.setAdapter(null)
        super.onDestroy()
    }

    override fun setupViews() {
        binding.toolbar.ivToolbarBack.visibility = View.VISIBLE
        binding.toolbar.textTitleActivity.visibility = View.VISIBLE
        binding.toolbar.ivToolbarBack.setOnClickListener { onBackPressed() }

        // Read before the mode is chosen, so both modes open at the same page.
        val position = intent.getIntExtra("position", initialPosition)

        if (intent != null && intent.hasExtra("order_item_id")) {
            binding.toolbar.textTitleActivity.setText(getString(R.string.return_reason_images_text))

            intent?.getLongExtra("order_item_id", 0L)?.let { orderItemId ->
                val easyReturnRepository = RestControllerFactory.easyReturn
                easyReturnRepository.getReturnImages(orderItemId)
                    .enqueue(object : CustomRetrofitCallback<BaseResponseModel<List<String>?>?>() {
                        override fun onResponseReceived(
                            call: Call<BaseResponseModel<List<String>?>?>,
                            response: Response<BaseResponseModel<List<String>?>?>
                        ) {
                            // A failed or empty response shows nothing, and the activity stays
                            // open with no adapter on the pager.
                            if (response != null) {
                                if (response.isSuccessful) {
                                    val baseResponseModel = response.body()
                                    imageUrls = baseResponseModel?.result
                                    imageUrls?.also {
                                        // Copied into an ArrayList because showImages takes one.
                                        val imageUrlList = ArrayList(it)
                                        showImages(position, imageUrlList)
                                    }
                                }
                            }
                        }
                    })
            }
        } else if (intent?.getBooleanExtra("bitmap", false) == true) {
            binding.toolbar.textTitleActivity.setText(getString(R.string.pre_owned_image_title))
            if (intent?.getBooleanExtra("bitmap", false) == true) {
                // The application's bitmap list is copied, so later changes to it do not change
                // what the pager holds.
                showImages(position,ArrayList(BeymenApplication.instance.getBitmapList()))
            }

        } else {
            finish()
        }
    }

    fun showImages(position: Int, imageUrlList: ArrayList<out Any>) {
        binding.viewPager.setAdapter(EasyReturnImagesLoadedAdapter())
        val adapter = binding.viewPager.getAdapter()
        Objects.requireNonNull(adapter)
        (adapter as EasyReturnImagesLoadedAdapter).submitList(imageUrlList.toMutableList())
        // The offscreen limit and the starting page are applied only with two or more images. With
        // a single image the pager stays on page 0 whatever position was passed.
        if (imageUrlList.size > 1) {
            binding.viewPager.setOffscreenPageLimit(2)
            binding.viewPager.setCurrentItem(position, false)
        }
    }
}
