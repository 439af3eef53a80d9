package com.telnedex.beymen.di

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.di.TrackUserSessionInterceptor
import com.telnedex.beymen.data.remote.factories.AgreementFactory
import com.telnedex.beymen.data.remote.factories.BKMTestFactory
import com.telnedex.beymen.data.remote.factories.BarcodeStockStore
import com.telnedex.beymen.data.remote.factories.CampaignFactory
import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.remote.factories.ChangeAddressFactory
import com.telnedex.beymen.data.remote.factories.CheckFactory
import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import com.telnedex.beymen.data.remote.factories.EasyReturnFactory
import com.telnedex.beymen.data.remote.factories.FavoriteFactory
import com.telnedex.beymen.data.remote.factories.FloodlightFactory
import com.telnedex.beymen.data.remote.factories.ForceUpdateFactory
import com.telnedex.beymen.data.remote.factories.GiftCardFactory
import com.telnedex.beymen.data.remote.factories.HopiFactory
import com.telnedex.beymen.data.remote.factories.IMFFactory
import com.telnedex.beymen.data.remote.factories.LogInFactory
import com.telnedex.beymen.data.remote.factories.MasterPassFactory
import com.telnedex.beymen.data.remote.factories.OneCardFactory
import com.telnedex.beymen.data.remote.factories.OnlineGMCFactory
import com.telnedex.beymen.data.remote.factories.OrderTrackingFactory
import com.telnedex.beymen.data.remote.factories.PrcCustomerFactory
import com.telnedex.beymen.data.remote.factories.PreOwnedFactory
import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.remote.factories.ProductStoreStock
import com.telnedex.beymen.data.remote.factories.RegisterFactory
import com.telnedex.beymen.data.remote.factories.StoreFactory
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.data.remote.interceptor.ExceptionInterceptor
import com.telnedex.beymen.data.remote.interceptor.HeaderInterceptor
import com.telnedex.beymen.data.remote.interceptor.NetworkConnectionInterceptor
import com.telnedex.beymen.data.remote.interceptor.NetworkLoadingInterceptor
import com.telnedex.beymen.v2.data.repository.EvvinixFactory
import com.telnedex.beymen.v2.data.repository.SplashRepositoryV2
import com.telnedex.beymen.v2.data.service.CartService
import com.telnedex.beymen.v2.data.service.SettingService
import com.telnedex.beymen.v2.data.service.SfSettingService
import com.telnedex.beymen.v2.data.service.SocialMediaService
import com.telnedex.beymen.v2.data.service.TrackUserService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

/**
 * This is a function object that fills a given Koin module, so the same set of definitions can be
 * applied wherever the module is built.
 */
