package com.telnedex.beymen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.common.collect.ImmutableMap
import com.telnedex.beymen.payment.usecase.CheckoutV2UseCase
import com.telnedex.beymen.v2.data.model.usecase.AddFavoriteUseCase
import com.telnedex.beymen.v2.data.model.usecase.GetFavoriteItemUseCase
import com.telnedex.beymen.v2.data.model.usecase.RemoveFavoriteUseCase
import com.telnedex.beymen.v2.data.model.usecase.UpdateFavoriteUseCase
import com.telnedex.beymen.v2.data.repository.AccountRepositoryImpl
import com.telnedex.beymen.v2.data.repository.AddressRepositoryImpl
import com.telnedex.beymen.v2.data.repository.AskTheSellerRepositoryImpl
import com.telnedex.beymen.v2.data.repository.AvailableReturnHomeLocationRepositoryImpl
import com.telnedex.beymen.v2.data.repository.BasketImfCardsRepositoryImpl
import com.telnedex.beymen.v2.data.repository.BrandsRepositoryImpl
import com.telnedex.beymen.v2.data.repository.CampaignListRepositoryImpl
import com.telnedex.beymen.v2.data.repository.CategoriesRepositoryImpl
import com.telnedex.beymen.v2.data.repository.CosmeticAlternativesRepositoryImpl
import com.telnedex.beymen.v2.data.repository.CouponCodeRepositoryImpl
import com.telnedex.beymen.v2.data.repository.DeleteAccountRepositoryImpl
import com.telnedex.beymen.v2.data.repository.DeliveryInformationRepositoryImpl
import com.telnedex.beymen.v2.data.repository.DetailProductAndDocumentsRepositoryImpl
import com.telnedex.beymen.v2.data.repository.EvviNixSearchAdRepositoryImpl
import com.telnedex.beymen.v2.data.repository.HomePageRepositoryImpl
import com.telnedex.beymen.v2.data.repository.ImfRebateCardRepositoryImpl
import com.telnedex.beymen.v2.data.repository.InstallmentOptionRepositoryImpl
import com.telnedex.beymen.v2.data.repository.MembershipInformationRepositoryImpl
import com.telnedex.beymen.v2.data.repository.NewProductDetailRepositoryImpl
import com.telnedex.beymen.v2.data.repository.OneCardRepositoryImpl
import com.telnedex.beymen.v2.data.repository.OrderGiftRepositoryImpl
import com.telnedex.beymen.v2.data.repository.OrdersRepositoryImpl
import com.telnedex.beymen.v2.data.repository.OtpRepositoryImpl
import com.telnedex.beymen.v2.data.repository.ProductListRepositoryImpl
import com.telnedex.beymen.v2.data.repository.ProductReviewRepositoryImpl
import com.telnedex.beymen.v2.data.repository.ProductSummaryRepositoryImpl
import com.telnedex.beymen.v2.data.repository.ShopTheLookRepositoryImpl
import com.telnedex.beymen.v2.data.repository.StoreCheckInStoreRepositoryImpl
import com.telnedex.beymen.v2.data.repository.WebViewRepositoryImpl
import com.telnedex.beymen.v2.data.service.AgreementService
import com.telnedex.beymen.v2.presentation.accountpage.AccountViewModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.AddressInformationViewModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.MembershipInformationViewModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.NotificationListViewModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.brands.BrandsViewModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences.CommunicationPreferencesViewModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrderDetailViewModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrderGiftViewModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrdersViewModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.reborn.RebornDetailViewModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.reborn.RebornViewModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions.QuestionDetailViewModel
import com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions.SellerQuestionsViewModel
import com.telnedex.beymen.v2.presentation.address.AddAddressViewModelV2
import com.telnedex.beymen.v2.presentation.address.EditAddressViewModel
import com.telnedex.beymen.v2.presentation.basket.mybasket.BasketViewModel
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouritesViewModel
import com.telnedex.beymen.v2.presentation.basket.screens.couponcode.CouponCodeViewModel
import com.telnedex.beymen.v2.presentation.basket.screens.onecard.OneCardViewModel
import com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded.PreviouslyAddedViewModel
import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsViewModel
import com.telnedex.beymen.v2.presentation.campaigns.CampaignListViewModel
import com.telnedex.beymen.v2.presentation.categories.CategoriesViewModel
import com.telnedex.beymen.v2.presentation.checkout.payment.NewWebViewActivityViewModel
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.checkout.payment.garantipay.GarantiPayViewModel
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel
import com.telnedex.beymen.v2.presentation.checkout.savedcards.SavedCardsViewModel
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.DeliveryInformationViewModel
import com.telnedex.beymen.v2.presentation.deleteaccount.DeleteAccountViewModel
import com.telnedex.beymen.v2.presentation.homepage.HomePageViewModel
import com.telnedex.beymen.v2.presentation.homepage.components.fast.FastViewModel
import com.telnedex.beymen.v2.presentation.imfrebatecard.ImfRebateCardViewModel
import com.telnedex.beymen.v2.presentation.installmentOption.InstallmentOptionViewModel
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.OrderCancellationSummaryViewModel
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.OrderCancellationViewModel
import com.telnedex.beymen.v2.presentation.orderreturn.OrderReturnViewModel
import com.telnedex.beymen.v2.presentation.otp.OtpViewModel
import com.telnedex.beymen.v2.presentation.otp.membershipotp.MembershipOtpViewModel
import com.telnedex.beymen.v2.presentation.productReview.ProductReviewViewModel
import com.telnedex.beymen.v2.presentation.productReview.productReviewChoice.ProductReviewChoiceViewModel
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailViewModel
import com.telnedex.beymen.v2.presentation.productdetail.screens.AskTheSellerViewModel
import com.telnedex.beymen.v2.presentation.productdetail.screens.DetailProductAndDocumentsViewModel
import com.telnedex.beymen.v2.presentation.productdetail.screens.StockCheckInStoreViewModel
import com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic.CosmeticAlternativesViewModel
import com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.ShopTheLookViewModel
import com.telnedex.beymen.v2.presentation.productlistv2.ProductListViewModel
import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.citySelection.CitySelectionViewModel
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.districtSelection.DistrictSelectionViewModel
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection.NeighborhoodSelectionViewModel
import com.telnedex.beymen.v2.presentation.returnrequest.screens.LargeProductViewModel
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestSuccessViewModel
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestSummaryViewModel
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestViewModel
import com.telnedex.beymen.v2.presentation.returnrequest.sheets.ReceiveDeliveryViewModel
import com.telnedex.beymen.v2.presentation.ui.sheets.NotifyWhenStockArrivesViewModel
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressViewModelV2
import com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.ProductSummaryViewModel
import com.telnedex.beymen.v2.presentation.utils.webview.ContentWebViewViewModel

