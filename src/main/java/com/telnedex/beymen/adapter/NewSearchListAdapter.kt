/*
 * Adapts one mixed list of products, HTML content blocks, image sliders and banners into a
 * RecyclerView. All items live in productAndContentList; getItemViewType picks a view type from
 * each item's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it from the item at that position. setProductAndContentList appends items and stores the list
 * metadata (share link, list ID and name, category name) that later product taps and basket
 * callbacks carry. A WebView row renders HTML, and page JavaScript calls resize back through the
 * registered interface to size it. Basket taps reach ToBasketClickListener with the product
 * serialized to JSON.
 */
package com.telnedex.beymen.adapter

import android.app.Activity
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.telnedex.beymen.Analytics.AnalyticsManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.databinding.ItemProductListBigBinding
import com.telnedex.beymen.databinding.ItemProductListBinding
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.extensions.replaceSizePlaceholders
import com.telnedex.beymen.model.ContentContainerModel
import com.telnedex.beymen.model.ContentItemModel
import com.telnedex.beymen.model.responses.productDetail.BottomBadge
import com.telnedex.beymen.model.responses.productListResponse.ContentModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.ui.home.adapter.ProductListBigViewHolder
import com.telnedex.beymen.ui.home.adapter.ProductListViewHolder
import com.telnedex.beymen.ui.home.adapter.ProductListViewHolderBindAdapterClosure
import com.telnedex.beymen.ui.home.adapter.ProductListViewHolderBindClosure3
import com.telnedex.beymen.utils.BadgeType
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.utils.ImageViewManager
import java.util.Locale
import java.util.regex.Pattern

/**
 * The Activity context supplies window metrics and runOnUiThread, and the WebView binding casts it
 * to BaseActivity for showLoading and hideLoading. previousScreenName is handed to product click
 * handlers, and clickListener receives every basket tap, including those from the product holders
 * built in onCreateViewHolder.
 */
