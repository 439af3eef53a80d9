/*
 * Builds one ViewPager page per ContentItemModel: an inflated banner image whose tap opens a
 * product detail, a search-style product list or a plain product list. instantiateItem inflates
 * the page, wires its click handler, loads its image and attaches it. It then returns the view
 * itself as the page key, which isViewFromObject compares by identity and destroyItem detaches
 * again.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.ContentItemModel
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.ImageViewManager

/**
 * screenWidth is passed as text to the CDN resizer as the target width for every banner image.
 */
class ContentContainerPagerAdapter(private val context: Context, private val screenWidth: Int, private val contentList: List<ContentItemModel>) : PagerAdapter() {

    override fun getCount(): Int = contentList.size

    /**
     * Identity comparison works because instantiateItem returns the inflated view itself as the
     * page's key object.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The page is inflated without a parent, so it is attached only by the addView call below.
        val imageLayout = inflater.inflate(R.layout.component_banner_item, null)
        val contentItem = contentList[position]

        // The listener captures this page's contentItem, so a tap always acts on the item the page
        // was built for. isProductDetail must be non-null or the tap throws.
        imageLayout.setOnClickListener { view ->
            if (contentItem.isProductDetail!!) {
                if (contentItem.productID.isNullOrEmpty()) {
                    if (!contentItem.link.isNullOrEmpty()) {
                        // The product id is the last "_"-separated part of the link
                        val split = contentItem.link!!.split(Regex("_")).toTypedArray()
                        // Example: the link "shoes_123" splits into ["shoes", "123"] and "123" is
                        // opened; a link without "_" is passed on whole.
                        val last = split[split.size - 1]
                        NavigationHelper.openProductDetail(view.context, last)
                    }

                } else {
                    NavigationHelper.openProductDetail(view.context, contentItem.productID)
                }
            } else {
                // Any non-null link, even an empty one, chooses the search variant, and only a
                // null link reaches openProductList. Both calls use the adapter's context rather
                // than the tapped view's.
                if (contentItem.link != null) {
                    NavigationHelper.openProductListSearch(context, contentItem.title, contentItem.categoryID, contentItem.link, false)
                } else {
                    NavigationHelper.openProductList(context, contentItem.title, contentItem.categoryID, contentItem.link)
                }
            }
        }

        val imageView = imageLayout.findViewById<ImageView>(R.id.bannerImage)
        // The literal "testimage" URL shows the local placeholder drawable and loads nothing.
        if(contentItem.imageUrl == "testimage"){
            imageView.setImageResource(R.drawable.product_placeholder )
        }else{
            var url: String? = contentItem.imageUrl
            url = CDNImageResizer.getResizedImageUrl(url, screenWidth.toString(), null)
            ImageViewManager.loadImageInto(context, RequestOptions(), url, imageView)
        }
        container.addView(imageLayout)
        return imageLayout
    }

    /**
     * Clears the click listener that captured the item, then removes the page view from the
     * container.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as View).setOnClickListener(null)
        container.removeView(`object` as View)
    }


}