import javax.inject.Provider

/**
 * Holds one lazy provider per view model type and a map from class name to provider. The
 * savedStateHandle passed in belongs to this component, and only the view models that take it in
 * their constructor receive it (ids 47, 48 and 60).
 */
internal class `DaggerBeymenApplication_HiltComponents_SingletonC$ViewModelCImpl`(@JvmField val singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`, activityRetainedCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`, @JvmField val savedStateHandle: SavedStateHandle) : `BeymenApplication_HiltComponents$ViewModelC`() {
    @JvmField val accountViewModelProvider: Provider<AccountViewModel>

    @JvmField val addAddressViewModelV2Provider: Provider<AddAddressViewModelV2>

    @JvmField val addNewCardViewModelProvider: Provider<AddNewCardViewModel>

    @JvmField val addressInformationViewModelProvider: Provider<AddressInformationViewModel>

    @JvmField val addressViewModelV2Provider: Provider<AddressViewModelV2>

    @JvmField val askTheSellerViewModelProvider: Provider<AskTheSellerViewModel>

    @JvmField val basketImfCardsViewModelProvider: Provider<BasketImfCardsViewModel>

    @JvmField val basketViewModelProvider: Provider<BasketViewModel>

    @JvmField val brandsViewModelProvider: Provider<BrandsViewModel>

    @JvmField val campaignListViewModelProvider: Provider<CampaignListViewModel>

    @JvmField val categoriesViewModelProvider: Provider<CategoriesViewModel>

    @JvmField val citySelectionViewModelProvider: Provider<CitySelectionViewModel>

    @JvmField val communicationPreferencesViewModelProvider: Provider<CommunicationPreferencesViewModel>

    @JvmField val contentWebViewViewModelProvider: Provider<ContentWebViewViewModel>

    @JvmField val cosmeticAlternativesViewModelProvider: Provider<CosmeticAlternativesViewModel>

    @JvmField val couponCodeViewModelProvider: Provider<CouponCodeViewModel>

    @JvmField val deleteAccountViewModelProvider: Provider<DeleteAccountViewModel>

    @JvmField val deliveryInformationViewModelProvider: Provider<DeliveryInformationViewModel>

    @JvmField val detailProductAndDocumentsViewModelProvider: Provider<DetailProductAndDocumentsViewModel>

    @JvmField val districtSelectionViewModelProvider: Provider<DistrictSelectionViewModel>

    @JvmField val editAddressViewModelProvider: Provider<EditAddressViewModel>

    @JvmField val fastViewModelProvider: Provider<FastViewModel>

    @JvmField val favouriteViewModelProvider: Provider<FavouriteViewModel>

    @JvmField val favouritesViewModelProvider: Provider<FavouritesViewModel>

    @JvmField val garantiPayViewModelProvider: Provider<GarantiPayViewModel>

    @JvmField val homePageViewModelProvider: Provider<HomePageViewModel>

    @JvmField val imfRebateCardViewModelProvider: Provider<ImfRebateCardViewModel>

    @JvmField val installmentOptionViewModelProvider: Provider<InstallmentOptionViewModel>

    @JvmField val largeProductViewModelProvider: Provider<LargeProductViewModel>

    @JvmField val membershipInformationViewModelProvider: Provider<MembershipInformationViewModel>

