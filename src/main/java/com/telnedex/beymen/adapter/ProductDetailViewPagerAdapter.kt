/*
 * Builds one image page per URL for a PagerAdapter product gallery. instantiateItem creates an
 * ImageView, adds it to the container and returns that same view as the page key. isViewFromObject
 * matches that key by identity, and destroyItem later clears its click listener and removes it.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.ImageViewManager

class ProductDetailViewPagerAdapter(private val context: Context, private val imageList: List<String?> = arrayListOf()) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        return imageList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.adjustViewBounds = true
        // A null or out-of-range URL still yields an empty ImageView, so the number of pages stays
        // equal to the list size.
        if (imageList.size>position && imageList[position] != null) {
            val url = imageList[position]
            var newUrl = url
            // Size placeholders are filled only when both appear, e.g.
            // ".../p_{width}x{height}.jpg" becomes ".../p_900x1254.jpg"; otherwise the URL is used
            // unchanged.
            if (url?.contains("{width}") == true && url.contains("{height}")){
                newUrl =url
                        .replace("{width}", "900")
                        .replace("{height}", "1254")
            }

            val requestOptions = RequestOptions().placeholder(R.drawable.product_placeholder)
            ImageViewManager.loadImageInto(context, requestOptions, newUrl, imageView)
        }
        container.addView(imageView, 0)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view=`object` as View
        view.setOnClickListener(null)
        container.removeView(view)
    }
}
