/*
 * Renders a mixed list of product detail rows, with one adapter class shared by several lists.
 * Callers add models of different classes to items. getItemViewType maps each item's runtime class
 * to a type constant, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder then dispatches on the holder class and casts items[position] back to the model
 * it expects. The type chosen for a position and the cast in binding must agree, so a new model
 * class needs a branch in all three methods.
 */
package com.telnedex.beymen.ui.productDetails.productProperties.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.LinkClickListener
import com.telnedex.beymen.extensions.setPropertiesContentToWebView
import com.telnedex.beymen.v2.data.model.response.productdetail.ExternalURLContent
import com.telnedex.beymen.v2.data.model.response.productdetail.GiftPackageModel
import com.telnedex.beymen.model.responses.productDetail.ProductPropertiesModel
import com.telnedex.beymen.model.responses.productDetail.ProductTagPropertiesModel
import com.telnedex.beymen.utils.ImageViewManager

/**
 * View type constants; their values only need to be distinct, since they pass between
 * getItemViewType and onCreateViewHolder.
 */
private const val TYPE_NORMAL = 0

private const val TYPE_FOOTER = 1

private const val TYPE_RICH_TEXT = 2

private const val TYPE_HEADER = 3

private const val TYPE_TAGS = 4

private const val TYPE_RICH_TEXT_EXT = 5

class ProductPropertiesAdapter(val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows of any model class, filled directly by callers. The class of each entry decides its
     * view type, and list order is display order.
     */
    val items: ArrayList<Any?> = ArrayList<Any?>()

    /**
     * View Holder for product property items
     */
    class ProductPropertiesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: AppCompatTextView = itemView.findViewById(R.id.tvPropertiesTitle)
        val description: WebView = itemView.findViewById(R.id.wvPropertiesDescription)
    }

    class ProductTagPropertiesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: AppCompatTextView = itemView.findViewById(R.id.tvPropertiesTitle)
        val description: AppCompatTextView = itemView.findViewById(R.id.tvPropertiesDescription)
    }

    class GiftPackageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = itemView.findViewById(R.id.ivGiftPack)
        val description: AppCompatTextView = itemView.findViewById(R.id.tvGiftPackDescription)
    }

    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val content: WebView = itemView.findViewById(R.id.wvContent)
        private val layout: ConstraintLayout = itemView.findViewById(R.id.clContainerItem)
    }

    class ExternalURLViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val content: WebView = itemView.findViewById(R.id.wvExternalContent)
    }

    /**
     * Loading item ViewHolder
     */
    class LoaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids equal positions, so row 2 has id 2 whatever item sits there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Checks run in order on the runtime class. A null entry matches none and falls through to
        // TYPE_HEADER, which inflates the loading layout.
        val getItem: Any? = items[position]
        return if (getItem is ProductPropertiesModel) TYPE_NORMAL
        else if (getItem is GiftPackageModel) TYPE_FOOTER
        else if (getItem is ProductTagPropertiesModel) TYPE_TAGS
        else if (getItem is String) TYPE_RICH_TEXT
        else if (getItem is ExternalURLContent) TYPE_RICH_TEXT_EXT
        else TYPE_HEADER
    }

    @SuppressLint("EnsureInflatedIsVisible", "InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Views are inflated with attachToRoot false, because RecyclerView attaches them itself.
        return when (viewType) {
            TYPE_TAGS -> {
                ProductTagPropertiesViewHolder(
                    layoutInflater.inflate(R.layout.item_product_tag_properties, parent, false)
                )
            }
            TYPE_NORMAL -> {
                ProductPropertiesViewHolder(
                    layoutInflater.inflate(R.layout.item_product_properties, parent, false)
                )
            }
            TYPE_FOOTER -> {
                GiftPackageViewHolder(
                    layoutInflater.inflate(R.layout.item_product_gift_package, parent, false)
                )
            }
            TYPE_RICH_TEXT -> {
                ContentViewHolder(
                    layoutInflater.inflate(R.layout.item_product_content_view, parent, false)
                )
            }
            TYPE_RICH_TEXT_EXT -> {
                ExternalURLViewHolder(
                    layoutInflater.inflate(R.layout.item_external_content_view, parent, false)
                )
            }
            else -> {
                LoaderViewHolder(
                    layoutInflater.inflate(R.layout.item_loading, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductPropertiesViewHolder -> {
                // The cast holds only because getItemViewType picked this holder for the same item
                // class.
                val properties = items[position] as ProductPropertiesModel
                holder.title.text = properties.Title
                // The description is rendered as HTML in a WebView. A null description loads
                // empty content, so a recycled holder does not keep the previous one.
                holder.description.setPropertiesContentToWebView(context, properties.Description ?: "", "")
            }
            is ProductTagPropertiesViewHolder -> {
                val properties = items[position] as ProductTagPropertiesModel
                holder.title.text = properties.Title
                holder.description.apply {
                    text = properties.Description
                    // A link counts only when Link is neither null nor empty; then the description
                    // is underlined and tappable.
                    if (properties.Link != null && properties.Link != "") {
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        setOnClickListener(LinkClickListener(this@ProductPropertiesAdapter, 7, properties))
                    } else {
                        // Clearing the flag and listener is needed because holders are recycled.
                        // Without it, a row without a link would keep the underline and click
                        // action of an earlier linked row.
                        paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                        setOnClickListener(null)
                    }
                }
                // Alternates row backgrounds by position: position 0 gives (0+1)%2 = 1, so gray,
                // and position 1 gives 2%2 = 0, so white.
                holder.itemView.background =  ContextCompat.getDrawable(context, if ((position + 1) % 2 == 0)  R.color.white else R.color.list_item_bg_gray )
            }
            is GiftPackageViewHolder -> {
                val giftPackageModel = items[position] as GiftPackageModel
                holder.description.text = giftPackageModel.GiftWrapAvailableText
                // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no
                // icon.
                if (giftPackageModel.GiftWrapAvailableIcon == null) holder.icon.visibility = View.INVISIBLE
                else {
                    with(holder.icon) {
                        visibility = View.VISIBLE
                        ImageViewManager.loadImageInto(
                            context,
                            RequestOptions(),
                            giftPackageModel.GiftWrapAvailableIcon,
                            this
                        )
                    }
                }
            }
            is ContentViewHolder -> {
                // A null string is skipped and loads nothing into the WebView.
                val content = items[position] as String?
                content?.let {holder.content.setPropertiesContentToWebView(context, it, "")}
            }
            is ExternalURLViewHolder -> {
                val contentUrl = (items[position] as ExternalURLContent).Url
                contentUrl?.let {
                    holder.content.apply {
                        // JavaScript is turned on for the external page. Mixed content is never
                        // allowed, so an HTTPS page does not load HTTP resources.
                        this.settings.javaScriptEnabled = true
                        this.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        webViewClient = object : WebViewClient() {
                            // Returning true tells the WebView the navigation is handled. Since
                            // nothing else is done, tapped links inside the page are not followed
                            // and the view stays on the loaded URL.
                            override fun shouldOverrideUrlLoading(
                                view: WebView,
                                url: String
                            ): Boolean {
                                return true
                            }
                        }
                        // Settings and client are applied again on every bind before loading, so
                        // each recycled WebView gets the same setup.
                        loadUrl(contentUrl)
                    }
                }
            }
            else -> (holder as LoaderViewHolder).apply {

            }
        }
    }
}
