package androidx.activity.compose

import android.content.Context
import android.view.Display

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import androidx.core.os.CancellationSignal
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arlib.floatingsearchview.FloatingSearchView
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.huawei.location.gwi.CarGwiFileManager
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.huawei.location.lite.common.util.filedownload.IDownloadSupport
import com.telnedex.beymen.ui.campaigns.CampaignActivity
import com.telnedex.beymen.ui.campaigns.adapter.CampaignsAdapter
import com.telnedex.beymen.utils.CartManagerListener
import com.telnedex.beymen.utils.FavoriteManagerListener
import com.telnedex.beymen.v2.data.model.response.favorite.FavItem
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailViewModel
import com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.Event
import com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.ShopTheLookViewModel
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketStatus
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketUiState
import com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.ProductSummaryViewModel

import java.io.IOException
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.flow.update

/**
 * Shared callback object; [kind] selects which behaviour is applied to [target].
 */
public class DispatchingListener : ActivityResultCallback<Any?>, CancellationSignal.OnCancelListener,
        Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
        Transformer<Any?, Any?>, IDownloadSupport, SwipeRefreshLayout.OnRefreshListener,
        CartManagerListener, TabLayoutMediator.TabConfigurationStrategy,
        FloatingSearchView.OnSuggestionsListHeightChanged, FavoriteManagerListener,
        ListenerSet.Event<AnalyticsListener>, SupportSQLiteOpenHelper.Factory,
        ProgressiveMediaExtractor.Factory, VideoFrameReleaseHelper.DisplayHelper.Listener,
        BinarySearchSeeker.SeekTimestampConverter {
    @JvmField
    public val kind: Int

    @JvmField
    public val target: Any?

    public constructor(
        eventTime: AnalyticsListener.EventTime?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?,
        error: IOException?,
        canceled: Boolean
    ) {
        // This constructor always uses kind 23, which invoke maps to reporting mediaLoadData. The
        // other arguments are accepted but not stored.
        kind = 23
        target = mediaLoadData
    }

    /**
     * kind must match the type of target that the called callback casts it to. A mismatch fails
     * with ClassCastException when the callback runs.
     */
    public constructor(eventTime: AnalyticsListener.EventTime?, target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    public constructor(eventTime: AnalyticsListener.EventTime?, target: Any?, value: Long) {
        // This constructor always uses kind 25, and the value argument is discarded. invoke has no
        // branch for 25, so this listener does nothing when dispatched as an analytics event.
        kind = 25
        this.target = target
    }

    public constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // This callback has no implementation here.
    override fun onSuggestionsListHeightChanged(newHeight: Float) {
        // Calling this callback always throws.
        throw AbstractMethodError()
    }

    // This callback has no implementation here.
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        throw AbstractMethodError()
    }

    public override fun onCartResult(message: String?, success: Boolean) {
        // Kind 16 targets NewProductDetailViewModel, and every other kind is treated as
        // ShopTheLookViewModel. A target of any other type throws ClassCastException.
        when (kind) {
            16 -> {
                val productDetailViewModel = target as NewProductDetailViewModel
                if (success) {
                    productDetailViewModel.addToBasketState.update {
                        AddToBasketUiState(null, AddToBasketStatus.SUCCESS)
                    }
                } else {
                    productDetailViewModel.addToBasketState.update {
                        AddToBasketUiState(message, AddToBasketStatus.ERROR)
                    }
                }
            }
            else -> {
                val viewModel = target as ShopTheLookViewModel
                if (success) {
                    // On both outcomes, loading is hidden before the event is emitted and the
                    // basket count is refreshed afterwards. Only the emitted event differs.
                    ShopTheLookViewModel.hideLoading(viewModel)
                    viewModel.mutableEvents.a(Event.CartAdded)
                    ShopTheLookViewModel.fetchBasketItemCount(viewModel)
                } else {
                    ShopTheLookViewModel.hideLoading(viewModel)
                    viewModel.mutableEvents.a(Event.CartFailed)
                    ShopTheLookViewModel.fetchBasketItemCount(viewModel)
                }
            }
        }
    }

    public override fun onFavoriteResult(urunId: String?, sku: String?, success: Boolean) {
        val viewModel = target as ProductSummaryViewModel
        if (success) {
            // This throws if sku is null or not an integer. Nothing is updated on failure.
            val item = FavItem(null, sku!!.toInt())
            viewModel.favItemState.value = item
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun then(result: Any?): Task<Any?> {
        return ConfigFetchHandler.c(
            target as ConfigFetchHandler.FetchResponse,
            result as ConfigContainer
        ) as Task<Any?>
    }

    public override fun then(task: Task<Any?>): Any? {
        // Kinds 4 to 7 and 10 each have their own branch. Every other kind falls through to the
        // FirebaseRemoteConfig branch, which expects target to be a Task.
        return when (kind) {
            4 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            5 -> Utils.a(target as CountDownLatch, task)
            6 -> CrashlyticsWorker.e(target as Runnable, task)
            7 -> CrashlyticsWorker.f(target as SuccessContinuation<*, *>, task)
            10 -> Transaction.a(target as Transaction, task)
            else -> FirebaseRemoteConfig.d(target as Task<*>, task)
        }
    }

    public override fun handle(provider: Provider<Any?>) {
        // Kinds 2, 3 and 8 are explicit. Any other kind is handled as an AndroidAuthTokenProvider
        // target.
        when (kind) {
            2 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            3 -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
            8 -> AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider, provider)
            else -> AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider, provider)
        }
    }

    public override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context: Context = target as Context
        val builder: SupportSQLiteOpenHelper.Configuration.Builder =
        SupportSQLiteOpenHelper.Configuration.builder(context)
        // Only the name and callback are carried over from the incoming configuration. The other
        // fields are replaced by the builder's defaults and the two flags set below.
        builder.name(configuration.name)
        builder.callback(configuration.callback)
        builder.noBackupDirectory(true)
        // With data loss on recovery allowed, the framework helper may delete and recreate a
        // database file it cannot open.
        builder.allowDataLossOnRecovery(true)
        val sqliteConfiguration: SupportSQLiteOpenHelper.Configuration = builder.build()
        val sqliteOpenHelperFactory = FrameworkSQLiteOpenHelperFactory()
        return sqliteOpenHelperFactory.create(sqliteConfiguration)
    }

    override fun apply(input: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, input as SessionEvent)
    }

    override fun onRefresh() {
        val activity = target as CampaignActivity
        // The loading flag is raised before the list is cleared, so the empty list is shown while
        // loading.
        activity.viewModel.isLoading.value = true
        val adapter: CampaignsAdapter? = activity.adapter
        // This throws NullPointerException if the activity has no adapter yet.
        adapter!!.campaigns.clear()
        adapter.notifyDataSetChanged()
        // Paging state is reset to zero before loadCampaigns, so the reload starts from the first
        // page.
        activity.index = 0
        activity.pageSize = 0
        activity.total = 0
        activity.loadCampaigns()
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata: FlacStreamMetadata = target as FlacStreamMetadata
        // Converts microseconds to a sample index and clamps it to the valid range. Example: with
        // timeUs = 2,000,000 and a sampleRate of 44,100, the index is 88,200. The result is capped
        // at totalSamples - 1 and floored at 0. The multiply happens before the divide, so
        // precision is kept for times under one second.
        return Util.constrainValue(timeUs * metadata.sampleRate / C.MICROS_PER_SECOND, 0L, metadata.totalSamples - 1L)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        val releaseHelper: VideoFrameReleaseHelper = target as VideoFrameReleaseHelper
        if (display != null) {
            // Example: a 120 Hz display gives a vsync duration of 8,333,333 ns (the fraction is
            // truncated by toLong).
            releaseHelper.vsyncDurationNs = (1E9 / display.refreshRate).toLong()
            // The vsync offset is set to 80% of the vsync period. Example: at 60 Hz the duration
            // is 16,666,666 ns, which gives an offset of 13,333,333 ns. The duration must be
            // assigned first, because the offset is derived from it.
            releaseHelper.vsyncOffsetNs = releaseHelper.vsyncDurationNs * 80L / 100L
        } else {
            Log.f("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // When there is no display, both values fall back to C.TIME_UNSET instead of a guessed
            // rate.
            releaseHelper.vsyncDurationNs = C.TIME_UNSET
            releaseHelper.vsyncOffsetNs = C.TIME_UNSET
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        // Only kinds 21 to 24 dispatch an event. Any other kind leaves the listener untouched.
        when (kind) {
            21 -> listener.p(target as PlaybackException)
            22 -> listener.b(target as DecoderCounters)
            23 -> listener.c(target as MediaLoadData)
            24 -> {
                val videoSize = target as VideoSize
                listener.a(videoSize)
                videoSize.a
            }
        }
    }

    public override fun d(downLoadFileBean: DownLoadFileBean?): Boolean {
        return CarGwiFileManager.a(target as CarGwiFileManager, downLoadFileBean)
    }

    public override fun onCancel() {
        (target as SpecialEffectsController.Operation).a()
    }

    /**
     * The value held by target is expected to be a one-argument function. It is read at the moment
     * the result arrives, so it reflects the latest state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        ((target as State<*>).value as (Any?) -> Unit).invoke(result)
    }

    // This callback has no implementation here.
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        throw AbstractMethodError()
    }
}
