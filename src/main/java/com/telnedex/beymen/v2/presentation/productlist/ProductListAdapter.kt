/*
 * Turns a mixed list of products, HTML content, sliders, banners and a footer into rows. items
 * holds them in display order, and getItemViewType maps each class to the view type that
 * onCreateViewHolder and onBindViewHolder switch on. Product cells call back through
 * ProductListActionListener, and the adapter forwards those taps to its three listeners with the
 * current items, query, share link and category. The HTML row reports its height from the page
 * script into resize, which hands it to the UI thread.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.ContentContainerPagerAdapter
import com.telnedex.beymen.adapter.NewSearchListAdapter
import com.telnedex.beymen.databinding.ItemProductListBigBinding
import com.telnedex.beymen.databinding.ItemProductListBinding
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.model.ContentContainerModel
import com.telnedex.beymen.model.ContentItemModel
import com.telnedex.beymen.model.FooterModel
import com.telnedex.beymen.model.responses.productListResponse.ContentModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.v2.analytics.EvvinixEvent

/**
 * Product list grid of ProductListFragment, written from its callers (the fragment, its closures,
 * the androidx.lifecycle.DispatchingObserver dispatcher and WebViewResizeTask). View types: 0 loader, 1 HTML content,
 * 2 product, 3 big product, 4 content slider, 5 banner, 6 Chanel footer; the fragment's span lookup
 * gives every type but 2 the full row.
 */
