/*
 * Registers the app's networking objects with a Koin module: interceptors, three named
 * OkHttpClient instances, and the remote factories, services and repositories built on them. Each
 * binding is a Koin single, so an object is created the first time it is resolved and the same
 * container reuses it afterwards. Most creation logic lives in the named definition objects passed
 * in, while StoreService is built inline. Koin resolves definitions lazily, so the order of the
 * single calls does not decide the order in which objects are built. The one runtime choice,
 * whether to register the session tracking interceptor, is made when invoke runs, so global
 * settings must already be loaded by then.
 */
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
import com.telnedex.beymen.v2.data.service.StoreService
import com.telnedex.beymen.v2.data.service.TrackUserService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

/**
 * Implemented as a function taking a Module so that one instance can serve as a configuration
 * block for a Koin module; it keeps no state of its own.
 */
internal class NetworkModuleNetworkModuleClosure : (Module) -> Unit {
    /**
     * The module passed in receives every binding and nothing is returned, so loading that module
     * into Koin stays the caller's job.
     */
    override fun invoke(module: Module) {
        // Interceptors are bound by their concrete type as singletons, so every client definition
        // that resolves one gets the same instance within a Koin container.
        module.single<HttpLoggingInterceptor>(definition = NetworkModuleNetworkModuleClosure1x1)
        module.single<HeaderInterceptor>(definition = NetworkModuleNetworkModuleClosure1x2)
        module.single<NetworkConnectionInterceptor>(definition = NetworkConnectionInterceptorProvider)
        module.single<ExceptionInterceptor>(definition = ExceptionInterceptorProvider)
        module.single<NetworkLoadingInterceptor>(definition = NetworkModuleNetworkModuleClosure1x5)
        // The session tracking interceptor is only registered when user tracking is enabled
        if (BeymenApplication.clientPreferences.globalSettings?.isEnableUserTrack == true) {
            // If globalSettings is null or the flag is false or null, this type has no definition
            // at all. Any get of TrackUserSessionInterceptor then fails in Koin when it is
            // resolved, including a get made inside another definition.
            module.single<TrackUserSessionInterceptor>(definition = NetworkModuleNetworkModuleClosure1x6)
        }
        // The three OkHttpClient bindings share one type and differ only by string qualifier.
        // Dependents must ask with the same qualifier, because this module declares no unqualified
        // OkHttpClient.
        module.single<OkHttpClient>(StringQualifier("safe"), definition = NetworkModuleNetworkModuleClosure1x7)
        module.single<OkHttpClient>(StringQualifier("unsafe"), definition = NetworkModuleNetworkModuleClosure1x8)
        module.single<OkHttpClient>(StringQualifier("isSessionRequest"),
                definition = NetworkModuleNetworkModuleClosure1x9)
        // Each factory from here on is its own singleton, and its construction is left wholly to
        // the definition object named beside it.
        module.single<LogInFactory>(definition = NetworkModuleNetworkModuleClosure1x10)
        module.single<RegisterFactory>(definition = NetworkModuleNetworkModuleClosure1x11)
        module.single<StoreFactory>(definition = NetworkModuleNetworkModuleClosure1x12)
        module.single<ProductFactory>(definition = NetworkModuleNetworkModuleClosure1x13)
        module.single<CategoryFactory>(definition = NetworkModuleNetworkModuleClosure1x14)
        module.single<CartFactory>(definition = NetworkModuleNetworkModuleClosure1x15)
        module.single<CheckFactory>(definition = NetworkModuleNetworkModuleClosure1x16)
        module.single<ChangeAddressFactory>(definition = NetworkModuleNetworkModuleClosure1x17)
        module.single<ForceUpdateFactory>(definition = NetworkModuleNetworkModuleClosure1x18)
        module.single<MasterPassFactory>(definition = NetworkModuleNetworkModuleClosure1x19)
        module.single<BarcodeStockStore>(definition = NetworkModuleNetworkModuleClosure1x20)
        module.single<FavoriteFactory>(definition = NetworkModuleNetworkModuleClosure1x21)
        module.single<IMFFactory>(definition = NetworkModuleNetworkModuleClosure1x22)
        module.single<DeeplinkFactory>(definition = NetworkModuleNetworkModuleClosure1x23)
        module.single<OneCardFactory>(definition = NetworkModuleNetworkModuleClosure1x24)
        module.single<UserFactory>(definition = UserFactoryProvider)
        module.single<OnlineGMCFactory>(definition = OnlineGMCFactoryProvider)
        module.single<BKMTestFactory>(definition = BKMTestFactoryProvider)
        module.single<ProductStoreStock>(definition = ProductStoreStockProvider)
        module.single<HopiFactory>(definition = HopiFactoryProvider)
        module.single<EasyReturnFactory>(definition = EasyReturnFactoryProvider)
        module.single<OrderTrackingFactory>(definition = OrderTrackingFactoryProvider)
        module.single<FloodlightFactory>(definition = FloodlightFactoryProvider)
        module.single<PreOwnedFactory>(definition = PreOwnedFactoryProvider)
        module.single<GiftCardFactory>(definition = GiftCardFactoryProvider)
        module.single<CampaignFactory>(definition = CampaignFactoryProvider)
        module.single<SocialMediaService>(definition = SocialMediaServiceProvider)
        module.single<SettingService>(definition = SettingServiceProvider)
        module.single<SfSettingService>(definition = SfSettingServiceProvider)
        module.single<CartService>(definition = CartServiceProvider)
        module.single<TrackUserService>(definition = NetworkModuleNetworkModuleClosure1x40)
        module.single<SplashRepositoryV2>(definition = NetworkModuleNetworkModuleClosure1x41)
        module.single<EvvinixFactory>(definition = NetworkModuleNetworkModuleClosure1x42)
        module.single<AgreementFactory>(definition = NetworkModuleNetworkModuleClosure1x43)
        module.single<PrcCustomerFactory>(definition = NetworkModuleNetworkModuleClosure1x44)
        // Built inline rather than through a definition object. The base address is read from
        // BeymenApplication.getApiAddress() when StoreService is first resolved, and the client is
        // the one registered under the safe qualifier. Because the result is a singleton, a change
        // to the address after that first resolution does not reach this service.
        module.single<StoreService> { buildRetrofit(BeymenApplication.getApiAddress(), get(StringQualifier("safe"))).create(StoreService::class.java) }
    }

    companion object {
        /**
         * One shared instance is enough because invoke depends only on its argument and on
         * application-wide settings, not on fields of this object.
         */
        val instance: NetworkModuleNetworkModuleClosure = NetworkModuleNetworkModuleClosure()
    }
}
