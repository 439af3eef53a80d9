package com.telnedex.beymen

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.databinding.ObservableField
import com.example.contactlesspaymentapp.utils.SslPinnerProvider
import com.example.contactlesspaymentapp.utils.SslPinnerProviderHolder
import com.evvinix.sdk.EvvinixSdk
import com.evvinix.sdk.core.EvvinixConfig
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telnedex.beymen.Analytics.BaseAnalytics
import com.telnedex.beymen.Analytics.GAnalytics
import com.telnedex.beymen.Analytics.HMSAnalytics
import com.telnedex.beymen.huaweiUtil.CheckServicesAvailable
import com.telnedex.beymen.huaweiUtil.DistributeType
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.model.responses.preowned.PreOwnedClientModel
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.utils.CryptoManager
import com.telnedex.beymen.utils.InternetManager
import com.telnedex.beymen.v2.analytics.BaseAnalyticsV2
import com.telnedex.beymen.v2.analytics.EvviNixEventManager
import com.telnedex.beymen.v2.analytics.GAnalyticsV2
import com.telnedex.beymen.v2.analytics.HMSAnalyticsV2
import dagger.hilt.android.HiltAndroidApp
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@HiltAndroidApp
class BeymenApplication : Hilt_BeymenApplication() {

    /** Set once a session-ending answer (4000, 4001, 5000) has been posted, so it is posted only once. */
    val isInitialized = AtomicBoolean(false)

    /** Connectivity state for the request helpers and the offline banner; built on first use. */
    val internetManager by lazy { InternetManager(this) }

    /** Basket item count shown on the cart tab's badge. */
    val observableCount = ObservableField(0)

    /** The activity in the foreground: the splash screens set it on resume and clear it on pause. */
    var currentActivity: Activity? = null

    /** Payment state the checkout keeps while it runs; CheckoutActivity clears both when it is destroyed. */
    var extras: android.os.Bundle? = null
    var garantiPaymentDTO: Any? = null

    /** The photos the customer took or picked for the pre-owned product form, in its order; empty without one. */
    fun getBitmapList(): List<Bitmap> = preOwnedCustomerInfo?.bitmapList.orEmpty()

    /** The legacy home screen's view is torn down: its activity is no longer kept as the foreground one. */
    fun onHomeViewDestroyed(activity: Activity?) {
        if (currentActivity === activity) currentActivity = null
    }

    /** Same-day delivery as the shop's settings (sfSettingsResponse) turn it on. */
    fun isSameDayDeliveryEnabled(): Boolean =
        clientPreferences.getSfSettingsResponse()?.isSameDayDeliveryActive == true

    /** Every item of the stored cart ("CartData") ships with 24-hour cargo. */
    fun areAllProductsTwentyFourHourCargo(): Boolean {
        val cart = clientPreferences.getObject("CartData", com.telnedex.beymen.model.CartResultModel::class.java) ?: return false
        return cart.twentyFourHourTotalCount != null && cart.twentyFourHourTotalCount == cart.totalCount
    }

