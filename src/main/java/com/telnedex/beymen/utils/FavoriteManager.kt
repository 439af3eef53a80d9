/*
 * Keeps an in-memory list of favourite products and handles adding, removing, variant lookup and
 * move-to-cart for them. Each call picks one of two stores. With no signed-in user, the list lives
 * in client preferences under "LocalFavoriteModel" and is capped at guestFavoriteMaxItemCount.
 * Otherwise each change goes to the favourite services and the callback acts on the reply. Every
 * outcome reaches the caller through FavoriteManagerListener.onFavoriteResult as a message, a
 * variant id and a success flag. Only accepted adds and removes are recorded with
 * FavoriteActionTracker and mirrored into favorites, which refreshFavorites rebuilds from the
 * server and syncLocalFavorites merges upward.
 */
package com.telnedex.beymen.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.manager.local.FavoriteLocalManager.guestFavoriteMaxItemCount
import com.telnedex.beymen.manager.local.FavoriteLocalManager.localFavoriteModel
import com.telnedex.beymen.model.FavoriteGetAllModel
import com.telnedex.beymen.model.LocalFavoriteModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.GetFavoriteVariantResponse
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.favorite.AddFavoriteRequestModel
import com.telnedex.beymen.v2.presentation.utils.FavoriteActionTracker
import com.telnedex.beymen.v2.presentation.utils.FavoriteOperation
import retrofit2.Response
import java.util.Calendar
import java.util.Date

class FavoriteManager {
    /**
     * Read by findVariantId. Add and remove edit this list in place, while refreshFavorites swaps
     * in a new list, so a reference taken before a refresh stops following it.
     */
    var favorites = mutableListOf<FavoriteGetAllModel>()
        set(value) {
            field = value
        }
    /**
     * Set at construction and reset to now by every refreshFavorites response, unsuccessful ones
     * included. A network failure leaves it unchanged.
     */
    var lastFetchTime = Date()
        get() = field

    /** True from the moment the favourites list screen asks for a page. */
    var loadingFavorites = false

    /**
     * Moves a favourite to the cart: one of the variant goes to the cart and, once it is there,
     * the product leaves the favourites. listener gets the cart's message, as the error on
     * failure, and whether the add succeeded.
     */
    fun moveToCart(variantId: Int?, categoryId: String?, productId: Int?, listener: FavoriteManagerListener) {
        // The quantity is always "1". The result arrives later through the CartManagerListener, so
        // nothing in the favourites changes until then.
        CartManager.addToCart(productId?.toString(), variantId?.toString(), "", "1", CartManagerListener { message, status ->
            if (status && productId != null) {
                // Placement ordinal 0 is used and the removal's own result is dropped. The
                // listener below is therefore called straight away and reports only the cart
                // outcome, even if the removal later fails or is still running.
                removeFavorite(productId, 0, FavoriteManagerListener { _, _, _ -> })
            }
            listener.onFavoriteResult(if (status) null else message, message, status)
        })
    }

