/*
 * Shows a slide-up dialog where the user picks a product size, then adds that size to the cart or
 * toggles it as a favorite. onCreate reads up to three parcelables from the arguments, and
 * onViewCreated picks one of two renderers. setDetails draws the sheet from the product detail and
 * stock responses. setDetailsWithBasketAndFav draws it from the lighter list model, and it is the
 * only path that wires the cart, favorite, detail, close and color-row click handlers. Both
 * renderers keep the chosen size in the isSelected flags of the same list objects the grid adapter
 * receives, so a tap in the grid changes the data later reads see. The buttons set the addToBasket
 * and favorite flags and call submitSelection, which reads the list model's sizes and calls
 * CartManager, addFavorite or removeFavorite, each with a SelectSizeCallback tagged by a different
 * integer per call site.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.graphics.Paint.SUBPIXEL_TEXT_FLAG
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.SelectSizeAdapter
import com.telnedex.beymen.adapter.SelectSizeAdapterFromList
import com.telnedex.beymen.databinding.FragmentSelectSizeBinding
import com.telnedex.beymen.events.FavoriteRefreshEvent
import com.telnedex.beymen.manager.signalsight.SignalSightEvent
import com.telnedex.beymen.model.AddToBasketAndFavoriteSelectSizeModel
import com.telnedex.beymen.model.FacebookEventsModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.responses.ProductClickModel
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.model.responses.productDetail.ProductStockResponseModel
import com.telnedex.beymen.model.responses.productDetail.Size as DetailSize
import com.telnedex.beymen.model.responses.productListResponse.Size
import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.OnSelectSizeClickListener
import com.telnedex.beymen.v2.analytics.signalsight.SignalSightManagerV2
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopup
import com.telnedex.beymen.views.MarginItemDecoration
import java.util.HashMap
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class SelectSizeFragment(
    // The default is for the fragment manager, which makes the sheet anew (the phone turned, the
    // process restored); the sheet's data comes back with its arguments.
    val listener: OnSelectSizeClickListener? = null
) : DialogFragment() {

    /**
     * Set in onCreateView and read by both renderers and by updateFavoriteIcon; as a lateinit, any
     * read before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentSelectSizeBinding

    /**
     * Detail and stock drive setDetails, while the list model drives setDetailsWithBasketAndFav
     * and every action method; each stays null when its argument key is missing.
     */
    var productDetail: ProductDetailResponseModel? = null
    var productStock: ProductStockResponseModel? = null
    var selectSizeModel: AddToBasketAndFavoriteSelectSizeModel? = null

    /**
     * These flags pick the action of the next submitSelection. Favorite is checked first, so each
     * button sets both flags before calling it.
     */
    var addToBasket = false
    var favorite = false
    /**
     * Filled by submitSelection from the last entry of the list model's sizes whose isSelected is
     * true; when no entry is selected it keeps its previous value.
     */
    var selectedVariantId: String? = null
    var selectedInStock = false
    /**
     * The variant this sheet takes as favorited. addFavorite sets it and removeFavorite clears it,
     * and refreshSelectedSize compares it with selectedVariantId; previousVariantId holds whatever
     * value the last of those two calls replaced.
     */
    var favoriteVariantId: String? = null
    var previousVariantId: String? = null
    /**
     * Copied from the list model in onViewCreated; submitSelection favorites this variant when the
     * product's size list is null or empty.
     */
    var matchedVariantId: String? = null
    var modelOnlyMode = false
    /**
     * When favoriteVariantId is null and this is true, the favorite button goes to removeFavorite
     * instead of adding.
     */
    var favoriteSet = false
    /**
     * Every cart and analytics call sends this as the string "1".
     */
    val quantity = 1

    /**
     * Reads the arguments before the view exists so onViewCreated can choose a renderer. setStyle
     * has to run here, before the dialog is created, because a style set after that has no effect
     * on the sheet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            productDetail = it.getParcelable("product_detail")
            productStock = it.getParcelable("product_stock")
            selectSizeModel = it.getParcelable("select_size_model")
        }
        setStyle(STYLE_NORMAL, R.style.SlideBottomSheetDialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentSelectSizeBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without detail and stock data the sheet is built from the list model alone
        if (productDetail == null && productStock == null) {
            // The list path needs both responses absent and a model present. With a detail
            // response but no stock, setDetails runs and simply builds no size grid, because
            // SizeList is then null.
            val model = selectSizeModel
            if (model != null) {
                model.productId
                modelOnlyMode = true
                // A null matchedVariantId in the model leaves the field as it was.
                selectSizeModel?.matchedVariantId?.let {
                    matchedVariantId = it
                }
                setDetailsWithBasketAndFav(model)
                // Returning here keeps setDetails from overwriting the list layout.
                return
            }
        }

        productDetail?.ProductId
        setDetails()
    }

    /**
     * Fills the sheet from productDetail and productStock in this order: page-view event, header,
     * image, size labels, price rows, first promotion, size grid, then brand typefaces. The
     * typeface step reads the paint flags the price step set, so it must stay last. productDetail
     * must be non-null, with non-null Images and BrandName, and with a non-null
     * ShowDefaultDiscountRate whenever a second price exists, since these are read with !!.
     */
    fun setDetails() {
        BeymenApplication.analytics.sendPageViewEvent(FireBasePageViewModel(
            screenName = "/sizeselect",
            userModel = BeymenApplication.clientPreferences.user,
            userProperty = BeymenApplication.clientPreferences.userProperty,
            productMainCategory = productDetail?.CategoryLink?.DisplayName,
            breadCrumbCategory = productDetail?.BreadcrumbCategory,
            brand = productDetail?.BrandName,
            productSeason = productDetail?.GtmModel?.pseas,
            previousScreen = BeymenApplication.pageViewSource
        ))

        val binding = _binding

        binding.tvProductName.text = productDetail?.BrandName

        binding.tvProductDescription.text = productDetail?.DisplayName

        binding.layoutColor.visibility = View.GONE

        // With several image groups, the first image of the second-to-last group is used; for
        // example, 4 groups give index 2. A single group gives index 0, and an empty Images list
        // throws at get(0).
        val imgSize = productDetail?.Images?.size!!
        var imageUrl: String?
        if (imgSize > 1) {
            imageUrl =
                productDetail?.Images?.get(imgSize - 2)?.images?.get(0)?.imageUrl
        } else imageUrl = productDetail?.Images?.get(0)?.images?.get(0)?.imageUrl

        val context = requireContext()
        // The same placeholder is shown while loading and when loading fails.
        val requestOptions: RequestOptions =
            RequestOptions().placeholder(R.drawable.product_placeholder)
                .error(R.drawable.product_placeholder)
        ImageViewManager.loadImageInto(context, requestOptions, imageUrl, binding.ivProductImage)

        // The label is empty when no size is marked selected.
        val selectedSize = productStock?.SizeList?.find { it.isSelected }?.ValueText ?: ""
        binding.tvSizeSelectionView.text = selectedSize

        val stockQuantity =
            productStock?.SizeList?.find { it.isSelected }?.StockQuantity
        // Every selected entry sets the label and hides the low-stock notice. tvSizeTitle becomes
        // visible as soon as any entry has a ValueText. Neither view is hidden again here, so in
        // other cases they keep the visibility they had.
        productStock?.SizeList?.apply {
            for (i in this.indices) {
                if (get(i).isSelected == true) {
                    binding.tvSizeSelectionView.text = get(i).ValueText
                    binding.tvSizeStockOutTitle.visibility = View.GONE
                }
                if (get(i).ValueText != null) {
                    binding.tvSizeTitle.visibility = View.VISIBLE
                }
            }
        }

        // Low stock means exactly one item left of the selected size. The loop above hides the
        // notice for any selected entry, so this check runs after it.
        if (stockQuantity == 1) {
            binding.tvSizeStockOutTitle.visibility = View.VISIBLE
        }

        // A null or blank size system hides the info line; otherwise the system is formatted into
        // the size_info string.
        val sizeSystem = productDetail?.SizeSystem
        if (!sizeSystem.isNullOrBlank()) {
            binding.tvSizeInfoTitle.visibility = View.VISIBLE
            binding.tvSizeInfoTitle.text = getString(R.string.size_info, productDetail?.SizeSystem)
        } else {
            binding.tvSizeInfoTitle.visibility = View.GONE
        }

        // Prices are laid out only when the strike-through flag is known; a null flag leaves every
        // price view as inflated. All views are first hidden and cleared, then one of three
        // layouts is shown. The first is the struck original, the struck second price and the
        // actual price. The second is the struck original and the actual price. The third is the
        // actual price alone.
        if (productDetail?.IsStrikeThroughPriceExist != null) {
            binding.tvPrice1.visibility = View.GONE
            binding.tvPrice2.visibility = View.GONE
            binding.llPriceNotes.visibility = View.GONE
            binding.tvPriceNote.visibility = View.INVISIBLE
            binding.productDetailDiscountRate.visibility = View.GONE
            binding.llProductDetailDiscountRate.visibility = View.GONE
            binding.llPricePromotions.visibility = View.GONE

            binding.tvPriceNote.text = ""
            binding.tvPrice1.text = ""
            binding.tvPrice2.text = ""
            binding.tvPrice3.text = ""

            if (productDetail?.IsStrikeThroughPriceExist!!) {
                // The badge prefers NewDiscountRateText when NewDiscountRate is non-zero and falls
                // back to DiscountRateText. With neither, the badge stays hidden.
                if (productDetail?.NewDiscountRate != null && productDetail?.NewDiscountRate != 0.0) {
                    binding.productDetailDiscountRate.text = productDetail?.NewDiscountRateText
                    binding.productDetailDiscountRate.visibility = View.VISIBLE
                    binding.llProductDetailDiscountRate.visibility = View.VISIBLE
                } else if (!productDetail?.DiscountRateText.isNullOrBlank()) {
                    binding.productDetailDiscountRate.text = productDetail?.DiscountRateText
                    binding.productDetailDiscountRate.visibility = View.VISIBLE
                    binding.llProductDetailDiscountRate.visibility = View.VISIBLE
                }

                // A non-zero SecondPrice picks the three-price layout; null or 0.0 falls through
                // to the two-price layout.
                if (productDetail?.SecondPrice != null && productDetail?.SecondPrice != 0.0) {
                    binding.tvPrice1.visibility = View.VISIBLE
                    binding.tvPrice2.visibility = View.VISIBLE
                    binding.llPriceNotes.visibility = View.VISIBLE
                    // When the default rate is not to be shown, NewDiscountRateText moves into
                    // tvPriceNote and the badge and its row are hidden again.
                    if (!productDetail?.ShowDefaultDiscountRate!!) {
                        binding.tvPriceNote.visibility = View.VISIBLE
                        binding.productDetailDiscountRate.visibility = View.GONE
                        binding.llProductDetailDiscountRate.visibility = View.GONE
                        binding.tvPriceNote.text = productDetail?.NewDiscountRateText
                    }

                    binding.tvPrice1.text = productDetail?.StrikeThroughPriceText
                    binding.tvPrice2.text = productDetail?.SecondPriceText
                    binding.tvPrice3.text = productDetail?.ActualPriceText

                    binding.tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.list_item_price_color1
                        )
                    )
                    binding.tvPrice1.textSize = 11F
                    // paintFlags is assigned, not or-ed, so it equals STRIKE_THRU_TEXT_FLAG
                    // exactly. The brand block at the end tests that equality to choose weights
                    // for struck prices.
                    binding.tvPrice1.paintFlags = STRIKE_THRU_TEXT_FLAG

                    binding.tvPrice2.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.list_item_price_color2
                        )
                    )
                    binding.tvPrice2.textSize = 12F
                    binding.tvPrice2.paintFlags = STRIKE_THRU_TEXT_FLAG

                    binding.tvPrice1.typeface =
                        ResourcesCompat.getFont(requireContext(), R.font.ttnorms_demibold)

                    binding.tvPrice3.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.list_item_price_color3
                        )
                    )
                    binding.tvPrice3.textSize = 14F
                } else {
                    binding.tvPrice1.visibility = View.VISIBLE
                    binding.tvPrice2.visibility = View.VISIBLE

                    binding.tvPrice1.text = productDetail?.StrikeThroughPriceText
                    binding.tvPrice2.text = productDetail?.ActualPriceText

                    binding.tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.list_item_price_color1
                        )
                    )
                    binding.tvPrice1.textSize = 11F
                    binding.tvPrice1.paintFlags = STRIKE_THRU_TEXT_FLAG

                    binding.tvPrice2.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.list_item_price_color3
                        )
                    )
                    binding.tvPrice2.textSize = 14F
                    // Assigning SUBPIXEL_TEXT_FLAG also drops any strike-through flag the view had
                    // before.
                    binding.tvPrice2.paintFlags = SUBPIXEL_TEXT_FLAG
                }
            } else {
                // Without a strike-through price, only the actual price shows, in tvPrice1 at
                // 14sp.
                binding.tvPrice1.visibility = View.VISIBLE

                binding.tvPrice1.text = productDetail?.ActualPriceText
                binding.tvPrice1.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.list_item_price_color3
                    )
                )
                binding.tvPrice1.textSize = 14F
                binding.tvPrice1.paintFlags = SUBPIXEL_TEXT_FLAG

            }
        }

        // Only the first promotion is considered, and only when the global switch is on and that
        // promotion has ShowOnApp set.
        if (BeymenApplication.promotionsEnabled) {
            if (productDetail?.ProductPromotions != null && productDetail?.ProductPromotions!!.size > 0) {
                val firstPromotion = productDetail?.ProductPromotions!![0]
                if (firstPromotion.ShowOnApp) {
                    val promotion = firstPromotion
                    binding.llPricePromotions.visibility = View.VISIBLE
                    if (promotion.ShowPrice) {
                        binding.tvPricePromotions.visibility = View.VISIBLE
                        binding.tvPriceNotePromotions.text = promotion.CampaignTitle
                        binding.tvPriceNotePromotions.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.list_item_discount_note
                            )
                        )
                        binding.tvPricePromotions.textSize = 14F
                        binding.tvPricePromotions.text = promotion.PromotedPriceText
                        binding.rlPromotions.setBackgroundColor(requireContext().let {
                            ContextCompat.getColor(
                                it,
                                R.color.promotions_bg
                            )
                        })
                    } else { //campaignDesc
                        // Without a promoted price, the campaign description is shown instead, but
                        // only if it is non-blank. Upper-casing with the Turkish locale maps i to
                        // İ, so "indirim" becomes "İNDİRİM".
                        if (promotion.CampaignDesc != null && promotion.CampaignDesc.trim() != ""
                        ) {
                            binding.tvPricePromotions.visibility = View.GONE
                            val trText: String = promotion.CampaignDesc.uppercase(
                                Locale.forLanguageTag("tr")
                            )
                            binding.tvPriceNotePromotions.text = trText
                            binding.tvPriceNotePromotions.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.grey_brown
                                )
                            )
                            binding.rlPromotions.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.brown_border_all)
                        }
                    }
                }
            }
        }

        // Four columns. Each call adds another MarginItemDecoration, so this setup is meant to run
        // once per created view, as onViewCreated does.
        val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvSelectSize.layoutManager = mLayoutManager
        val spacingInPixels = resources.getDimensionPixelOffset(R.dimen.margin)
        binding.rvSelectSize.addItemDecoration(MarginItemDecoration(spacingInPixels))
        productStock?.SizeList?.let { sizeList ->
            val mAdapter: RecyclerView.Adapter<*> =
                SelectSizeAdapter(requireContext(), sizeList, object : SelectSizeAdapter.SelectSizeActions {
                  // A tap clears every isSelected flag, then marks the first entry equal to the
                  // tapped one, so at most one entry stays selected. The labels change only for
                  // sizes whose stock is not 0. A stock of 1 shows the low-stock notice and any
                  // other value hides it, and the selection line joins the size system and value,
                  // such as "EU 38".
                  override fun onItemClicked(sizeModel: DetailSize) {
                    for (j in sizeList.indices) {
                        sizeList[j].isSelected = false
                    }

                    if (sizeModel.StockQuantity != 0) {
                        binding.tvSizeStockOutTitle.visibility =
                            if (sizeModel.StockQuantity == 1) View.VISIBLE else View.INVISIBLE

                        binding.tvSizeSelectionView.text = "${productDetail?.SizeSystem} ${sizeModel.ValueText}"
                        binding.tvSizeInfoTitle.text =
                            binding.tvSizeInfoTitle.context.getString(R.string.size_info, productDetail?.SizeSystem)
                    }

                    val position = sizeList.indexOfFirst { it == sizeModel }
                    if (position != -1) {
                        sizeList[position].isSelected = true
                    }
                  }

                  override fun onItemClicked(selectedSizeItem: Size) {
                  }
                })
            binding.rvSelectSize.adapter = mAdapter
        }

        // Brand-specific fonts apply when the brand name matches, ignoring case. Struck price
        // views get the weight pair 500 and 400, and the others get 500 and 700, decided by the
        // exact flag equality set in the price step.
        if (productDetail?.BrandName!!.equals("Chanel", ignoreCase = true)) {
            val brand = productDetail?.BrandName!!
            KotlinUtils.typeFace(context, binding.tvProductName, false, brand, 500, 700, false)
            KotlinUtils.typeFace(context, binding.tvProductDescription, false, brand, 400, 400, false)
            KotlinUtils.typeFace(
                context,
                binding.tvPrice1,
                false,
                brand,
                500,
                if (binding.tvPrice1.paintFlags == STRIKE_THRU_TEXT_FLAG) 400 else 700,
                false
            )
            KotlinUtils.typeFace(
                context,
                binding.tvPrice2,
                false,
                brand,
                500,
                if (binding.tvPrice2.paintFlags == STRIKE_THRU_TEXT_FLAG) 400 else 700,
                false
            )
            KotlinUtils.typeFace(context, binding.tvPrice3, false, brand, 500, 700, false)
            KotlinUtils.typeFace(context, binding.tvPricePromotions, false, brand, 500, 700, false)
            KotlinUtils.typeFace(context, binding.addToCartButton, false, brand, 500, 700, false)
            KotlinUtils.typeFace(context, binding.productDetailDiscountRate, true, brand, 500, 700, true)
        }
    }

    /**
     * Sends a product-click event carrying the model's category, then opens the product detail
     * screen when the model has a product id. Without a model, neither happens.
     */
    fun navigateToProduct() {

        selectSizeModel?.let { BeymenApplication.analytics.sendProductClickEvent(ProductClickModel(category = it.category)) }

        selectSizeModel?.productId?.let {
            NavigationHelper.openProductDetail(requireContext(), it)
        }
    }

    /**
     * First records the selected variant and its stock flag from the list model's sizes. It then
     * runs the favorite branch if favorite is set, otherwise the cart branch if addToBasket is
     * set, and does nothing when both are false.
     */
    fun submitSelection() {
        if (selectSizeModel?.sizeList != null && selectSizeModel?.sizeList.isNullOrEmpty().not()) {
            selectSizeModel?.sizeList?.size?.let {
                for (i in 0 until it) {
                    // A later selected entry overwrites an earlier one, so the last selected entry
                    // wins.
                    if (selectSizeModel?.sizeList!![i].isSelected) {
                        selectedVariantId = selectSizeModel?.sizeList?.get(i)?.variantId.toString()
                        selectedInStock = selectSizeModel?.sizeList?.get(i)?.inStock == true
                    }
                }
            }
        }

        // An existing favoriteVariantId means unfavorite. Otherwise, unless favoriteSet is true, a
        // sized product needs a selection and a sizeless one uses matchedVariantId. If neither
        // applies, the please-select-size popup appears.
        if (favorite == true) {
            if (favoriteVariantId != null) {
                removeFavorite()
            } else if (favoriteVariantId == null && !favoriteSet) {
                if (selectSizeModel?.sizeList.isNullOrEmpty() == false && selectedVariantId != null) {
                    addFavorite(selectedVariantId!!)
                } else if (selectSizeModel?.sizeList.isNullOrEmpty() && matchedVariantId != null) {
                    addFavorite(matchedVariantId!!)
                } else {
                    // context is null once the fragment is detached, and the popup is then
                    // skipped.
                    val context = context
                    if (context != null) {
                        val rootView = requireView()

                        context.showPopup(
                            rootView,
                            BeymenPopupData(
                                type = BeymenPopupTypes.ERROR,
                                title = getString(R.string.please_select_size)
                            )
                        )
                    }
                }
            } else {
                removeFavorite()
            }
        } else if (addToBasket == true) {
            var sizeName = ""
            if (!selectSizeModel?.sizeList.isNullOrEmpty()) {
                if (selectedVariantId != null && selectedVariantId != "") {
                    if (selectedInStock) {
                        CartManager.addToCart(selectSizeModel?.productId, selectedVariantId, "",
                            quantity.toString(), SelectSizeCallback(this, 2))

                        // sizeName ends as the name of the last selected entry, the same entry
                        // that gave selectedVariantId.
                        for (i in selectSizeModel?.sizeList!!.indices) {
                            if (selectSizeModel?.sizeList?.get(i)!!.isSelected) {
                                sizeName = selectSizeModel?.sizeList?.get(i)?.sizeName.toString()
                            }
                        }

                        BeymenApplication.analytics.sendProductDetailEvent(selectSizeModel?.toProductResponseModel(), null, quantity.toString(), null, sizeName, "/sizeselect")
                        return
                    }
                    val notInStock = getString(R.string.stock_out)
                    showToast(notInStock)
                    return
                }
                val context = context
                if (context != null) {
                    val rootView = requireView()

                    context.showPopup(
                        rootView,
                        BeymenPopupData(
                            type = BeymenPopupTypes.ERROR,
                            title = getString(R.string.please_select_size)
                        )
                    )
                }
                return
            }
            // Products without sizes go to the cart with their matched variant
            CartManager.addToCart(selectSizeModel?.productId,
                selectSizeModel?.matchedVariantId,
                "",
                quantity.toString(),
                SelectSizeCallback(this, 3))
        }
    }

    /**
     * Posts FavoriteRefreshEvent on the default EventBus, moves the current favorite into
     * previousVariantId, records variantId and refreshes the icon. Only then does it ask
     * FavoriteManager to add the favorite with callback code 1, so the icon can change before any
     * reply. The price goes through toInt, and 1 is sent when it is null.
     */
    fun addFavorite(
        variantId: String
    ) {
        EventBus.getDefault().post(FavoriteRefreshEvent())
        previousVariantId = favoriteVariantId
        favoriteVariantId = variantId

        refreshSelectedSize()

        FavoriteManager.instance.addFavorite(
            selectSizeModel?.productId.toString(),
            variantId, selectSizeModel?.actualPriceToShowOnScreen?.toInt() ?: 1, SelectSizeCallback(this, 1))
    }

    /**
     * Picks the filled favorite drawable by brand. A null brand name compares unequal, so it gets
     * the red drawable.
     */
    fun updateFavoriteIcon() {
        if (selectSizeModel?.brandName.equals("Chanel", ignoreCase = true) == true)
            _binding.addToFavoriteButton.setBackgroundResource(R.drawable.ic_favourite_added_new)
        else {
            _binding.addToFavoriteButton.setBackgroundResource(R.drawable.ic_favorite_added_new_red)
        }
    }

    /**
     * Does nothing without a list model. favoriteVariantId is cleared before refreshSelectedSize,
     * so that refresh never changes the icon, and the request then goes out with callback code 4.
     * The product id goes through toString().toInt(), so it must be numeric text; a null price is
     * sent as 0.
     */
    fun removeFavorite() {
        if (selectSizeModel != null) {
            EventBus.getDefault().post(FavoriteRefreshEvent())

            previousVariantId = favoriteVariantId
            favoriteVariantId = null

            refreshSelectedSize()
            FavoriteManager.instance.removeFavorite(
                selectSizeModel?.productId.toString().toInt(),
                selectSizeModel?.actualPriceToShowOnScreen?.toInt() ?: 0, SelectSizeCallback(this, 4))
        }
    }

    /**
     * A detached fragment has no context, so the toast is dropped.
     */
    fun showToast(message: String) {
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Captures selectedVariantId now but reads favoriteVariantId when the block runs. For example,
     * after addFavorite("42") with selectedVariantId "42" the icon switches, while with "17"
     * nothing changes. runOnUiThread runs the block at once when already on the UI thread, and
     * without an activity nothing happens.
     */
    fun refreshSelectedSize() {
        val id = selectedVariantId
        activity?.runOnUiThread {
            if (favoriteVariantId != null && favoriteVariantId == id) {
                updateFavoriteIcon()
            }
        }
    }

    /**
     * Fills the sheet from the list model in much the same order as setDetails, then wires every
     * button. It then asks FavoriteManager for this product's favorite variant with callback code
     * 0 and logs content-view events. model.brandName must be non-null, and so must model.price
     * when the SDK flag is on, since both are read with !!.
     */
    private fun setDetailsWithBasketAndFav(model: AddToBasketAndFavoriteSelectSizeModel) {

        val binding = _binding

        // Both sections are made visible here explicitly for this path.
        binding.addLayout.visibility = View.VISIBLE
        binding.layoutDetail.visibility = View.VISIBLE

        binding.tvProductName.text = model.brandName
        if (model.color == null) {
            binding.layoutColor.visibility = View.GONE
        } else {
            binding.tvColorView.text = model.color
        }

        binding.tvProductDescription.text = model.displayName

        val imageView = binding.ivProductImage
        val  sizeList =  model.sizeList

        // Only an empty list hides the size section; a null list leaves it as inflated.
        sizeList?.let {
            if (it.isEmpty()){

                binding.layoutSize.visibility = View.GONE
                binding.tvSizeStockOutTitle.visibility = View.GONE
                binding.tvSizeInfoTitle.visibility = View.GONE
            }
        }

        // A selected entry sets the label and hides the stock notice, and any named size shows the
        // size title.
        sizeList?.forEach { size ->
            if (size.isSelected) {
                binding.tvSizeSelectionView.text = size.sizeName
                binding.tvSizeStockOutTitle.visibility = View.GONE
            }
            if (size.sizeName != null) {
                binding.tvSizeTitle.visibility = View.VISIBLE
            }
        }

        if (!model.sizeSystem.isNullOrBlank()) {
            binding.tvSizeInfoTitle.visibility = View.VISIBLE
            binding.tvSizeInfoTitle.text = getString(R.string.size_info, model.sizeSystem)
        } else {
            binding.tvSizeInfoTitle.visibility = View.GONE
        }

        val context = requireContext()
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.product_placeholder)
            .error(R.drawable.product_placeholder)
        ImageViewManager.loadImageInto(
            context,
            requestOptions,
            model.imageUrl,
            imageView
        )

        val firstInStockSize = model.sizeList?.firstOrNull { it.inStock == true }
        val anySizeInStock = firstInStockSize?.inStock == true
        if (anySizeInStock) {
            binding.tvSizeStockOutTitle.visibility = View.VISIBLE
        }

        val layoutPromo = binding.llPricePromotions
        val tvPricePromotions = binding.tvPricePromotions
        val tvDiscountRate = binding.productDetailDiscountRate
        val tvPrice1 = binding.tvPrice1
        val tvPrice2 = binding.tvPrice2
        val tvPrice3 = binding.tvPrice3
        val oldRow = binding.llPriceNotes
        val discountLabel = binding.tvPriceNote
        val discountRate = binding.llProductDetailDiscountRate


        val showStriked  = model.isIsStrikeThroughPriceExists

        // Every price view is reset before one of three layouts is chosen; the discount-rate
        // container is the only one that starts visible.
        tvPrice1.visibility = View.GONE
        tvPrice2.visibility = View.GONE
        oldRow.visibility = View.GONE
        discountLabel.visibility = View.INVISIBLE
        tvDiscountRate.visibility = View.GONE
        discountRate.visibility = View.VISIBLE
        layoutPromo.visibility  = View.GONE


        discountLabel.text = ""
        tvPrice1.text = ""
        tvPrice2.text = ""
        tvPrice3.text = ""

        // Only an explicit true takes the struck layouts; null and false both show the actual
        // price alone in tvPrice1.
        if (model.isIsStrikeThroughPriceExists == true) {
            // Both branches show newDiscountRateText. A non-zero newDiscountRate is enough, and
            // failing that, non-blank text is enough.
            if (model.newDiscountRate != null && model.newDiscountRate != 0.0) {
                tvDiscountRate.text = model.newDiscountRateText
                tvDiscountRate.visibility = View.VISIBLE
                discountRate.visibility = View.VISIBLE
            } else if (!model.newDiscountRateText.isNullOrBlank()) {
                tvDiscountRate.text = model.newDiscountRateText
                tvDiscountRate.visibility = View.VISIBLE
                discountRate.visibility = View.VISIBLE
            }

            if (model.secondPrice != null && model.secondPrice != 0.0) {
                tvPrice1.visibility  = View.VISIBLE
                tvPrice2.visibility  = View.VISIBLE
                oldRow.visibility  = View.VISIBLE

                // showDefaultDiscountRate must be non-null whenever a second price exists.
                if (!model.showDefaultDiscountRate!!) {
                    discountLabel.visibility = View.VISIBLE
                    tvDiscountRate.visibility = View.GONE
                    discountRate.visibility = View.GONE
                    discountLabel.text = model.newDiscountRateText ?: ""
                }

                tvPrice1.text = model.strikeThroughPriceToShowOnScreenText ?: ""
                tvPrice2.text = model.secondPriceText ?: ""
                tvPrice3.text = model.actualPriceToShowOnScreenText ?: ""

                tvPrice1.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_item_price_color1))
                tvPrice1.textSize = 11F
                tvPrice1.paintFlags = STRIKE_THRU_TEXT_FLAG

                tvPrice2.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_item_price_color2))
                tvPrice2.textSize = 12F
                tvPrice2.paintFlags = STRIKE_THRU_TEXT_FLAG
                tvPrice2.typeface = ResourcesCompat.getFont(requireContext(), R.font.ttnorms_demibold)

                tvPrice3.typeface = ResourcesCompat.getFont(requireContext(), R.font.ttnorms_demibold)
                tvPrice3.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_item_price_color3))
                tvPrice3.textSize = 14F
            } else {
                tvPrice1.visibility = View.VISIBLE
                tvPrice2.visibility = View.VISIBLE

                tvPrice1.text = model.strikeThroughPriceToShowOnScreenText ?: ""
                tvPrice2.text = model.actualPriceToShowOnScreenText ?: ""

                tvPrice1.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_item_price_color1))
                tvPrice1.textSize = 11F
                tvPrice1.paintFlags = STRIKE_THRU_TEXT_FLAG

                tvPrice2.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_item_price_color3))
                tvPrice2.textSize = 14F
                tvPrice2.typeface = ResourcesCompat.getFont(requireContext(), R.font.ttnorms_demibold)
                tvPrice2.paintFlags = SUBPIXEL_TEXT_FLAG
            }
        } else {
            tvPrice1.visibility = View.VISIBLE
            tvPrice1.text = model.actualPriceToShowOnScreenText ?: ""
            tvPrice1.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_item_price_color3))
            tvPrice1.textSize = 14F
            tvPrice1.typeface = ResourcesCompat.getFont(requireContext(), R.font.ttnorms_demibold)
            tvPrice1.paintFlags = SUBPIXEL_TEXT_FLAG
        }

        // Only the price-showing form of the first promotion is drawn here. A promotion with
        // ShowPrice false leaves the promotion row hidden.
        if (BeymenApplication.promotionsEnabled) {
            val product_first_promotion= model.productPromotions
            if (product_first_promotion  != null && product_first_promotion .size > 0) {
                val getPromotion = product_first_promotion[0]

                if (getPromotion.ShowOnApp) {
                    if (getPromotion.ShowPrice) {
                        layoutPromo.visibility = View.VISIBLE
                        tvPricePromotions.visibility = View.VISIBLE

                        binding.tvPriceNotePromotions.text = getPromotion.CampaignTitle

                        binding.tvPriceNotePromotions.setTextColor(
                            ContextCompat
                                .getColor(requireContext(),
                                    R.color.list_item_discount_note))

                        tvPricePromotions.textSize = 14F
                        tvPricePromotions.text = getPromotion.PromotedPriceText

                        binding.rlPromotions.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.promotions_bg))
                    }
                }
            }
        }

        // Same four-column grid as setDetails; a second call would stack another decoration.
        val layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvSelectSize.layoutManager = layoutManager

        val spacingInPixels = resources.getDimensionPixelOffset(R.dimen.margin)
        binding.rvSelectSize.addItemDecoration(MarginItemDecoration(spacingInPixels))

        sizeList?.let { list ->

            binding.rvSelectSize.adapter = SelectSizeAdapterFromList(
                requireContext(),
                list,

                object : SelectSizeAdapter.SelectSizeActions {
                    override fun onItemClicked(selectedSizeItem: DetailSize) {
                    }

                    // A tap clears all flags, then selects every entry equal to the tapped one.
                    // The notice is hidden only for an in-stock size, but the label always
                    // updates, built from sizeSystem and sizeName, such as "EU 38".
                    override fun onItemClicked(sizeModel: Size) {
                        list.forEach { it.isSelected = false }

                        if (sizeModel.inStock == true) {
                            binding.tvSizeStockOutTitle.visibility = View.INVISIBLE
                        }

                        val sizeText = "${model.sizeSystem} ${sizeModel.sizeName}"
                        binding.tvSizeSelectionView.text = sizeText
                        binding.tvSizeInfoTitle.text =
                            binding.tvSizeInfoTitle.context.getString(R.string.size_info, model.sizeSystem)

                        list.forEachIndexed { index, entry ->
                            if (entry == sizeModel) {
                                list[index].isSelected = true
                            }
                        }
                    }
                }
            )
        }

        // KotlinUtils.typeFace gets the pair 500 and 400 for price views whose flags equal
        // STRIKE_THRU_TEXT_FLAG, and 600 and 700 for the others.
        if (model.brandName!!.equals("Chanel", ignoreCase = true)) {
            val ctx = requireContext()
            val brand = model.brandName!!

            KotlinUtils.typeFace(ctx, binding.tvProductName, false, brand, 500, 700, true)
            KotlinUtils.typeFace(ctx, binding.tvProductDescription, false, brand, 450, 400, true)

            val primaryRegularWeight = if (tvPrice1.paintFlags == STRIKE_THRU_TEXT_FLAG) 500 else 600
            val primaryBoldWeight = if (tvPrice1.paintFlags == STRIKE_THRU_TEXT_FLAG) 400 else 700
            KotlinUtils.typeFace(ctx, tvPrice1, false, brand, primaryRegularWeight, primaryBoldWeight, true)

            val secondaryRegularWeight = if (tvPrice2.paintFlags == STRIKE_THRU_TEXT_FLAG) 500 else 600
            val secondaryBoldWeight = if (tvPrice2.paintFlags == STRIKE_THRU_TEXT_FLAG) 400 else 700
            KotlinUtils.typeFace(ctx, tvPrice2, false, brand, secondaryRegularWeight, secondaryBoldWeight, true)

            KotlinUtils.typeFace(ctx, tvPrice3, false, brand, 600, 700, true)
            KotlinUtils.typeFace(ctx, tvPricePromotions, false, brand, 600, 700, true)

            KotlinUtils.typeFace(ctx, binding.addToCartButton, false, brand, 500, 700, true)

            KotlinUtils.typeFace(ctx, binding.productDetailDiscountRate, true, brand, 500, 700, true)
        }

        // Cart taps are ignored when the model has no product id. The flags are set before
        // submitSelection because it checks favorite first.
        binding.addToCartButton.setOnClickListener {
            val productId = selectSizeModel?.productId

            if (!productId.isNullOrBlank()) {
                addToBasket = true
                favorite = false
                submitSelection()
            }
        }

        // Favorite taps skip the product id check; submitSelection chooses between add, remove and
        // the popup.
        binding.addToFavoriteButton.setOnClickListener {
            addToBasket = false
            favorite = true
            submitSelection()
        }

        binding.layoutDetail.setOnClickListener {
            navigateToProduct()
        }

        binding.ivCloseSizeSelectionButton.setOnClickListener {
            dismiss()
        }

        // Tapping the color row shares the product, sending empty strings for any absent text
        // fields.
        binding.layoutColor.setOnClickListener {
            val shareModel = selectSizeModel
            shareModel?.productId?.let { id ->
                ShareManagerV2.shareProduct(
                    productId = id,
                    productDisplayName = shareModel.displayName ?: "",
                    brandName = shareModel.brandName ?: "",
                    productImageUrl = shareModel.imageUrl ?: "",
                    context = requireContext(),
                    productActualPrice = shareModel.price?.toString() ?: ""
                )
            }
        }

        val productId = model.productId

        // Fetched after the listeners are wired; the reply goes to a SelectSizeCallback with code
        // 0.
        FavoriteManager.instance.fetchFavoriteVariant(productId.toString(), SelectSizeCallback(this, 0))

        val extras: MutableMap<String, String> = HashMap()
        model.displayName?.let {
            extras["last_visited_product"] = it
        }

        // The content view goes out as the size sheet activity sends it
        if (BeymenApplication.getClientPreferences().getBoolean("facebook_sdk_enabled")) {
            val parameters = Bundle()
            parameters.putString("fb_content_type", "product")
            // fb_content is a JSON array holding one FacebookEventsModel with the product id and
            // 1.
            parameters.putString("fb_content", Gson().toJson(arrayListOf(FacebookEventsModel(model.productId.toString(), 1))))
            parameters.putString("fb_currency", "TRY")
            // The model price is the event's value to sum, so it must be non-null here.
            AppEventsLogger.newLogger(requireContext()).logEvent("fb_mobile_content_view", model.price!!, parameters)
        }

        // Sent for every sheet built from the list model, with no parameters.
        SignalSightManagerV2.logEvent(SignalSightEvent.VIEW_CONTENT.eventName, null)
    }

}
