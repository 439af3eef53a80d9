/*
 * Activity-level dependency component that supplies the view model factory setup and the builders
 * for view model and fragment components. It keeps the singleton and activity-retained parents it
 * was built with and passes that same pair into every builder it creates, so child components
 * share those parents. A fragment component gets its view model factory by calling back into
 * getHiltInternalFactoryFactory() here. The view model builder made here needs savedStateHandle()
 * and viewModelLifecycle() set before build().
 */
package com.telnedex.beymen

import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.LazyClassKeyMap

/**
 * Constructed from the two parent components alone, with no activity and no per-activity state
 * passed in. The key map from getViewModelKeys() takes fully qualified class-name strings but is
 * exposed as a Map<Class<*>, Boolean>, and every entry is mapped to true. A lookup with a class
 * whose name is not in that set finds no entry.
 */
internal class `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityCImpl`(
  @JvmField val singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : `BeymenApplication_HiltComponents$ActivityC`() {
  /**
   * Alias for this under its component name; fragmentComponentBuilder() passes it to each fragment
   * builder so the fragment component can reach back to this activity component.
   */
  @JvmField val activityCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityCImpl` = this

  /**
   * Creates a new factory on each call. It pairs the view model key set from getViewModelKeys() with a fresh view
   * model builder. That builder is tied to this component's singleton and retained parents, not to
   * the activity itself.
   */
  public override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
      `DaggerBeymenApplication_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl))

  // Fully qualified names of the view models this component can create
  public override fun getViewModelKeys(): Map<Class<*>, Boolean> = LazyClassKeyMap.of(ImmutableSet.of<String>("""com.telnedex.beymen.v2.presentation.accountpage.AccountViewModel""",
      """com.telnedex.beymen.v2.presentation.address.AddAddressViewModelV2""",
      """com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel""",
      """com.telnedex.beymen.v2.presentation.accountpage.screens.AddressInformationViewModel""",
      """com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressViewModelV2""",
      """com.telnedex.beymen.v2.presentation.productdetail.screens.AskTheSellerViewModel""",
      """com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsViewModel""",
      """com.telnedex.beymen.v2.presentation.basket.mybasket.BasketViewModel""",
      """com.telnedex.beymen.v2.presentation.accountpage.screens.brands.BrandsViewModel""",
      """com.telnedex.beymen.v2.presentation.campaigns.CampaignListViewModel""",
      """com.telnedex.beymen.v2.presentation.categories.CategoriesViewModel""",
      """com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.citySelection.CitySelectionViewModel""",
      """com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences.CommunicationPreferencesViewModel""",
      """com.telnedex.beymen.v2.presentation.utils.webview.ContentWebViewViewModel""",
      """com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic.CosmeticAlternativesViewModel""",
      """com.telnedex.beymen.v2.presentation.basket.screens.couponcode.CouponCodeViewModel""",
      """com.telnedex.beymen.v2.presentation.deleteaccount.DeleteAccountViewModel""",
      """com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.DeliveryInformationViewModel""",
      """com.telnedex.beymen.v2.presentation.productdetail.screens.DetailProductAndDocumentsViewModel""",
      """com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.districtSelection.DistrictSelectionViewModel""",
      """com.telnedex.beymen.v2.presentation.address.EditAddressViewModel""",
      """com.telnedex.beymen.v2.presentation.homepage.components.fast.FastViewModel""",
      """com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel""",
      """com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouritesViewModel""",
      """com.telnedex.beymen.v2.presentation.checkout.payment.garantipay.GarantiPayViewModel""",
      """com.telnedex.beymen.v2.presentation.homepage.HomePageViewModel""",
      """com.telnedex.beymen.v2.presentation.imfrebatecard.ImfRebateCardViewModel""",
      """com.telnedex.beymen.v2.presentation.installmentOption.InstallmentOptionViewModel""",
      """com.telnedex.beymen.v2.presentation.returnrequest.screens.LargeProductViewModel""",
      """com.telnedex.beymen.v2.presentation.accountpage.screens.MembershipInformationViewModel""",
      """com.telnedex.beymen.v2.presentation.otp.membershipotp.MembershipOtpViewModel""",
      """com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection.NeighborhoodSelectionViewModel""",
      """com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailViewModel""",
      """com.telnedex.beymen.v2.presentation.checkout.payment.NewWebViewActivityViewModel""",
      """com.telnedex.beymen.v2.presentation.accountpage.screens.NotificationListViewModel""",
      """com.telnedex.beymen.v2.presentation.ui.sheets.NotifyWhenStockArrivesViewModel""",
      """com.telnedex.beymen.v2.presentation.basket.screens.onecard.OneCardViewModel""",
      """com.telnedex.beymen.v2.presentation.ordercancellation.screens.OrderCancellationSummaryViewModel""",
      """com.telnedex.beymen.v2.presentation.ordercancellation.screens.OrderCancellationViewModel""",
      """com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrderDetailViewModel""",
      """com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrderGiftViewModel""",
      """com.telnedex.beymen.v2.presentation.orderreturn.OrderReturnViewModel""",
      """com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrdersViewModel""",
      """com.telnedex.beymen.v2.presentation.otp.OtpViewModel""",
      """com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel""",
      """com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded.PreviouslyAddedViewModel""",
      """com.telnedex.beymen.v2.presentation.productlistv2.ProductListViewModel""",
      """com.telnedex.beymen.v2.presentation.productReview.productReviewChoice.ProductReviewChoiceViewModel""",
      """com.telnedex.beymen.v2.presentation.productReview.ProductReviewViewModel""",
      """com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.ProductSummaryViewModel""",
      """com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions.QuestionDetailViewModel""",
      """com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel""",
      """com.telnedex.beymen.v2.presentation.accountpage.screens.reborn.RebornDetailViewModel""",
      """com.telnedex.beymen.v2.presentation.accountpage.screens.reborn.RebornViewModel""",
      """com.telnedex.beymen.v2.presentation.returnrequest.sheets.ReceiveDeliveryViewModel""",
      """com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestSuccessViewModel""",
      """com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestSummaryViewModel""",
      """com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestViewModel""",
      """com.telnedex.beymen.v2.presentation.checkout.savedcards.SavedCardsViewModel""",
      """com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions.SellerQuestionsViewModel""",
      """com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.ShopTheLookViewModel""",
      """com.telnedex.beymen.v2.presentation.productdetail.screens.StockCheckInStoreViewModel""").associateWith { true })

  /**
   * Returns a new view model builder on each call, bound to the same singleton and retained
   * parents as the one inside getHiltInternalFactoryFactory(). Its build() throws unless both
   * savedStateHandle() and viewModelLifecycle() were given non-null values first, and it passes
   * only the saved state handle on to the view model component.
   */
  public override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
      `DaggerBeymenApplication_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl,
      activityRetainedCImpl)

  /**
   * Returns a new fragment builder on each call, given both parents and this component. fragment()
   * must be called before build(), which otherwise throws; the fragment component it builds keeps
   * only this activity component and forwards its factory requests here.
   */
  public override fun fragmentComponentBuilder(): FragmentComponentBuilder =
      `DaggerBeymenApplication_HiltComponents_SingletonC$FragmentCBuilder`(singletonCImpl,
      activityRetainedCImpl, activityCImpl)
}