    /**
     * Reports the variant id saved with productId. A guest's answer comes synchronously from the
     * stored local list; a signed-in user's comes asynchronously from the server. The listener
     * gets null and a false flag when no variant is found.
     */
    fun fetchFavoriteVariant(productId: String, listener: FavoriteManagerListener ) {
       if (BeymenApplication.getClientPreferences().getUser() == null) {
           // Replaces FavoriteLocalManager's shared localFavoriteModel with the copy in
           // preferences on each call, so changes saved by other calls are seen. An empty
           // LocalFavoriteModel is used when nothing is stored.
           localFavoriteModel = if (BeymenApplication.getClientPreferences().getLocalFavoriteModel() == null) {
               LocalFavoriteModel()
           } else {
               BeymenApplication.getClientPreferences().getLocalFavoriteModel()
           }
           var variantId:String? = null
           // Takes the first entry whose product id matches; later duplicates are not looked at.
           for (i in localFavoriteModel.favoriteList!!.indices) {
                if (localFavoriteModel.favoriteList!![i].productId == productId) {
                    variantId = localFavoriteModel.favoriteList!![i].variantId;
                    break;
                }
           }
           if(variantId == null)
               listener.onFavoriteResult("Hata", null, false)
           else
               listener.onFavoriteResult("Favorilerden kaldırıldı", variantId,true)
       } else {
           RestControllerFactory.favorite.getVariantIdByProductId(productId).enqueue(object : CustomRetrofitCallback<GetFavoriteVariantResponse>() {
                   override fun onGeneralFailure() {
                       listener.onFavoriteResult("Hata oluştu lütfen tekrar deneyiniz.", null, false)
                   }

                   override fun handleResponse(response: Response<*>) {
                       if (response.isSuccessful && response.body() != null) { //success response handling

                           val body = response.body() as GetFavoriteVariantResponse
                           val result = body.result
                           if (result != null) {
                               // body.isSuccess == true treats a null flag as failure. The variant
                               // id is passed whenever result is present, even if the flag is
                               // false.
                               listener.onFavoriteResult(body.message, result.variantId, body.isSuccess == true)

                           } else {
                               listener.onFavoriteResult(body.message, null, body.isSuccess == true)
                           }
                       } else {
                           listener.onFavoriteResult("Hata oluştu lütfen tekrar deneyiniz.", null, false)
                       }
                   }
               })
       }


    }

    companion object {
        /**
         * One shared instance, built when the companion is first used. The apply block sets the
         * same starting values the property initialisers already give.
         */
        val instance = FavoriteManager().apply {
            favorites = mutableListOf()
            lastFetchTime = Date()
        }


        @JvmStatic
        fun syncLocalFavorites() {
            if (BeymenApplication.getClientPreferences().getLocalFavoriteModel() != null && BeymenApplication.getClientPreferences().getLocalFavoriteModel().favoriteList!!.size > 0) {
                // The whole guest list goes to the server in one request.
                RestControllerFactory.favorite.mergeFavorites(BeymenApplication.getClientPreferences().getLocalFavoriteModel().favoriteList!!)
                    .enqueue(object : CustomRetrofitCallback<BaseResponseModel<Any>>() {

                        override fun handleResponse(response: Response<*>) {
                            if (response.isSuccessful && response.body() != null) {
                                // Clearing depends only on an HTTP success with a body; the
                                // isSuccess flag inside the body is not checked. On any other
                                // outcome the list stays stored, so a later call sends it again.
                                BeymenApplication.getClientPreferences().putObject("LocalFavoriteModel", null)
                            }
                        }
                    })
            }
        }
    }

