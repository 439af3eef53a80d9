/*
 * Builds and holds the app's object graph in two parts. An application-wide component lazily
 * creates and caches HTTP clients, Retrofit instances, service interfaces and a few managers. A
 * per-view-model component builds each screen's view model from those shared objects. Each
 * component stores Provider fields whose get() goes to a SwitchingProvider, which uses an integer
 * id to choose what to build. Only the application-wide providers are wrapped so that an object is
 * built once and reused. Repositories and use cases are rebuilt around the shared services each
 * time a view model is built, and view models are looked up by class name through
 * getHiltViewModelMap.
 */
package com.telnedex.beymen

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.android.gms.common.GoogleApiAvailability
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.gson.GsonBuilder
import com.telnedex.beymen.payment.usecase.CheckoutV2UseCase
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.utils.CustomTrust
import com.telnedex.beymen.v2.analytics.BaseAnalyticsV2
import com.telnedex.beymen.v2.analytics.EvviNixEventManager
import com.telnedex.beymen.v2.analytics.ExoPlayerManager
import com.telnedex.beymen.v2.analytics.GAnalyticsV2
import com.telnedex.beymen.v2.analytics.HMSAnalyticsV2
import com.telnedex.beymen.v2.analytics.bigdata.BigDataManager
import com.telnedex.beymen.v2.data.model.usecase.AddFavoriteUseCase
import com.telnedex.beymen.v2.data.model.usecase.GetFavoriteItemUseCase
import com.telnedex.beymen.v2.data.model.usecase.RemoveFavoriteUseCase
import com.telnedex.beymen.v2.data.model.usecase.UpdateFavoriteUseCase
import com.telnedex.beymen.v2.data.repository.AccountRepositoryImpl
import com.telnedex.beymen.v2.data.repository.AddressRepositoryImpl
import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2Impl
import com.telnedex.beymen.v2.data.repository.AskTheSellerRepositoryImpl
import com.telnedex.beymen.v2.data.repository.AvailableReturnHomeLocationRepositoryImpl
import com.telnedex.beymen.v2.data.repository.BasketImfCardsRepositoryImpl
import com.telnedex.beymen.v2.data.repository.BasketRepositoryImpl
import com.telnedex.beymen.v2.data.repository.BigDataRepositoryImpl
import com.telnedex.beymen.v2.data.repository.BrandsRepositoryImpl
import com.telnedex.beymen.v2.data.repository.CampaignListRepositoryImpl
import com.telnedex.beymen.v2.data.repository.CategoriesRepositoryImpl
import com.telnedex.beymen.v2.data.repository.CommunicationPreferencesRepositoryImpl
import com.telnedex.beymen.v2.data.repository.CosmeticAlternativesRepositoryImpl
import com.telnedex.beymen.v2.data.repository.CouponCodeRepositoryImpl
import com.telnedex.beymen.v2.data.repository.DeleteAccountRepositoryImpl
import com.telnedex.beymen.v2.data.repository.DeliveryInformationRepositoryImpl
import com.telnedex.beymen.v2.data.repository.DetailProductAndDocumentsRepositoryImpl
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import com.telnedex.beymen.v2.data.repository.EvviNixSearchAdRepositoryImpl
import com.telnedex.beymen.v2.data.repository.FavouriteRepositoryImpl
import com.telnedex.beymen.v2.data.repository.FilterRepository
import com.telnedex.beymen.v2.data.repository.HomePageRepositoryImpl
import com.telnedex.beymen.v2.data.repository.ImfRebateCardRepositoryImpl
import com.telnedex.beymen.v2.data.repository.InstallmentOptionRepositoryImpl
import com.telnedex.beymen.v2.data.repository.MembershipInformationRepositoryImpl
import com.telnedex.beymen.v2.data.repository.NewProductDetailRepositoryImpl
import com.telnedex.beymen.v2.data.repository.OneCardRepositoryImpl
import com.telnedex.beymen.v2.data.repository.OrderGiftRepositoryImpl
import com.telnedex.beymen.v2.data.repository.OrdersRepositoryImpl
import com.telnedex.beymen.v2.data.repository.OtpRepositoryImpl
import com.telnedex.beymen.v2.data.repository.PaymentMpRepositoryImpl
import com.telnedex.beymen.v2.data.repository.PaymentOptionsRepositoryImpl
import com.telnedex.beymen.v2.data.repository.ProductListRepositoryImpl
import com.telnedex.beymen.v2.data.repository.ProductReviewRepositoryImpl
import com.telnedex.beymen.v2.data.repository.ProductSummaryRepositoryImpl
import com.telnedex.beymen.v2.data.repository.RebornRepositoryImpl
import com.telnedex.beymen.v2.data.repository.ShopTheLookRepositoryImpl
import com.telnedex.beymen.v2.data.repository.StoreCheckInStoreRepositoryImpl
import com.telnedex.beymen.v2.data.repository.WebViewRepositoryImpl
import com.telnedex.beymen.v2.data.service.AccountService
import com.telnedex.beymen.v2.data.service.AgreementService
import com.telnedex.beymen.v2.data.service.AskTheSellerService
import com.telnedex.beymen.v2.data.service.AvailableReturnHomeLocationService
import com.telnedex.beymen.v2.data.service.BannerService
import com.telnedex.beymen.v2.data.service.BigDataService
import com.telnedex.beymen.v2.data.service.CampaignListService
import com.telnedex.beymen.v2.data.service.CartService
import com.telnedex.beymen.v2.data.service.CategoryService
import com.telnedex.beymen.v2.data.service.CheckoutService
import com.telnedex.beymen.v2.data.service.ContentService
import com.telnedex.beymen.v2.data.service.CouponService
import com.telnedex.beymen.v2.data.service.CustomerService
import com.telnedex.beymen.v2.data.service.DeeplinkService
import com.telnedex.beymen.v2.data.service.DetailProductAndDocumentService
import com.telnedex.beymen.v2.data.service.EasyReturnService
import com.telnedex.beymen.v2.data.service.EasyReturnsService
import com.telnedex.beymen.v2.data.service.EvviNixSearchAdService
import com.telnedex.beymen.v2.data.service.EvvinixVideoService
import com.telnedex.beymen.v2.data.service.FastService
import com.telnedex.beymen.v2.data.service.FavoriteService
import com.telnedex.beymen.v2.data.service.FavoriteSfService
import com.telnedex.beymen.v2.data.service.GiftCardService
import com.telnedex.beymen.v2.data.service.HopiService
import com.telnedex.beymen.v2.data.service.IMFCardService
import com.telnedex.beymen.v2.data.service.ImfService
import com.telnedex.beymen.v2.data.service.InstallmentOptionService
import com.telnedex.beymen.v2.data.service.LookUpService
import com.telnedex.beymen.v2.data.service.OneCardService
import com.telnedex.beymen.v2.data.service.OpenSheetService
import com.telnedex.beymen.v2.data.service.OrderGiftService
import com.telnedex.beymen.v2.data.service.OrderService
import com.telnedex.beymen.v2.data.service.ProductReviewService
import com.telnedex.beymen.v2.data.service.ProductService
import com.telnedex.beymen.v2.data.service.ProductServiceSF
import com.telnedex.beymen.v2.data.service.ProductSfService
import com.telnedex.beymen.v2.data.service.RebornService
import com.telnedex.beymen.v2.data.service.ResellService
import com.telnedex.beymen.v2.data.service.ServiceFavorite
import com.telnedex.beymen.v2.data.service.SettingService
import com.telnedex.beymen.v2.data.service.SfSettingService
import com.telnedex.beymen.v2.data.service.SocialMediaService
import com.telnedex.beymen.v2.data.service.StoreService
import com.telnedex.beymen.v2.data.service.TrackUserService
import com.telnedex.beymen.v2.data.service.TutorialService
import com.telnedex.beymen.v2.data.service.UserService
import com.telnedex.beymen.v2.data.util.provider.OkHttpClientProvider
import com.telnedex.beymen.v2.di.TrackUserSessionInterceptor
import com.telnedex.beymen.v2.manager.backinstock.BackInStockManager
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
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.MasterPassManagerV2
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel
import com.telnedex.beymen.v2.presentation.checkout.savedcards.SavedCardsViewModel
import com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.DeliveryInformationViewModel
import com.telnedex.beymen.v2.presentation.deleteaccount.DeleteAccountViewModel
import com.telnedex.beymen.v2.presentation.homepage.HomePageViewModel
import com.telnedex.beymen.v2.presentation.homepage.IpService
import com.telnedex.beymen.v2.presentation.homepage.components.fast.FastRepositoryImpl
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
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * Has a private constructor and no body, so it only serves as a name; all the work is done by the
 * component implementations that follow.
 */
