/*
 * Builds one Retrofit proxy for each remote API interface the first time this object is accessed,
 * and exposes each proxy as a read-only property. Each Retrofit instance pairs a base URL with an
 * OkHttp client from createHttpClient. The main instance and the favourites instance share the
 * custom-trust `client`. Every other instance gets its own new plain client. Kotlin runs property
 * initializers and init blocks in declaration order, so `client` must stay above `init`, which
 * reads it. Every call to createHttpClient also replaces the process-wide default cookie handler.
 */
package com.telnedex.beymen.connection

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.connection.Factories.BigDataFactory
import com.telnedex.beymen.data.remote.factories.AgreementFactory
import com.telnedex.beymen.data.remote.factories.OrderFactory
import com.telnedex.beymen.data.remote.factories.BKMTestFactory
import com.telnedex.beymen.data.remote.factories.BarcodeStockStore
import com.telnedex.beymen.data.remote.factories.CartFactory
import com.telnedex.beymen.data.remote.factories.CategoryFactory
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
import com.telnedex.beymen.data.remote.factories.PaymentFactory
import com.telnedex.beymen.data.remote.factories.PrcCustomerFactory
import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.remote.factories.ProductStoreStock
import com.telnedex.beymen.data.remote.factories.RegisterFactory
import com.telnedex.beymen.data.remote.factories.StoreFactory
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.data.remote.interceptor.ExceptionInterceptor
import com.telnedex.beymen.data.remote.interceptor.HeaderInterceptor
import com.telnedex.beymen.utils.CustomTrust
import com.telnedex.beymen.v2.data.repository.EvvinixFactory
import com.telnedex.beymen.v2.data.service.FavoriteSfService
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * As a Kotlin object, this is built once per process, on first access, under JVM
 * class-initialization locking. So every Retrofit builder below runs at that moment, and a failure
 * in one of them fails the whole object.
 */
object RestControllerFactory {

    /**
     * These vals have no initializers, so the compiler requires `init` to assign each exactly
     * once. A new API property needs a matching assignment below.
     */
    val logIn: LogInFactory
    val register: RegisterFactory
    val store: StoreFactory
    val product: ProductFactory
    val category: CategoryFactory
    val cart: CartFactory
    val check: CheckFactory
    val forceUpdate: ForceUpdateFactory
    val bkmTest: BKMTestFactory
    val masterPass: MasterPassFactory
    val productStoreStock: ProductStoreStock
    val barcodeStock: BarcodeStockStore
    val favorite: FavoriteFactory
    val favoriteSf: FavoriteSfService
    val imf: IMFFactory
    val deeplink: DeeplinkFactory
    val hopi: HopiFactory
    val oneCard: OneCardFactory
    val user: UserFactory
    val onlineGmc: OnlineGMCFactory
    val bigData: BigDataFactory
    val easyReturn: EasyReturnFactory
    val floodlight: FloodlightFactory
    val giftCard: GiftCardFactory
    val evvinix: EvvinixFactory
    val agreement: AgreementFactory
    val prcCustomer: PrcCustomerFactory
    val orderFactory: OrderFactory
    val paymentService: PaymentFactory

    /**
     * Reassigning this var later does not change any proxy already created, because the Retrofit
     * instances keep the client they were built with.
     */
    var client = createHttpClient(true)