    @JvmField val membershipOtpViewModelProvider: Provider<MembershipOtpViewModel>

    @JvmField val neighborhoodSelectionViewModelProvider: Provider<NeighborhoodSelectionViewModel>

    @JvmField val newProductDetailViewModelProvider: Provider<NewProductDetailViewModel>

    @JvmField val newWebViewActivityViewModelProvider: Provider<NewWebViewActivityViewModel>

    @JvmField val notificationListViewModelProvider: Provider<NotificationListViewModel>

    @JvmField val notifyWhenStockArrivesViewModelProvider: Provider<NotifyWhenStockArrivesViewModel>

    @JvmField val oneCardViewModelProvider: Provider<OneCardViewModel>

    @JvmField val orderCancellationSummaryViewModelProvider: Provider<OrderCancellationSummaryViewModel>

    @JvmField val orderCancellationViewModelProvider: Provider<OrderCancellationViewModel>

    @JvmField val orderDetailViewModelProvider: Provider<OrderDetailViewModel>

    @JvmField val orderGiftViewModelProvider: Provider<OrderGiftViewModel>

    @JvmField val orderReturnViewModelProvider: Provider<OrderReturnViewModel>

    @JvmField val ordersViewModelProvider: Provider<OrdersViewModel>

    @JvmField val otpViewModelProvider: Provider<OtpViewModel>

    @JvmField val paymentOptionsViewModelProvider: Provider<PaymentOptionsViewModel>

    @JvmField val previouslyAddedViewModelProvider: Provider<PreviouslyAddedViewModel>

    @JvmField val productListViewModelProvider: Provider<ProductListViewModel>

    @JvmField val productReviewChoiceViewModelProvider: Provider<ProductReviewChoiceViewModel>

    @JvmField val productReviewViewModelProvider: Provider<ProductReviewViewModel>

    @JvmField val productSummaryViewModelProvider: Provider<ProductSummaryViewModel>

    @JvmField val questionDetailViewModelProvider: Provider<QuestionDetailViewModel>

    @JvmField val rebornApplicationFormViewModelProvider: Provider<RebornApplicationFormViewModel>

    @JvmField val rebornDetailViewModelProvider: Provider<RebornDetailViewModel>

    @JvmField val rebornViewModelProvider: Provider<RebornViewModel>

    @JvmField val receiveDeliveryViewModelProvider: Provider<ReceiveDeliveryViewModel>

    @JvmField val returnRequestSuccessViewModelProvider: Provider<ReturnRequestSuccessViewModel>

    @JvmField val returnRequestSummaryViewModelProvider: Provider<ReturnRequestSummaryViewModel>

    @JvmField val returnRequestViewModelProvider: Provider<ReturnRequestViewModel>

    @JvmField val savedCardsViewModelProvider: Provider<SavedCardsViewModel>

    @JvmField val sellerQuestionsViewModelProvider: Provider<SellerQuestionsViewModel>

    @JvmField val shopTheLookViewModelProvider: Provider<ShopTheLookViewModel>

    @JvmField val stockCheckInStoreViewModelProvider: Provider<StockCheckInStoreViewModel>

