package com.telnedex.beymen

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.common.collect.ImmutableSet
import com.google.gson.GsonBuilder
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.utils.CustomTrust
import com.telnedex.beymen.v2.analytics.BaseAnalyticsV2
import com.telnedex.beymen.v2.analytics.ExoPlayerManager
import com.telnedex.beymen.v2.analytics.GAnalyticsV2
import com.telnedex.beymen.v2.analytics.EvviNixEventManager
import com.telnedex.beymen.v2.analytics.HMSAnalyticsV2
import com.telnedex.beymen.v2.analytics.bigdata.BigDataManager
import com.telnedex.beymen.v2.data.repository.AddressRepositoryV2Impl
import com.telnedex.beymen.v2.data.repository.BasketRepositoryImpl
import com.telnedex.beymen.v2.data.repository.BigDataRepositoryImpl
import com.telnedex.beymen.v2.data.repository.CommunicationPreferencesRepositoryImpl
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import com.telnedex.beymen.v2.data.repository.FavouriteRepositoryImpl
import com.telnedex.beymen.v2.data.repository.FilterRepository
import com.telnedex.beymen.v2.data.repository.PaymentMpRepositoryImpl
import com.telnedex.beymen.v2.data.repository.PaymentOptionsRepositoryImpl
import com.telnedex.beymen.v2.data.repository.RebornRepositoryImpl
import com.telnedex.beymen.v2.data.service.AccountService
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
import com.telnedex.beymen.v2.data.service.FastService
import com.telnedex.beymen.v2.data.service.FavoriteService
import com.telnedex.beymen.v2.data.service.FavoriteSfService
import com.telnedex.beymen.v2.data.service.GiftCardService
import com.telnedex.beymen.v2.data.service.EvviNixSearchAdService
import com.telnedex.beymen.v2.data.service.EvvinixVideoService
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
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.MasterPassManagerV2
import com.telnedex.beymen.v2.presentation.homepage.IpService
import com.telnedex.beymen.v2.presentation.homepage.components.fast.FastRepositoryImpl
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

