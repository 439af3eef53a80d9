package com.telnenix.sdk.ui.test.adapter

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import com.arlib.floatingsearchview.util.Util
import com.google.gson.JsonObject
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.Result
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.BrandAdapter
import com.telnedex.beymen.adapter.EndlessViewPagerAdapter
import com.telnedex.beymen.adapter.FavoriteAdapter
import com.telnedex.beymen.adapter.FilterAttributeAdapter
import com.telnedex.beymen.adapter.HopiAdapter
import com.telnedex.beymen.adapter.NewHorizontalRecommendationAdapter
import com.telnedex.beymen.adapter.ProductViewPagerAdapter
import com.telnedex.beymen.adapter.SelectSizeAdapter
import com.telnedex.beymen.adapter.SelectSizeAdapterFromList
import com.telnedex.beymen.adapter.SelectSizeFromDetailAdapter
import com.telnedex.beymen.adapter.StoreListRecyclerAdapter
import com.telnedex.beymen.adapter.StoreStockAdapter
import com.telnedex.beymen.adapter.StoreStockListAdapter
import com.telnedex.beymen.adapter.VariantSelectionRecyclerViewAdapter
import com.telnedex.beymen.coupon.AddCouponFragment
import com.telnedex.beymen.coupon.CouponListViewModel
import com.telnedex.beymen.coupon.CouponRepository
import com.telnedex.beymen.coupon.CouponRepositoryAddCouponCodeClosure
import com.telnedex.beymen.databinding.FragmentFilterBinding
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.model.BrandModelOnView
import com.telnedex.beymen.model.ContentItemModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.FavoriteItem
import com.telnedex.beymen.model.responses.RecommendedProductsResponseData
import com.telnedex.beymen.model.responses.onlineGMC.Product
import com.telnedex.beymen.model.responses.productDetail.Size
import com.telnedex.beymen.model.responses.productListResponse.SubCategory
import com.telnedex.beymen.model.responses.wideEyes.WideEyesProductDetail
import com.telnedex.beymen.onlinegmc.OnlineGMCProductAdapter
import com.telnedex.beymen.utils.OnClickFilter
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity
import com.telnedex.beymen.v2.presentation.productlist.GetSearchAdResponse
import com.telnedex.beymen.v2.presentation.productlist.ProductListAdapter
import com.telnedex.beymen.v2.presentation.productlist.ProductListFragment
import com.telnedex.beymen.v2.presentation.productlist.ProductListFragmentSetSortDialogClosure2x1
import com.telnedex.beymen.v2.presentation.productlist.SortFragment
import com.telnedex.beymen.v2.presentation.productlist.SortItemAdapter
import com.telnedex.beymen.v2.presentation.productlist.SubCategoryAdapter
import com.telnedex.beymen.v2.presentation.productlist.filter.FilterFragment
import com.telnedex.beymen.v2.presentation.search.HorizontalRecommendationAdapter
import com.telnedex.beymen.v2.presentation.ui.components.SlideBottomSheetDialog

import java.util.concurrent.atomic.AtomicReference

/**
 * Click listener shared by several screens; [actionId] selects the handler and
 * [target] and [argument] are the values it works on.
 */