class NewSearchListAdapter(
    val context: Activity,
    val previousScreenName: String,
    private val clickListener: ToBasketClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced in setProductAndContentList by the given category name, or by listName when that is
     * null or empty. It travels as the category or URL name into basket callbacks and product
     * click handlers.
     */
    var categoryName: String? = ""
    /**
     * listName and listID are overwritten on every setProductAndContentList call, null included,
     * and are passed to product click handlers.
     */
    var listName: String? = ""
    var listID: String? = "null"

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on, so each
     * value must stay distinct. TYPE_LOADER is the fallback for any item whose class matches none
     * of the other cases.
     */
    companion object {
        val TYPE_LOADER = 0
        val TYPE_WEB_VIEW = 1
        val TYPE_SEARCH_LIST = 2
        val TYPE_SEARCH_LIST_BIG = 3
        val TYPE_SLIDER_LIST = 4
        val TYPE_BANNER_LIST = 5

        /**
         * Handles a banner tap in three ways. A product-detail banner with a non-empty productID
         * opens that product, records a view and returns. Otherwise an empty link opens a product
         * list by category, a "List" or "Detail" type opens a product list with the link, and any
         * other link goes to DeepLinkManager as a page. A category view is then recorded.
         */
        @JvmStatic
        private fun onBannerItemClick(
            bannerListModel: ContentItemModel,
            adapter: NewSearchListAdapter,
            view: View
        ) {
            // isProductDetail is dereferenced with !!, so a banner whose flag is null throws
            // NullPointerException before any navigation.
            val isProductDetail = bannerListModel.isProductDetail
            val productID = bannerListModel.productID
            // The early return keeps this path from also recording the category view at the end of
            // the method.
            if (isProductDetail!! && productID != null && productID.isNotEmpty()) {
                NavigationHelper.openProductDetail(
                    adapter.context,
                    productID
                )
                val user = BeymenApplication.getClientPreferences().getUser()
                if (user != null) {
                    // An empty email is sent to analytics as null, so only a non-empty email
                    // identifies the user.
                    AnalyticsManager.getInstance().trackView(
                        if (user.email != "") user.email else null,
                        productID
                    )
                } else {
                    AnalyticsManager.getInstance().trackView(null, productID)
                }
                return
            }

            val link = bannerListModel.link
            val categoryID = bannerListModel.categoryID
            // With no link, navigation needs both a category ID and a title. If either is empty
            // nothing opens, but the analytics call below still runs.
            if (TextUtils.isEmpty(link)) {
                if (!TextUtils.isEmpty(categoryID) && !TextUtils.isEmpty(bannerListModel.title)) {
                    NavigationHelper.openProductList(
                        adapter.context, bannerListModel.title, categoryID, null
                    )
                }
            } else {
                // "List" and "Detail" both route to the product list screen, which receives the
                // link together with the category ID. Every other type and a missing type open the
                // link as a deep link page.
                if (bannerListModel.type != null) {
                    val type = bannerListModel.type
                    if (type == "List" || type == "Detail") {
                        NavigationHelper.openProductList(
                            adapter.context, bannerListModel.title, categoryID, link
                        )
                    } else if (link != null) {
                        DeepLinkManager.openDeepLink(
                            Uri.parse(link), adapter.context, UniversalDeepLinkTypes.Page, false
                        )
                    }
                } else if (link != null) {
                    DeepLinkManager.openDeepLink(
                        Uri.parse(link), adapter.context, UniversalDeepLinkTypes.Page, false
                    )
                }
            }
            // Reached for every banner tap except a product detail, whether or not anything
            // opened. categoryID may be null here and is passed on unchanged.
            val user = BeymenApplication.getClientPreferences().getUser()

            var userID: String? = null
            if (user != null && user.email != "") {
                userID = user.email
            }

            AnalyticsManager.getInstance().trackView(userID, categoryID)
        }

        /**
         * Serializes the whole product with Gson and hands it to the adapter's listener, along
         * with the full item list, the category name and the share link, so the receiver can act
         * without looking the product up again.
         */
        @JvmStatic
        private fun onProductToBasketClick(
            productListModel: ProductListItem,
            adapter: NewSearchListAdapter,
            view: View?
        ) {
            val json = Gson().toJson(productListModel)
            adapter.clickListener.onToBasketClick(
                productListModel.productId,
                adapter.productAndContentList,
                adapter.categoryName,
                adapter.shareLink,
                json
            )
        }
    }

    /**
     * Receives basket taps from both product row types. productAndContentList is the adapter's own
     * live list and not a snapshot, so later clear or set calls change what the receiver sees.
     */
    interface ToBasketClickListener {
        fun onToBasketClick(
            productID: Int?,
            productAndContentList: List<Any>,
            categoryName: String?,
            shareLink: String?,
            json: String
        )
    }

    /**
     * Removes web content, sliders and banners and keeps products and any other items in order.
     * Removal goes through the iterator, because removing from the list during a for-loop would
     * throw ConcurrentModificationException. Nothing here notifies the adapter, so the caller must
     * do that before the RecyclerView redraws.
     */
    fun clearContent() {
        val iterator = productAndContentList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item is ContentContainerModel || item is ContentItemModel
                || item is ContentModel
            ) {
                iterator.remove()
            }
        }
    }

    /**
     * Empties the list, content and products alike, and redraws it.
     */
    fun clearData() {
        productAndContentList.clear()
        // The count has just dropped to zero. Without this notification the RecyclerView could
        // still try to bind old positions and index past the empty list.
        notifyDataSetChanged()
    }

    /**
     * Keeps content items and drops every ProductListItem, using the same iterator removal as
     * clearContent. It also leaves notification to the caller.
     */
    fun clearProducts() {
        val iterator = productAndContentList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item is ProductListItem) {
                iterator.remove()
            }
        }
    }

    /**
     * Sole backing store for positions. getItemCount, getItemViewType and every bind index into
     * it, so its order is the on-screen order.
     */
    private val productAndContentList: MutableList<Any> = ArrayList()
    private val sliderList = ArrayList<ContentContainerModel>()
    private val bannerList: MutableList<ContentItemModel> = ArrayList()
    private var llContainer: LinearLayout? = null
    /**
     * The WebView that most recently began loading content. resize sizes this view, and
     * onBindViewHolder compares a holder's WebView to it to decide whether a reload is needed.
     */
    private var webView: WebView? = null
    /**
     * Set to true in onPageFinished and reset to false by setProductAndContentList.
     */
    private var isWebViewFinished = false
    /**
     * Kept across setProductAndContentList calls that pass null, so a later page of results keeps
     * the first share link.
     */
    var shareLink: String? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Loads a banner image scaled to fit. URLs containing "webp" are loaded as given. Any other
     * URL is rewritten through CDNImageResizer to the display width, for example "1080" on a
     * display 1080 pixels wide, with no height. A null URL loads nothing, and the view keeps
     * whatever it showed before.
     */
    private fun createItemView(bannerItem: ContentItemModel, ivBanner: ImageView) {
        var imageUrl: String? = ""
        ivBanner.scaleType = ImageView.ScaleType.FIT_CENTER
        val imageUrlRaw = bannerItem.imageUrl
        if (imageUrlRaw != null) {
            Log.d("ShopApp", imageUrlRaw)
            if (imageUrlRaw.contains("webp")) {
                imageUrl = bannerItem.imageUrl
            } else {
                // defaultDisplay.getSize gives the current display size in pixels. Only its width
                // is used.
                val display = context.windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)
                imageUrl = CDNImageResizer.getResizedImageUrl(imageUrlRaw, size.x.toString(), null)
            }
            ImageViewManager.loadImageInto(
                context,
                RequestOptions().fitCenter().placeholder(R.drawable.placeholder_main),
                imageUrl,
                ivBanner
            )
        }
    }

    override fun getItemCount(): Int {
        return productAndContentList.size
    }

    /**
     * Plain positional lookup. A position outside 0 until itemCount throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): Any {
        return productAndContentList[position]
    }

    /**
     * The ID is the position, so an item's ID changes whenever items before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The view type comes only from the item's class, checked in order. For example, a product
     * with isBigViewProduct true maps to TYPE_SEARCH_LIST_BIG, and an object of any other class
     * maps to TYPE_LOADER.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val content = productAndContentList[position]) {
            is ContentModel -> {
                TYPE_WEB_VIEW
            }

            is ContentContainerModel -> {
                TYPE_SLIDER_LIST
            }

            is ContentItemModel -> {
                TYPE_BANNER_LIST
            }

            is ProductListItem -> {
                if (content.isBigViewProduct) {
                    TYPE_SEARCH_LIST_BIG
                } else {
                    TYPE_SEARCH_LIST
                }
            }

            else -> {
                TYPE_LOADER
            }
        }
    }

    /**
     * Appends and never replaces: products come first, then sliders whose item list is non-empty,
     * then banners, all after any existing items. For example, 2 products, one slider with items,
     * one empty slider and 1 banner on an empty adapter give [product, product, slider, banner].
     * Nothing here notifies the adapter, so the caller must do that before the new rows appear.
     */
    fun setProductAndContentList(
        productAndContentList: List<Any>,
        shareLink: String?,
        sliderList: List<ContentContainerModel>?,
        bannerList: List<ContentItemModel>?,
        listID: String?,
        listName: String?,
        categoryName: String?
    ) {
        if (productAndContentList.isNotEmpty()) {
            this.productAndContentList.addAll(productAndContentList)
        }
        if (shareLink != null) {
            this.shareLink = shareLink
        }
        // A slider with a null or empty itemList is dropped here. The slider binding relies on
        // that when it reads itemList with !!.
        if (sliderList != null && sliderList.isNotEmpty()) {
            val validSliderList = ArrayList<ContentContainerModel>()
            for (sliderItem in sliderList) {
                if (sliderItem.itemList != null && sliderItem.itemList?.isNotEmpty() == true) {
                    validSliderList.add(sliderItem)
                }
            }
            this.productAndContentList.addAll(validSliderList)
        }
        if (bannerList != null && bannerList.isNotEmpty()) {
            this.productAndContentList.addAll(bannerList)
        }
        // These two are stored even when null, unlike shareLink, which keeps its old value on
        // null.
        this.listID = listID
        this.listName = listName
        // A null or empty categoryName falls back to listName. For example, ("", "Shoes") gives
        // "Shoes".
        if (categoryName != null && categoryName.isNotEmpty()) {
            this.categoryName = categoryName
        } else {
            this.categoryName = listName
        }
        // Clearing the flag makes the next WebView bind load the new HTML, even into the same
        // WebView that finished before.
        isWebViewFinished = false
    }

    /**
     * Takes the first <style>…</style> block found in the given HTML and appends it as a new style
     * element in the page head through a javascript: URL. If no such block exists, nothing runs.
     */
    fun injectCSS(wvMain: WebView, css: String) {
        // Load CSS content using javascript
        val pattern = Pattern.compile("<style>(.*?)</style>", Pattern.DOTALL)
        val matcher = pattern.matcher(css)
        if (matcher.find()) {
            // The CSS is placed inside a single-quoted JavaScript string, which cannot hold raw
            // line breaks, so CR and LF become spaces. The example above becomes " h1{color:red}
            // ".
            wvMain.loadUrl(
                "javascript:(function() {" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" + "style.innerHTML = '" + matcher.group(1).replace("\r", " ").replace("\n", " ") + "';" + "parent.appendChild(style)" + "})()"
            )
        }
    }

    /**
     * Binds by holder class rather than by view type. Because holders are reused for many items,
     * each branch must set every view it touches, or a recycled row keeps values from the item it
     * showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WebViewViewHolder) {
            // The page is loaded once per data set. After onPageFinished sets isWebViewFinished,
            // rebinding the holder that loaded it skips reloading, and setProductAndContentList clears the
            // flag so new content loads again.
            if (!isWebViewFinished || holder.wvMain !== webView) {
                // Reaching a WebViewViewHolder means this position holds a ContentModel, because
                // onCreateViewHolder builds that holder only for TYPE_WEB_VIEW.
                val contentModel = productAndContentList[position] as ContentModel
                val body = contentModel.body
                // An empty body returns before the loading indicator is shown, so no hideLoading
                // is needed.
                if (body.isNullOrEmpty())
                    return

                (context as BaseActivity).showLoading()
                // JavaScript must be on for the CSS injection and the height callback that run
                // after the page loads. Loading is shown just before and hidden in onPageFinished.
                holder.wvMain.settings?.javaScriptEnabled = true
                // These references are saved so resize can size this WebView after the page
                // reports its height.
                llContainer = holder.llContainer
                webView = holder.wvMain
                holder.wvMain.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        // Order matters. The flag is set first, then the page's own style block is
                        // injected, then the page reports its body height to resize, and finally
                        // loading is hidden.
                        isWebViewFinished = true
                        injectCSS(holder.wvMain, body)
                        // The call goes through the "NewSearchListAdapter" name registered with
                        // addJavascriptInterface below, so it reaches resize with the body height
                        // in CSS pixels.
                        holder.wvMain.loadUrl("javascript:NewSearchListAdapter.resize(document.body.getBoundingClientRect().height)")
                        (context as BaseActivity).hideLoading()
                        super.onPageFinished(view, url)
                    }

                    // Links inside the HTML never navigate the WebView. URLs containing the given
                    // host string open as a search list tied to this WebView, and all others open
                    // through the WebView deep link type.
                    override fun shouldOverrideUrlLoading(view: WebView, resourceRequest: WebResourceRequest): Boolean {
                        val url = resourceRequest.url.toString()
                        if (url.contains("shop.example")) {
                            DeepLinkManager.openDeepLink(
                                resourceRequest.url,
                                context,
                                UniversalDeepLinkTypes.SearchList(holder.wvMain),
                                false
                            )
                        } else {
                            DeepLinkManager.openDeepLink(
                                resourceRequest.url,
                                context,
                                UniversalDeepLinkTypes.WebView("", false), false
                            )
                        }
                        // Returning true tells the WebView that the link was handled and it must
                        // not load the URL itself.
                        return true
                    }
                }
                // The interface has to be registered before loading, so the resize call made after
                // the page finishes can find it.
                holder.wvMain.addJavascriptInterface(this, "NewSearchListAdapter")
                // A null base URL loads the HTML with no origin, and the MIME type sets UTF-8
                // decoding for the body string.
                holder.wvMain.loadDataWithBaseURL(null, body, "text/html; charset=utf-8", null, null)
            }
        } else if (holder is ProductListViewHolder) {
            // Binds a standard product tile. Every visible field is reset or set here, because the
            // holder is recycled between products.
            val productListViewHolder = holder

            // Local copies are captured by the click listeners below, so each listener keeps the
            // values current at bind time.
            val productAndContentList = productAndContentList
            val shareLink = shareLink
            val listID = listID
            val listName = listName
            val urlName = categoryName
            val previousScreenName = previousScreenName
            // The item is read through the holder's position property, not the position parameter.
            val adapterItem = productAndContentList[productListViewHolder.position]

            val productListModel = adapterItem as ProductListItem
            Log.d("Memory", Runtime.getRuntime().freeMemory().toFloat().toString())

            // Example with a screen width of 1080: imageWidth 1076, viewPagerWidth 538 by integer
            // division, and height 538 / 0.72 = 747.2, truncated to 747.
            val width = BeymenApplication.screenWidth
            val imageWidth = width - 4
            val viewPagerWidth = imageWidth.div(2)
            val viewPagerHeight = (viewPagerWidth.div(0.72)).toInt()

            val productViewPagerAdapter = ProductViewPagerAdapter(
                imageWidth,
                viewPagerHeight,
                ProductListViewHolderBindAdapterClosure(productListViewHolder)
            )

            // isAdProduct is compared with true, so null counts as not sponsored.
            if (productListModel.isAdProduct == true) {
                productListViewHolder.binding.tvSponsor.visibility = View.VISIBLE
                productListViewHolder.binding.tvSponsor.text = productListModel.evvinixDisplayText
            } else {
                productListViewHolder.binding.tvSponsor.visibility = View.GONE
            }

            // Null entries are filtered out before the pager sees them. A null list leaves the new
            // adapter empty.
            val imageUrls = productListModel.imageUrls
            if (imageUrls != null) {
                productViewPagerAdapter.submitList(imageUrls.filterNotNull())
            }

            productListViewHolder.binding.vpProductImages.setAdapter(productViewPagerAdapter)
            val context = productListViewHolder.context
            // Initialize drawable indicator
            val indicatorMarginH =
                context.resources.getDimensionPixelOffset(R.dimen.dp_4)
            val indicatorMarginV =
                context.resources.getDimensionPixelOffset(R.dimen.dp_8)
            // The indicator radius comes from the dp_5 dimension, and its padding uses dp_8, dp_4,
            // dp_13 and dp_4 in the order of the setPaddings call below.
            val indicatorSize =
                productListViewHolder.binding.vectorIndicator.resources.getDimensionPixelOffset(R.dimen.dp_5)
            productListViewHolder.binding.vectorIndicator.setRadius(indicatorSize)
            productListViewHolder.binding.vectorIndicator.refreshIndicator()
            productListViewHolder.binding.vectorIndicator.setPaddings(
                indicatorMarginV,
                indicatorMarginH,
                productListViewHolder.binding.vectorIndicator.resources.getDimensionPixelOffset(
                    R.dimen.dp_13
                ),
                indicatorMarginH
            )
            // The indicator is linked only after the pager has its adapter, so it can count the
            // pages.
            productListViewHolder.binding.vectorIndicator.setupWithViewPager(
                productListViewHolder.binding.vpProductImages
            )
            productListViewHolder.binding.productName.setText(productListModel.brandName)
            productListViewHolder.binding.productCategory.setText(productListModel.displayName)

            // Every price view is hidden and emptied first. Each branch below then shows only what
            // it needs, so a recycled row never keeps a price from the product it showed before.
            productListViewHolder.binding.tvPrice1.visibility = View.GONE
            productListViewHolder.binding.tvPrice2.visibility = View.GONE
            productListViewHolder.binding.llPriceNotes.visibility = View.GONE
            productListViewHolder.binding.tvPriceNote.visibility = View.INVISIBLE
            productListViewHolder.binding.productListDiscountRate.visibility = View.GONE
            productListViewHolder.binding.tvPriceNote.text = ""
            productListViewHolder.binding.tvPrice1.text = ""
            productListViewHolder.binding.tvPrice2.text = ""
            productListViewHolder.binding.tvPrice3.text = ""
            productListViewHolder.binding.llPricePromotions.visibility = View.GONE
            // The basket icon is shown for products with sizes or a matched variant, and hidden
            // otherwise.
            val show = productListModel.sizeList.isNotEmpty()

            if (show) {
                productListViewHolder.binding.toBasketImage.visibility = View.VISIBLE
            } else if (productListModel.matchedVariantId != null && productListModel.matchedVariantId!!.isNotEmpty()) {
                productListViewHolder.binding.toBasketImage.visibility = View.VISIBLE
            } else {
                productListViewHolder.binding.toBasketImage.visibility = View.GONE
            }
            // isIsStrikeThroughPriceExists is read with !!, so a null flag throws. If true, the
            // row shows an old price struck through. If false, only the actual price is shown.
            if (productListModel.isIsStrikeThroughPriceExists!!) {
                // newDiscountRate takes priority. discountRate is read, with !!, only when
                // newDiscountRate is not positive. For example, discountRate 25.6 shows "-%25",
                // because toInt truncates.
                if (productListModel.newDiscountRate > 0) {
                    productListViewHolder.binding.productListDiscountRate.text =
                        productListModel.newDiscountRateText
                    productListViewHolder.binding.productListDiscountRate.visibility = View.VISIBLE
                } else if (productListModel.discountRate!! > 0) {
                    productListViewHolder.binding.productListDiscountRate.text =
                        "-%" + productListModel.discountRate!!.toInt()
                    productListViewHolder.binding.productListDiscountRate.visibility = View.VISIBLE
                }

                // A non-zero secondPrice gives three prices: the struck original in tvPrice1, the
                // struck second price in tvPrice2, and the actual price in tvPrice3.
                if (productListModel.secondPrice != null && productListModel.secondPrice != 0.0) {
                    productListViewHolder.binding.tvPrice1.visibility = View.VISIBLE
                    productListViewHolder.binding.tvPrice2.visibility = View.VISIBLE
                    productListViewHolder.binding.llPriceNotes.visibility = View.VISIBLE
                    // When the default discount rate is not wanted, the discount badge is hidden
                    // and its text moves into the price note instead.
                    if (!productListModel.showDefaultDiscountRate) {
                        productListViewHolder.binding.tvPriceNote.visibility = View.VISIBLE
                        productListViewHolder.binding.productListDiscountRate.visibility = View.GONE
                        productListViewHolder.binding.tvPriceNote.text =
                            productListModel.newDiscountRateText
                    }
                    productListViewHolder.binding.tvPrice1.text =
                        productListModel.strikeThroughPriceToShowOnScreenText
                    productListViewHolder.binding.tvPrice2.text =
                        productListModel.secondPriceText
                    productListViewHolder.binding.tvPrice3.text =
                        productListModel.actualPriceToShowOnScreenText
                    productListViewHolder.binding.tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color1
                        )
                    )
                    productListViewHolder.binding.tvPrice1.textSize = 11f
                    // paintFlags is assigned, not combined, so the strike-through replaces any
                    // flags left from an earlier bind.
                    productListViewHolder.binding.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    productListViewHolder.binding.tvPrice2.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color2
                        )
                    )
                    productListViewHolder.binding.tvPrice2.textSize = 12f
                    productListViewHolder.binding.tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    productListViewHolder.binding.tvPrice2.typeface =
                        ResourcesCompat.getFont(context, R.font.roboto_regular)
                    productListViewHolder.binding.tvPrice3.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color3
                        )
                    )
                    productListViewHolder.binding.tvPrice3.textSize = 14f
                } else {
                    // With no second price, two prices are shown: the struck original and the
                    // actual price, which is larger and uses the third price color.
                    productListViewHolder.binding.tvPrice1.visibility = View.VISIBLE
                    productListViewHolder.binding.tvPrice2.visibility = View.VISIBLE
                    productListViewHolder.binding.tvPrice1.text =
                        productListModel.strikeThroughPriceToShowOnScreenText
                    productListViewHolder.binding.tvPrice2.text =
                        productListModel.actualPriceToShowOnScreenText
                    productListViewHolder.binding.tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color1
                        )
                    )
                    productListViewHolder.binding.tvPrice1.textSize = 11f
                    productListViewHolder.binding.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    productListViewHolder.binding.tvPrice2.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color3
                        )
                    )
                    productListViewHolder.binding.tvPrice2.textSize = 13f
                    productListViewHolder.binding.tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                }
            } else {
                // With no strike-through price, tvPrice1 alone shows the actual price. Assigning
                // SUBPIXEL_TEXT_FLAG clears a strike-through left from a recycled row.
                productListViewHolder.binding.tvPrice1.visibility = View.VISIBLE
                productListViewHolder.binding.tvPrice1.text =
                    productListModel.actualPriceToShowOnScreenText
                productListViewHolder.binding.tvPrice1.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color3
                    )
                )
                productListViewHolder.binding.tvPrice1.textSize = 14f
                productListViewHolder.binding.tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
            }

            // While favorites are null, the heart's visibility is left untouched. Otherwise it
            // shows only when findVariantId returns a non-blank ID for this product.
            if (FavoriteManager.instance.favorites != null) {
                val favStatus =
                    FavoriteManager.instance.findVariantId(productListModel.productId.toString())
                if (favStatus == null || favStatus.isBlank()) {
                    productListViewHolder.binding.favLikeImage.visibility = View.GONE
                } else {
                    productListViewHolder.binding.favLikeImage.visibility = View.VISIBLE
                }
            }
            // Tapping the tile opens the product through the closure class, which receives the
            // list metadata captured above.
            productListViewHolder.binding.llProductView.setOnClickListener(
                ProductListViewHolderBindClosure3(
                    productListModel,
                    productListViewHolder,
                    previousScreenName,
                    shareLink,
                    listID,
                    listName,
                    urlName
                )
            )
            // Same payload as onProductToBasketClick: the product as Gson JSON plus the captured
            // list, category name and share link.
            productListViewHolder.binding.toBasketImage.setOnClickListener {
                val json = Gson().toJson(productListModel)
                clickListener.onToBasketClick(
                    productListModel.productId,
                    productAndContentList,
                    urlName,
                    shareLink,
                    json
                )
            }

            // The block starting at the topBadge check runs after this one and sets the visibility
            // again, so the final state depends only on whether the badge type is "24Kargo".
            val twentyFourHoursCargoIsActive =
                productListModel.twentyFourHoursCargoIsActive == true
            val tvTwentyFourHourCargo = productListViewHolder.binding.tvTwentyFourHourCargo
            if (twentyFourHoursCargoIsActive) {
                tvTwentyFourHourCargo.visibility = View.VISIBLE
                tvTwentyFourHourCargo.setText(productListModel.topBadge?.badgeDisplayName)
            } else {
                tvTwentyFourHourCargo.visibility = View.GONE
            }

            // The top badge's display name becomes the cargo label text, and any other badge type
            // hides it.
            if (productListModel.topBadge?.badgeType == "24Kargo") {
                tvTwentyFourHourCargo.visibility = View.VISIBLE
                tvTwentyFourHourCargo.setText(productListModel.topBadge?.badgeDisplayName)
            } else {
                tvTwentyFourHourCargo.visibility = View.GONE
            }

            //promotions
            if (BeymenApplication.promotionsEnabled && productListModel.productPromotions != null && productListModel.productPromotions!!.size > 0 && productListModel.productPromotions!![0].showOnApp) {
                // Only the first promotion is considered, and only when promotions are enabled
                // app-wide and that promotion is flagged to show in the app.
                val promotion = productListModel.productPromotions!![0]
                productListViewHolder.binding.llPricePromotions.visibility = View.VISIBLE
                // A price promotion puts the title and price in one styled note. Otherwise a
                // non-blank campaign description is shown in a bordered box.
                if (promotion.showPrice) {

                    productListViewHolder.binding.tvPricePromotions.visibility = View.VISIBLE
                    val title = promotion.campaignTitle ?: ""
                    val price = promotion.promotedPriceText ?: ""
                    val titleAndPrice = "$title $price"
                    productListViewHolder.binding.tvPriceNotePromotions.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_discount_note
                        )
                    )
                    // The span covers the price with its leading space. For "Sale" and "100 TL",
                    // the text "Sale 100 TL" gets the span from 4 to 11, so " 100 TL" is drawn
                    // 1.27 times larger and black.
                    val priceStart = title.length
                    val priceEnd = titleAndPrice.length

                    if (title.isNotEmpty() && price.isNotEmpty()) {

                        val spannable: Spannable = SpannableString(titleAndPrice)
                        spannable.setSpan(
                            RelativeSizeSpan(1.27f),
                            priceStart,
                            priceEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.setSpan(ForegroundColorSpan(Color.BLACK), priceStart, priceEnd, 0)
                        productListViewHolder.binding.tvPriceNotePromotions.text = spannable
                        productListViewHolder.binding.tvPricePromotions.text = ""
                    } else {
                        // If either part is empty, the title stays in the note and the price goes
                        // in its own view, with no spans applied.
                        productListViewHolder.binding.tvPriceNotePromotions.text = title
                        productListViewHolder.binding.tvPricePromotions.text =
                            promotion.promotedPriceText
                    }
                    productListViewHolder.binding.rlPromotions.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.promotions_bg
                        )
                    )
                } else if (promotion.campaignDesc != null && promotion.campaignDesc!!.trim() != "") {
                    // Uppercasing with the Turkish locale follows Turkish dotted and dotless i
                    // rules, so "i" becomes "İ".
                    productListViewHolder.binding.tvPricePromotions.visibility = View.GONE
                    productListViewHolder.binding.tvPriceNotePromotions.text =
                        promotion.campaignDesc!!.uppercase(Locale.forLanguageTag("tr"))
                    productListViewHolder.binding.tvPriceNotePromotions.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_brown
                        )
                    )
                    productListViewHolder.binding.rlPromotions
                        .setBackground(
                            ContextCompat.getDrawable(context, R.drawable.brown_border_all)
                        )
                }
            }

            //bottomBadge
            val bottomBadge: BottomBadge? = productListModel.bottomBadge
            // The badge text is always set. Known types also set visibility, color and border.
            val tvBottomBadge = productListViewHolder.binding.tvBottomBadge

            if (bottomBadge != null) {
                tvBottomBadge.text = bottomBadge.BadgeDisplayName

                // Each known type maps to its own border drawable and a matching text color.
                if (bottomBadge.BadgeType == BadgeType.TUKENMEK_UZERE.type) {
                    tvBottomBadge.visibility = View.VISIBLE
                    tvBottomBadge.setTextColor(
                        ContextCompat.getColor(context, R.color.bottom_badge_border_red)
                    )
                    tvBottomBadge.setBackgroundResource(R.drawable.red_border_all)
                } else if (bottomBadge.BadgeType == BadgeType.DOGAYA_SEVGI.type) {
                    tvBottomBadge.visibility = View.VISIBLE
                    tvBottomBadge.setTextColor(
                        ContextCompat.getColor(context, R.color.bottom_badge_border_green)
                    )
                    tvBottomBadge.setBackgroundResource(R.drawable.green_border_all)
                } else if (bottomBadge.BadgeType == BadgeType.PROMOTION.type) {
                    // A promotion badge appears only when the product has no promotions, so it
                    // never duplicates the promotion box above.
                    if (productListModel.productPromotions == null ||
                        productListModel.productPromotions.isNullOrEmpty()) {
                        tvBottomBadge.visibility = View.VISIBLE
                        tvBottomBadge.setTextColor(
                            ContextCompat.getColor(context, R.color.grey_brown)
                        )
                        tvBottomBadge.setBackgroundResource(R.drawable.brown_border_all)
                    } else {
                        tvBottomBadge.visibility = View.GONE
                    }
                }
            } else {
                tvBottomBadge.visibility = View.GONE
            }
        } else if (holder is ProductListBigViewHolder) {
            // Big tiles bind themselves from the full list and the list metadata.
            holder.bind(
                productAndContentList, shareLink,
                listID,
                listName,
                categoryName,
                previousScreenName
            )
        } else if (holder is SliderHolder) {
            // Sliders added through setProductAndContentList always have a non-empty itemList,
            // which the !! below relies on.
            val content = productAndContentList[position] as ContentContainerModel
            // Slider pages take the full screen width
            val display = context.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val width = size.x

            // The pager adapter gets the full display width, so each page fills the screen.
            val sliderPagerAdapter = ContentContainerPagerAdapter(
                context,
                width,
                content.itemList!!
            )
            holder.pager.adapter = sliderPagerAdapter
            // The height uses screenWidth, not the display size used above. With a width of 1080,
            // the height is round(1499.6) = 1500, halved to 750 by integer division.
            val height =
                Math.round(BeymenApplication.screenWidth.toFloat() * 1.3885542f)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                height.div(2)
            )
            holder.pager.layoutParams = layoutParams
            // The tabs act as the page indicator and take their count from the pager just set.
            holder.tabLayout.setupWithViewPager(
                holder.pager
            )
        } else if (holder is BannerHolder) {
            // The listener is replaced on each bind, so a tap always acts on the banner currently
            // shown.
            val bannerListModel = productAndContentList[position] as ContentItemModel
            createItemView(bannerListModel, holder.ivBanner)
            holder.itemView.setOnClickListener { view ->
                onBannerItemClick(bannerListModel, this, view)
            }
        } else if (holder is ProductSearchViewHolder) {
            // Binds the same tile data as the ProductListViewHolder branch, but with a single
            // image and its own discount container.
            val adapterItem = productAndContentList[position]
            val productListItem = adapterItem as ProductListItem
            Log.d("Memory", Runtime.getRuntime().freeMemory().toFloat().toString())
            if (productListItem.isAdProduct == true) {
                holder.tvSponsor.visibility = View.VISIBLE
                holder.tvSponsor.text = productListItem.evvinixDisplayText
            } else
                holder.tvSponsor.visibility = View.GONE

            var imageUrl: String? = null
            if (productListItem.cdnResizedImageUrl != null) {
                // The image size depends on the view type. Build flag IS_BEYMEN chooses the CDN
                // URL template; otherwise the plain image URL's size placeholders are filled
                // instead.
                if (getItemViewType(position) == TYPE_SEARCH_LIST_BIG) {
                    val width = BeymenApplication.screenWidth
                    val imageWidth = width
                    // A big tile uses the full width. With a width of 1080, the height is 1080 /
                    // 0.72 = 1500.
                    val viewPagerHeight = (imageWidth.div(0.72)).toInt()
                    imageUrl = if (BuildConfig.IS_BEYMEN) {
                        productListItem.cdnResizedImageUrl?.replaceSizePlaceholders(
                            imageWidth.toString(),
                            viewPagerHeight.toString()
                        )
                    } else {
                        productListItem.imageUrl?.replaceSizePlaceholders(
                            imageWidth.toString(),
                            viewPagerHeight.toString()
                        )
                    }
                    ImageViewManager.loadImageInto(
                        context,
                        RequestOptions().fitCenter().placeholder(R.drawable.product_placeholder),
                        imageUrl,
                        holder.productImage
                    )
                } else if (getItemViewType(position) == TYPE_SEARCH_LIST) {
                    val width = BeymenApplication.screenWidth
                    val imageWidth = width - 4
                    // A standard tile: 1080 - 4 = 1076, halved to 538, divided by 0.72 gives 747
                    // after truncation. The URL width stays 1076.
                    val viewPagerHeight = (imageWidth.div(2).div(0.72)).toInt()
                    imageUrl = if (BuildConfig.IS_BEYMEN) {
                        productListItem.cdnResizedImageUrl?.replaceSizePlaceholders(
                            imageWidth.toString(),
                            viewPagerHeight.toString()
                        )
                    } else {
                        productListItem.imageUrl?.replaceSizePlaceholders(
                            imageWidth.toString(),
                            viewPagerHeight.toString()
                        )
                    }
                    ImageViewManager.loadImageInto(
                        context,
                        RequestOptions().fitCenter().placeholder(R.drawable.product_placeholder),
                        imageUrl,
                        holder.productImage
                    )
                }
            }
            holder.productName.text = productListItem.brandName
            holder.productCategory.text = productListItem.displayName

            // Reset before binding, for the same recycling reason as the other product branch. The
            // discount container is hidden together with its text.
            holder.tvPrice1.visibility = View.GONE
            holder.tvPrice2.visibility = View.GONE
            holder.llPriceNotes.visibility = View.GONE
            holder.tvPriceNote.visibility = View.INVISIBLE
            holder.productDiscountRate.visibility = View.GONE
            holder.llProductDiscountRate.visibility = View.GONE
            holder.tvPriceNote.text = ""
            holder.tvPrice1.text = ""
            holder.tvPrice2.text = ""
            holder.tvPrice3.text = ""
            holder.llPricePromotions.visibility = View.GONE
            val show = productListItem.sizeList.isNotEmpty()

            if (show) {
                holder.toBasketImage.visibility = View.VISIBLE
            } else if (productListItem.matchedVariantId != null && productListItem.matchedVariantId!!.isNotEmpty()) {
                holder.toBasketImage.visibility = View.VISIBLE
            }
            // Same three-way price layout as above, with llProductDiscountRate shown and hidden in
            // step with the discount text.
            if (productListItem.isIsStrikeThroughPriceExists!!) {
                if (productListItem.newDiscountRate > 0) {
                    holder.productDiscountRate.text = productListItem.newDiscountRateText
                    holder.productDiscountRate.visibility = View.VISIBLE
                    holder.llProductDiscountRate.visibility = View.VISIBLE
                } else if (productListItem.discountRate!! > 0) {
                    holder.productDiscountRate.text =
                        "-%" + productListItem.discountRate!!.toInt()
                    holder.productDiscountRate.visibility = View.VISIBLE
                    holder.llProductDiscountRate.visibility = View.VISIBLE
                }
                if (productListItem.secondPrice != null && productListItem.secondPrice != 0.0) {
                    holder.tvPrice1.visibility = View.VISIBLE
                    holder.tvPrice2.visibility = View.VISIBLE
                    holder.llPriceNotes.visibility = View.VISIBLE
                    if (!productListItem.showDefaultDiscountRate) {
                        holder.tvPriceNote.visibility = View.VISIBLE
                        holder.productDiscountRate.visibility = View.GONE
                        holder.llProductDiscountRate.visibility = View.GONE
                        holder.tvPriceNote.text = productListItem.newDiscountRateText
                    }
                    holder.tvPrice1.text =
                        productListItem.strikeThroughPriceToShowOnScreenText
                    holder.tvPrice2.text = productListItem.secondPriceText
                    holder.tvPrice3.text =
                        productListItem.actualPriceToShowOnScreenText
                    holder.tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color1
                        )
                    )
                    holder.tvPrice1.textSize = 11f
                    holder.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    holder.tvPrice2.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color2
                        )
                    )
                    holder.tvPrice2.textSize = 12f
                    holder.tvPrice2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    holder.tvPrice2.typeface =
                        ResourcesCompat.getFont(context, R.font.roboto_regular)
                    holder.tvPrice3.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color3
                        )
                    )
                    holder.tvPrice3.textSize = 14f
                } else {
                    holder.tvPrice1.visibility = View.VISIBLE
                    holder.tvPrice2.visibility = View.VISIBLE
                    holder.tvPrice1.text =
                        productListItem.strikeThroughPriceToShowOnScreenText
                    holder.tvPrice2.text =
                        productListItem.actualPriceToShowOnScreenText
                    holder.tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color1
                        )
                    )
                    holder.tvPrice1.textSize = 11f
                    holder.tvPrice1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    holder.tvPrice2.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_price_color3
                        )
                    )
                    holder.tvPrice2.textSize = 13f
                    holder.tvPrice2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
                }
            } else {
                holder.tvPrice1.visibility = View.VISIBLE
                holder.tvPrice1.text =
                    productListItem.actualPriceToShowOnScreenText
                holder.tvPrice1.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.list_item_price_color3
                    )
                )
                holder.tvPrice1.textSize = 14f
                holder.tvPrice1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
            }
            //promotions
            if (BeymenApplication.promotionsEnabled && productListItem.productPromotions != null && productListItem.productPromotions!!.size > 0 && productListItem.productPromotions!![0].showOnApp) {
                // Here the title and price are set in separate views, with no spans.
                val promotion = productListItem.productPromotions!![0]
                holder.llPricePromotions.visibility = View.VISIBLE
                if (promotion.showPrice) {

                    holder.tvPricePromotions.visibility = View.VISIBLE
                    holder.tvPriceNotePromotions.text =
                        promotion.campaignTitle
                    holder.tvPriceNotePromotions.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.list_item_discount_note
                        )
                    )
                    holder.tvPricePromotions.text =
                        promotion.promotedPriceText
                    holder.rlPromotions.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.promotions_bg
                        )
                    )
                } else if (promotion.campaignDesc != null && promotion.campaignDesc!!.trim() != "") {
                    holder.tvPricePromotions.visibility = View.GONE
                    holder.tvPriceNotePromotions.text =
                        promotion.campaignDesc!!.uppercase(Locale.forLanguageTag("tr"))
                    holder.tvPriceNotePromotions.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_brown
                        )
                    )
                    holder.rlPromotions
                        .setBackground(
                            ContextCompat.getDrawable(context, R.drawable.brown_border_all)
                        )
                }
            }
            // Only a null result hides the heart here. Any ID string, blank or not, shows it.
            if (FavoriteManager.instance.favorites != null) {
                val favoriteModel =
                    FavoriteManager.instance.findVariantId(productListItem.productId.toString())
                if (favoriteModel == null) {
                    holder.favLike.visibility = View.GONE
                } else {
                    holder.favLike.visibility = View.VISIBLE
                }
            }
            // The closure gets the adapter and the bind position in place of the captured list
            // metadata.
            holder.llProductView.setOnClickListener(
                NewSearchListAdapterOnBindViewHolderClosure3(
                    productListItem,
                    holder,
                    this, position
                )
            )
            // Goes through onProductToBasketClick, which reads list, category and share link from
            // the adapter at tap time instead of at bind time.
            holder.toBasketImage.setOnClickListener { view ->
                onProductToBasketClick(productListItem, this, view)
            }

            // Only a "24Kargo" top badge shows the cargo label.
            if (productListItem.topBadge?.badgeType == "24Kargo") {
                holder.tvTwentyFourHourCargo.visibility = View.VISIBLE
                holder.tvTwentyFourHourCargo.text = productListItem.topBadge?.badgeDisplayName
            } else {
                holder.tvTwentyFourHourCargo.visibility = View.GONE
            }
        } else {
            // Every holder not matched above is cast to LoaderViewHolder, so a holder of any other
            // class would throw ClassCastException.
            val loaderViewHolder = holder as LoaderViewHolder
            loaderViewHolder.bind()
        }
    }

    /**
     * Called from page JavaScript with the body height in CSS pixels. WebView runs interface
     * methods off the main thread, so the layout change is posted to the UI thread. For example,
     * 500 at density 2.75 gives 1375 pixels high, at the full display width.
     */
    @JavascriptInterface
    fun resize(height: Float) {
        (context).runOnUiThread {
            webView?.setLayoutParams(
                LinearLayout.LayoutParams(
                    context.resources.displayMetrics.widthPixels,
                    (height * context.resources.displayMetrics.density).toInt()
                )
            )
        }
    }

    /**
     * Maps each view type to its layout. Product tiles use view binding with the parent's context
     * and get the basket listener. Any unknown type gets the loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_WEB_VIEW) {
            val layoutInflater = LayoutInflater.from(context)
            val content = layoutInflater.inflate(R.layout.item_content_container, parent, false)

            WebViewViewHolder(content)
        } else if (viewType == TYPE_SEARCH_LIST) {
            val itemRootViewBinding = ItemProductListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ProductListViewHolder(itemRootViewBinding, parent.context, clickListener)
        } else if (viewType == TYPE_SEARCH_LIST_BIG) {
            val itemRootViewBinding = ItemProductListBigBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ProductListBigViewHolder(itemRootViewBinding, parent.context, clickListener)
        } else if (viewType == TYPE_SLIDER_LIST) {
            val layoutInflater = LayoutInflater.from(context)
            val content = layoutInflater.inflate(R.layout.banner_slider, parent, false)

            SliderHolder(content)
        } else if (viewType == TYPE_BANNER_LIST) {
            val layoutInflater = LayoutInflater.from(context)
            val content = layoutInflater.inflate(R.layout.component_banner_item, parent, false)

            BannerHolder(content)
        } else {
            val layoutInflater = LayoutInflater.from(context)
            val content = layoutInflater.inflate(R.layout.item_loading, parent, false)

            LoaderViewHolder(content)
        }
    }

    /**
     * Finds the content WebView and its container once, when the holder is created.
     */
    class WebViewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var wvMain: WebView
        var llContainer: LinearLayout

        init {
            wvMain = itemView.findViewById(R.id.wvContentItem)
            llContainer = itemView.findViewById(R.id.llContainer)
        }
    }

    /**
     * Holds the loading row's progress bar. bind has no data to apply.
     */
    class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mProgressBar: ProgressBar

        fun bind() {

        }

        init {
            mProgressBar = itemView.findViewById(R.id.progressBar)
        }
    }

    /**
     * A ViewPager for slider pages and a TabLayout linked to it as the page indicator.
     */
    class SliderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var pager: ViewPager = itemView.findViewById(R.id.vpBanner)
        var tabLayout: TabLayout = itemView.findViewById(R.id.tlBanner)
    }

    /**
     * A single image view that createItemView fills.
     */
    class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivBanner: ImageView = itemView.findViewById(R.id.bannerImage)
    }

    /**
     * Looks up every view the product search binding writes to, once, when the holder is created.
     */
    class ProductSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardView: CardView

        var llProductView: LinearLayout
        var productImage: ImageView
        var productName: TextView
        var tvPrice1: TextView
        var tvPrice2: TextView
        var tvPrice3: TextView
        var tvPriceNote: TextView
        var llPriceNotes: LinearLayout
        var productCategory: TextView
        var favLike: ImageView
        var productDiscountRate: TextView
        var llProductDiscountRate: LinearLayout
        var toBasketImage: ImageView
        var llPricePromotions: LinearLayout
        var tvPriceNotePromotions: TextView
        var tvPricePromotions: TextView
        var rlPromotions: RelativeLayout
        var tvSponsor: TextView
        var tvTwentyFourHourCargo: TextView

        init {
            cardView = itemView.findViewById(R.id.card_view)
            llProductView = itemView.findViewById(R.id.llProductView)
            productImage = itemView.findViewById(R.id.productImage)
            productName = itemView.findViewById(R.id.productName)
            tvPrice1 = itemView.findViewById(R.id.tvPrice1)
            tvPrice2 = itemView.findViewById(R.id.tvPrice2)
            tvPrice3 = itemView.findViewById(R.id.tvPrice3)
            tvPriceNote = itemView.findViewById(R.id.tvPriceNote)
            llPriceNotes = itemView.findViewById(R.id.llPriceNotes)
            productCategory = itemView.findViewById(R.id.productCategory)
            favLike = itemView.findViewById(R.id.favLike)
            // The layout's productListDiscountRate and llProductListDiscountRate IDs are stored as
            // productDiscountRate and llProductDiscountRate.
            productDiscountRate = itemView.findViewById(R.id.productListDiscountRate)
            llProductDiscountRate = itemView.findViewById(R.id.llProductListDiscountRate)
            toBasketImage = itemView.findViewById(R.id.toBasketImage)
            llPricePromotions = itemView.findViewById(R.id.llPricePromotions)
            tvPriceNotePromotions = itemView.findViewById(R.id.tvPriceNotePromotions)
            tvPricePromotions = itemView.findViewById(R.id.tvPricePromotions)
            rlPromotions = itemView.findViewById(R.id.rlPromotions)
            tvSponsor = itemView.findViewById(R.id.tvSponsor)
            tvTwentyFourHourCargo = itemView.findViewById(R.id.tvTwentyFourHourCargo)
        }
    }

    interface ItemClick {
        fun clickItem()
    }
}