internal class DaggerBeymenApplication_HiltComponents_SingletonC private constructor()

  /**
   * Application-wide component. The constructor only wires providers and builds nothing. An object
   * reached through one of the fields is built on the first get() and then shared for the lifetime
   * of this component. contextModule supplies the application Context to the four bindings that
   * read it (ids 4, 11, 34 and 53).
   */
  internal class `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`(
    val contextModule: ApplicationContextModule
  ) : `BeymenApplication_HiltComponents$SingletonC`() {
    /**
     * Alias for this, assigned first in init so every SwitchingProvider can receive the component.
     * The providers read other fields through it only when get() runs, which happens after init
     * has assigned all the fields.
     */
    val self: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`

    /**
     * Id 0 builds it with no arguments. The single instance goes to the application through
     * injectBeymenApplication and to the basket, home page and product list view models, so any
     * state it keeps is shared among them.
     */
    val evviNixEventManager: Provider<EvviNixEventManager>

    /**
     * Id 4 first checks that the context module yields a Context and throws NullPointerException
     * if it does not. It then builds CustomTrust with no arguments. Only okHttpClientProvider
     * consumes it.
     */
    val customTrust: Provider<CustomTrust>

    /**
     * Built with no arguments by id 5. Its only consumer is okHttpClientProvider, so every client
     * made by createClient is built from this one interceptor instance.
     */
    val trackUserSessionInterceptor: Provider<TrackUserSessionInterceptor>

    /**
     * Id 3 combines customTrust and trackUserSessionInterceptor. Every Retrofit here except
     * ipRetrofit gets its HTTP client from this object's createClient, with a pair of boolean
     * flags chosen per Retrofit: (false, true), (true, false), (true, true) or (false, false).
     */
    val okHttpClientProvider: Provider<OkHttpClientProvider>

    /**
     * Built by id 2 for the data-collection address. It uses a Gson that serializes nulls and a
     * client from createClient(false, true). That flag pair is used by no other Retrofit.
     * bigDataService is its only service.
     */
    val dataCollectionRetrofit: Provider<Retrofit>

    /**
     * Created on dataCollectionRetrofit. Every getBigDataManager() call wraps this single shared
     * instance in a new repository and manager.
     */
    val bigDataService: Provider<BigDataService>

    /**
     * Id 7 gives it the same base URL and plain Gson converter as apiRetrofit. The two differ only
     * in their client: createClient(true, false) here and createClient(true, true) there.
     * trackUserService is the only service built on it.
     */
    val mainRetrofit: Provider<Retrofit>

    /**
     * Created on mainRetrofit, not apiRetrofit. It is returned by getTrackUserService.
     */
    val trackUserService: Provider<TrackUserService>

    /**
     * Built by id 8 with the main base URL and createClient(true, true). Most service interfaces
     * are created on it, and so is every AccountService that getAccountService returns.
     */
    val apiRetrofit: Provider<Retrofit>

    /**
     * Built by id 10 with a base URL rewritten from apiBaseUrl. It serves tutorialService,
     * easyReturnsService, openSheetService, orderGiftService and
     * availableReturnHomeLocationService.
     */
    val orderRetrofit: Provider<Retrofit>

    /**
     * Created on orderRetrofit. AccountRepositoryImpl pairs it with a fresh AccountService in the
     * account and order detail view models.
     */
    val tutorialService: Provider<TutorialService>

    /**
     * Id 11 builds it around the application Context. The one instance goes to
     * MasterPassManagerV2, to BackInStockManager and to many view models, so values written
     * through it by one screen can be read by the others.
     */
    val clientPreferences: Provider<ClientPreferences>

    /**
     * Created on apiRetrofit. It backs the address, communication preferences, delete account,
     * delivery information, OTP and reborn repositories.
     */
    val userService: Provider<UserService>

    /**
     * Kept apart from easyReturnsService. This one is created on apiRetrofit and the other on
     * orderRetrofit, and EasyReturnsRepositoryImpl takes both.
     */
    val easyReturnService: Provider<EasyReturnService>

    /**
     * Created on apiRetrofit. It reaches MasterPassManagerV2 through PaymentMpRepositoryImpl, and
     * it also feeds the payment options and delivery information repositories.
     */
    val checkoutService: Provider<CheckoutService>

    /**
     * Created on apiRetrofit. The favourites, payment options, basket, coupon code, delivery
     * information and shop-the-look repositories all share this one instance.
     */
    val cartService: Provider<CartService>

    /**
     * Created on apiRetrofit, not on orderRetrofit.
     */
    val orderService: Provider<OrderService>

    /**
     * Created on apiRetrofit. The payment options and basket repositories use it.
     */
    val settingService: Provider<SettingService>

    /**
     * Id 18 builds it once from a PaymentMpRepositoryImpl and clientPreferences. The same instance
     * goes to AddNewCardViewModel, PaymentOptionsViewModel and SavedCardsViewModel, so anything it
     * holds is seen by all three.
     */
    val masterPassManager: Provider<MasterPassManagerV2>

    /**
     * Built by id 20 with the SF base URL and createClient(true, true). It serves the
     * ask-the-seller, banner, SF setting, fast, product SF, product documents, favourite SF,
     * search ad, product review and ProductServiceSF services.
     */
    val sfRetrofit: Provider<Retrofit>

    val askTheSellerService: Provider<AskTheSellerService>

    val giftCardService: Provider<GiftCardService>

    /**
     * Created on apiRetrofit. The basket and basket IMF card repositories take it together with
     * giftCardService.
     */
    val imfCardService: Provider<IMFCardService>

    /**
     * Created on apiRetrofit. The basket IMF card and IMF rebate card repositories use it.
     */
    val imfService: Provider<ImfService>

    val favoriteService: Provider<FavoriteService>

    val hopiService: Provider<HopiService>

    val oneCardService: Provider<OneCardService>

    val bannerService: Provider<BannerService>

    val sfSettingService: Provider<SfSettingService>

    /**
     * Created on sfRetrofit. Every FastRepositoryImpl pairs it with sfSettingService.
     */
    val fastService: Provider<FastService>

    val categoryService: Provider<CategoryService>

    val campaignListService: Provider<CampaignListService>

    /**
     * Built by id 33 with the customer base URL and createClient(true, true). customerService and
     * rebornService are created on it, and the home page branch also creates an AgreementService
     * on it directly.
     */
    val customerRetrofit: Provider<Retrofit>

    /**
     * Created on customerRetrofit. The campaign list, communication preferences and reborn
     * repositories use it.
     */
    val customerService: Provider<CustomerService>

    /**
     * Id 34 picks between two analytics implementations on the first get(), and the choice is then
     * cached for the process. CategoriesViewModel is the only consumer in this graph.
     */
    val baseAnalyticsV2: Provider<BaseAnalyticsV2>

    val contentService: Provider<ContentService>

    /**
     * Created on sfRetrofit. It backs cosmetic alternatives only.
     */
    val productSfService: Provider<ProductSfService>

    val couponService: Provider<CouponService>

    val lookUpService: Provider<LookUpService>

    /**
     * Created on sfRetrofit. The product documents repository and the new product detail
     * repository both use it.
     */
    val detailProductAndDocumentService: Provider<DetailProductAndDocumentService>

    /**
     * A second favourites interface on apiRetrofit, separate from favoriteService.
     * FavouriteViewModel receives this instance directly, and also inside each
     * FavouriteRepositoryImpl.
     */
    val serviceFavorite: Provider<ServiceFavorite>

    val favoriteSfService: Provider<FavoriteSfService>

    /**
     * Id 42 builds it from clientPreferences. The favourite, new product detail, product list and
     * product summary view models all share the one instance.
     */
    val backInStockManager: Provider<BackInStockManager>

    /**
     * Created on apiRetrofit. The home page, new product detail and product list repositories use
     * it.
     */
    val productService: Provider<ProductService>

    /**
     * Unlike the other Retrofits, its base URL is a fixed string in id 45 and does not come from
     * the application class. socialMediaService is the only service built on it.
     */
    val socialMediaRetrofit: Provider<Retrofit>

    val socialMediaService: Provider<SocialMediaService>

    /**
     * Id 47 gives it the main base URL with a non-strict SimpleXml converter and
     * createClient(false, false). As a result, evvinixVideoService, its only service, parses XML
     * bodies while the services on mainRetrofit and apiRetrofit parse JSON.
     */
    val xmlRetrofit: Provider<Retrofit>

    val evvinixVideoService: Provider<EvvinixVideoService>

    /**
     * Id 49 calls no client(), so Retrofit falls back to its own default OkHttpClient. Neither
     * customTrust nor the session interceptor applies to ipService.
     */
    val ipRetrofit: Provider<Retrofit>

    /**
     * Created on ipRetrofit. HomePageViewModel is its only consumer.
     */
    val ipService: Provider<IpService>

    val installmentOptionService: Provider<InstallmentOptionService>

    val easyReturnsService: Provider<EasyReturnsService>

    val deeplinkService: Provider<DeeplinkService>

    /**
     * Id 53 builds one instance with the application Context. NewProductDetailViewModel receives
     * that shared player manager rather than a new one per screen.
     */
    val exoPlayerManager: Provider<ExoPlayerManager>

    /**
     * Created on orderRetrofit. Both OrdersRepositoryImpl constructions use it.
     */
    val openSheetService: Provider<OpenSheetService>

    val orderGiftService: Provider<OrderGiftService>

    /**
     * The only repository held as a cached singleton here; id 56 builds it with no arguments.
     * Every ProductListViewModel receives the same instance.
     */
    val filterRepository: Provider<FilterRepository>

    val evviNixSearchAdService: Provider<EvviNixSearchAdService>

    val productReviewService: Provider<ProductReviewService>

    /**
     * Created on sfRetrofit. It is distinct from productService, which lives on apiRetrofit, and
     * it backs the product summary and shop-the-look repositories.
     */
    val productServiceSf: Provider<ProductServiceSF>

    /**
     * Created on customerRetrofit rather than apiRetrofit.
     */
    val rebornService: Provider<RebornService>

    val resellService: Provider<ResellService>

    /**
     * Created on orderRetrofit. ReturnRequestViewModel is its only user.
     */
    val availableReturnHomeLocationService: Provider<AvailableReturnHomeLocationService>

    /**
     * Created on apiRetrofit. It is the last binding, id 63.
     */
    val storeService: Provider<StoreService>

    /**
     * Each SwitchingProvider is wrapped in DoubleCheck.provider, so its branch runs on the first
     * get() and later calls, even concurrent ones, return the cached object. Assignments list
     * dependencies before dependents, but nothing is built here. What matters is that all fields
     * are assigned before any get() runs. Ids do not follow field order: bigDataService is 1 but
     * its Retrofit is 2. Base URLs are read from the application class only when each Retrofit is
     * first built, so later changes to them do not reach an already cached Retrofit.
     */
    init {
      self = this
      // Nothing is constructed yet; this only records that id 0 will build the event manager on
      // first use.
      evviNixEventManager = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 0))
      customTrust = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 4))
      trackUserSessionInterceptor = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 5))
      // Assigned after customTrust and trackUserSessionInterceptor, whose fields id 3 reads when
      // it first runs.
      okHttpClientProvider = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 3))
      dataCollectionRetrofit = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 2))
      bigDataService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 1))
      mainRetrofit = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 7))
      trackUserService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 6))
      apiRetrofit = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 8))
      orderRetrofit = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 10))
      tutorialService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 9))
      clientPreferences = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 11))
      userService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 12))
      easyReturnService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 13))
      checkoutService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 14))
      cartService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 15))
      orderService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 16))
      settingService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 17))
      masterPassManager = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 18))
      // sfRetrofit (id 20) is assigned before askTheSellerService (id 19) because id 19 reads this
      // field.
      sfRetrofit = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 20))
      askTheSellerService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 19))
      giftCardService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 21))
      imfCardService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 22))
      imfService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 23))
      favoriteService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 24))
      hopiService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 25))
      oneCardService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 26))
      bannerService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 27))
      sfSettingService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 28))
      fastService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 29))
      categoryService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 30))
      campaignListService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 31))
      // As with sfRetrofit, the Retrofit field (id 33) is set before customerService (id 32),
      // which is built from it.
      customerRetrofit = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 33))
      customerService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 32))
      baseAnalyticsV2 = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 34))
      contentService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 35))
      productSfService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 36))
      couponService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 37))
      lookUpService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 38))
      detailProductAndDocumentService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 39))
      serviceFavorite = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 40))
      favoriteSfService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 41))
      backInStockManager = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 42))
      productService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 43))
      socialMediaRetrofit = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 45))
      socialMediaService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 44))
      xmlRetrofit = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 47))
      evvinixVideoService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 46))
      ipRetrofit = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 49))
      ipService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 48))
      installmentOptionService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 50))
      easyReturnsService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 51))
      deeplinkService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 52))
      exoPlayerManager = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 53))
      openSheetService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 54))
      orderGiftService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 55))
      filterRepository = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 56))
      evviNixSearchAdService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 57))
      productReviewService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 58))
      productServiceSf = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 59))
      rebornService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 60))
      resellService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 61))
      availableReturnHomeLocationService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 62))
      storeService = DoubleCheck.provider(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.SwitchingProvider(self, 63))
    }

    /**
     * The application receives the singleton EvviNixEventManager, the same instance any other
     * injection of evviNixEventManager gets.
     */
    override fun injectBeymenApplication(beymenApplication: BeymenApplication) {
      beymenApplication.evviNixEventManager = evviNixEventManager.get()
    }

    /**
     * Returns an empty set, so nothing contributes a value to this set.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    /**
     * Not cached: every call builds a new BigDataManager around a new BigDataRepositoryImpl. Both
     * wrap the one shared bigDataService. Each view model that calls this, such as BasketViewModel
     * in id 7, therefore holds its own manager.
     */
    override fun getBigDataManager(): BigDataManager = BigDataManager(BigDataRepositoryImpl(bigDataService.get()))

    /**
     * Returns the cached service from id 6, which was created on mainRetrofit.
     */
    override fun getTrackUserService(): TrackUserService = trackUserService.get()

    /**
     * Every call returns a new builder, handed this component so that whatever it builds can reach
     * these singletons.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        `DaggerBeymenApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(self)

    /**
     * Has no provider field. Each call runs apiRetrofit.create again, so each repository that asks
     * gets its own AccountService proxy over the one shared Retrofit. The address, account,
     * membership, communication preferences, easy returns and reborn repositories all get theirs
     * this way.
     */
    fun getAccountService(): AccountService =
        apiRetrofit.get().create(AccountService::class.java)

    /**
     * A single class serves all 64 bindings, ids 0 to 63, and the id picks the branch in get(). It
     * caches nothing itself; reuse comes from the DoubleCheck wrapper in init. A bare
     * SwitchingProvider would rebuild its object on every get().
     */
    class SwitchingProvider<T>(
      val singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`,
      val id: Int
    ) : Provider<T> {
      // Dependencies are fetched through the component's provider fields, so building a service
      // builds or reuses its Retrofit, which builds or reuses the client provider. For example,
      // the first bigDataService.get() runs id 1. Id 1 calls dataCollectionRetrofit.get(), which
      // runs id 2, which calls okHttpClientProvider.get() (id 3), which in turn runs ids 4 and 5.
      // The `as T` casts are unchecked, so an id wired to the wrong field fails only with a
      // ClassCastException where the value is used.
      override fun `get`(): T {
        when (id) {
          0 -> return EvviNixEventManager() as T
          1 -> {
            val service =
                singletonCImpl.dataCollectionRetrofit.get().create(BigDataService::class.java)
            return service as T
          }
          // serializeNulls writes null fields as JSON null instead of dropping them. Every other
          // Gson converter here uses default settings, which omit null fields.
          2 -> {
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            val builder = Retrofit.Builder()
                .baseUrl(BeymenApplication.getDataCollectionAddress())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            val retrofit = builder.client(clientProvider.createClient(false, true)).build()
            return retrofit as T
          }
          // The trust object and interceptor are the cached singletons. This binding is itself
          // cached, so every Retrofit that calls createClient goes through this single
          // OkHttpClientProvider.
          3 -> {
            val trust = singletonCImpl.customTrust.get()
            val interceptor = singletonCImpl.trackUserSessionInterceptor.get()
            val clientProvider = OkHttpClientProvider(trust, interceptor)
            return clientProvider as T
          }
          4 -> {
            // Only checks that the context module yields a Context, throwing NullPointerException
            // if not. The Context is not passed to CustomTrust.
            if (ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule) == null) {
              throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            return CustomTrust() as T
          }
          5 -> return TrackUserSessionInterceptor() as T
          6 -> {
            val service =
                singletonCImpl.mainRetrofit.get().create(TrackUserService::class.java)
            return service as T
          }
          7 -> {
            // Same base URL and converter as id 8. Only the createClient flags differ: (true,
            // false) here.
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            val retrofit = Retrofit.Builder().baseUrl(BeymenApplication.getMainBaseUrl())
                .addConverterFactory(GsonConverterFactory.create()).client(clientProvider.createClient(true, false))
                .build()
            return retrofit as T
          }
          8 -> {
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            val builder = Retrofit.Builder().baseUrl(BeymenApplication.getMainBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
            val retrofit = builder.client(clientProvider.createClient(true, true)).build()
            return retrofit as T
          }
          9 -> {
            val service =
                singletonCImpl.orderRetrofit.get().create(TutorialService::class.java)
            return service as T
          }
          10 -> {
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            // The order BFF endpoint is derived from the configured API url, with a fixed fallback.
            val builder = Retrofit.Builder()
                .baseUrl(if (BeymenApplication.apiBaseUrl.length > 0)
                  BeymenApplication.apiBaseUrl.replace("mobile2/", "order-app-bff/api/")
                      .replace("mobile2", "order-app-bff/api/")
                else "https://www.store.example/order-app-bff/api/")
                .addConverterFactory(GsonConverterFactory.create())
            val retrofit = builder.client(clientProvider.createClient(true, true)).build()
            return retrofit as T
          }
          11 -> {
            // Throws NullPointerException if no Context is available, rather than building
            // ClientPreferences without one.
            val context: Context? = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule)
            if (context == null) {
              throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            return ClientPreferences(context) as T
          }
          12 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(UserService::class.java)
            return service as T
          }
          13 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(EasyReturnService::class.java)
            return service as T
          }
          14 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(CheckoutService::class.java)
            return service as T
          }
          15 -> {
            val service = singletonCImpl.apiRetrofit.get().create(CartService::class.java)
            return service as T
          }
          16 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(OrderService::class.java)
            return service as T
          }
          17 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(SettingService::class.java)
            return service as T
          }
          18 -> {
            // The payment repository is built inline and not through a companion helper. Because
            // this binding is cached, it is built once and lives as long as the manager.
            val paymentMpRepositoryImpl = PaymentMpRepositoryImpl(singletonCImpl.checkoutService.get(),
                singletonCImpl.orderService.get())
            val clientPreferences = singletonCImpl.clientPreferences.get()
            val manager = MasterPassManagerV2(paymentMpRepositoryImpl, clientPreferences)
            return manager as T
          }
          19 -> {
            val service =
                singletonCImpl.sfRetrofit.get().create(AskTheSellerService::class.java)
            return service as T
          }
          20 -> {
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            val builder = Retrofit.Builder().baseUrl(BeymenApplication.getSfBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
            val retrofit = builder.client(clientProvider.createClient(true, true)).build()
            return retrofit as T
          }
          21 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(GiftCardService::class.java)
            return service as T
          }
          22 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(IMFCardService::class.java)
            return service as T
          }
          23 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(ImfService::class.java)
            return service as T
          }
          24 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(FavoriteService::class.java)
            return service as T
          }
          25 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(HopiService::class.java)
            return service as T
          }
          26 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(OneCardService::class.java)
            return service as T
          }
          27 -> {
            val service =
                singletonCImpl.sfRetrofit.get().create(BannerService::class.java)
            return service as T
          }
          28 -> {
            val service =
                singletonCImpl.sfRetrofit.get().create(SfSettingService::class.java)
            return service as T
          }
          29 -> {
            val service =
                singletonCImpl.sfRetrofit.get().create(FastService::class.java)
            return service as T
          }
          30 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(CategoryService::class.java)
            return service as T
          }
          31 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(CampaignListService::class.java)
            return service as T
          }
          // customerService is served by customerRetrofit (id 33), not apiRetrofit.
          32 -> {
            val service =
                singletonCImpl.customerRetrofit.get().create(CustomerService::class.java)
            return service as T
          }
          33 -> {
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            val builder = Retrofit.Builder().baseUrl(BeymenApplication.getCustomerBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
            val retrofit = builder.client(clientProvider.createClient(true, true)).build()
            return retrofit as T
          }
          34 -> {
            // As in ids 4, 11 and 53, a missing Context ends in NullPointerException before any
            // analytics object is built.
            val context: Context? = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule)
            if (context == null) {
              throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            // Google analytics when Play services are available, Huawei analytics otherwise.
            return if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0)
              // isGooglePlayServicesAvailable returns 0, ConnectionResult.SUCCESS, only when Play
              // services are usable. Any other result code selects HMSAnalyticsV2. The result is
              // cached, so the choice stays fixed for the process even if Play services change
              // state later.
              GAnalyticsV2(context) as T else HMSAnalyticsV2(context) as T
          }
          35 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(ContentService::class.java)
            return service as T
          }
          36 -> {
            val service =
                singletonCImpl.sfRetrofit.get().create(ProductSfService::class.java)
            return service as T
          }
          37 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(CouponService::class.java)
            return service as T
          }
          38 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(LookUpService::class.java)
            return service as T
          }
          39 -> {
            val service =
                singletonCImpl.sfRetrofit.get().create(DetailProductAndDocumentService::class.java)
            return service as T
          }
          40 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(ServiceFavorite::class.java)
            return service as T
          }
          41 -> {
            val service =
                singletonCImpl.sfRetrofit.get().create(FavoriteSfService::class.java)
            return service as T
          }
          42 -> {
            // Built with clientPreferences as its only dependency, once for the whole app.
            val clientPreferences = singletonCImpl.clientPreferences.get()
            val manager = BackInStockManager(clientPreferences)
            return manager as T
          }
          43 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(ProductService::class.java)
            return service as T
          }
          44 -> {
            val service =
                singletonCImpl.socialMediaRetrofit.get().create(SocialMediaService::class.java)
            return service as T
          }
          45 -> {
            // The client comes from the shared OkHttpClientProvider like the other Retrofits, but
            // the base URL is fixed here.
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            val builder = Retrofit.Builder().baseUrl("https://buysoci.al/")
                .addConverterFactory(GsonConverterFactory.create())
            val retrofit = builder.client(clientProvider.createClient(true, true)).build()
            return retrofit as T
          }
          46 -> {
            val service =
                singletonCImpl.xmlRetrofit.get().create(EvvinixVideoService::class.java)
            return service as T
          }
          47 -> {
            // createClient(false, false) is used only for this XML Retrofit, and createNonStrict
            // lets the XML converter skip elements that the target classes do not declare.
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            val retrofit = Retrofit.Builder().baseUrl(BeymenApplication.getMainBaseUrl())
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict())
                .client(clientProvider.createClient(false, false)).build()
            return retrofit as T
          }
          48 -> {
            val service =
                singletonCImpl.ipRetrofit.get().create(IpService::class.java)
            return service as T
          }
          49 -> {
            // Takes no client provider, so this Retrofit uses Retrofit's default client instead of
            // one from okHttpClientProvider.
            val retrofit = Retrofit.Builder().baseUrl(BeymenApplication.getIpLookupAddress())
                .addConverterFactory(GsonConverterFactory.create()).build()
            return retrofit as T
          }
          50 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(InstallmentOptionService::class.java)
            return service as T
          }
          51 -> {
            val service =
                singletonCImpl.orderRetrofit.get().create(EasyReturnsService::class.java)
            return service as T
          }
          52 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(DeeplinkService::class.java)
            return service as T
          }
          53 -> {
            val context: Context? = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.contextModule)
            if (context == null) {
              throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            return ExoPlayerManager(context) as T
          }
          54 -> {
            val service =
                singletonCImpl.orderRetrofit.get().create(OpenSheetService::class.java)
            return service as T
          }
          55 -> {
            val service =
                singletonCImpl.orderRetrofit.get().create(OrderGiftService::class.java)
            return service as T
          }
          56 -> {
            // Built with no dependencies; cached like every other binding here.
            val repository = FilterRepository()
            return repository as T
          }
          57 -> {
            val service =
                singletonCImpl.sfRetrofit.get().create(EvviNixSearchAdService::class.java)
            return service as T
          }
          58 -> {
            val service =
                singletonCImpl.sfRetrofit.get().create(ProductReviewService::class.java)
            return service as T
          }
          59 -> {
            val service =
                singletonCImpl.sfRetrofit.get().create(ProductServiceSF::class.java)
            return service as T
          }
          60 -> {
            val service =
                singletonCImpl.customerRetrofit.get().create(RebornService::class.java)
            return service as T
          }
          61 -> {
            val service =
                singletonCImpl.apiRetrofit.get().create(ResellService::class.java)
            return service as T
          }
          62 -> {
            val service =
                singletonCImpl.orderRetrofit.get().create(AvailableReturnHomeLocationService::class.java)
            return service as T
          }
          // 63 is the highest id; any other value reaches the AssertionError below.
          63 -> {
            val service = singletonCImpl.apiRetrofit.get().create(StoreService::class.java)
            return service as T
          }
          else -> throw AssertionError(id)
        }
      }
    }

    /**
     * Helpers for repositories that need several services. Each call builds a new repository over
     * the cached services. A view model that calls a helper more than once gets distinct
     * repository instances that share the same services: FavouriteViewModel (id 22) gets two, and
     * ProductSummaryViewModel (id 49) gets four.
     */
    internal companion object {
      /**
       * Combines three favourites-related services with cartService.
       */
      fun createFavouriteRepositoryImpl(singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`): FavouriteRepositoryImpl =
          FavouriteRepositoryImpl(singletonCImpl.favoriteService.get(), singletonCImpl.serviceFavorite.get(),
              singletonCImpl.favoriteSfService.get(), singletonCImpl.cartService.get())

      /**
       * The payment options, garanti pay, add card and saved cards view models each get a new
       * repository. PaymentOptionsViewModel gets two of them.
       */
      fun createPaymentOptionsRepositoryImpl(singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`): PaymentOptionsRepositoryImpl =
          PaymentOptionsRepositoryImpl(singletonCImpl.checkoutService.get(), singletonCImpl.cartService.get(),
              singletonCImpl.orderService.get(), singletonCImpl.settingService.get())

      /**
       * Each call also gets a new AccountService proxy through getAccountService, alongside the
       * shared userService and easyReturnService.
       */
      fun createAddressRepositoryV2Impl(singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`): AddressRepositoryV2Impl =
          AddressRepositoryV2Impl(singletonCImpl.getAccountService(), singletonCImpl.userService.get(),
              singletonCImpl.easyReturnService.get())

      /**
       * Needs ten services in this order: order, cart, favourite, IMF card, gift card, hopi, one
       * card, banner, setting and SF setting. Both BasketViewModel and PreviouslyAddedViewModel
       * build it through here.
       */
      fun createBasketRepositoryImpl(singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`): BasketRepositoryImpl =
          BasketRepositoryImpl(singletonCImpl.orderService.get(), singletonCImpl.cartService.get(),
              singletonCImpl.favoriteService.get(), singletonCImpl.imfCardService.get(),
              singletonCImpl.giftCardService.get(), singletonCImpl.hopiService.get(),
              singletonCImpl.oneCardService.get(), singletonCImpl.bannerService.get(),
              singletonCImpl.settingService.get(), singletonCImpl.sfSettingService.get())

      /**
       * Pairs fastService with sfSettingService. The basket, delivery information and fast view
       * models each get their own copy.
       */
      fun createFastRepositoryImpl(singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`): FastRepositoryImpl =
          FastRepositoryImpl(singletonCImpl.fastService.get(), singletonCImpl.sfSettingService.get())

      /**
       * Used by five view models: communication preferences, notify-when-stock-arrives, OTP,
       * payment options and membership-free flows that need customer data.
       */
      fun createCommunicationPreferencesRepositoryImpl(singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`):
          CommunicationPreferencesRepositoryImpl =
          CommunicationPreferencesRepositoryImpl(singletonCImpl.userService.get(),
              singletonCImpl.getAccountService(), singletonCImpl.customerService.get())

      /**
       * Combines the orderRetrofit service easyReturnsService with the apiRetrofit service
       * easyReturnService, plus deeplinkService and a fresh AccountService. Seven return and
       * cancellation view models build it through here.
       */
      fun createEasyReturnsRepositoryImpl(singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`): EasyReturnsRepositoryImpl =
          EasyReturnsRepositoryImpl(singletonCImpl.easyReturnsService.get(), singletonCImpl.easyReturnService.get(),
              singletonCImpl.deeplinkService.get(), singletonCImpl.getAccountService())

      /**
       * Draws from three Retrofits: rebornService from customerRetrofit, userService and
       * resellService from apiRetrofit, customerService from customerRetrofit, and a new
       * AccountService.
       */
      fun createRebornRepositoryImpl(singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`): RebornRepositoryImpl =
          RebornRepositoryImpl(singletonCImpl.rebornService.get(), singletonCImpl.userService.get(),
              singletonCImpl.resellService.get(), singletonCImpl.customerService.get(), singletonCImpl.getAccountService())
    }
  }

/**
 * Per-view-model component, created with one SavedStateHandle. Only the product review choice,
 * product review and shop-the-look view models (ids 47, 48 and 60) read that handle. Its fields
 * hold bare SwitchingProviders without DoubleCheck, so each get() constructs a new view model. Any
 * reuse has to come from whoever calls these providers.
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
        // branch in get, and a key in getHiltViewModelMap.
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
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        // Keyed by String rather than Class. There are 62 entries, one per id from 0 to 61.
        val builder = ImmutableMap.builder<String, Provider<out ViewModel>>()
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
        // buildOrThrow throws IllegalArgumentException if two entries share a key, so a duplicated
        // class name fails the first time this map is built. LazyClassKeyMap lets callers look
        // providers up by Class while the map stores class names. The cast from Provider<out
        // ViewModel> to Provider<ViewModel> is unchecked.
        return LazyClassKeyMap.of(builder.buildOrThrow() as Map<String, Provider<ViewModel>>)
    }

    // No view model here takes assisted arguments.
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

    // Builds the view model whose index was given at construction.
    class SwitchingProvider<T>(@JvmField val singletonCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`, @JvmField val viewModelCImpl: `DaggerBeymenApplication_HiltComponents_SingletonC$ViewModelCImpl`, @JvmField val id: Int) : Provider<T> {
        // Builds a new view model on every call. Service and manager arguments are the cached
        // singletons. Repositories, use cases, BigDataManager and AccountService are built fresh
        // for each construction. Ids 11, 19, 31, 33 and 34 take no arguments at all.
        override fun get(): T {
            when (this.id) {
                0 -> {
                    // The repository pairs a new AccountService proxy with the cached
                    // tutorialService from orderRetrofit.
                    return AccountViewModel(AccountRepositoryImpl(this.singletonCImpl.getAccountService(), this.singletonCImpl.tutorialService.get()), this.singletonCImpl.clientPreferences.get()) as T
                }
                1 -> {
                    // Gets its own AddressRepositoryV2Impl. The edit address (id 20) and address
                    // sheet (id 4) view models build separate ones.
                    return AddAddressViewModelV2(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createAddressRepositoryV2Impl(this.singletonCImpl), this.singletonCImpl.clientPreferences.get()) as T
                }
                2 -> {
                    // Shares masterPassManager with the saved cards and payment options view
                    // models.
                    return AddNewCardViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createPaymentOptionsRepositoryImpl(this.singletonCImpl), this.singletonCImpl.masterPassManager.get(), this.singletonCImpl.clientPreferences.get()) as T
                }
                3 -> {
                    // Uses the plain AddressRepositoryImpl over one new AccountService, not the V2
                    // repository.
                    return AddressInformationViewModel(AddressRepositoryImpl(this.singletonCImpl.getAccountService())) as T
                }
                4 -> {
                    return AddressViewModelV2(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createAddressRepositoryV2Impl(this.singletonCImpl)) as T
                }
                5 -> {
                    return AskTheSellerViewModel(AskTheSellerRepositoryImpl(this.singletonCImpl.askTheSellerService.get())) as T
                }
                6 -> {
                    // The repository takes its three card services in the order gift card, IMF
                    // card, IMF.
                    return BasketImfCardsViewModel(BasketImfCardsRepositoryImpl(this.singletonCImpl.giftCardService.get(), this.singletonCImpl.imfCardService.get(), this.singletonCImpl.imfService.get()), this.singletonCImpl.clientPreferences.get()) as T
                }
                7 -> {
                    // Receives a new basket repository, a new fast repository and a new
                    // BigDataManager. clientPreferences and evviNixEventManager are the app-wide
                    // instances.
                    return BasketViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createBasketRepositoryImpl(this.singletonCImpl), this.singletonCImpl.clientPreferences.get(), this.singletonCImpl.evviNixEventManager.get(), `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFastRepositoryImpl(this.singletonCImpl), this.singletonCImpl.getBigDataManager()) as T
                }
                8 -> {
                    return BrandsViewModel(BrandsRepositoryImpl(this.singletonCImpl.categoryService.get())) as T
                }
                9 -> {
                    return CampaignListViewModel(CampaignListRepositoryImpl(this.singletonCImpl.campaignListService.get(), this.singletonCImpl.customerService.get())) as T
                }
                10 -> {
                    // The only view model given baseAnalyticsV2, whose implementation was fixed on
                    // its first get().
                    return CategoriesViewModel(CategoriesRepositoryImpl(this.singletonCImpl.categoryService.get()), this.singletonCImpl.baseAnalyticsV2.get()) as T
                }
                11 -> {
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
                    // The coupon repository pairs couponService with the shared cartService, which
                    // the basket and favourites repositories also use.
                    return CouponCodeViewModel(CouponCodeRepositoryImpl(this.singletonCImpl.couponService.get(), this.singletonCImpl.cartService.get())) as T
                }
                16 -> {
                    return DeleteAccountViewModel(DeleteAccountRepositoryImpl(this.singletonCImpl.userService.get()), this.singletonCImpl.clientPreferences.get()) as T
                }
                17 -> {
                    // The delivery repository takes five services in this order: user, checkout,
                    // lookup, order, cart. A fast repository is built alongside it.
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
                    // Builds two separate FavouriteRepositoryImpl instances, one passed directly
                    // and one inside RemoveFavoriteUseCase. Both reads of singletonCImpl reach the
                    // same component. serviceFavorite is also passed on its own.
                    return FavouriteViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.singletonCImpl), this.singletonCImpl.serviceFavorite.get(), RemoveFavoriteUseCase(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.viewModelCImpl.singletonCImpl)), this.singletonCImpl.getBigDataManager(), this.singletonCImpl.backInStockManager.get()) as T
                }
                23 -> {
                    return FavouritesViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.singletonCImpl)) as T
                }
                24 -> {
                    return GarantiPayViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createPaymentOptionsRepositoryImpl(this.singletonCImpl), this.singletonCImpl.clientPreferences.get()) as T
                }
                // The AgreementService below is made with customerRetrofit.create on each
                // construction and is not cached like the other services. The view model also
                // receives the shared ipService, which travels over ipRetrofit's default client.
                25 -> {
                    // The agreement service is created from the retrofit instance here.
                    return HomePageViewModel(HomePageRepositoryImpl(this.singletonCImpl.contentService.get(), this.singletonCImpl.productService.get(), this.singletonCImpl.socialMediaService.get(), this.singletonCImpl.customerRetrofit.get().create(AgreementService::class.java), this.singletonCImpl.getAccountService(), this.singletonCImpl.evvinixVideoService.get(), this.singletonCImpl.sfSettingService.get()), this.singletonCImpl.clientPreferences.get(), this.singletonCImpl.getBigDataManager(), this.singletonCImpl.evviNixEventManager.get(), this.singletonCImpl.ipService.get()) as T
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
                    // The repository wraps one new AccountService proxy; clientPreferences is the
                    // shared instance.
                    return MembershipInformationViewModel(MembershipInformationRepositoryImpl(this.singletonCImpl.getAccountService()), this.singletonCImpl.clientPreferences.get()) as T
                }
                30 -> {
                    return MembershipOtpViewModel(OtpRepositoryImpl(this.singletonCImpl.userService.get()), this.singletonCImpl.clientPreferences.get()) as T
                }
                31 -> {
                    return NeighborhoodSelectionViewModel() as T
                }
                32 -> {
                    // The repository draws on five services; the cached exoPlayerManager and
                    // backInStockManager are shared with other screens.
                    return NewProductDetailViewModel(NewProductDetailRepositoryImpl(this.singletonCImpl.productService.get(), this.singletonCImpl.detailProductAndDocumentService.get(), this.singletonCImpl.orderService.get(), this.singletonCImpl.sfSettingService.get(), this.singletonCImpl.deeplinkService.get()), this.singletonCImpl.getBigDataManager(), this.singletonCImpl.backInStockManager.get(), this.singletonCImpl.exoPlayerManager.get()) as T
                }
                33 -> {
                    return NewWebViewActivityViewModel() as T
                }
                34 -> {
                    return NotificationListViewModel() as T
                }
                35 -> {
                    // Reuses the communication preferences repository shape, building a fresh
                    // instance over userService, AccountService and customerService.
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
                    // Builds an orders repository and an account repository. The account side gets
                    // its own new AccountService.
                    return OrderDetailViewModel(OrdersRepositoryImpl(this.singletonCImpl.orderService.get(), this.singletonCImpl.openSheetService.get(), this.singletonCImpl.deeplinkService.get()), AccountRepositoryImpl(this.singletonCImpl.getAccountService(), this.singletonCImpl.tutorialService.get())) as T
                }
                40 -> {
                    return OrderGiftViewModel(OrderGiftRepositoryImpl(this.singletonCImpl.orderGiftService.get())) as T
                }
                41 -> {
                    return OrderReturnViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createEasyReturnsRepositoryImpl(this.singletonCImpl)) as T
                }
                42 -> {
                    return OrdersViewModel(OrdersRepositoryImpl(this.singletonCImpl.orderService.get(), this.singletonCImpl.openSheetService.get(), this.singletonCImpl.deeplinkService.get())) as T
                }
                43 -> {
                    // Combines the one card and OTP repositories with a communication preferences
                    // repository, all new per construction.
                    return OtpViewModel(OneCardRepositoryImpl(this.singletonCImpl.oneCardService.get()), OtpRepositoryImpl(this.singletonCImpl.userService.get()), this.singletonCImpl.clientPreferences.get(), `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createCommunicationPreferencesRepositoryImpl(this.singletonCImpl)) as T
                }
                44 -> {
                    // createPaymentOptionsRepositoryImpl runs twice. One repository is passed
                    // directly and the other goes inside CheckoutV2UseCase, so the use case and
                    // the view model hold different repository instances over the same services.
                    return PaymentOptionsViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createPaymentOptionsRepositoryImpl(this.singletonCImpl), `DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createCommunicationPreferencesRepositoryImpl(this.singletonCImpl), this.singletonCImpl.clientPreferences.get(), this.singletonCImpl.masterPassManager.get(), CheckoutV2UseCase(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createPaymentOptionsRepositoryImpl(this.viewModelCImpl.singletonCImpl))) as T
                }
                45 -> {
                    return PreviouslyAddedViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createBasketRepositoryImpl(this.singletonCImpl)) as T
                }
                46 -> {
                    // filterRepository is a cached singleton, so every product list screen gets
                    // the same FilterRepository. The search ad repository pairs the SF search ad
                    // service with the XML video service.
                    return ProductListViewModel(ProductListRepositoryImpl(this.singletonCImpl.deeplinkService.get(), this.singletonCImpl.productService.get(), this.singletonCImpl.sfSettingService.get(), this.singletonCImpl.bannerService.get()), this.singletonCImpl.filterRepository.get(), EvviNixSearchAdRepositoryImpl(this.singletonCImpl.evviNixSearchAdService.get(), this.singletonCImpl.evvinixVideoService.get()), this.singletonCImpl.evviNixEventManager.get(), this.singletonCImpl.clientPreferences.get(), this.singletonCImpl.getBigDataManager(), this.singletonCImpl.backInStockManager.get()) as T
                }
                47 -> {
                    // Gets the component's savedStateHandle, as does ProductReviewViewModel, with
                    // a new review repository each.
                    return ProductReviewChoiceViewModel(this.viewModelCImpl.savedStateHandle, ProductReviewRepositoryImpl(this.singletonCImpl.productReviewService.get())) as T
                }
                48 -> {
                    return ProductReviewViewModel(this.viewModelCImpl.savedStateHandle, ProductReviewRepositoryImpl(this.singletonCImpl.productReviewService.get())) as T
                }
                49 -> {
                    // Four FavouriteRepositoryImpl instances are built, one inside each favourite
                    // use case. They share only the underlying services.
                    return ProductSummaryViewModel(ProductSummaryRepositoryImpl(this.singletonCImpl.productServiceSf.get()), RemoveFavoriteUseCase(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.viewModelCImpl.singletonCImpl)), AddFavoriteUseCase(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.viewModelCImpl.singletonCImpl)), UpdateFavoriteUseCase(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.viewModelCImpl.singletonCImpl)), GetFavoriteItemUseCase(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createFavouriteRepositoryImpl(this.viewModelCImpl.singletonCImpl)), this.singletonCImpl.getBigDataManager(), this.singletonCImpl.backInStockManager.get()) as T
                }
                50 -> {
                    return QuestionDetailViewModel(AskTheSellerRepositoryImpl(this.singletonCImpl.askTheSellerService.get())) as T
                }
                51 -> {
                    // A new RebornRepositoryImpl is built for each construction; ids 52 and 53
                    // build their own the same way.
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
                    // Combines the easy returns repository with an address repository over a
                    // second new AccountService and a location repository on orderRetrofit.
                    return ReturnRequestViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createEasyReturnsRepositoryImpl(this.singletonCImpl), AddressRepositoryImpl(this.singletonCImpl.getAccountService()), AvailableReturnHomeLocationRepositoryImpl(this.singletonCImpl.availableReturnHomeLocationService.get())) as T
                }
                58 -> {
                    // Gets the same masterPassManager instance as ids 2 and 44.
                    return SavedCardsViewModel(`DaggerBeymenApplication_HiltComponents_SingletonC$SingletonCImpl`.createPaymentOptionsRepositoryImpl(this.singletonCImpl), this.singletonCImpl.masterPassManager.get(), this.singletonCImpl.clientPreferences.get()) as T
                }
                59 -> {
                    return SellerQuestionsViewModel(AskTheSellerRepositoryImpl(this.singletonCImpl.askTheSellerService.get()), this.singletonCImpl.clientPreferences.get()) as T
                }
                60 -> {
                    // savedStateHandle goes last here, unlike ids 47 and 48, where it comes first.
                    return ShopTheLookViewModel(ShopTheLookRepositoryImpl(this.singletonCImpl.productServiceSf.get(), this.singletonCImpl.favoriteService.get(), this.singletonCImpl.cartService.get()), this.singletonCImpl.getBigDataManager(), this.viewModelCImpl.savedStateHandle) as T
                }
                61 -> {
                    // Id 61 is the last view model; any larger id reaches the AssertionError
                    // below.
                    return StockCheckInStoreViewModel(StoreCheckInStoreRepositoryImpl(this.singletonCImpl.storeService.get())) as T
                }
                else -> throw AssertionError(this.id)
            }
        }
    }
}