class ActionClickListener(
    val actionId: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {
    /**
     * Each branch casts target and argument to the types its handler expects, so a listener built
     * with a mismatched pair throws ClassCastException on the first click, not when it is created.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // actionId only selects a branch; 0 to 28 are matched explicitly and any other value falls
        // into the last branch.
        when (actionId) {
            0 -> TelnenixInfoAdapter.onCopyClick(
                target as TelnenixInfoAdapter.ViewHolder,
                argument as TelnenixInfoAdapter,
                view,
            )
            1 -> BrandAdapter.onBrandClick(target as BrandAdapter, argument as BrandModelOnView, view)
            2 -> EndlessViewPagerAdapter.ViewHolder.onItemClick(
                target as EndlessViewPagerAdapter.ViewHolder,
                argument as EndlessViewPagerAdapter,
                view,
            )
            3 -> FavoriteAdapter.onItemClick(target as FavoriteAdapter, argument as FavoriteItem, view)
            4 -> FilterAttributeAdapter.ViewHolder.DefaultViewHolder.onItemClick(
                target as OnClickFilter,
                argument as FilterAttributeAdapter.ViewHolder.DefaultViewHolder,
                view,
            )
            5 -> HopiAdapter.onItemClick(target as HopiAdapter, argument as HopiAdapter.ViewHolder, view)
            6 -> NewHorizontalRecommendationAdapter.ViewHolder.BigDataViewHolder.basketClick(
                target as NewHorizontalRecommendationAdapter.ViewHolderClickListener,
                argument as RecommendedProductsResponseData,
                view,
            )
            7 -> NewHorizontalRecommendationAdapter.ViewHolder.BigDataViewHolder.itemClick(
                target as NewHorizontalRecommendationAdapter.ViewHolderClickListener,
                argument as NewHorizontalRecommendationAdapter.ViewHolder.BigDataViewHolder,
                view,
            )
            8 -> NewHorizontalRecommendationAdapter.ViewHolder.DornetraViewHolder.itemClick(
                target as NewHorizontalRecommendationAdapter.ViewHolderClickListener,
                argument as NewHorizontalRecommendationAdapter.ViewHolder.DornetraViewHolder,
                view,
            )
            9 -> NewHorizontalRecommendationAdapter.ViewHolder.WideEyesViewHolder.basketClick(
                target as NewHorizontalRecommendationAdapter.ViewHolderClickListener,
                argument as WideEyesProductDetail,
                view,
            )
            10 -> NewHorizontalRecommendationAdapter.ViewHolder.WideEyesViewHolder.itemClick(
                target as NewHorizontalRecommendationAdapter.ViewHolderClickListener,
                argument as NewHorizontalRecommendationAdapter.ViewHolder.WideEyesViewHolder,
                view,
            )
            11 -> ProductViewPagerAdapter.ViewHolder.onItemClick(
                target as ProductViewPagerAdapter,
                argument as ProductViewPagerAdapter.ViewHolder,
                view,
            )
            12 -> SelectSizeAdapter.onSizeClick(target as Size, argument as SelectSizeAdapter, view)
            13 -> SelectSizeAdapterFromList.onSizeClick(
                target as com.telnedex.beymen.model.responses.productListResponse.Size,
                argument as SelectSizeAdapterFromList,
                view,
            )
            14 -> SelectSizeFromDetailAdapter.onSizeClick(
                target as SelectSizeFromDetailAdapter,
                argument as SelectSizeFromDetailAdapter.ViewHolder,
                view,
            )
            15 -> StoreListRecyclerAdapter.onStoreClick(
                target as StoreListRecyclerAdapter,
                argument as StoreListRecyclerAdapter.ViewHolder,
                view,
            )
            16 -> StoreStockAdapter.onStoreClick(target as StoreStockAdapter, argument as StoreStockAdapter.ViewHolder, view)
            17 -> StoreStockListAdapter.onStoreClick(
                target as StoreStockListAdapter,
                argument as StoreStockListAdapter.ViewHolder,
                view,
            )
            18 -> VariantSelectionRecyclerViewAdapter.onVariantClick(
                target as VariantSelectionRecyclerViewAdapter,
                argument as VariantSelectionRecyclerViewAdapter.ViewHolder,
                view,
            )
            // target is the coupon fragment and argument holds its view model; a null reference in
            // the holder turns the click into a no-op.
            19 -> {
                val fragment = target as AddCouponFragment
                val viewModel = argument as AtomicReference<CouponListViewModel?>
                // binding is force-unwrapped, so a click after the fragment's binding is cleared
                // throws.
                if (!fragment.binding!!.codeInput.text.isBlank()) {
                    fragment.baseActivity?.hideKeyboard(fragment.binding!!.codeInput)
                    viewModel.get()?.let {
                        fragment.binding!!.codeInput.text.toString().let { code ->
                            it.couponDetailData.postValue(Result.Loading)
                            val repository = it.couponRepository.value as CouponRepository
                            // The outer check already skips blank input, so this branch runs only
                            // if the text changes between the two reads.
                            if (code.isBlank()) {
                                val model = BaseResponseModel<Any>()
                                model.success = false
                                model.message = "Kupon kodu hatal\u0131."
                                it.couponDetailData.postValue(Result.Error(model))
                            } else {
                                val json = JsonObject()
                                json.addProperty("code", code)
                                // The request body is a JSON object of the form {"code": "<entered
                                // code>"}; the reply goes to couponDetailData through the
                                // callback.
                                repository.service.addCouponCode(json)
                                    .enqueue(CouponRepositoryAddCouponCodeClosure(it.couponDetailData))
                            }
                        }
                    }
                }
            }
            // Out-of-stock products ignore the click.
            20 -> (target as Product).let { currentProduct ->
                if (!currentProduct.isOutOfStock) {
                    currentProduct.productId.toString().let { productId ->
                        currentProduct.isAdded.let { isAddedCart ->
                            val context = (argument as OnlineGMCProductAdapter).context
                            val i = Intent(
                                context,
                                NewProductDetailActivity::class.java,
                            )
                            i.putExtra("ProductID", productId)
                            i.putExtra("isAddedCart", isAddedCart)
                            // The same intent is started twice in a row here.
                            NavigationHelper.startActivityWithAnimation(context, i)
                            NavigationHelper.startActivityWithAnimation(context, i)
                        }
                    }
                }
            }
            21 -> {
                val bannerListModel = target as ContentItemModel
                val adapter = argument as ProductListAdapter
                // isProductDetail is force-unwrapped, so a banner with it unset throws on click.
                val isProductDetail = bannerListModel.isProductDetail!!
                val source = adapter.context
                // A product detail opens only with a non-empty productID; otherwise the link and
                // category fields decide the target.
                if (isProductDetail && bannerListModel.productID != null && bannerListModel.productID!!.length > 0) {
                    val productId = bannerListModel.productID
                    NavigationHelper.openProductDetail(
                        source, productId,
                    )
                } else {
                    // With no link, a product list opens only when both categoryID and title are
                    // set; otherwise the click does nothing.
                    if (TextUtils.isEmpty(bannerListModel.link)) {
                        if (!TextUtils.isEmpty(bannerListModel.categoryID) && !TextUtils.isEmpty(bannerListModel.title)) {
                            NavigationHelper.openProductList(
                                source,
                                bannerListModel.title,
                                bannerListModel.categoryID,
                                bannerListModel.link,
                            )
                        }
                    } else {
                        // A null type or any type other than "List" or "Detail" sends the link to
                        // the deep-link handler as a page.
                        if (bannerListModel.type == null) {
                            if (bannerListModel.link != null) {
                                DeepLinkManager.handleDeepLink(
                                    Uri.parse(bannerListModel.link),
                                    adapter.context,
                                    UniversalDeepLinkTypes.Page,
                                )
                            }
                        } else if (!(bannerListModel.type == "List" || bannerListModel.type == "Detail")) {
                            if (bannerListModel.link != null) {
                                DeepLinkManager.handleDeepLink(
                                    Uri.parse(bannerListModel.link),
                                    adapter.context,
                                    UniversalDeepLinkTypes.Page,
                                )
                            }
                        } else {
                            // "List" and "Detail" both open a product list without a title, using
                            // the category and link.
                            NavigationHelper.openProductList(
                                source,
                                null,
                                bannerListModel.categoryID,
                                bannerListModel.link,
                            )
                        }
                    }
                }
            }
            // The ad click is tracked before any navigation, so it is recorded even when the ad
            // has no link.
            22 -> (target as ProductListAdapter).let { p ->
                (argument as GetSearchAdResponse).let { searchAd ->
                    EvvinixEvent(
                        0,
                        BeymenApplication.getClientPreferences().getString("sessionId"),
                        searchAd.adId,
                    ).let {
                        p.evvinixEventManager.track(it)
                    }
                    // Null or blank links only track the click and do not navigate.
                    if (!searchAd.link.isNullOrBlank()) {
                        DeepLinkManager.handleDeepLink(
                            Uri.parse(searchAd.link),
                            p.context,
                            UniversalDeepLinkTypes.DeepLink,
                        )
                    }
                }
            }
            // A fresh bottom sheet is made on every click and stored on the fragment, replacing
            // any earlier one.
            23 -> (target as ProductListFragment).let { p ->
                (argument as AtomicReference<Int?>).let { selectedPosition ->
                    p.slideBottomSheet = SlideBottomSheetDialog()
                    // selectedPosition must hold a value when the click happens, or the
                    // force-unwrap throws; the closure gets the same reference so the sort dialog
                    // can update it.
                    p.slideBottomSheet!!.contentFragment = SortFragment(
                        selectedPosition.get()!!,
                        ProductListFragmentSetSortDialogClosure2x1(p, selectedPosition),
                    )
                    p.slideBottomSheet?.show(p.parentFragmentManager, "tag")
                    BeymenApplication.analyticsV2.trackSortClick()
                }
            }
            // Moves the selection highlight and reports the new sort choice.
            24 -> (target as SortItemAdapter.ViewHolder).let {
                val adapter = argument as SortItemAdapter
                val position = it.position
                // The old position is saved before it is overwritten so both the old row and the
                // new row get redrawn.
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(previousPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
                // The listener is told after the rows are refreshed and receives the holder's
                // position.
                adapter.listener.onSortSelected(it.position)
            }
            25 -> (target as SubCategoryAdapter).listener.onSubCategorySelected(argument as SubCategory)
            // Opens the soft keyboard on the attribute search field; requireContext throws if the
            // fragment is detached.
            26 -> (target as FilterFragment).let {
                Util.showSoftKeyboard(
                    it.requireContext(),
                    (argument as FragmentFilterBinding).searchAttributeInput,
                )
            }
            // The product id and name are read but not used; after onBasketClick this branch
            // always throws NullPointerException.
            27 -> (target as HorizontalRecommendationAdapter.ViewHolderClickListener).let {
                (argument as RecommendedProductsResponseData).let { data ->
                    data.productId
                    data.displayName
                }
                it.onBasketClick()
                throw NullPointerException()
            }
            // Uses the holder's position as it was at click time.
            28 -> (target as HorizontalRecommendationAdapter.ViewHolderClickListener).onItemClick(
                (argument as HorizontalRecommendationAdapter.ViewHolder.BigDataViewHolder).position,
            )
            else -> (target as HorizontalRecommendationAdapter.ViewHolderClickListener).onItemClick(
                (argument as HorizontalRecommendationAdapter.ViewHolder.DornetraViewHolder).adapterPosition,
            )
        }
    }
}