    init {
        // The base URL is read from BeymenApplication once, at initialization. A later change to
        // that value reaches no proxy here.
        val retrofit = Retrofit.Builder()
            .baseUrl(BeymenApplication.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        val retrofitWeb = Retrofit.Builder()
            .baseUrl("https://www.shop.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(createHttpClient(false))
            .build()

        val retrofitBKM = Retrofit.Builder()
            .baseUrl("https://bkmexpresstest.veripark.com/mobile2/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(createHttpClient(false))
            .build()

        val retrofitHopi = Retrofit.Builder()
            .baseUrl("https://connect.hopi.com.tr/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(createHttpClient(false))
            .build()

        // serializeNulls makes Gson write null properties as JSON null. The other converters use a
        // default Gson, which leaves null properties out of request bodies.
        val retrofitBigData = Retrofit.Builder()
            .baseUrl(BeymenApplication.getDataCollectionAddress())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .client(createHttpClient(false))
            .build()

        val retrofitEvvinix = Retrofit.Builder()
            .baseUrl("https://www.shop.example/sf-api/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(createHttpClient(false))
            .build()

        // Same base URL as the Evvinix builder, but this one uses the shared custom-trust client
        // rather than a plain one.
        val retrofitFavoriteSF = Retrofit.Builder()
            .baseUrl(BeymenApplication.getSfApiAddress())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()

        // This single instance backs two interfaces, agreement and prcCustomer, so both share one
        // base path and one client.
        val retrofitPrcCustomer = Retrofit.Builder()
            .baseUrl("https://www.shop.example/prc-app-bff/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(createHttpClient(false))
            .build()

        // Retrofit.create returns a dynamic proxy. Most interfaces go through the main instance;
        // the exceptions are paired with their dedicated builders (BKM, web, favourites, Hopi, big
        // data, Evvinix, PRC).
        logIn = retrofit.create(LogInFactory::class.java)
        register = retrofit.create(RegisterFactory::class.java)
        store = retrofit.create(StoreFactory::class.java)
        product = retrofit.create(ProductFactory::class.java)
        category = retrofit.create(CategoryFactory::class.java)
        cart = retrofit.create(CartFactory::class.java)
        check = retrofit.create(CheckFactory::class.java)
        forceUpdate = retrofit.create(ForceUpdateFactory::class.java)
        bkmTest=retrofitBKM.create(BKMTestFactory::class.java)
        masterPass = retrofit.create(MasterPassFactory::class.java)
        productStoreStock = retrofitWeb.create(ProductStoreStock::class.java)
        barcodeStock = retrofit.create(BarcodeStockStore::class.java)
        favorite = retrofit.create(FavoriteFactory::class.java)
        favoriteSf = retrofitFavoriteSF.create(FavoriteSfService::class.java)
        imf = retrofit.create(IMFFactory::class.java)
        deeplink = retrofit.create(DeeplinkFactory::class.java)
        hopi = retrofitHopi.create(HopiFactory::class.java)
        oneCard = retrofit.create(OneCardFactory::class.java)
        user = retrofit.create(UserFactory::class.java)
        onlineGmc = retrofit.create(OnlineGMCFactory::class.java)
        bigData = retrofitBigData.create(BigDataFactory::class.java)
        easyReturn = retrofit.create(EasyReturnFactory::class.java)
        floodlight = retrofit.create(FloodlightFactory::class.java)
        giftCard = retrofit.create(GiftCardFactory::class.java)
        evvinix = retrofitEvvinix.create(EvvinixFactory::class.java)
        agreement = retrofitPrcCustomer.create(AgreementFactory::class.java)
        prcCustomer = retrofitPrcCustomer.create(PrcCustomerFactory::class.java)
        orderFactory = retrofit.create(OrderFactory::class.java)
        paymentService = retrofit.create(PaymentFactory::class.java)
    }

    /**
     * Each call returns a new OkHttpClient with its own connection pool and interceptor chain.
     * Only the trust and hostname setup differs between the two branches; the interceptors, cookie
     * jar and timeouts below are the same for both.
     */
    fun createHttpClient(useCustomTrust: Boolean): OkHttpClient {

        // OkHttp itself does not consult CookieHandler and uses the cookie jar set further down.
        // This default affects only code that relies on the JDK handler, and whichever call to
        // this method runs last decides which manager is installed.
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        CookieHandler.setDefault(cookieManager)

        // BASIC logs only the request line and the response status, time and size, never headers
        // or bodies.
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC)

        val client = if (useCustomTrust) {
            // The custom-trust path starts from a builder supplied by CustomTrust, so whatever
            // that builder already holds is kept, and the additions below are layered on top of
            // it.
            CustomTrust().clientBuilder
        } else {
            var okHttpClientx = OkHttpClient.Builder()
            // The verifier only delegates to the platform default, so hostname checking matches
            // what HttpsURLConnection would do.
            okHttpClientx.hostnameVerifier(object : HostnameVerifier {
                override fun verify(hostname: String, session: SSLSession): Boolean {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                }
            })
            okHttpClientx
        }

        // Application interceptors run in the order added. HeaderInterceptor sees the request
        // first, so the logging interceptor logs the request with its headers already added.
        // Responses travel back through ExceptionInterceptor before logging and HeaderInterceptor
        // see them.
        client.addInterceptor(HeaderInterceptor())
        client.addInterceptor(logging)
        client.addInterceptor(ExceptionInterceptor())
        client.cookieJar(BeymenApplication.cookieJar)
        // A network interceptor sits below OkHttp's retry and redirect handling, so Chucker
        // records each request that actually goes over the wire, including redirects.
        client.addNetworkInterceptor(ChuckerInterceptor(BeymenApplication.appContext))

        // Connect and read each allow 60 seconds. The write timeout is not set and keeps OkHttp's
        // default of 10 seconds.
        client.connectTimeout(60, TimeUnit.SECONDS)
        client.readTimeout(60, TimeUnit.SECONDS)

        return client.build()
    }


}