internal class DaggerBeymenApplication_HiltComponents_SingletonC private constructor() {
  private class SingletonCImpl(
    val contextModule: ApplicationContextModule
  ) : BeymenApplication_HiltComponents.SingletonC() {
    val self: SingletonCImpl

    val evviNixEventManager: Provider<EvviNixEventManager>

    val customTrust: Provider<CustomTrust>

    val trackUserSessionInterceptor: Provider<TrackUserSessionInterceptor>

    val okHttpClientProvider: Provider<OkHttpClientProvider>

    val dataCollectionRetrofit: Provider<Retrofit>

    val bigDataService: Provider<BigDataService>

    val mainRetrofit: Provider<Retrofit>

    val trackUserService: Provider<TrackUserService>

    val apiRetrofit: Provider<Retrofit>

    val orderRetrofit: Provider<Retrofit>

    val tutorialService: Provider<TutorialService>

    val clientPreferences: Provider<ClientPreferences>

    val userService: Provider<UserService>

    val easyReturnService: Provider<EasyReturnService>

    val checkoutService: Provider<CheckoutService>

    val cartService: Provider<CartService>

    val orderService: Provider<OrderService>

    val settingService: Provider<SettingService>

    val masterPassManager: Provider<MasterPassManagerV2>

    val sfRetrofit: Provider<Retrofit>

    val askTheSellerService: Provider<AskTheSellerService>

    val giftCardService: Provider<GiftCardService>

    val imfCardService: Provider<IMFCardService>

    val imfService: Provider<ImfService>

    val favoriteService: Provider<FavoriteService>

    val hopiService: Provider<HopiService>

    val oneCardService: Provider<OneCardService>

    val bannerService: Provider<BannerService>

    val sfSettingService: Provider<SfSettingService>

    val fastService: Provider<FastService>

    val categoryService: Provider<CategoryService>

    val campaignListService: Provider<CampaignListService>

    val customerRetrofit: Provider<Retrofit>

    val customerService: Provider<CustomerService>

    val baseAnalyticsV2: Provider<BaseAnalyticsV2>

    val contentService: Provider<ContentService>

    val productSfService: Provider<ProductSfService>

    val couponService: Provider<CouponService>

    val lookUpService: Provider<LookUpService>

    val detailProductAndDocumentService: Provider<DetailProductAndDocumentService>

    val serviceFavorite: Provider<ServiceFavorite>

    val favoriteSfService: Provider<FavoriteSfService>

    val backInStockManager: Provider<BackInStockManager>

    val productService: Provider<ProductService>

    val socialMediaRetrofit: Provider<Retrofit>

    val socialMediaService: Provider<SocialMediaService>

    val xmlRetrofit: Provider<Retrofit>

    val evvinixVideoService: Provider<EvvinixVideoService>

    val ipRetrofit: Provider<Retrofit>

    val ipService: Provider<IpService>

    val installmentOptionService: Provider<InstallmentOptionService>

    val easyReturnsService: Provider<EasyReturnsService>

    val deeplinkService: Provider<DeeplinkService>

    val exoPlayerManager: Provider<ExoPlayerManager>

    val openSheetService: Provider<OpenSheetService>

    val orderGiftService: Provider<OrderGiftService>

    val filterRepository: Provider<FilterRepository>

    val evviNixSearchAdService: Provider<EvviNixSearchAdService>

    val productReviewService: Provider<ProductReviewService>

    val productServiceSf: Provider<ProductServiceSF>

    val rebornService: Provider<RebornService>

    val resellService: Provider<ResellService>

    val availableReturnHomeLocationService: Provider<AvailableReturnHomeLocationService>

    val storeService: Provider<StoreService>

    init {
      // self must be set before any SwitchingProvider is created, because every provider keeps
      // this reference and reads sibling fields through it when get() is first called.
      self = this
      // Every provider is wrapped in DoubleCheck, so each binding is built lazily on its first
      // get() and then cached for the life of this component, with concurrent first calls still
      // yielding one instance. Nothing is constructed inside this init block, which is why the
      // assignment order here does not have to follow the dependency order.
      evviNixEventManager = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 0))
      customTrust = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 4))
      trackUserSessionInterceptor = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 5))
      okHttpClientProvider = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 3))
      dataCollectionRetrofit = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 2))
      bigDataService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 1))
      mainRetrofit = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 7))
      trackUserService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 6))
      apiRetrofit = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 8))
      orderRetrofit = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 10))
      tutorialService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 9))
      clientPreferences = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 11))
      userService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 12))
      easyReturnService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 13))
      checkoutService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 14))
      cartService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 15))
      orderService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 16))
      settingService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 17))
      masterPassManager = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 18))
      sfRetrofit = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 20))
      askTheSellerService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 19))
      giftCardService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 21))
      imfCardService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 22))
      imfService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 23))
      favoriteService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 24))
      hopiService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 25))
      oneCardService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 26))
      bannerService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 27))
      sfSettingService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 28))
      fastService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 29))
      categoryService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 30))
      campaignListService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 31))
      customerRetrofit = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 33))
      customerService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 32))
      baseAnalyticsV2 = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 34))
      contentService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 35))
      productSfService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 36))
      couponService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 37))
      lookUpService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 38))
      detailProductAndDocumentService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 39))
      serviceFavorite = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 40))
      favoriteSfService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 41))
      backInStockManager = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 42))
      productService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 43))
      socialMediaRetrofit = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 45))
      socialMediaService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 44))
      xmlRetrofit = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 47))
      evvinixVideoService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 46))
      ipRetrofit = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 49))
      ipService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 48))
      installmentOptionService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 50))
      easyReturnsService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 51))
      deeplinkService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 52))
      exoPlayerManager = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 53))
      openSheetService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 54))
      orderGiftService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 55))
      filterRepository = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 56))
      evviNixSearchAdService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 57))
      productReviewService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 58))
      productServiceSf = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 59))
      rebornService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 60))
      resellService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 61))
      availableReturnHomeLocationService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 62))
      storeService = DoubleCheck.provider(SingletonCImpl.SwitchingProvider(self, 63))
    }

    /**
     * The application receives the singleton EvviNixEventManager, the same instance any other
     * injection of evviNixEventManager gets.
     */
    override fun injectBeymenApplication(beymenApplication: BeymenApplication) {
      beymenApplication.evviNixEventManager = evviNixEventManager.get()
    }

    /**
     * This returns an empty immutable set, so any lookup in it finds no entries.
     */
    override fun getEmptyBooleanSet(): Set<Boolean> = ImmutableSet.of()

    /**
     * A new BigDataManager and repository are created on every call. Only the underlying
     * BigDataService is cached.
     */
    override fun getBigDataManager(): BigDataManager = BigDataManager(BigDataRepositoryImpl(bigDataService.get()))

    override fun getTrackUserService(): TrackUserService = trackUserService.get()

    /**
     * The child builder receives this component, so activity-retained scopes resolve singletons
     * through it.
     */
    override fun getActivityRetainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(self)

    /**
     * This binding is not wrapped in DoubleCheck, so each call runs again and the repositories
     * that use it (address, communication preferences, easy returns and reborn) do not share one
     * AccountService instance. apiRetrofit itself is still cached.
     */
    fun getAccountService(): AccountService =
        apiRetrofit.get().create(AccountService::class.java)

    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val id: Int
    ) : Provider<T> {
      /**
       * Each id selects exactly one branch, and the result is returned through an unchecked cast
       * to T. If an id here and the one passed in init disagree, the mistake does not fail at this
       * point; it surfaces later as a ClassCastException wherever the wrongly typed value is used.
       * An id with no branch throws AssertionError.
       */
      override fun `get`(): T {
        when (id) {
          0 -> return EvviNixEventManager() as T
          1 -> {
            val service =
                singletonCImpl.dataCollectionRetrofit.get().create(BigDataService::class.java)
            return service as T
          }
          2 -> {
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            val builder = Retrofit.Builder()
                .baseUrl("https://datacollection.store.example/messages/")
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            // This is the only client built with the flags (false, true). The main Retrofit uses
            // (true, false), the XML one uses (false, false), and the rest use (true, true).
            // Changing a pair here changes that one client only.
            val retrofit = builder.client(clientProvider.createClient(false, true)).build()
            return retrofit as T
          }
          3 -> {
            val trust = singletonCImpl.customTrust.get()
            val interceptor = singletonCImpl.trackUserSessionInterceptor.get()
            val clientProvider = OkHttpClientProvider(trust, interceptor)
            return clientProvider as T
          }
          4 -> {
            // The application context is required to be non-null here even though CustomTrust is
            // constructed without it.
            if (singletonCImpl.contextModule.a == null) {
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
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            // Both mainRetrofit and apiRetrofit read getMainBaseUrl() the first time they are
            // built. A base URL changed after that point is not picked up by these cached
            // instances, and the same holds for the sf and customer bases.
            val retrofit = Retrofit.Builder().baseUrl(BeymenApplication.getMainBaseUrl())
                .addConverterFactory(GsonConverterFactory.create()).client(clientProvider.createClient(true, false))
                .build()
            return retrofit as T
          }
          8 -> {
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            val builder = Retrofit.Builder().baseUrl(BeymenApplication.getMainBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
            // This is the shared Retrofit for most API services (ids 12 to 17, 21 to 26, 30, 31,
            // 35, 37, 38, 40, 43, 50, 52, 61 and 63). A change to it affects all of them.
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
            // Order services (ids 9, 51, 54, 55 and 62) resolve their paths against this derived
            // base, not against apiRetrofit's.
            val retrofit = builder.client(clientProvider.createClient(true, true)).build()
            return retrofit as T
          }
          11 -> {
            // The context comes from ApplicationContextModule. A null value fails fast with
            // NullPointerException instead of producing a ClientPreferences without a context. The
            // same check is repeated for ids 34 and 53.
            val context: Context? = singletonCImpl.contextModule.a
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
            // Both services come from the singleton providers, so MasterPassManagerV2 shares them
            // with every other consumer. The repository created here is owned only by this cached
            // manager.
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
            // This is the storefront base shared by ids 19, 27 to 29, 36, 39, 41 and 57 to 59.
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
          32 -> {
            val service =
                singletonCImpl.customerRetrofit.get().create(CustomerService::class.java)
            return service as T
          }
          33 -> {
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            // The customer base serves both CustomerService (id 32) and RebornService (id 60).
            val builder = Retrofit.Builder().baseUrl(BeymenApplication.getCustomerBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
            val retrofit = builder.client(clientProvider.createClient(true, true)).build()
            return retrofit as T
          }
          34 -> {
            val context: Context? = singletonCImpl.contextModule.a
            if (context == null) {
              throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            // Google analytics when Play services are available, Huawei analytics otherwise.
            return if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0)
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
            // BackInStockManager receives the same ClientPreferences instance that
            // MasterPassManagerV2 and the other consumers of clientPreferences use.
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
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            // The social media host is fixed and does not depend on BeymenApplication
            // configuration.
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
            val clientProvider = singletonCImpl.okHttpClientProvider.get()
            // This instance shares the main base URL but uses XML conversion. createNonStrict
            // tolerates elements in the response that the model does not declare, instead of
            // failing.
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
            // This Retrofit gets no client from OkHttpClientProvider, so it uses Retrofit's own
            // default OkHttpClient. Calls through it therefore carry neither the CustomTrust setup
            // nor the TrackUserSessionInterceptor that the other Retrofit instances receive.
            val retrofit = Retrofit.Builder().baseUrl("https://api.ipify.org/")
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
            val context: Context? = singletonCImpl.contextModule.a
            if (context == null) {
              throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            // ExoPlayerManager holds the application context, and its single instance lives as
            // long as this component.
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
            // FilterRepository is built without dependencies, and one instance is shared for the
            // life of the application because of DoubleCheck.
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
          63 -> {
            val service = singletonCImpl.apiRetrofit.get().create(StoreService::class.java)
            return service as T
          }
          else -> throw AssertionError(id)
        }
      }
    }

    /**
     * Each factory builds a new repository on every call, while the services passed in are the
     * shared singletons. Repository state is therefore per caller, and network clients are shared.
     */
    internal companion object {
      fun createFavouriteRepositoryImpl(singletonCImpl: SingletonCImpl): FavouriteRepositoryImpl =
          FavouriteRepositoryImpl(singletonCImpl.favoriteService.get(), singletonCImpl.serviceFavorite.get(),
              singletonCImpl.favoriteSfService.get(), singletonCImpl.cartService.get())

      fun createPaymentOptionsRepositoryImpl(singletonCImpl: SingletonCImpl): PaymentOptionsRepositoryImpl =
          PaymentOptionsRepositoryImpl(singletonCImpl.checkoutService.get(), singletonCImpl.cartService.get(),
              singletonCImpl.orderService.get(), singletonCImpl.settingService.get())

      /**
       * getAccountService() is called directly rather than through a cached provider; see its
       * comment.
       */
      fun createAddressRepositoryV2Impl(singletonCImpl: SingletonCImpl): AddressRepositoryV2Impl =
          AddressRepositoryV2Impl(singletonCImpl.getAccountService(), singletonCImpl.userService.get(),
              singletonCImpl.easyReturnService.get())

      /**
       * This factory pulls ten singleton services. The first call builds apiRetrofit, sfRetrofit
       * and their client if they do not exist yet.
       */
      fun createBasketRepositoryImpl(singletonCImpl: SingletonCImpl): BasketRepositoryImpl =
          BasketRepositoryImpl(singletonCImpl.orderService.get(), singletonCImpl.cartService.get(),
              singletonCImpl.favoriteService.get(), singletonCImpl.imfCardService.get(),
              singletonCImpl.giftCardService.get(), singletonCImpl.hopiService.get(),
              singletonCImpl.oneCardService.get(), singletonCImpl.bannerService.get(),
              singletonCImpl.settingService.get(), singletonCImpl.sfSettingService.get())

      fun createFastRepositoryImpl(singletonCImpl: SingletonCImpl): FastRepositoryImpl =
          FastRepositoryImpl(singletonCImpl.fastService.get(), singletonCImpl.sfSettingService.get())

      fun createCommunicationPreferencesRepositoryImpl(singletonCImpl: SingletonCImpl):
          CommunicationPreferencesRepositoryImpl =
          CommunicationPreferencesRepositoryImpl(singletonCImpl.userService.get(),
              singletonCImpl.getAccountService(), singletonCImpl.customerService.get())

      /**
       * This mixes services from the order base (easyReturnsService) and the API base
       * (easyReturnService, deeplinkService, AccountService).
       */
      fun createEasyReturnsRepositoryImpl(singletonCImpl: SingletonCImpl): EasyReturnsRepositoryImpl =
          EasyReturnsRepositoryImpl(singletonCImpl.easyReturnsService.get(), singletonCImpl.easyReturnService.get(),
              singletonCImpl.deeplinkService.get(), singletonCImpl.getAccountService())

      /**
       * rebornService and customerService use the customer base, while userService, resellService
       * and AccountService use the API base.
       */
      fun createRebornRepositoryImpl(singletonCImpl: SingletonCImpl): RebornRepositoryImpl =
          RebornRepositoryImpl(singletonCImpl.rebornService.get(), singletonCImpl.userService.get(),
              singletonCImpl.resellService.get(), singletonCImpl.customerService.get(), singletonCImpl.getAccountService())
    }
  }
}