    //add product to account
    fun addFavorite(productId: String,variantId: String,placementOrdinal: Int,listener: FavoriteManagerListener) {
        // For guests, the product is written to the stored list and reported at once. For
        // signed-in users, the server is asked first, and the in-memory list changes only on a
        // successful reply.
        if (BeymenApplication.getClientPreferences().getUser() == null) {
            localFavoriteModel = if (BeymenApplication.getClientPreferences().getLocalFavoriteModel() == null) {
                LocalFavoriteModel()
            } else {
                BeymenApplication.getClientPreferences().getLocalFavoriteModel()
            }
            // Stays false only when the list has reached guestFavoriteMaxItemCount. The size is
            // checked before any old entry for the same product is removed, so a full list refuses
            // even a product it already holds. For example, with a limit of 20 and 20 entries,
            // re-adding one of them is refused.
            var acceptOperation = false
            //local favori listesine ekleme işlemi için
            if (localFavoriteModel.favoriteList!!.size < guestFavoriteMaxItemCount) { //limit kontrolü
                acceptOperation = true
                // Removing the old entry first keeps each product once in the stored list, and the
                // re-added product moves to the front with its new variant.
                for (i in localFavoriteModel.favoriteList!!.indices) { //zaten varsa kaldırıyor
                    if (localFavoriteModel.favoriteList!![i].productId == productId) {
                        (localFavoriteModel.favoriteList as MutableList<FavoriteGetAllModel>).removeAt(i)
                        break
                    }
                }
                val favoriteGetAllModel = FavoriteGetAllModel()
                favoriteGetAllModel.productId = productId
                favoriteGetAllModel.variantId = variantId
                (localFavoriteModel.favoriteList as MutableList<FavoriteGetAllModel>).add(0, favoriteGetAllModel) //index 0 a ekliyorum
                // Saves under the same "LocalFavoriteModel" key that syncLocalFavorites clears
                // after a merge.
                BeymenApplication.getClientPreferences().putObject("LocalFavoriteModel",localFavoriteModel)
            }
            if (acceptOperation) {
                // productId and variantId must be numeric strings, or toInt throws
                // NumberFormatException here, after the item has already been saved.
                FavoriteActionTracker.addAction(productId.toInt(), variantId.toInt(), placementOrdinal, FavoriteOperation.ADD)
                listener.onFavoriteResult("Local favori listesine eklendi", variantId, acceptOperation)
                // Unlike the stored list, the in-memory list keeps its order. A known product gets
                // its variant updated in every matching entry, and a new product is appended at
                // the end.
                var exists = false
                for (f in favorites) {
                    if (f.productId == productId) {
                        f.variantId = variantId
                        exists = true
                    }
                }
                if (!exists) {
                    val favoriteModel = FavoriteGetAllModel()
                    favoriteModel.productId = productId
                    favoriteModel.variantId = variantId
                    favorites.add(favoriteModel)
                }
            } else {
                listener.onFavoriteResult("Local favori listesi limitine ulaştınız", null, acceptOperation)
            }
        } else {

            // toInt runs before the request, so a non-numeric id throws here and no request is
            // made.
            val body = AddFavoriteRequestModel(productId.toInt(),variantId.toInt(),1,placementOrdinal)
            RestControllerFactory.favoriteSf.addFavoriteCall(body)
                .enqueue(object : CustomRetrofitCallback<BaseResponseModelV2<Boolean>>() {
                    override fun onGeneralFailure() {
                        listener.onFavoriteResult("Hata oluştu lütfen tekrar deneyiniz.", null, false)
                    }

                    override fun handleResponse(response: Response<*>) {
                        if (response.isSuccessful && response.body() != null) { //success response handling

                            val body = response.body() as BaseResponseModelV2<*>
                            // The listener gets variantId even when body.isSuccess is false.
                            // Tracking and the in-memory update follow only on success, after the
                            // listener has already run.
                            listener.onFavoriteResult(body.message, variantId, body.isSuccess)
                            if (body.isSuccess) {
                                FavoriteActionTracker.addAction(productId.toInt(), variantId.toInt(), placementOrdinal, FavoriteOperation.ADD)
                                var exists = false
                                for (f in favorites) {
                                    if (f.productId == productId) {
                                        f.variantId = variantId
                                        exists = true
                                    }
                                }
                                if (!exists) {
                                    val favoriteModel = FavoriteGetAllModel(productId, variantId)
                                    favorites.add(favoriteModel)
                                }
                            }
                        } else {

                            listener.onFavoriteResult("Hata oluştu lütfen tekrar deneyiniz.", null, false)
                        }
                    }
                })
        }
    }
    //refresh favorites
    fun refreshFavorites() {
        var refreshNeeded = true
        val cal = Calendar.getInstance()
        cal.add(Calendar.MINUTE, -10)
        if (lastFetchTime.before(cal.time)) {
            refreshNeeded = true
        }
        if (refreshNeeded) {
            // onGeneralFailure does nothing, so a network failure keeps the old list and
            // lastFetchTime.
            RestControllerFactory.favorite.getAll().enqueue(object : CustomRetrofitCallback<BaseResponseModel<JsonElement>>() {
                    override fun onGeneralFailure() {}
                    override fun handleResponse(response: Response<*>) {
                        // Any response, even an HTTP error or isSuccess false, empties favorites
                        // and resets lastFetchTime. After a failed reply the list stays empty
                        // until the next successful refresh.
                        lastFetchTime = Date()
                        favorites = mutableListOf()

                        if (response.isSuccessful && response.body() != null && (response.body() as BaseResponseModel<*>?)!!.result != null && (response.body() as BaseResponseModel<*>?)!!.isSuccess) { //success response handling

                            val gson = Gson()
                            // result is read as a JSON array of objects. Entries lacking either
                            // the ProductId or the VariantId key are skipped.
                            val array = gson.fromJson((response.body() as BaseResponseModel<*>?)!!.result as JsonElement, JsonArray::class.java)
                            for (e in array) {
                                if (e.asJsonObject.has("ProductId") && e.asJsonObject.has("VariantId")) {
                                    val favoriteModel = gson.fromJson(e, FavoriteGetAllModel::class.java)
                                    favorites.add(favoriteModel)
                                }
                            }
                        }
                    }
                })
        }
    }