    init {
        // The third argument is the id that SwitchingProvider.get switches on. Ids run from 0 to
        // 61 with no gaps, one per view model. A new entry needs the next free id here, a matching
        // branch in get, and a key in getViewModelMap.
        this.accountViewModelProvider = SwitchingProvider(singletonCImpl, this, 0)
        this.addAddressViewModelV2Provider = SwitchingProvider(singletonCImpl, this, 1)
        this.addNewCardViewModelProvider = SwitchingProvider(singletonCImpl, this, 2)
        this.addressInformationViewModelProvider = SwitchingProvider(singletonCImpl, this, 3)
        this.addressViewModelV2Provider = SwitchingProvider(singletonCImpl, this, 4)
        this.askTheSellerViewModelProvider = SwitchingProvider(singletonCImpl, this, 5)
        this.basketImfCardsViewModelProvider = SwitchingProvider(singletonCImpl, this, 6)
        this.basketViewModelProvider = SwitchingProvider(singletonCImpl, this, 7)
        this.brandsViewModelProvider = SwitchingProvider(singletonCImpl, this, 8)
        this.campaignListViewModelProvider = SwitchingProvider(singletonCImpl, this, 9)
        this.categoriesViewModelProvider = SwitchingProvider(singletonCImpl, this, 10)
        this.citySelectionViewModelProvider = SwitchingProvider(singletonCImpl, this, 11)
        this.communicationPreferencesViewModelProvider = SwitchingProvider(singletonCImpl, this, 12)
        this.contentWebViewViewModelProvider = SwitchingProvider(singletonCImpl, this, 13)
        this.cosmeticAlternativesViewModelProvider = SwitchingProvider(singletonCImpl, this, 14)
        this.couponCodeViewModelProvider = SwitchingProvider(singletonCImpl, this, 15)
        this.deleteAccountViewModelProvider = SwitchingProvider(singletonCImpl, this, 16)
        this.deliveryInformationViewModelProvider = SwitchingProvider(singletonCImpl, this, 17)
        this.detailProductAndDocumentsViewModelProvider = SwitchingProvider(singletonCImpl, this, 18)
        this.districtSelectionViewModelProvider = SwitchingProvider(singletonCImpl, this, 19)
        this.editAddressViewModelProvider = SwitchingProvider(singletonCImpl, this, 20)
        this.fastViewModelProvider = SwitchingProvider(singletonCImpl, this, 21)
        this.favouriteViewModelProvider = SwitchingProvider(singletonCImpl, this, 22)
        this.favouritesViewModelProvider = SwitchingProvider(singletonCImpl, this, 23)
        this.garantiPayViewModelProvider = SwitchingProvider(singletonCImpl, this, 24)
        this.homePageViewModelProvider = SwitchingProvider(singletonCImpl, this, 25)
        this.imfRebateCardViewModelProvider = SwitchingProvider(singletonCImpl, this, 26)
        this.installmentOptionViewModelProvider = SwitchingProvider(singletonCImpl, this, 27)
        this.largeProductViewModelProvider = SwitchingProvider(singletonCImpl, this, 28)
        this.membershipInformationViewModelProvider = SwitchingProvider(singletonCImpl, this, 29)
        this.membershipOtpViewModelProvider = SwitchingProvider(singletonCImpl, this, 30)
        this.neighborhoodSelectionViewModelProvider = SwitchingProvider(singletonCImpl, this, 31)
        this.newProductDetailViewModelProvider = SwitchingProvider(singletonCImpl, this, 32)
        this.newWebViewActivityViewModelProvider = SwitchingProvider(singletonCImpl, this, 33)
        this.notificationListViewModelProvider = SwitchingProvider(singletonCImpl, this, 34)
        this.notifyWhenStockArrivesViewModelProvider = SwitchingProvider(singletonCImpl, this, 35)
        this.oneCardViewModelProvider = SwitchingProvider(singletonCImpl, this, 36)
        this.orderCancellationSummaryViewModelProvider = SwitchingProvider(singletonCImpl, this, 37)
        this.orderCancellationViewModelProvider = SwitchingProvider(singletonCImpl, this, 38)
        this.orderDetailViewModelProvider = SwitchingProvider(singletonCImpl, this, 39)
        this.orderGiftViewModelProvider = SwitchingProvider(singletonCImpl, this, 40)
        this.orderReturnViewModelProvider = SwitchingProvider(singletonCImpl, this, 41)
        this.ordersViewModelProvider = SwitchingProvider(singletonCImpl, this, 42)
        this.otpViewModelProvider = SwitchingProvider(singletonCImpl, this, 43)
        this.paymentOptionsViewModelProvider = SwitchingProvider(singletonCImpl, this, 44)
        this.previouslyAddedViewModelProvider = SwitchingProvider(singletonCImpl, this, 45)
        this.productListViewModelProvider = SwitchingProvider(singletonCImpl, this, 46)
        this.productReviewChoiceViewModelProvider = SwitchingProvider(singletonCImpl, this, 47)
        this.productReviewViewModelProvider = SwitchingProvider(singletonCImpl, this, 48)
        this.productSummaryViewModelProvider = SwitchingProvider(singletonCImpl, this, 49)
        this.questionDetailViewModelProvider = SwitchingProvider(singletonCImpl, this, 50)
        this.rebornApplicationFormViewModelProvider = SwitchingProvider(singletonCImpl, this, 51)
        this.rebornDetailViewModelProvider = SwitchingProvider(singletonCImpl, this, 52)
        this.rebornViewModelProvider = SwitchingProvider(singletonCImpl, this, 53)
        this.receiveDeliveryViewModelProvider = SwitchingProvider(singletonCImpl, this, 54)
        this.returnRequestSuccessViewModelProvider = SwitchingProvider(singletonCImpl, this, 55)
        this.returnRequestSummaryViewModelProvider = SwitchingProvider(singletonCImpl, this, 56)
        this.returnRequestViewModelProvider = SwitchingProvider(singletonCImpl, this, 57)
        this.savedCardsViewModelProvider = SwitchingProvider(singletonCImpl, this, 58)
        this.sellerQuestionsViewModelProvider = SwitchingProvider(singletonCImpl, this, 59)
        this.shopTheLookViewModelProvider = SwitchingProvider(singletonCImpl, this, 60)
        this.stockCheckInStoreViewModelProvider = SwitchingProvider(singletonCImpl, this, 61)
    }

