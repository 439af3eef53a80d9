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
import com.telnedex.beymen.Analytics.FacebookManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.SelectSizeAdapter
import com.telnedex.beymen.adapter.SelectSizeAdapterFromList
import com.telnedex.beymen.databinding.FragmentSelectSizeBinding
import com.telnedex.beymen.events.FavoriteRefreshEvent
import com.telnedex.beymen.manager.signalsight.SignalSightEvent
import com.telnedex.beymen.manager.signalsight.SignalSightManager
import com.telnedex.beymen.model.AddToBasketAndFavoriteSelectSizeModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.model.responses.productDetail.ProductStockResponseModel
import com.telnedex.beymen.model.responses.productListResponse.Size
import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.OnSelectSizeClickListener
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopup
import com.telnedex.beymen.views.MarginItemDecoration
import java.util.HashMap
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Shows size selection as a bottom sheet in one of two modes: from product detail and stock data,
 * or, in model-only mode, from the list model with basket, favourite, share and go-to-product
 * actions.
 */
class SelectSizeFragment(
    val listener: OnSelectSizeClickListener
) : DialogFragment() {

    /**
     * Assigned in onCreateView; both setup paths read it, so they must run after the view is
     * inflated.
     */
    lateinit var _binding: FragmentSelectSizeBinding

    var productDetail: ProductDetailResponseModel? = null
    var productStock: ProductStockResponseModel? = null
    var selectSizeModel: AddToBasketAndFavoriteSelectSizeModel? = null

    var addToBasket = false
    var favorite = false
    var selectedVariantId: String? = null
    var selectedInStock = false
    var favoriteVariantId: String? = null
    var previousVariantId: String? = null
    var matchedVariantId: String? = null
    var modelOnlyMode = false
    var favoriteSet = false
    /**
     * Always 1, and sent as the string "1".
     */
    val quantity = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once here, under the keys "product_detail", "product_stock" and
        // "select_size_model".
        arguments?.let {
            productDetail = it.getParcelable("product_detail")
            productStock = it.getParcelable("product_stock")
            selectSizeModel = it.getParcelable("select_size_model")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectSizeBinding.inflate(inflater, container, false)
        setStyle(STYLE_NORMAL, R.style.SlideBottomSheetDialogFragmentStyle)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without detail and stock data the sheet is built from the list model alone
        if (productDetail == null && productStock == null) {
            val model = selectSizeModel
            if (model != null) {
                model.productId
                modelOnlyMode = true
                // Kept so that a product with no sizes can still be favourited or added to the
                // cart with this variant.
                selectSizeModel?.matchedVariantId?.let {
                    matchedVariantId = it
                }
                setDetailsWithBasketAndFav(model)
                return
            }
        }

        productDetail?.productId
        setDetails()
    }

    fun setDetails() {
        BeymenApplication.analytics.sendPageViewEvent(FireBasePageViewModel(
            pageName = "/sizeselect",
            user = BeymenApplication.clientPreferences.user,
            userProperties = BeymenApplication.clientPreferences.userProperty,
            productCategory = productDetail?.categoryLink?.displayName,
            breadcrumbs = productDetail?.breadcrumbCategory,
            productBrand = productDetail?.brandName,
            currency = productDetail?.gtmModel?.pseas,
            sessionKey = BeymenApplication.sessionKey
        ))

        val binding = _binding

        binding.tvProductName.text = productDetail?.brandName

        binding.tvProductDescription.text = productDetail?.displayName

        binding.layoutColor.visibility = View.GONE

        // images must be non-null here; the !! throws otherwise.
        val imgSize = productDetail?.images?.size!!
        var imageUrl: String?
        if (imgSize > 1) {
            imageUrl =
                productDetail?.images?.get(imgSize - 2)?.images?.get(0)?.imageUrl
        } else imageUrl = productDetail?.images?.get(0)?.images?.get(0)?.imageUrl

        val context = requireContext()
        val requestOptions: RequestOptions =
            RequestOptions().placeholder(R.drawable.product_placeholder)
                .error(R.drawable.product_placeholder)
        ImageViewManager.loadImage(context, requestOptions, imageUrl, binding.ivProductImage)

        val selectedSize = productStock?.sizeList?.find { it.isSelected }?.valueText ?: ""
        binding.tvSelectedSize.text = selectedSize

        val stockQuantity =
            productStock?.sizeList?.find { it.isSelected }?.stockQuantity
        // Low stock means exactly one item left of the selected size. The loop below hides the
        // notice again for any selected entry, so it runs after this check.
        if (stockQuantity == 1) {
            binding.lowStockInfo.visibility = View.VISIBLE
        }

        productStock?.sizeList?.apply {
            for (i in this.indices) {
                if (get(i).isSelected == true) {
                    binding.tvSelectedSize.text = get(i).valueText
                    binding.lowStockInfo.visibility = View.GONE
                }
                if (get(i).valueText != null) {
                    // The size label shows as soon as any size has a value text.
                    binding.sizeLabel.visibility = View.VISIBLE
                }
            }
        }

        val sizeSystem = productDetail?.sizeSystem
        if (!sizeSystem.isNullOrBlank()) {
            binding.tvSizeInfo.visibility = View.VISIBLE
            binding.tvSizeInfo.text = getString(R.string.size_info, productDetail?.sizeSystem)
        } else {
            binding.tvSizeInfo.visibility = View.GONE
        }

        // The whole price block runs only when isStrikeThroughPriceExist is non-null. When it is
        // null, the price and promotion views keep their layout defaults.
        if (productDetail?.isStrikeThroughPriceExist != null) {
            binding.tvPrice1.visibility = View.GONE
            binding.tvPrice2.visibility = View.GONE
            binding.priceDivider.visibility = View.GONE
            binding.tvDiscountLabel.visibility = View.INVISIBLE
            binding.productDetailDiscountRate.visibility = View.GONE
            binding.discountRateLayout.visibility = View.GONE
            binding.layoutPromotions.visibility = View.GONE

            binding.tvDiscountLabel.text = ""
            binding.tvPrice1.text = ""
            binding.tvPrice2.text = ""
            binding.tvPrice3.text = ""

            // With a strike-through and a second price, three prices show: tvPrice1 and tvPrice2
            // struck, tvPrice3 actual. Without a second price, tvPrice1 is struck and tvPrice2 is
            // actual. Without a strike-through, only tvPrice1 shows the actual price.
            if (productDetail?.isStrikeThroughPriceExist!!) {
                // A newDiscountRate of 0.0 counts as absent, and discountRateText is used instead.
                if (productDetail?.newDiscountRate != null && productDetail?.newDiscountRate != 0.0) {
                    binding.productDetailDiscountRate.text = productDetail?.newDiscountRateText
                    binding.productDetailDiscountRate.visibility = View.VISIBLE
                    binding.discountRateLayout.visibility = View.VISIBLE
                } else if (!productDetail?.discountRateText.isNullOrBlank()) {
                    binding.productDetailDiscountRate.text = productDetail?.discountRateText
                    binding.productDetailDiscountRate.visibility = View.VISIBLE
                    binding.discountRateLayout.visibility = View.VISIBLE
                }

                if (productDetail?.secondPrice != null && productDetail?.secondPrice != 0.0) {
                    binding.tvPrice1.visibility = View.VISIBLE
                    binding.tvPrice2.visibility = View.VISIBLE
                    binding.priceDivider.visibility = View.VISIBLE
                    // showDefaultDiscountRate must be non-null once a second price exists. When it
                    // is false, the inline label replaces the discount badge.
                    if (!productDetail?.showDefaultDiscountRate!!) {
                        binding.tvDiscountLabel.visibility = View.VISIBLE
                        binding.productDetailDiscountRate.visibility = View.GONE
                        binding.discountRateLayout.visibility = View.GONE
                        binding.tvDiscountLabel.text = productDetail?.newDiscountRateText
                    }

                    binding.tvPrice1.text = productDetail?.strikeThroughPriceText
                    binding.tvPrice2.text = productDetail?.secondPriceText
                    binding.tvPrice3.text = productDetail?.actualPriceText

                    binding.tvPrice1.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.list_item_price_color1
                        )
                    )
                    binding.tvPrice1.textSize = 11F
                    // paintFlags is assigned, not OR-ed, so it equals STRIKE_THRU_TEXT_FLAG
                    // exactly; the Chanel block below tests it with == to choose a lighter weight
                    // for struck prices, and would miss it if flags were combined.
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

                    binding.tvPrice1.text = productDetail?.strikeThroughPriceText
                    binding.tvPrice2.text = productDetail?.actualPriceText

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
                    // Assigning SUBPIXEL_TEXT_FLAG replaces any earlier strike-through flag, so
                    // this price is drawn plain and gets the bold Chanel weight.
                    binding.tvPrice2.paintFlags = SUBPIXEL_TEXT_FLAG
                }
            } else {
                binding.tvPrice1.visibility = View.VISIBLE

                binding.tvPrice1.text = productDetail?.actualPriceText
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

        if (BeymenApplication.promotionsEnabled) {
            // Only the first promotion is considered, and only if it is flagged to show on the
            // app.
            if (productDetail?.productPromotions != null && productDetail?.productPromotions!!.size > 0) {
                val firstPromotion = productDetail?.productPromotions!![0]
                if (firstPromotion.showOnApp) {
                    val promotion = firstPromotion
                    binding.layoutPromotions.visibility = View.VISIBLE
                    if (promotion.showPrice) {
                        binding.tvPricePromotions.visibility = View.VISIBLE
                        binding.tvPromotionTitle.text = promotion.campaignTitle
                        binding.tvPromotionTitle.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.list_item_discount_note
                            )
                        )
                        binding.tvPricePromotions.textSize = 14F
                        binding.tvPricePromotions.text = promotion.promotedPriceText
                        binding.promotionsBox.setBackgroundColor(requireContext().let {
                            ContextCompat.getColor(
                                it,
                                R.color.promotions_bg
                            )
                        })
                    } else { //campaignDesc
                        if (promotion.campaignDesc != null && promotion.campaignDesc.trim() != ""
                        ) {
                            binding.tvPricePromotions.visibility = View.GONE
                            // Uppercased with Turkish rules, so "i" becomes "İ" and not "I".
                            val trText: String = promotion.campaignDesc.uppercase(
                                Locale.forLanguageTag("tr")
                            )
                            binding.tvPromotionTitle.text = trText
                            binding.tvPromotionTitle.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.grey_brown
                                )
                            )
                            binding.promotionsBox.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.brown_border_all)
                        }
                    }
                }
            }
        }

        // Sizes are laid out four per row.
        val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvSizes.layoutManager = mLayoutManager
        val spacingInPixels = resources.getDimensionPixelOffset(R.dimen.margin)
        // addItemDecoration adds to any decoration already present, so running this setup twice on
        // one view doubles the spacing.
        binding.rvSizes.addItemDecoration(MarginItemDecoration(spacingInPixels))
        productStock?.sizeList?.let { sizeList ->
            val mAdapter: RecyclerView.Adapter<*> =
                SelectSizeAdapter(requireContext(), sizeList) { sizeModel, _ ->
                    for (j in sizeList.indices) {
                        sizeList[j].isSelected = false
                    }

                    if (sizeModel.stockQuantity != 0) {
                        if (sizeModel.stockQuantity == 1) {
                            binding.lowStockInfo.visibility = View.INVISIBLE
                        }

                        binding.tvSelectedSize.text = "${sizeModel.sizeSystem} ${sizeModel.name}"
                        binding.tvSizeInfo.text =
                            binding.tvSizeInfo.context.getString(R.string.size_info, sizeModel.sizeSystem)
                    }

                    // == is equals, so the first entry equal to the tapped model is marked.
                    val position = sizeList.indexOfFirst { it == sizeModel }
                    if (position != -1) {
                        sizeList[position].isSelected = true
                    }
                }
            binding.rvSizes.adapter = mAdapter
        }

        // brandName must be non-null here; the !! throws otherwise.
        if (productDetail?.brandName!!.equals("Chanel", ignoreCase = true)) {
            val brand = productDetail?.brandName!!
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
            KotlinUtils.typeFace(context, binding.productDetailDiscountRate, true, selectSizeModel?.brandName!!, 500, 700, true)
        }
    }

    fun navigateToProduct() {

        // The click is tracked only when a model exists, and navigation happens only when it
        // carries a productId.
        selectSizeModel?.let { BeymenApplication.analytics.trackProductClick(it) }

        selectSizeModel?.productId?.let {
            NavigationHelper.openProduct(requireContext(), it)
        }
    }

    /**
     * Reads the selection from the model's sizeList, not from productStock. If several entries are
     * selected the last one wins. If none is selected, selectedVariantId and selectedInStock keep
     * their earlier values.
     */
    fun submitSelection() {
        if (selectSizeModel?.sizeList != null && selectSizeModel?.sizeList.isNullOrEmpty().not()) {
            selectSizeModel?.sizeList?.size?.let {
                for (i in 0 until it) {
                    if (selectSizeModel?.sizeList!![i].isSelected) {
                        selectedVariantId = selectSizeModel?.sizeList?.get(i)?.variantId.toString()
                        selectedInStock = selectSizeModel?.sizeList?.get(i)?.inStock == true
                    }
                }
            }
        }

        // Favourite acts as a toggle. A known favourite variant is removed. Otherwise a sized
        // product needs a selected variant and a sizeless one uses matchedVariantId. With neither,
        // the size prompt is shown.
        if (favorite == true) {
            if (favoriteVariantId != null) {
                removeFavorite()
            } else if (favoriteVariantId == null && !favoriteSet) {
                if (selectSizeModel?.sizeList.isNullOrEmpty() == false && selectedVariantId != null) {
                    addFavorite(selectedVariantId!!)
                } else if (selectSizeModel?.sizeList.isNullOrEmpty() && matchedVariantId != null) {
                    addFavorite(matchedVariantId!!)
                } else {
                    val context = context
                    if (context != null) {
                        val rootView = requireView()

                        showPopup(
                            context = context,
                            parentView = rootView,
                            data = BeymenPopupData(
                                type = BeymenPopupTypes.ERROR,
                                title = getString(R.string.please_select_size),
                                duration = 4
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
                // An empty string is treated the same as no selection.
                if (selectedVariantId != null && selectedVariantId != "") {
                    if (selectedInStock) {
                        // Callback code 2 marks an add to cart for a sized product; code 3 below
                        // marks one for a sizeless product.
                        CartManager.addToCart(selectSizeModel?.productId, selectedVariantId, "",
                            quantity.toString(), SelectSizeCallback(this, 2))

                        for (i in selectSizeModel?.sizeList!!.indices) {
                            if (selectSizeModel?.sizeList?.get(i)!!.isSelected) {
                                sizeName = selectSizeModel?.sizeList?.get(i)?.sizeName.toString()
                            }
                        }

                        // Tracked as soon as the request is started, before its callback reports a
                        // result; quantity is always "1".
                        BeymenApplication.analytics.trackPage("/sizeselect", false, true, selectSizeModel?.toProductResponseModel(), null, quantity.toString(), null, sizeName, null, null, "/sizeselect")
                        return
                    }
                    val notInStock = getString(R.string.stock_out)
                    showToast(notInStock)
                    return
                }
                val context = context
                if (context != null) {
                    val rootView = requireView()

                    showPopup(
                        context = context,
                        parentView = rootView,
                        data = BeymenPopupData(
                            type = BeymenPopupTypes.ERROR,
                            title = getString(R.string.please_select_size),
                            duration = 4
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
                listener = SelectSizeCallback(this, 3))
        }
    }

    fun addFavorite(
        variantId: String
    ) {
        // The refresh event and the new favoriteVariantId are set before the request is sent, so
        // other screens and the icon update without waiting for the response. previousVariantId
        // keeps the value being replaced.
        EventBus.getDefault().post(FavoriteRefreshEvent())
        previousVariantId = favoriteVariantId
        favoriteVariantId = variantId

        refreshSelectedSize()

        // Callback code 1; removal uses 4, the favourite check 0, and cart adds 2 and 3.
        FavoriteManager.addFavorite(
            selectSizeModel?.productId.toString(),
            variantId, loader = SelectSizeCallback(this, 1))
    }

    fun updateFavoriteIcon() {
        if (selectSizeModel?.brandName.equals("Chanel", ignoreCase = true) == true)
            _binding.favoriteButton.setBackgroundResource(R.drawable.ic_favourite_added_new)
        else {
            _binding.favoriteButton.setBackgroundResource(R.drawable.ic_favorite_added_new_red)
        }
    }

    fun removeFavorite() {
        if (selectSizeModel != null) {
            EventBus.getDefault().post(FavoriteRefreshEvent())

            previousVariantId = favoriteVariantId
            favoriteVariantId = null

            refreshSelectedSize()
            FavoriteManager.removeFavorite(
                selectSizeModel?.productId.toString().toInt(),
                loader = SelectSizeCallback(this, 4))
        }
    }

    fun showToast(message: String) {
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun refreshSelectedSize() {
        val id = selectedVariantId
        // selectedVariantId is captured now, but favoriteVariantId is read when the posted block
        // runs. If the fragment has no activity, nothing happens.
        activity?.runOnUiThread {
            // The icon changes only when the favourited variant is the selected one, e.g. both
            // "123". Nothing here switches the icon back.
            if (favoriteVariantId != null && favoriteVariantId == id) {
                updateFavoriteIcon()
            }
        }
    }

    /**
     * Builds the model-only sheet: it fills the views, wires the action buttons, then starts the
     * favourite check and the view tracking.
     */
    private fun setDetailsWithBasketAndFav(model: AddToBasketAndFavoriteSelectSizeModel) {

        val binding = _binding

        binding.actionsContainer.visibility = View.VISIBLE
        binding.layoutGoToProduct.visibility = View.VISIBLE

        binding.tvProductName.text = model.brandName
        // A null colour hides the colour row, and with it the share action attached to that row.
        if (model.color == null) {
            binding.layoutColor.visibility = View.GONE
        } else {
            binding.tvColor.text = model.color
        }

        binding.tvProductDescription.text = model.displayName

        val imageView = binding.ivProductImage
        val  sizeList =  model.sizeList

        sizeList?.let {
            // An empty size list hides the size section; a null list leaves it as laid out.
            if (it.isEmpty()){

                binding.layoutSize.visibility = View.GONE
                binding.lowStockInfo.visibility = View.GONE
                binding.tvSizeInfo.visibility = View.GONE
            }
        }

        sizeList?.forEach { size ->
            if (size.isSelected) {
                binding.tvSelectedSize.text = size.sizeName
                binding.lowStockInfo.visibility = View.GONE
            }
            if (size.sizeName != null) {
                binding.sizeLabel.visibility = View.VISIBLE
            }
        }

        if (!model.sizeSystem.isNullOrBlank()) {
            binding.tvSizeInfo.visibility = View.VISIBLE
            binding.tvSizeInfo.text = getString(R.string.size_info, model.sizeSystem)
        } else {
            binding.tvSizeInfo.visibility = View.GONE
        }

        val context = requireContext()
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.product_placeholder)
            .error(R.drawable.product_placeholder)
        ImageViewManager.loadImage(
            context,
            requestOptions,
            model.imageUrl,
            imageView
        )

        // Runs after the selection loop, so it can show the low-stock notice again. It shows when
        // at least one size reports inStock true.
        val stockQuantity = model.sizeList?.firstOrNull { it.inStock == true }
        val anySizeInStock = stockQuantity?.inStock == true
        if (anySizeInStock) {
            binding.lowStockInfo.visibility = View.VISIBLE
        }

        val layoutPromo = binding.layoutPromotions
        val pPromo = binding.tvPricePromotions
        val pNo = binding.productDetailDiscountRate
        val p1 = binding.tvPrice1
        val p2 = binding.tvPrice2
        val p3 = binding.tvPrice3
        val oldRow = binding.priceDivider
        val discountLabel = binding.tvDiscountLabel
        val discountRate = binding.discountRateLayout


        val showStriked  = model.isIsStrikeThroughPriceExists

        p1.visibility = View.GONE
        p2.visibility = View.GONE
        oldRow.visibility = View.GONE
        discountLabel.visibility = View.INVISIBLE
        pNo.visibility = View.GONE
        // Unlike the detail path, the discount container starts visible here.
        discountRate.visibility = View.VISIBLE
        layoutPromo.visibility  = View.GONE


        discountLabel.text = ""
        p1.text = ""
        p2.text = ""
        p3.text = ""

        if (model.isIsStrikeThroughPriceExists == true) {
            if (model.newDiscountRate != null && model.newDiscountRate != 0.0) {
                pNo.text = model.newDiscountRateText
                pNo.visibility = View.VISIBLE
                discountRate.visibility = View.VISIBLE
            } else if (!model.newDiscountRateText.isNullOrBlank()) {
                pNo.text = model.newDiscountRateText
                pNo.visibility = View.VISIBLE
                discountRate.visibility = View.VISIBLE
            }

            if (model.secondPrice != null && model.secondPrice != 0.0) {
                p1.visibility  = View.VISIBLE
                p2.visibility  = View.VISIBLE
                oldRow.visibility  = View.VISIBLE

                // showDefaultDiscountRate must be non-null once a second price exists; the !!
                // throws otherwise.
                if (!model.showDefaultDiscountRate!!) {
                    discountLabel.visibility = View.VISIBLE
                    pNo.visibility = View.GONE
                    discountRate.visibility = View.GONE
                    discountLabel.text = model.newDiscountRateText ?: ""
                }

                p1.text = model.strikeThroughPriceToShowOnScreenText ?: ""
                p2.text = model.secondPriceText ?: ""
                p3.text = model.actualPriceToShowOnScreenText ?: ""

                p1.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_item_price_color1))
                p1.textSize = 11F
                p1.paintFlags = STRIKE_THRU_TEXT_FLAG

                p2.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_item_price_color2))
                p2.textSize = 12F
                p2.paintFlags = STRIKE_THRU_TEXT_FLAG
                p2.typeface = ResourcesCompat.getFont(requireContext(), R.font.ttnorms_demibold)

                p3.typeface = ResourcesCompat.getFont(requireContext(), R.font.ttnorms_demibold)
                p3.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_item_price_color3))
                p3.textSize = 14F
            } else {
                p1.visibility = View.VISIBLE
                p2.visibility = View.VISIBLE

                p1.text = model.strikeThroughPriceToShowOnScreenText ?: ""
                p2.text = model.actualPriceToShowOnScreenText ?: ""

                p1.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_item_price_color1))
                p1.textSize = 11F
                p1.paintFlags = STRIKE_THRU_TEXT_FLAG

                p2.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_item_price_color3))
                p2.textSize = 14F
                p2.typeface = ResourcesCompat.getFont(requireContext(), R.font.ttnorms_demibold)
                p2.paintFlags = SUBPIXEL_TEXT_FLAG
            }
        } else {
            p1.visibility = View.VISIBLE
            p1.text = model.actualPriceToShowOnScreenText ?: ""
            p1.setTextColor(ContextCompat.getColor(requireContext(), R.color.list_item_price_color3))
            p1.textSize = 14F
            p1.typeface = ResourcesCompat.getFont(requireContext(), R.font.ttnorms_demibold)
            p1.paintFlags = SUBPIXEL_TEXT_FLAG
        }

        // In this mode only promotions with showPrice are displayed; campaign descriptions are
        // not.
        if (BeymenApplication.promotionsEnabled) {
            val product_first_promotion= model.productPromotions
            if (product_first_promotion  != null && product_first_promotion .size > 0) {
                val getPromotion = product_first_promotion[0]

                if (getPromotion.showOnApp) {
                    if (getPromotion.showPrice) {
                        layoutPromo.visibility = View.VISIBLE
                        pPromo.visibility = View.VISIBLE

                        binding.tvPromotionTitle.text = getPromotion.campaignTitle

                        binding.tvPromotionTitle.setTextColor(
                            ContextCompat
                                .getColor(requireContext(),
                                    R.color.list_item_discount_note))

                        pPromo.textSize = 14F
                        pPromo.text = getPromotion.promotedPriceText

                        binding.promotionsBox.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.promotions_bg))
                    }
                }
            }
        }

        val layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvSizes.layoutManager = layoutManager

        val spacingInPixels = resources.getDimensionPixelOffset(R.dimen.margin)
        binding.rvSizes.addItemDecoration(MarginItemDecoration(spacingInPixels))

        sizeList?.let { list ->

            binding.rvSizes.adapter = SelectSizeAdapterFromList(
                requireContext(),
                list,

                listener = object : SelectSizeAdapterFromList.SizeItemClickListener {
                    override fun onSizeClick(
                        sizeModel: Size,
                        position: Int
                    ) {
                        // Single selection. Unlike the detail path, the selected-size text is
                        // updated even for a size that is out of stock.
                        list.forEach { it.isSelected = false }

                        if (sizeModel.inStock == true) {
                            binding.lowStockInfo.visibility = View.INVISIBLE
                        }

                        val sizeText = "${sizeModel.sizeSystem} ${sizeModel.sizeName}"
                        binding.tvSelectedSize.text = sizeText
                        binding.tvSizeInfo.text =
                            binding.tvSizeInfo.context.getString(R.string.size_info, sizeModel.sizeSystem)

                        // Every entry equal to the tapped one is marked. submitSelection then
                        // takes the last marked entry.
                        list.forEachIndexed { index, entry ->
                            if (entry == sizeModel) {
                                list[index].isSelected = true
                            }
                        }
                    }
                }
            )
        }

        // brandName must be non-null here. The context may be null if the fragment is detached.
        if (model.brandName!!.equals("Chanel", ignoreCase = true)) {
            val ctx = this.context
            val brand = model.brandName!!

            KotlinUtils.typeFace(ctx, binding.tvProductName, false, brand, 500, 700, true)
            KotlinUtils.typeFace(ctx, binding.tvProductDescription, false, brand, 450, 400, true)

            // Struck prices get weights 500/400 and plain ones 600/700; this depends on paintFlags
            // having been assigned, not OR-ed, in the price block above.
            val primaryRegularWeight = if (p1.paintFlags == STRIKE_THRU_TEXT_FLAG) 500 else 600
            val primaryBoldWeight = if (p1.paintFlags == STRIKE_THRU_TEXT_FLAG) 400 else 700
            KotlinUtils.typeFace(ctx, p1, false, brand, primaryRegularWeight, primaryBoldWeight, true)

            val secondaryRegularWeight = if (p2.paintFlags == STRIKE_THRU_TEXT_FLAG) 500 else 600
            val secondaryBoldWeight = if (p2.paintFlags == STRIKE_THRU_TEXT_FLAG) 400 else 700
            KotlinUtils.typeFace(ctx, p2, false, brand, secondaryRegularWeight, secondaryBoldWeight, true)

            KotlinUtils.typeFace(ctx, p3, false, brand, 600, 700, true)
            KotlinUtils.typeFace(ctx, pPromo, false, brand, 600, 700, true)

            KotlinUtils.typeFace(ctx, binding.addToCartButton, false, brand, 500, 700, true)

            KotlinUtils.typeFace(ctx, binding.productDetailDiscountRate, true, brand, 500, 700, true)
        }

        // The basket action needs a non-blank productId; the favourite action below has no such
        // check.
        binding.addToCartButton.setOnClickListener {
            val productId = selectSizeModel?.productId

            if (!productId.isNullOrBlank()) {
                // submitSelection branches on these flags and checks favorite first, so both flags
                // are set before the call.
                addToBasket = true
                favorite = false
                submitSelection()
            }
        }

        binding.favoriteButton.setOnClickListener {
            addToBasket = false
            favorite = true
            submitSelection()
        }

        binding.layoutGoToProduct.setOnClickListener {
            navigateToProduct()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.layoutColor.setOnClickListener {
            val shareModel = selectSizeModel
            shareModel?.productId?.let { id ->
                ShareManagerV2.shareProduct(
                    productId = id,
                    productDisplayName = shareModel.displayName ?: "",
                    brandName = shareModel.brandName ?: "",
                    productImageUrl = shareModel.imageUrl ?: "",
                    context = requireContext(),
                    productActualPrice = shareModel.price ?: ""
                )
            }
        }

        val productId = model.productId

        // Callback code 0 marks the initial favourite check.
        FavoriteManager.checkFavorite(productId, SelectSizeCallback(this, 0))

        val extras: MutableMap<String, String> = HashMap()
        model.displayName?.let {
            extras["last_visited_product"] = it
        }

        FacebookManager.trackProduct(requireContext(), model)

        SignalSightManager.trackViewContent(
            eventName = SignalSightEvent.VIEW_CONTENT.eventName,
            identifiers = null,
            product = model,
            coupon = null
        )
    }

}