class ProductListAdapter(
    val context: Activity,
    val sessionId: String,
    private val toBasketClickListener: ToBasketClickListener,
    private val toEvvinixClickListener: ToEvvinixClickListener,
    private val toDetailClickListener: ToDetailClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ProductListActionListener {

    /**
     * Gets the cart tap together with the whole items list, content entries included, and the
     * query from the last addItems call.
     */
    interface ToBasketClickListener {
        fun onToBasketClick(item: ProductListItem?, productAndContentList: ArrayList<Any>, query: String?, position: Int)
    }

    /**
     * Receives the click event of an ad product, built in onProductClick.
     */
    interface ToEvvinixClickListener {
        fun onEvvinixClick(event: EvvinixEvent)
    }

    /**
     * Told of every product tap before the detail screen opens.
     */
    interface ToDetailClickListener {
        fun onDetailClick(position: Int, productId: String?, query: String?)
    }

    /**
     * Mixed entries in display order; an index here is the adapter position, and this same list
     * instance is handed to product holders and to the cart listener.
     */
    val items: ArrayList<Any> = ArrayList()
    /**
     * The WebView last set up by bindContent, kept so that binding it again does not reload the
     * page.
     */
    var webView: WebView? = null
    var shareLink: String? = null
    /**
     * This field and the four below are overwritten on every addItems call; headerTitle,
     * pendingQuery and categoryId then travel with binds and clicks.
     */
    var isChanelCategory: Boolean = false
    var categoryId: String? = null
    var headerTitle: String? = null
    var pendingQuery: String? = null
    var searchAdResponse: GetSearchAdResponse? = null

    /**
     * Appends the given entries (products or content), then the sliders that have items, then the
     * banners; a Chanel category ends with its footer. A null shareLink keeps the previous one.
     * The caller notifies the adapter.
     */
    fun addItems(
        list: List<Any?>?,
        shareLink: String?,
        sliderList: List<ContentContainerModel?>?,
        bannerList: List<ContentItemModel?>?,
        isChanelCategory: Boolean,
        categoryId: String?,
        headerTitle: String?,
        pendingQuery: String?,
        searchAdResponse: GetSearchAdResponse?
    ) {
        // Null entries are dropped and the rest keep their given order.
        list?.filterNotNull()?.let { items.addAll(it) }
        // Sliders with a null or empty item list are left out, which is what lets onBindViewHolder
        // use itemList!! for sliders added here.
        sliderList?.filterNotNull()?.filter { !it.itemList.isNullOrEmpty() }?.let { items.addAll(it) }
        bannerList?.filterNotNull()?.let { items.addAll(it) }
        if (shareLink != null) this.shareLink = shareLink
        this.isChanelCategory = isChanelCategory
        this.categoryId = categoryId
        this.headerTitle = headerTitle
        this.pendingQuery = pendingQuery
        this.searchAdResponse = searchAdResponse
        // contains compares by equals, so a second footer is kept out only if FooterModel(1)
        // equals the one already added; entries from later calls land after it.
        if (isChanelCategory && !items.contains(FooterModel(1))) items.add(FooterModel(1))
    }

    /**
     * Removes only the products; content, sliders, banners and the footer stay, since the first
     * page's content is added before its products.
     */
    fun clearItems() {
        // For example, [content, p1, p2, footer] becomes [content, footer].
        items.removeAll { it is ProductListItem }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ids follow the position, so an entry's id changes when entries before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int {
        // Any class not listed, such as a loader entry, maps to 0 and gets the loader row.
        return when (val item = items[position]) {
            is ContentModel -> 1
            is ProductListItem -> if (item.isBigViewProduct) 3 else 2
            is ContentContainerModel -> 4
            is ContentItemModel -> 5
            is FooterModel -> 6
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> NewSearchListAdapter.WebViewViewHolder(inflater.inflate(R.layout.item_content_container, parent, false))
            // Product holders get this adapter as their ProductListActionListener, so cell taps
            // come back to onProductClick and onToBasketClick.
            2 -> NewProductListViewHolder(ItemProductListBinding.inflate(inflater, parent, false), this)
            3 -> NewProductListBigViewHolder(ItemProductListBigBinding.inflate(inflater, parent, false), this)
            4 -> NewSearchListAdapter.SliderHolder(inflater.inflate(R.layout.banner_slider, parent, false))
            5 -> NewSearchListAdapter.BannerHolder(inflater.inflate(R.layout.component_banner_item, parent, false))
            // The footer has no data to bind, so a plain anonymous holder is enough.
            6 -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_product_list_chanel_footer, parent, false)) {}
            else -> NewSearchListAdapter.LoaderViewHolder(inflater.inflate(R.layout.item_loading, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts hold because each holder class was created from the view type of the same item
        // class; footer and loader holders fall through unbound.
        when (holder) {
            is NewProductListViewHolder -> holder.bind(item as ProductListItem, items, headerTitle.orEmpty())
            is NewProductListBigViewHolder -> holder.bind(item as ProductListItem, items, headerTitle.orEmpty())
            is NewSearchListAdapter.WebViewViewHolder -> bindContent(holder, item as ContentModel)
            is NewSearchListAdapter.SliderHolder -> {
                val width = BeymenApplication.screenWidth
                // Each bind builds a new pager adapter for the slider's items.
                holder.pager.adapter = ContentContainerPagerAdapter(context, width, (item as ContentContainerModel).itemList!!)
                // The height is the width times 1.3885542, rounded, then halved by integer
                // division. A width of 1080 gives 1499.64, which rounds to 1500 and halves to 750.
                holder.pager.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, Math.round(width * 1.3885542f) / 2
                )
                // Called after the pager has its adapter, so the tabs are built from its pages.
                holder.tabLayout.setupWithViewPager(holder.pager)
            }
            is NewSearchListAdapter.BannerHolder -> {
                val banner = item as ContentItemModel
                ImageViewManager.loadImageInto(
                    context, RequestOptions().fitCenter().placeholder(R.drawable.placeholder_main), banner.imageUrl, holder.ivBanner
                )
                // The lambda captures the banner bound now, so a recycled row opens its new
                // banner.
                holder.itemView.setOnClickListener { openBanner(banner) }
            }
        }
    }

    /**
     * Loads the HTML body once; the page reports its height to resize() through the interface
     * name that the script calls.
     */
    private fun bindContent(holder: NewSearchListAdapter.WebViewViewHolder, content: ContentModel) {
        val body = content.body
        // A blank body leaves the row as it is. The same WebView bound again is not reloaded,
        // while a new holder's WebView loads and becomes the remembered one.
        if (body.isNullOrEmpty() || webView === holder.wvMain) return
        webView = holder.wvMain
        holder.wvMain.settings.javaScriptEnabled = true
        holder.wvMain.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Once the page has loaded, calls the object registered below under
                // "ProductListAdapter" with the body height.
                view.loadUrl("javascript:ProductListAdapter.resize(document.body.getBoundingClientRect().height)")
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Every link in the content is handed to the deep link manager; returning true
                // keeps the WebView itself from navigating.
                DeepLinkManager.openDeepLink(request.url, context, UniversalDeepLinkTypes.Page, false)
                return true
            }
        }
        // Registered before the load, because an added interface becomes visible to the page only
        // on the next load.
        holder.wvMain.addJavascriptInterface(this, "ProductListAdapter")
        holder.wvMain.loadDataWithBaseURL(null, body, "text/html; charset=utf-8", null, null)
    }

    /**
     * Called by the page script on a WebView thread; the new height (in CSS pixels) is applied on
     * the UI thread.
     */
    @JavascriptInterface
    fun resize(height: Float) {
        // WebViewResizeTask receives this adapter and the height. runOnUiThread runs it at once
        // when already on the UI thread and otherwise posts it.
        context.runOnUiThread(WebViewResizeTask(this, height))
    }

    private fun openBanner(banner: ContentItemModel) {
        val productID = banner.productID
        val link = banner.link
        // Case order matters. A product-detail banner with an ID opens the product even if its
        // type is List. Otherwise a List or Detail type, or a missing link, opens a product list.
        // Only other types with a link go through the deep link manager.
        if (banner.isProductDetail == true && !productID.isNullOrEmpty()) {
            NavigationHelper.openProductDetail(context, productID)
        } else if (banner.type == "List" || banner.type == "Detail" || link.isNullOrEmpty()) {
            NavigationHelper.openProductList(context, banner.title, banner.categoryID, link)
        } else {
            DeepLinkManager.openDeepLink(Uri.parse(link), context, UniversalDeepLinkTypes.Page, false)
        }
    }

    /**
     * Reports the click (A/B detail event, and the Evvinix click of an ad product) and opens the
     * product detail with the product as JSON.
     */
    override fun onProductClick(item: ProductListItem, productAndContentList: ArrayList<Any?>, screenName: String, position: Int) {
        // The detail listener is told first, then the ad event is sent, and only then does the
        // screen open.
        toDetailClickListener.onDetailClick(position, item.productId.toString(), pendingQuery)
        // Only an ad product with an ad id sends the Evvinix event.
        if (item.isAdProduct == true && item.productAdId != null) {
            toEvvinixClickListener.onEvvinixClick(EvvinixEvent(0, sessionId, item.productAdId))
        }
        // The whole product goes along as Gson JSON, with the share link, category and title from
        // the last addItems call.
        NavigationHelper.openProductDetailFromList(
            context, screenName, item.productId.toString(), shareLink, categoryId, headerTitle,
            position, pendingQuery, item.productAdId, Gson().toJson(item)
        )
    }

    override fun onToBasketClick(item: ProductListItem, position: Int) {
        // Forwards the adapter's full items list and the current query, not a product-only list.
        toBasketClickListener.onToBasketClick(item, items, pendingQuery, position)
    }
}