    // Keys are the fully qualified view model class names.
    override fun getViewModelMap(): Map<String, Provider<ViewModel>> {
        // The keys must match each class's fully qualified name exactly. A lookup by a class whose
        // name has no entry finds nothing, so a renamed or moved view model needs its key updated
        // here as well.
        val builder = ImmutableMap.builder<String, Provider<out ViewModel>>()
        // The insertion order follows the provider fields, which are in alphabetical order. The
        // map keeps this order, but lookups do not depend on it.
        builder.put("com.telnedex.beymen.v2.presentation.accountpage.AccountViewModel", this.accountViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.address.AddAddressViewModelV2", this.addAddressViewModelV2Provider)
        builder.put("com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel", this.addNewCardViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.accountpage.screens.AddressInformationViewModel", this.addressInformationViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressViewModelV2", this.addressViewModelV2Provider)
        builder.put("com.telnedex.beymen.v2.presentation.productdetail.screens.AskTheSellerViewModel", this.askTheSellerViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsViewModel", this.basketImfCardsViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.basket.mybasket.BasketViewModel", this.basketViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.accountpage.screens.brands.BrandsViewModel", this.brandsViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.campaigns.CampaignListViewModel", this.campaignListViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.categories.CategoriesViewModel", this.categoriesViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.citySelection.CitySelectionViewModel", this.citySelectionViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences.CommunicationPreferencesViewModel", this.communicationPreferencesViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.utils.webview.ContentWebViewViewModel", this.contentWebViewViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic.CosmeticAlternativesViewModel", this.cosmeticAlternativesViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.basket.screens.couponcode.CouponCodeViewModel", this.couponCodeViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.deleteaccount.DeleteAccountViewModel", this.deleteAccountViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.DeliveryInformationViewModel", this.deliveryInformationViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.productdetail.screens.DetailProductAndDocumentsViewModel", this.detailProductAndDocumentsViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.districtSelection.DistrictSelectionViewModel", this.districtSelectionViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.address.EditAddressViewModel", this.editAddressViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.homepage.components.fast.FastViewModel", this.fastViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel", this.favouriteViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouritesViewModel", this.favouritesViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.checkout.payment.garantipay.GarantiPayViewModel", this.garantiPayViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.homepage.HomePageViewModel", this.homePageViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.imfrebatecard.ImfRebateCardViewModel", this.imfRebateCardViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.installmentOption.InstallmentOptionViewModel", this.installmentOptionViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.returnrequest.screens.LargeProductViewModel", this.largeProductViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.accountpage.screens.MembershipInformationViewModel", this.membershipInformationViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.otp.membershipotp.MembershipOtpViewModel", this.membershipOtpViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection.NeighborhoodSelectionViewModel", this.neighborhoodSelectionViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailViewModel", this.newProductDetailViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.checkout.payment.NewWebViewActivityViewModel", this.newWebViewActivityViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.accountpage.screens.NotificationListViewModel", this.notificationListViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.ui.sheets.NotifyWhenStockArrivesViewModel", this.notifyWhenStockArrivesViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.basket.screens.onecard.OneCardViewModel", this.oneCardViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.ordercancellation.screens.OrderCancellationSummaryViewModel", this.orderCancellationSummaryViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.ordercancellation.screens.OrderCancellationViewModel", this.orderCancellationViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrderDetailViewModel", this.orderDetailViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrderGiftViewModel", this.orderGiftViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.orderreturn.OrderReturnViewModel", this.orderReturnViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrdersViewModel", this.ordersViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.otp.OtpViewModel", this.otpViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel", this.paymentOptionsViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded.PreviouslyAddedViewModel", this.previouslyAddedViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.productlistv2.ProductListViewModel", this.productListViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.productReview.productReviewChoice.ProductReviewChoiceViewModel", this.productReviewChoiceViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.productReview.ProductReviewViewModel", this.productReviewViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.ProductSummaryViewModel", this.productSummaryViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions.QuestionDetailViewModel", this.questionDetailViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel", this.rebornApplicationFormViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.accountpage.screens.reborn.RebornDetailViewModel", this.rebornDetailViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.accountpage.screens.reborn.RebornViewModel", this.rebornViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.returnrequest.sheets.ReceiveDeliveryViewModel", this.receiveDeliveryViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestSuccessViewModel", this.returnRequestSuccessViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestSummaryViewModel", this.returnRequestSummaryViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestViewModel", this.returnRequestViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.checkout.savedcards.SavedCardsViewModel", this.savedCardsViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.accountpage.screens.sellerquestions.SellerQuestionsViewModel", this.sellerQuestionsViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.ShopTheLookViewModel", this.shopTheLookViewModelProvider)
        builder.put("com.telnedex.beymen.v2.presentation.productdetail.screens.StockCheckInStoreViewModel", this.stockCheckInStoreViewModelProvider)
        // buildOrThrow throws IllegalArgumentException if two entries share a key, so each class
        // name may appear only once. The unchecked cast is needed because the builder holds
        // Provider<out ViewModel>, and the map exposes Provider<ViewModel>.
        return builder.buildOrThrow() as Map<String, Provider<ViewModel>>
    }

    // Builds the view model whose index was given at construction.
    class SwitchingProvider<T>(@JvmField val singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`, @JvmField val viewModelCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$ViewModelCImpl`, @JvmField val id: Int) : Provider<T> {
        /**
         * Every call builds a new view model and new repository objects; nothing here caches them.
         * Values read through singletonCImpl's providers with get() are shared only if those
         * providers share them.
         */
        override fun get(): T {
            // Each id must match the index given to the provider field for the same type in init.
            // If a number is changed in only one place, get() returns the wrong class, and the
            // failure shows up only later as a ClassCastException at the caller.
            when (this.id) {
                // Two repository instances are built for this view model, and each one gets its
                // own instance of the account service.
                0 -> {
                    return AccountViewModel(AccountRepositoryImpl(this.singletonCImpl.accountService(), this.singletonCImpl.tutorialService.get()), this.singletonCImpl.clientPreferences.get()) as T
                }
                1 -> {
                    // The address repository is created through a helper on the singleton
                    // component, so each call gets a new repository.
                    return AddAddressViewModelV2(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createAddressRepositoryV2Impl(this.singletonCImpl), this.singletonCImpl.clientPreferences.get()) as T
                }
                2 -> {
                    return AddNewCardViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createPaymentOptionsRepositoryImpl(this.singletonCImpl), this.singletonCImpl.masterPassManager.get(), this.singletonCImpl.clientPreferences.get()) as T
                }
                3 -> {
                    return AddressInformationViewModel(AddressRepositoryImpl(this.singletonCImpl.accountService())) as T
                }
                4 -> {
                    return AddressViewModelV2(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createAddressRepositoryV2Impl(this.singletonCImpl)) as T
                }
                5 -> {
                    return AskTheSellerViewModel(AskTheSellerRepositoryImpl(this.singletonCImpl.askTheSellerService.get())) as T
                }
                6 -> {
                    return BasketImfCardsViewModel(BasketImfCardsRepositoryImpl(this.singletonCImpl.giftCardService.get(), this.singletonCImpl.imfCardService.get(), this.singletonCImpl.imfService.get()), this.singletonCImpl.clientPreferences.get()) as T
                }
                7 -> {
                    // BasketViewModel takes two repositories, basket and fast. Both are built new
                    // for each instance, and bigDataManager() is called rather than read from a
                    // provider.
                    return BasketViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createBasketRepositoryImpl(this.singletonCImpl), this.singletonCImpl.clientPreferences.get(), this.singletonCImpl.evviNixEventManager.get(), `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFastRepositoryImpl(this.singletonCImpl), this.singletonCImpl.bigDataManager()) as T
                }
                8 -> {
                    return BrandsViewModel(BrandsRepositoryImpl(this.singletonCImpl.categoryService.get())) as T
                }
                9 -> {
                    return CampaignListViewModel(CampaignListRepositoryImpl(this.singletonCImpl.campaignListService.get(), this.singletonCImpl.customerService.get())) as T
                }
                10 -> {
                    return CategoriesViewModel(CategoriesRepositoryImpl(this.singletonCImpl.categoryService.get()), this.singletonCImpl.baseAnalyticsV2.get()) as T
                }
                11 -> {
                    // Takes no dependencies, so the provider only creates the instance.
                    return CitySelectionViewModel() as T
                }
                12 -> {
                    return CommunicationPreferencesViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createCommunicationPreferencesRepositoryImpl(this.singletonCImpl)) as T
                }
                13 -> {
                    return ContentWebViewViewModel(WebViewRepositoryImpl(this.singletonCImpl.contentService.get())) as T
                }
                14 -> {
                    return CosmeticAlternativesViewModel(CosmeticAlternativesRepositoryImpl(this.singletonCImpl.productSfService.get())) as T
                }
                15 -> {
                    return CouponCodeViewModel(CouponCodeRepositoryImpl(this.singletonCImpl.couponService.get(), this.singletonCImpl.cartService.get())) as T
                }
                16 -> {
                    return DeleteAccountViewModel(DeleteAccountRepositoryImpl(this.singletonCImpl.userService.get()), this.singletonCImpl.clientPreferences.get()) as T
                }
                17 -> {
                    return DeliveryInformationViewModel(DeliveryInformationRepositoryImpl(this.singletonCImpl.userService.get(), this.singletonCImpl.checkoutService.get(), this.singletonCImpl.lookUpService.get(), this.singletonCImpl.orderService.get(), this.singletonCImpl.cartService.get()), `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFastRepositoryImpl(this.singletonCImpl)) as T
                }
                18 -> {
                    return DetailProductAndDocumentsViewModel(DetailProductAndDocumentsRepositoryImpl(this.singletonCImpl.detailProductAndDocumentService.get())) as T
                }
                19 -> {
                    return DistrictSelectionViewModel() as T
                }
                20 -> {
                    return EditAddressViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createAddressRepositoryV2Impl(this.singletonCImpl), this.singletonCImpl.clientPreferences.get()) as T
                }
                21 -> {
                    return FastViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFastRepositoryImpl(this.singletonCImpl)) as T
                }
                22 -> {
                    // Two favourite repositories are built here: one is passed directly, and the
                    // other is wrapped in RemoveFavoriteUseCase. They are separate objects, so any
                    // state held inside a repository is not shared between them.
                    return FavouriteViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.singletonCImpl), this.singletonCImpl.serviceFavorite.get(), RemoveFavoriteUseCase(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.viewModelCImpl.singletonCImpl)), this.singletonCImpl.bigDataManager(), this.singletonCImpl.backInStockManager.get()) as T
                }
                23 -> {
                    return FavouritesViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.singletonCImpl)) as T
                }
                24 -> {
                    return GarantiPayViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createPaymentOptionsRepositoryImpl(this.singletonCImpl), this.singletonCImpl.clientPreferences.get()) as T
                }
                25 -> {
                    // The agreement service is created from the retrofit instance here.
                    return HomePageViewModel(HomePageRepositoryImpl(this.singletonCImpl.contentService.get(), this.singletonCImpl.productService.get(), this.singletonCImpl.socialMediaServiceV2.get(), this.singletonCImpl.customerRetrofit.get().create(AgreementService::class.java), this.singletonCImpl.accountService(), this.singletonCImpl.evvinixVideoService.get(), this.singletonCImpl.sfSettingService.get()), this.singletonCImpl.clientPreferences.get(), this.singletonCImpl.bigDataManager(), this.singletonCImpl.evviNixEventManager.get(), this.singletonCImpl.ipService.get()) as T
                }
                26 -> {
                    return ImfRebateCardViewModel(ImfRebateCardRepositoryImpl(this.singletonCImpl.imfService.get()), this.singletonCImpl.clientPreferences.get()) as T
                }
                27 -> {
                    return InstallmentOptionViewModel(InstallmentOptionRepositoryImpl(this.singletonCImpl.installmentOptionService.get())) as T
                }
                28 -> {
                    return LargeProductViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createEasyReturnsRepositoryImpl(this.singletonCImpl)) as T
                }
                29 -> {
                    return MembershipInformationViewModel(MembershipInformationRepositoryImpl(this.singletonCImpl.accountService()), this.singletonCImpl.clientPreferences.get()) as T
                }
                30 -> {
                    return MembershipOtpViewModel(OtpRepositoryImpl(this.singletonCImpl.userService.get()), this.singletonCImpl.clientPreferences.get()) as T
                }
                31 -> {
                    return NeighborhoodSelectionViewModel() as T
                }
                32 -> {
                    // The product and document services come from the same singleton providers
                    // used by ids 18 and 46. Whether they are the same instance depends on how
                    // those providers are scoped.
                    return NewProductDetailViewModel(NewProductDetailRepositoryImpl(this.singletonCImpl.productService.get(), this.singletonCImpl.detailProductAndDocumentService.get(), this.singletonCImpl.orderService.get(), this.singletonCImpl.sfSettingService.get(), this.singletonCImpl.deeplinkService.get()), this.singletonCImpl.bigDataManager(), this.singletonCImpl.backInStockManager.get(), this.singletonCImpl.exoPlayerManager.get()) as T
                }
                33 -> {
                    return NewWebViewActivityViewModel() as T
                }
                34 -> {
                    return NotificationListViewModel() as T
                }
                35 -> {
                    return NotifyWhenStockArrivesViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createCommunicationPreferencesRepositoryImpl(this.singletonCImpl), this.singletonCImpl.clientPreferences.get()) as T
                }
                36 -> {
                    return OneCardViewModel(OneCardRepositoryImpl(this.singletonCImpl.oneCardService.get())) as T
                }
                37 -> {
                    return OrderCancellationSummaryViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createEasyReturnsRepositoryImpl(this.singletonCImpl)) as T
                }
                38 -> {
                    return OrderCancellationViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createEasyReturnsRepositoryImpl(this.singletonCImpl)) as T
                }
                39 -> {
                    return OrderDetailViewModel(OrdersRepositoryImpl(this.singletonCImpl.orderService.get(), this.singletonCImpl.openSheetService.get()), AccountRepositoryImpl(this.singletonCImpl.accountService(), this.singletonCImpl.tutorialService.get())) as T
                }
                40 -> {
                    return OrderGiftViewModel(OrderGiftRepositoryImpl(this.singletonCImpl.orderGiftService.get())) as T
                }
                41 -> {
                    return OrderReturnViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createEasyReturnsRepositoryImpl(this.singletonCImpl)) as T
                }
                42 -> {
                    return OrdersViewModel(OrdersRepositoryImpl(this.singletonCImpl.orderService.get(), this.singletonCImpl.openSheetService.get())) as T
                }
                43 -> {
                    // OneCardRepositoryImpl and OtpRepositoryImpl are built again here, separate
                    // from the ones built for ids 36 and 30.
                    return OtpViewModel(OneCardRepositoryImpl(this.singletonCImpl.oneCardService.get()), OtpRepositoryImpl(this.singletonCImpl.userService.get()), this.singletonCImpl.clientPreferences.get(), `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createCommunicationPreferencesRepositoryImpl(this.singletonCImpl)) as T
                }
                44 -> {
                    // The payment options repository is created twice: once for the view model and
                    // once inside CheckoutV2UseCase. The use case does not see the view model's
                    // repository.
                    return PaymentOptionsViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createPaymentOptionsRepositoryImpl(this.singletonCImpl), `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createCommunicationPreferencesRepositoryImpl(this.singletonCImpl), this.singletonCImpl.clientPreferences.get(), this.singletonCImpl.masterPassManager.get(), CheckoutV2UseCase(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createPaymentOptionsRepositoryImpl(this.viewModelCImpl.singletonCImpl))) as T
                }
                45 -> {
                    return PreviouslyAddedViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createBasketRepositoryImpl(this.singletonCImpl)) as T
                }
                46 -> {
                    return ProductListViewModel(ProductListRepositoryImpl(this.singletonCImpl.deeplinkService.get(), this.singletonCImpl.productService.get(), this.singletonCImpl.sfSettingService.get(), this.singletonCImpl.bannerService.get()), this.singletonCImpl.filterRepository.get(), EvviNixSearchAdRepositoryImpl(this.singletonCImpl.evviNixSearchAdService.get(), this.singletonCImpl.evvinixVideoService.get()), this.singletonCImpl.evviNixEventManager.get(), this.singletonCImpl.clientPreferences.get(), this.singletonCImpl.bigDataManager(), this.singletonCImpl.backInStockManager.get()) as T
                }
                47 -> {
                    // The savedStateHandle from this component is passed on. Any view model
                    // created from this component instance receives the same handle.
                    return ProductReviewChoiceViewModel(this.viewModelCImpl.savedStateHandle, ProductReviewRepositoryImpl(this.singletonCImpl.productReviewService.get())) as T
                }
                48 -> {
                    return ProductReviewViewModel(this.viewModelCImpl.savedStateHandle, ProductReviewRepositoryImpl(this.singletonCImpl.productReviewService.get())) as T
                }
                49 -> {
                    // Each of the four favourite use cases gets its own new repository, so this
                    // view model holds four separate favourite repositories.
                    return ProductSummaryViewModel(ProductSummaryRepositoryImpl(this.singletonCImpl.productServiceSf.get()), RemoveFavoriteUseCase(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.viewModelCImpl.singletonCImpl)), AddFavoriteUseCase(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.viewModelCImpl.singletonCImpl)), UpdateFavoriteUseCase(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.viewModelCImpl.singletonCImpl)), GetFavoriteItemUseCase(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.viewModelCImpl.singletonCImpl)), this.singletonCImpl.bigDataManager(), this.singletonCImpl.backInStockManager.get()) as T
                }
                50 -> {
                    return QuestionDetailViewModel(AskTheSellerRepositoryImpl(this.singletonCImpl.askTheSellerService.get())) as T
                }
                51 -> {
                    return RebornApplicationFormViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createRebornRepositoryImpl(this.singletonCImpl), this.singletonCImpl.clientPreferences.get()) as T
                }
                52 -> {
                    return RebornDetailViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createRebornRepositoryImpl(this.singletonCImpl)) as T
                }
                53 -> {
                    return RebornViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createRebornRepositoryImpl(this.singletonCImpl)) as T
                }
                54 -> {
                    return ReceiveDeliveryViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createEasyReturnsRepositoryImpl(this.singletonCImpl)) as T
                }
                55 -> {
                    return ReturnRequestSuccessViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createEasyReturnsRepositoryImpl(this.singletonCImpl)) as T
                }
                56 -> {
                    return ReturnRequestSummaryViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createEasyReturnsRepositoryImpl(this.singletonCImpl)) as T
                }
                57 -> {
                    // ReturnRequestViewModel combines three repositories. AddressRepositoryImpl
                    // here is the one built on the account service, not the one from
                    // createAddressRepositoryV2Impl.
                    return ReturnRequestViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createEasyReturnsRepositoryImpl(this.singletonCImpl), AddressRepositoryImpl(this.singletonCImpl.accountService()), AvailableReturnHomeLocationRepositoryImpl(this.singletonCImpl.availableReturnHomeLocationService.get())) as T
                }
                58 -> {
                    return SavedCardsViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createPaymentOptionsRepositoryImpl(this.singletonCImpl), this.singletonCImpl.masterPassManager.get(), this.singletonCImpl.clientPreferences.get()) as T
                }
                59 -> {
                    return SellerQuestionsViewModel(AskTheSellerRepositoryImpl(this.singletonCImpl.askTheSellerService.get()), this.singletonCImpl.clientPreferences.get()) as T
                }
                60 -> {
                    // The savedStateHandle comes last in this constructor, unlike ids 47 and 48,
                    // where it comes first.
                    return ShopTheLookViewModel(ShopTheLookRepositoryImpl(this.singletonCImpl.productServiceSf.get(), this.singletonCImpl.favoriteService.get(), this.singletonCImpl.cartService.get()), this.singletonCImpl.bigDataManager(), this.viewModelCImpl.savedStateHandle) as T
                }
                61 -> {
                    return StockCheckInStoreViewModel(StoreCheckInStoreRepositoryImpl(this.singletonCImpl.storeService.get())) as T
                }
                else -> throw AssertionError(this.id)
            }
        }
    }
}