    //find favorite
    fun findVariantId(productId: String): String? {
        // Returns the variant of the first match in the in-memory list. It answers null until
        // favorites has been filled by an add or a refresh.
        for (i in 0 until favorites.size) {
            if (favorites[i].productId == productId) {
                return favorites[i].variantId
            }
        }
        return null
    }

    //remove favorite
        fun removeFavorite(productId: Int,placementOrdinal: Int, listener: FavoriteManagerListener) {

        // Guests always get success, even when the product was not in the stored list; signed-in
        // users get the server's flag.
        if (BeymenApplication.getClientPreferences().getUser() == null) {
            // Guests track the removal before touching storage; signed-in users track it only
            // after a confirmed success.
            FavoriteActionTracker.addAction(productId, null, placementOrdinal, FavoriteOperation.REMOVE)
            val selectedFavId = productId.toString()
            if (BeymenApplication.getClientPreferences().getLocalFavoriteModel() == null) {
                localFavoriteModel = LocalFavoriteModel()
            } else {
                localFavoriteModel = BeymenApplication.getClientPreferences().getLocalFavoriteModel()
            }
            // Only the first matching stored entry is removed, because of the break, while the
            // loop below drops every match from favorites.
            for (i in localFavoriteModel.favoriteList!!.indices) {
                if (localFavoriteModel.favoriteList!![i].productId == selectedFavId) {
                    (localFavoriteModel.favoriteList as MutableList<FavoriteGetAllModel>).removeAt(i)
                    break
                }
            }
            BeymenApplication.getClientPreferences().putObject("LocalFavoriteModel",localFavoriteModel)
            listener.onFavoriteResult("Local favori listesinden silindi", null, true) //variant id=null
            var i = 0
            // i is incremented only when nothing was removed, so every matching entry is removed.
            // Example: [5,5] loses both 5s.
            while (i < favorites.size) {
                if (favorites[i].productId == productId.toString()) {
                    favorites.removeAt(i)
                } else {
                    ++i
                }
            }
        } else {
            // productId is sent as an Int, while favorites holds string ids, hence the toString
            // comparisons below.
            RestControllerFactory.favoriteSf.deleteFavoriteCall(1, productId)
                .enqueue(object : CustomRetrofitCallback<BaseResponseModelV2<Boolean>>() {
                    override fun onGeneralFailure() {
                        listener.onFavoriteResult("Hata oluştu lütfen tekrar deneyiniz.", null, false)
                    }

                    override fun handleResponse(response: Response<*>) {
                        if (response.isSuccessful && response.body() != null) { //success response handling
                            val body = response.body() as BaseResponseModelV2<*>
                            // The action is tracked only when body.isSuccess is true.
                            listener.onFavoriteResult(body.message, null, body.isSuccess)
                            if (body.isSuccess) {
                                FavoriteActionTracker.addAction(productId, null, placementOrdinal, FavoriteOperation.REMOVE)
                                var i = 0
                                while (i < favorites.size) {
                                    if (favorites[i].productId == productId.toString()) {
                                        favorites.removeAt(i)
                                    } else {
                                        ++i
                                    }
                                }
                            }
                        } else {
                            listener.onFavoriteResult("Hata oluştu lütfen tekrar deneyiniz.", null, false)
                        }
                    }
                })
        }
    }
}
