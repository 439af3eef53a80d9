/*
 * One object implements many unrelated callback interfaces and holds a target object and an
 * integer kind. Each callback casts target to the type it expects, then either forwards the call
 * to a helper on that type or updates a view model's state. Only onCartResult, then(Task) and
 * handle read kind to pick a branch. The other callbacks ignore it. The creator must pair each
 * kind with a target of the type the invoked callback casts to, or the cast throws
 * ClassCastException. Both fields are set once in the constructor, and no other state exists.
 */
package androidx.activity.compose

import android.content.Context

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.arlib.floatingsearchview.FloatingSearchView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.huawei.location.gwi.CarGwiFileManager
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.huawei.location.lite.common.util.filedownload.IDownloadSupport
import com.telnedex.beymen.model.responses.QuickSearchResponse
import com.telnedex.beymen.utils.CartManagerListener
import com.telnedex.beymen.utils.FavoriteManagerListener
import com.telnedex.beymen.v2.data.model.response.favorite.FavItem
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailViewModel
import com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.Event
import com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.ShopTheLookViewModel
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketStatus
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketUiState
import com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.ProductSummaryViewModel

import kotlinx.coroutines.flow.update

/**
 * Shared callback object; [kind] selects which behaviour is applied to [target].
 */
public class DispatchingListener : ActivityResultCallback<Any?>,
        Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
        IDownloadSupport, CartManagerListener, TabLayoutMediator.TabConfigurationStrategy,
        FloatingSearchView.OnSuggestionsListHeightChanged, FavoriteManagerListener,
        SupportSQLiteOpenHelper.Factory, ProgressiveMediaExtractor.Factory {
    /**
     * Only onCartResult, then(Task) and handle read this to choose a branch. Any value those
     * methods do not name explicitly selects their else branch.
     */
    @JvmField
    public val kind: Int

    /**
     * Each callback casts this to its own expected type, so one instance serves only the callbacks
     * whose expected type matches the object stored here.
     */
    @JvmField
    public val target: Any?

    public constructor(target: Any?, kind: Int) {
        // The constructor takes target first and kind second, the reverse of the field order.
        this.kind = kind
        this.target = target
    }

    // This callback has no implementation here.
    override fun onSuggestionsListHeightChanged(newHeight: Float) {
        throw AbstractMethodError()
    }

    // Kind 18: each quick search tab is titled by its menu entry.
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A null menu, or a position past the menu's end, leaves the tab text null instead of
        // throwing, because getOrNull and the safe calls short-circuit.
        tab.text = (target as QuickSearchResponse).searchMenu?.getOrNull(position)?.DisplayText
    }

    public override fun onCartResult(message: String?, success: Boolean) {
        // Kind 16 reports into the product detail add-to-basket state. Every other kind treats
        // target as a ShopTheLookViewModel.
        when (kind) {
            16 -> {
                val productDetailViewModel = target as NewProductDetailViewModel
                if (success) {
                    // On success the message is dropped. On failure the message passed in is kept
                    // in the ERROR state, so a null message stays null.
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
                // Both outcomes hide loading and refresh the basket item count. Only the emitted
                // event differs between CartAdded and CartFailed.
                if (success) {
                    viewModel.hideLoading()
                    viewModel.mutableEvents.tryEmit(Event.CartAdded)
                    viewModel.getBasketItemCount()
                } else {
                    viewModel.hideLoading()
                    viewModel.mutableEvents.tryEmit(Event.CartFailed)
                    viewModel.getBasketItemCount()
                }
            }
        }
    }

    public override fun onFavoriteResult(urunId: String?, sku: String?, success: Boolean) {
        val viewModel = target as ProductSummaryViewModel
        // A failed result changes nothing. A success needs sku to be non-null integer text: "123"
        // becomes FavItem(null, 123). A null or non-numeric sku throws here instead.
        if (success) {
            val item = FavItem(null, sku!!.toInt())
            viewModel.favoriteItem.value = item
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun then(result: Any?): Task<Any?> {
        // target must be a FetchResponse and result a ConfigContainer. The Task returned by
        // ConfigFetchHandler.c is passed back with only a cast added.
        return ConfigFetchHandler.c(
            target as ConfigFetchHandler.FetchResponse,
            result as ConfigContainer
        ) as Task<Any?>
    }

    public override fun then(task: Task<Any?>): Any? {
        // Kind 10 has its own branch. Every other kind falls through to the FirebaseRemoteConfig
        // branch, which expects target to be a Task.
        return when (kind) {
            10 -> Transaction.a(target as Transaction, task)
            else -> FirebaseRemoteConfig.d(target as Task<*>, task)
        }
    }

    public override fun handle(provider: Provider<Any?>) {
        // Kind 8 is explicit. Any other kind is handled as an AndroidAuthTokenProvider target.
        when (kind) {
            8 -> AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider, provider)
            else -> AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider, provider)
        }
    }

    /**
     * target must be a Context, because the new configuration is built from it rather than from
     * the caller's context.
     */
    public override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context: Context = target as Context
        val builder: SupportSQLiteOpenHelper.Configuration.Builder =
        SupportSQLiteOpenHelper.Configuration.builder(context)
        // Only the name and the callback are copied from the incoming configuration. Its other
        // settings are not carried over.
        builder.name(configuration.name)
        builder.callback(configuration.callback)
        // These two settings are forced on for every helper this factory creates, whatever the
        // caller configured.
        builder.noBackupDirectory(true)
        builder.allowDataLossOnRecovery(true)
        val sqliteConfiguration: SupportSQLiteOpenHelper.Configuration = builder.build()
        // The framework factory builds the real helper, so this factory only rewrites the
        // configuration before delegating.
        val sqliteOpenHelperFactory = FrameworkSQLiteOpenHelperFactory()
        return sqliteOpenHelperFactory.create(sqliteConfiguration)
    }

    public override fun d(downLoadFileBean: DownLoadFileBean?): Boolean {
        // The boolean result comes entirely from CarGwiFileManager.a applied to target.
        return CarGwiFileManager.a(target as CarGwiFileManager, downLoadFileBean)
    }

    /**
     * target is a Compose State holding a function. Reading value on each result means the
     * function stored at that moment receives the result, not one captured when the callback was
     * created.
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