internal class NetworkModuleNetworkModuleClosure : (Module) -> Unit {
    /**
     * Each single is created lazily, on first lookup, and shared by the whole container
     * afterwards. Registration order therefore does not decide creation order; dependencies are
     * resolved when a definition first asks for them.
     */
    override fun invoke(module: Module) {
        // Interceptors are registered as their own singletons so client definitions can inject the
        // same instances instead of building new ones.
        module.single<HttpLoggingInterceptor>(definition = HttpLoggingInterceptorDefinition.instance)
        module.single<HeaderInterceptor>(definition = HeaderInterceptorDefinition.instance)
        module.single<NetworkConnectionInterceptor>(definition = NetworkConnectionInterceptorDefinition.instance)
        module.single<ExceptionInterceptor>(definition = ExceptionInterceptorDefinition.instance)
        module.single<NetworkLoadingInterceptor>(definition = NetworkLoadingInterceptorDefinition.instance)
        // The session tracking interceptor is only registered when user tracking is enabled
        if (BeymenApplication.clientPreferences.settings?.isEnableUserTrack == true) {
            // The enable-user-track setting is read once, when this closure runs, not each time
            // the interceptor is resolved. If settings are still null at that moment, the
            // interceptor is not registered for the life of the container, and a plain Koin get()
            // of it will throw instead of returning a value.
            module.single<TrackUserSessionInterceptor>(definition = TrackUserSessionInterceptorDefinition.instance)
        }
        // All three clients are bound to the same type, so only the string qualifier tells them
        // apart; a lookup must pass exactly the same qualifier text, or Koin will not find the
        // definition.
        module.single<OkHttpClient>(StringQualifier("safe"), definition = OkHttpClientSafeDefinition.instance)
        module.single<OkHttpClient>(StringQualifier("unsafe"), definition = OkHttpClientUnsafeDefinition.instance)
        // A third client is kept apart for session requests under its own qualifier, so its
        // interceptor chain can differ from the other two without affecting them.
        module.single<OkHttpClient>(StringQualifier("isSessionRequest"),
                definition = OkHttpClientSessionDefinition.instance)
        // The remote factories and services below are each one shared instance per container, so
        // any state they hold is visible to every caller that injects them.
        module.single<LogInFactory>(definition = LogInFactoryDefinition.instance)
        module.single<RegisterFactory>(definition = RegisterFactoryDefinition.instance)
        module.single<StoreFactory>(definition = StoreFactoryDefinition.instance)
        module.single<ProductFactory>(definition = ProductFactoryDefinition.instance)
        module.single<CategoryFactory>(definition = CategoryFactoryDefinition.instance)
        module.single<CartFactory>(definition = CartFactoryDefinition.instance)
        module.single<CheckFactory>(definition = CheckFactoryDefinition.instance)
        module.single<ChangeAddressFactory>(definition = ChangeAddressFactoryDefinition.instance)
        module.single<ForceUpdateFactory>(definition = ForceUpdateFactoryDefinition.instance)
        module.single<MasterPassFactory>(definition = MasterPassFactoryDefinition.instance)
        module.single<BarcodeStockStore>(definition = BarcodeStockStoreDefinition.instance)
        module.single<FavoriteFactory>(definition = FavoriteFactoryDefinition.instance)
        module.single<IMFFactory>(definition = IMFFactoryDefinition.instance)
        module.single<DeeplinkFactory>(definition = DeeplinkFactoryDefinition.instance)
        module.single<OneCardFactory>(definition = OneCardFactoryDefinition.instance)
        module.single<UserFactory>(definition = UserFactoryDefinition.instance)
        module.single<OnlineGMCFactory>(definition = OnlineGMCFactoryDefinition.instance)
        module.single<BKMTestFactory>(definition = BKMTestFactoryDefinition.instance)
        module.single<ProductStoreStock>(definition = ProductStoreStockDefinition.instance)
        module.single<HopiFactory>(definition = HopiFactoryDefinition.instance)
        module.single<EasyReturnFactory>(definition = EasyReturnFactoryDefinition.instance)
        module.single<OrderTrackingFactory>(definition = OrderTrackingFactoryDefinition.instance)
        module.single<FloodlightFactory>(definition = FloodlightFactoryDefinition.instance)
        module.single<PreOwnedFactory>(definition = PreOwnedFactoryDefinition.instance)
        module.single<GiftCardFactory>(definition = GiftCardFactoryDefinition.instance)
        module.single<CampaignFactory>(definition = CampaignFactoryDefinition.instance)
        module.single<SocialMediaService>(definition = SocialMediaServiceDefinition.instance)
        module.single<SettingService>(definition = SettingServiceDefinition.instance)
        module.single<SfSettingService>(definition = SfSettingServiceDefinition.instance)
        module.single<CartService>(definition = CartServiceDefinition.instance)
        module.single<TrackUserService>(definition = TrackUserServiceDefinition.instance)
        module.single<SplashRepositoryV2>(definition = SplashRepositoryV2Definition.instance)
        module.single<EvvinixFactory>(definition = EvvinixFactoryDefinition.instance)
        module.single<AgreementFactory>(definition = AgreementFactoryDefinition.instance)
        module.single<PrcCustomerFactory>(definition = PrcCustomerFactoryDefinition.instance)
    }

    /**
     * A single shared closure is enough because invoke keeps no state of its own; calling it twice
     * on one module would declare every definition again.
     */
    companion object {
        val instance: NetworkModuleNetworkModuleClosure = NetworkModuleNetworkModuleClosure()
    }
}
