/*
 * Backs a looping, RecyclerView-based product image pager. submitList replaces the whole list,
 * onBindViewHolder fills each slot from it, and adjustPosition maps a slot to a one-based image
 * number. Each holder picks a CDN URL, fills in fixed size placeholders and loads it, and the
 * first load that reports back fires the constructor lambda once, guarded by the shared
 * imageSetted flag. A tap notifies the optional ProductImageItemListener and opens
 * ProductImageActivity with the list, share link and zero-based image index.
 */
package com.telnedex.beymen.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.activity.ProductImageActivity
import com.telnedex.beymen.model.responses.productDetail.Image
import com.telnedex.beymen.utils.ImageViewManager

/**
 * The primary constructor takes only the first-load callback. The secondary constructor supplies a
 * no-op callback and a tap listener instead.
 */
class EndlessViewPagerAdapter(val listener: () -> Unit) : RecyclerView.Adapter<EndlessViewPagerAdapter.ViewHolder>() {

    /** Told of taps on an image and on the arrows, by a screen that handles them itself. */
    interface ProductImageItemListener {
        fun onImageItemClicked(position: Int)
        fun onImageLeftArrowCLicked()
        fun onImageRightArrowClicked()
    }

    private var itemListener: ProductImageItemListener? = null

    constructor(itemListener: ProductImageItemListener) : this({}) {
        this.itemListener = itemListener
    }

    /** The images as shown, with the loop's copies at both ends. */
    val currentList: List<Image>
        get() = innerList

    /**
     * The one-based image that a pager slot shows: with more than one image the list holds two
     * copies at each end, so slot 2 is image 1 and slots 0 and 1 are the last two images.
     */
    fun adjustPosition(position: Int): Int {
        // With 7 slots, count is 3. Slot 0 gives ((-2 % 3) + 3) % 3 + 1 = 2, slot 1 gives 3, slot
        // 2 gives 1, and slot 5 gives 1 again. Adding count before the second % keeps the result
        // non-negative, because Kotlin's % keeps the sign of the dividend.
        val count = innerList.size - 4
        // Fewer than six slots are treated as having no loop copies, so the slot maps straight to
        // position + 1.
        if (count < 2) return position + 1
        return ((position - 2) % count + count) % count + 1
    }

    private var innerList: List<Image> = ArrayList()
    private var shareLink: String? = null
    /**
     * This flag lives on the adapter and nothing here resets it, so after the first image reports
     * back the callback stays silent for every holder.
     */
    var imageSetted: Boolean = false

    override fun getItemCount(): Int = innerList.size

    fun setShareLink(shareLink: String) {
        this.shareLink = shareLink
    }

    fun submitList(_imageList: List<Image>) {
        innerList = _imageList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount returns the list size, so this runs only when the list is non-empty.
        holder.bind(innerList[position % innerList.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(listener, inflater.inflate(R.layout.view_holder_image, parent, false))
    }

    inner class ViewHolder(listener: () -> Unit,
                           view: View) : RecyclerView.ViewHolder(view) {

        private val ivProduct = view.findViewById<ImageView>(R.id.ivProduct)

        fun bind(imageItem: Image) {
            ivProduct.scaleType = ImageView.ScaleType.FIT_CENTER
            ivProduct.adjustViewBounds = true
            if (imageItem.images != null) {
                // Starts from the first variant's URL, which must be non-null, and switches to the
                // last variant whose sizeCode is "cdn-resize".
                var mUrl = imageItem.images!![0].imageUrl!!
                for (item in imageItem.images!!) {
                    val sizeCode = item.sizeCode
                    if (sizeCode == "cdn-resize") {
                        mUrl = item.imageUrl.toString()
                    }
                }

                // The placeholders are filled only when both "{width}" and "{height}" are present;
                // a URL with just one of them is used as it is.
                if (mUrl.contains("{width}") && mUrl.contains("{height}")) {
                    mUrl = mUrl.replace("{width}", "900").replace("{height}", "1254")
                }

                val context = ivProduct.context
                // Calls the adapter listener only once
                val listener_earlyImageLoad = {
                    if (!imageSetted) {
                        listener()
                        imageSetted = true
                    }
                }

                // The callback given here runs the constructor lambda at most once for the whole
                // adapter, not once per holder, because imageSetted is an adapter field.
                ImageViewManager.loadImageFromUrlListener(
                    context,
                    RequestOptions().placeholder(R.drawable.product_placeholder),
                    mUrl,
                    ivProduct,
                    listener_earlyImageLoad
                )
            }

            ivProduct.setOnClickListener {
                // The optional listener receives the raw slot position. The activity receives the
                // zero-based image index from adjustPosition, so slot 2 becomes 0.
                itemListener?.onImageItemClicked(adapterPosition)
                val url = shareLink
                // The activity gets the whole shown list, loop copies included, and the share link
                // as last set by setShareLink, which is still null if it was never called.
                val innerImageList = innerList as ArrayList<Image>
                val position = adjustPosition(adapterPosition) - 1
                val context = ivProduct.context
                val intent = Intent(context, ProductImageActivity::class.java)
                intent.putParcelableArrayListExtra("product_model", innerImageList)
                intent.putExtra("share_link",url)
                intent.putExtra("position",position)
                NavigationHelper.startActivityWithAnimation(context, intent)
            }
        }

    }
}