    /** The app-wide EvviNix event manager, injected by the singleton component. */
    @Inject
    lateinit var evviNixEventManager: EvviNixEventManager

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        clientPreferences = ClientPreferences(this)
        // The install's own id, which analytics send as the anonymous user id.
        if (clientPreferences.getString("uuid") == null) {
            clientPreferences.putString("uuid", UUID.randomUUID().toString())
        }
        screenWidth = resources.displayMetrics.widthPixels
        screenDensity = resources.displayMetrics.density
        cookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(this))
        if (CheckServicesAvailable.getDistributeType(this) == DistributeType.HUAWEI_SERVICES) {
            analytics = HMSAnalytics()
            analyticsV2 = HMSAnalyticsV2(this)
        } else {
            analytics = GAnalytics(this)
            analyticsV2 = GAnalyticsV2(this)
        }
        initKoin(this)
        initSslPinnerProvider()
        // The ad SDK that EvviNixEventManager sends the banners' impressions and clicks through, for the shop's store.
        EvvinixSdk.initialize(EvvinixConfig(hostname = getEvvinixHost(), marketplaceId = STORE_ID, enableLogging = BuildConfig.DEBUG))
    }

    companion object {
        /** The app's own settings (see AppConfig). */
        val appConfig = AppConfig()

        /**
         * Production address of the main mobile API. A run points every API address at another
         * server (e.g. one on this machine) with the Java system property
         * `beymen.api.address`, e.g. -Dbeymen.api.address=http://localhost:8080/mobile2/ ;
         * an address picked on the splash (baseUrl = ...) takes precedence over both.
         */
        const val MAIN_API_ADDRESS = "https://www.shop.example/mobile2/"
        const val API_ADDRESS_PROPERTY = "beymen.api.address"
        /** The image CDN (CDNImageResizer's resized images): production, or the system property beymen.cdn.address. */
        const val CDN_ADDRESS = "https://cdn.shop.example/"
        const val CDN_ADDRESS_PROPERTY = "beymen.cdn.address"
        /** The shop's store id, as the request headers send it. */
        const val STORE_ID = "1"

        private var chosenApiAddress: String? = null

        @JvmStatic
        lateinit var instance: BeymenApplication
            private set

        @JvmStatic
        @JvmName("instanceOf")
        fun getInstance(): BeymenApplication = instance

        @JvmStatic
        lateinit var appContext: Context

        @JvmStatic
        lateinit var clientPreferences: ClientPreferences

        @JvmStatic
        @JvmName("clientPreferencesOf")
        fun getClientPreferences(): ClientPreferences = clientPreferences

        @JvmStatic
        fun getPreferences(): ClientPreferences = clientPreferences

        @JvmStatic
        fun getPreferencesManager(): ClientPreferences = clientPreferences

        /** The app's crypto helper (ProfileFragment converts the password the server sends with it). */
        @JvmStatic
        fun cryptoManager(): CryptoManager = CryptoManager

        @JvmStatic
        fun getPrefs(): ClientPreferences = clientPreferences

        /** Sets the Mivetra collector's SDK up for the app: its requests read the "wis_defaults" preferences. */
        @JvmStatic
        fun getMivetra() {
            if (mivetra.android_wis.Mivetra.prefs == null) {
                mivetra.android_wis.Mivetra.prefs = appContext.getSharedPreferences("wis_defaults", Context.MODE_PRIVATE)
            }
        }

        @JvmStatic
        lateinit var analytics: BaseAnalytics

        @JvmStatic
        lateinit var analyticsV2: BaseAnalyticsV2

        @JvmStatic
        var screenWidth: Int = 0

        /** The display's density (e.g. 2.0, 3.0): some lists shorten texts on denser screens. */
        @JvmStatic
        var screenDensity: Float = 0f

        /** Google Analytics trackers (the app's and the ecommerce one), each made once; the ids are placeholders. */
        @JvmStatic
        val tracker: Tracker by lazy { GoogleAnalytics.getInstance(appContext).newTracker("UA-XXXXXXXX-X")!! }

        @JvmStatic
        val ecommerceTracker: Tracker by lazy { GoogleAnalytics.getInstance(appContext).newTracker("UA-XXXXXXXX-X")!! }

        @JvmStatic
        val remoteConfig: FirebaseRemoteConfig
            get() = FirebaseRemoteConfig.getInstance()

        @JvmStatic
        lateinit var cookieJar: PersistentCookieJar

        /** The main API address: the splash's choice, else the system property, else production. */
        @JvmStatic
        var baseUrl: String
            get() = chosenApiAddress ?: System.getProperty(API_ADDRESS_PROPERTY) ?: MAIN_API_ADDRESS
            set(value) {
                chosenApiAddress = value
            }

        @JvmStatic
        val apiBaseUrl: String
            get() = baseUrl

        @JvmStatic
        fun getApiAddress(): String = baseUrl

        @JvmStatic
        fun getCdnAddress(): String = System.getProperty(CDN_ADDRESS_PROPERTY) ?: CDN_ADDRESS

        @JvmStatic
        fun getMainBaseUrl(): String = baseUrl

        /** The data-collection (big data) address: production, or beside the main API where the property points it. */
        @JvmStatic
        fun getDataCollectionAddress(): String =
            System.getProperty(API_ADDRESS_PROPERTY)?.replace("mobile2/", "messages/") ?: "https://datacollection.shop.example/messages/"

        /** The certificate pins' JSON: production, or beside the main API where the property points it. */
        @JvmStatic
        fun getSslPinsAddress(): String =
            System.getProperty(API_ADDRESS_PROPERTY)?.replace("mobile2/", "pins/cert/cert.json") ?: "https://pins.storage.example/cert/cert.json"

        /** The MasterPass service's host (its address comes from masterpassconfig): production's domain, or the main API's host where the property points it. */
        @JvmStatic
        fun getMasterPassHost(): String =
            System.getProperty(API_ADDRESS_PROPERTY)?.let { java.net.URI(it).host } ?: "*.masterpassturkiye.com"

        /** The Evvinix ad SDK's host: production, or beside the main API where the property points it. */
        @JvmStatic
        fun getEvvinixHost(): String =
            System.getProperty(API_ADDRESS_PROPERTY)?.replace("mobile2/", "evvinix") ?: "sdk.evvinix.example"

        /** The public-IP lookup: production, or beside the main API where the property points it. */
        @JvmStatic
        fun getIpLookupAddress(): String =
            System.getProperty(API_ADDRESS_PROPERTY)?.replace("mobile2/", "ip/") ?: "https://api.ipify.org/"

        @JvmStatic
        fun getSfApiAddress(): String = baseUrl.replace("mobile2/", "sf-api/api/")

        @JvmStatic
        fun getSfBaseUrl(): String = getSfApiAddress()

        @JvmStatic
        fun getCopApiAddress(): String = baseUrl.replace("mobile2/", "prc-app-bff/api/")

        @JvmStatic
        fun getCustomerBaseUrl(): String = getCopApiAddress()

        /**
         * A page of the site for the in-app web view: asks the site to leave out its own header and footer. Text
         * that is no web address (AgreementWebView's agreement HTML) is handed back as it is.
         */
        @JvmStatic
        fun buildWebViewUrl(url: String): String {
            val uri = Uri.parse(url)
            if (uri.scheme != "http" && uri.scheme != "https") return url
            val builder = uri.buildUpon()
            if (uri.getQueryParameter("hideheader") == null) builder.appendQueryParameter("hideheader", "true")
            if (uri.getQueryParameter("hidefooter") == null) builder.appendQueryParameter("hidefooter", "true")
            return builder.build().toString()
        }

        @JvmStatic
        fun initSslPinnerProvider() {
            if (SslPinnerProviderHolder.provider == null) {
                SslPinnerProviderHolder.provider = object : SslPinnerProvider {}
            }
        }

        /** The Adjust device id, once Adjust reports it (AdidReadListener). */
        @JvmField
        var adId: String? = null

        // Screen and list names carried from one page to the next for analytics.
        @JvmStatic
        var adBaseUrl: String? = null

        @JvmStatic
        var unusedName: String? = null

        @JvmStatic
        var lastPagePath: String? = null

        @JvmStatic
        var pageViewSource: String? = null

        @JvmStatic
        var trackingSource: String = ""

        // Filter price range and other state shared between screens.
        @JvmStatic
        var appliedPriceRange: String? = null

        @JvmStatic
        var activeUrl: String? = null

        @JvmStatic
        var discountLimit: String? = ""

        @JvmStatic
        var languageCode: String = ""

        @JvmStatic
        var returnableCargo: String? = null

        @JvmStatic
        var placeholderBitmap: Bitmap? = null

        /** The resale application being filled in, shown again on its confirmation page. */
        @JvmStatic
        var preOwnedCustomerInfo: PreOwnedClientModel? = null

        @JvmStatic
        var promotionProductEnabled: Boolean = false

        @JvmStatic
        var promotionsEnabled: Boolean = false

        @JvmStatic
        var showPromotions: Boolean = false

        /** Whether resale (Reborn) is offered: the global settings' resellSettings.IsEnabled. */
        @JvmStatic
        val resellActive: Boolean
            get() = clientPreferences.globalSettings?.resellSettings?.isEnabled == true

        /** The product lists' sort keys and their labels, from the settings (KotlinUtils.setOrderOptions). */
        @JvmField
        val sortValues: ArrayList<String> = ArrayList()

        @JvmField
        val sortLabels: ArrayList<String> = ArrayList()

        @JvmField
        val orderItemNotes: HashMap<Int, String> = HashMap()

        /** The items chosen on the cancel/return list, published before it opens the next step (both flows read them). */
        @JvmStatic
        var selectedCancelReturnItems: ArrayList<CancelReturnItem> = ArrayList()

        /** The cancel/return list's order items that carry a promotion message, and those messages by order item id. */
        @JvmStatic
        var promoItems: ArrayList<CancellableOrderItem> = ArrayList()

        @JvmStatic
        var promoMessagesStore: HashMap<Int, String> = HashMap()

        /** Set once the cancel (or return) reasons have been fetched and kept in the preferences. */
        @JvmStatic
        var isCancelReasonsLoaded: Boolean = false

        @JvmStatic
        var isReturnReasonsLoaded: Boolean = false

        /** Custom reason texts by order item id; read by the cancel list's binding, no file writes it. */
        @JvmField
        val customReasonDescriptions: HashMap<Int, String> = HashMap()

        /** Read by the contactless TLS setup (and not used further); no file sets it. */
        @JvmStatic
        var qaModel: Any? = null
    }
}
