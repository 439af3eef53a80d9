/*
 * Gathers analytics events for the shop app into one shared Bundle and posts that Bundle as a flat
 * JSON object to the big-data endpoint. Most of the overridden send methods only stage keys in
 * eventBundle. Only sendProductDetailEvent and sendUserProperties, when given a user, go on to
 * sendEventToBigData. That method adds device and hashed user fields, turns every value into text
 * and enqueues the request. Nothing clears the bundle after a post, so staged keys go out again
 * with each later post unless they are overwritten.
 */
package com.telnedex.beymen.Analytics

import android.os.Build
import android.os.Bundle
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.connection.RestControllerFactory
import com.telnedex.beymen.model.AddToBasketAndFavoriteSelectSizeModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.ProductClickModel
import com.telnedex.beymen.model.responses.UserPropertyResponse
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import java.util.TimeZone
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every method except sendFavoriteEvent writes into the existing eventBundle, which starts out
 * empty. Keys from earlier calls stay in the bundle and later calls overwrite them.
 */
class HMSAnalytics : BaseAnalytics() {
    var eventBundle: Bundle = Bundle()
    /**
     * Set in sendEventToBigData to the same object as eventBundle, not a copy, before its keys are
     * read. Reading it before the first send throws UninitializedPropertyAccessException.
     */
    lateinit var currentBundle: Bundle
    override fun sendProductClickEvent(fireBasePageViewModel: ProductClickModel) {

        val i = BeymenApplication.clientPreferences.getUserProperty()
        val l = BeymenApplication.clientPreferences.getUser()

        val params = Bundle()
        params.putString("device_platform", "huawei")

        // If itemPosition is null, the let yields null and "items" is stored with a null value. A
        // non-numeric position throws NumberFormatException from toInt. productList is wrapped as
        // the single element of a new list.
        eventBundle.putParcelableArrayList("items",fireBasePageViewModel.itemPosition?.toInt()?.let {
            buildProductListBundles(it,fireBasePageViewModel.category,arrayListOf(fireBasePageViewModel.productList).toMutableList()) })
        // Blanks the product fields that a previous page view may have left in the shared bundle,
        // because this event carries no product details of its own.
        eventBundle.putString("dL_event","productClickFromPopup")
        eventBundle.putString("product_main_category", "")
        eventBundle.putString("product_breadcrumbCategory", "")
        eventBundle.putString("item_brand", "")
        eventBundle.putString("product_seller", "")
        eventBundle.putString("product_season", "")

        eventBundle.putString("item_list_id", fireBasePageViewModel.listId)
        eventBundle.putString("item_list_name", fireBasePageViewModel.listName)
        eventBundle.putString("screen_names", fireBasePageViewModel.screenName)
        eventBundle.putString("previous_screen", fireBasePageViewModel.previousScreen)
    }

    override fun sendCustomEvent(brand: String,quantity: String?,itemPosition:String?) {



        // quantity is stored under ITEM_NAME and itemPosition under ITEM_ID. A null argument
        // leaves any value from an earlier call in place.
        quantity?.let { eventBundle.putString("ITEM_NAME", it) }
        itemPosition?.let { eventBundle.putString("ITEM_ID", it) }
        eventBundle.putString("item_list_name", BeymenApplication.adBaseUrl)
        eventBundle.putString("product_main_category", "")
        eventBundle.putString("product_breadcrumbCategory", "")
        eventBundle.putString("item_brand", "")
        eventBundle.putString("product_seller", "")
        eventBundle.putString("product_season", "")


    }

    override fun sendFavoriteEvent(
        productDetailResponseModel: ProductDetailResponseModel?,
        size: String?,
        isRemove: FavoriteStep
    ) {

        // The new Bundle drops every key left by earlier events. The next send then carries only
        // the favorite fields plus whatever later calls add.
        eventBundle = Bundle()

        val params = Bundle()
        params.putString("device_platform", "huawei")
        eventBundle.putString("name","FAVORITES_OPERATIONS")
        eventBundle.putString("eventTime", currentTimestamp())
        eventBundle.putString("eventTZ", TimeZone.getDefault().id.toString())
        eventBundle.putString("currency","TRY")
        // Without a product id, the productId key is left out entirely rather than stored as null.
        if (productDetailResponseModel != null && productDetailResponseModel.ProductId != null) {
            eventBundle.putString("productId",productDetailResponseModel.ProductId.toString())
        }
        eventBundle.putString("productSize",size)
        eventBundle.putString("table_name","FAVORITES_OPERATIONS")
        eventBundle.putString("step",isRemove.stepName)
        eventBundle.putString("quantity","1")



    }

    override fun sendPageViewEvent(fireBasePageViewModel: FireBasePageViewModel) {
        val user = fireBasePageViewModel.userModel
        val userProp = fireBasePageViewModel.userProperty
        val params = Bundle()

        params.putString("device_platform", "huawei")

        // This writes into the caller's model. A page view with no previous screen is recorded as
        // "(entrance)", the caller sees that change, and the let below always puts
        // previous_screen.
        if (fireBasePageViewModel.previousScreen == null ) {
            fireBasePageViewModel.previousScreen = "(entrance)"
        }


        // Null fields from the model are stored as null keys rather than skipped. They replace
        // older values and are later sent as the text "null".
        eventBundle.apply {
            putString("screen_names", fireBasePageViewModel.screenName)
            putString("product_main_category", fireBasePageViewModel.productMainCategory)
            putString("product_breadcrumbCategory", fireBasePageViewModel.breadCrumbCategory)
            putString("item_brand", fireBasePageViewModel.brand)
            putString("product_seller", fireBasePageViewModel.productSeller)
            putString("product_season", fireBasePageViewModel.productSeason)

            fireBasePageViewModel.previousScreen?.let { putString("previous_screen", it) }


        }
        eventBundle.putString("item_list_name", BeymenApplication.adBaseUrl)
        // Putting null keeps these keys present with null values, which clears whatever earlier
        // events set. They are sent as the text "null".
        eventBundle.putString("params",null)
        eventBundle.putString("category",null)
        eventBundle.putString("subCategory", null)
        eventBundle.putString("table_name", null)
        eventBundle.putString("cookieID", null)
        // The screen just viewed is the previous screen of the next page view.
        BeymenApplication.pageViewSource = fireBasePageViewModel.screenName
    }

    override fun sendAddToBasketEvent(addToBasketRequestModel: AddToBasketAndFavoriteSelectSizeModel?) {
        eventBundle.apply {
            // Each field is put only when present, so a missing field leaves the value from an
            // earlier event in the bundle.
            addToBasketRequestModel?.productId?.let { putString("item_id", it) }
            addToBasketRequestModel?.brandName?.let { putString("item_name",it) }
            addToBasketRequestModel?.category?.let { putString("item_category",it) }
            addToBasketRequestModel?.color?.let { putString("item_variant",it) }
            addToBasketRequestModel?.brandName?.let { putString("item_brand",it) }
            // price is stored as a Double, while value holds the same number as text. For example,
            // a price of 199.9 gives price 199.9 and value "199.9".
            addToBasketRequestModel?.price?.toDouble()?.let {
                putDouble("price",
                    it
                )
                eventBundle.putString("value", it.toString())
            }
            }

        eventBundle.putString("product_main_category", "")
        eventBundle.putString("product_breadcrumbCategory", "")
        // This runs after the apply block, so the brand set just above is kept, and is blanked
        // only when the model has none.
        eventBundle.putString("item_brand", addToBasketRequestModel?.brandName ?: "")
        eventBundle.putString("product_seller", "")
        eventBundle.putString("product_season", "")
        // The screen is fixed to /sizeselect whatever the caller's screen is, and previous_screen
        // is cleared to null.
        eventBundle.putString("screen_names", "/sizeselect")
        eventBundle.putString("previous_screen",null)
        eventBundle.putString("currency","TRY")



    }

    override fun sendBundleEvent(bundle: Bundle) {}

    override fun sendProductDetailEvent(
        selectedItem: ProductDetailResponseModel?,
        userModel: UserModel?,
        quantity: String,
        userProperty: UserPropertyResponse?,
        controlType: String?,
        step:String?
    ) {
        eventBundle.putParcelableArrayList("items",
            buildProductDetailBundles(arrayListOf(selectedItem),quantity.toDouble(),controlType))
        if (step != null) {
            eventBundle.putString("step", step)
        }


        eventBundle.putString("step", "add")

        eventBundle.putString("screen_names", "/sizeselect")
        eventBundle.putString("previous_screen",null)
        eventBundle.putString("currency","TRY")
        eventBundle.putString("product_breadcrumbCategory", selectedItem?.BreadcrumbCategory)
        eventBundle.putString("dL_event","addToCartFromPopup")

        eventBundle.putString("product_seller", selectedItem?.Seller?.SellerTitle)
        eventBundle.putString("product_season", selectedItem?.GtmModel?.pseas)

        eventBundle.putDouble("quantity", quantity.toDouble())
        selectedItem?.ActualPrice?.toDouble()?.let {
            eventBundle.putDouble("value",
                it
            )
        }
        // Without a user, the keys stay staged and leave with the next send triggered by another
        // event.
        if(userModel != null)
            sendEventToBigData(userModel)

    }

    override fun sendUserProperties(controlType: String, userModel: UserModel?,userProperty: UserPropertyResponse?) {
        // controlType doubles as the screen name. previous_screen comes from the screen recorded
        // by the last sendPageViewEvent.
        eventBundle.putString("screen_names",controlType)
        eventBundle.putString("previous_screen", BeymenApplication.pageViewSource)
        eventBundle.putString("params",null)
        eventBundle.putString("cookieID", null)


        when (controlType) {
            "signin" -> {

            }
            "signup" -> {

            }
            "update" -> {

            }
            "signout" -> {

            }




        }
        if(userModel != null)
            sendEventToBigData(userModel)
    }

    fun sendEventToBigData(userModel: UserModel?) {
        eventBundle.putString("device", "Android")
        eventBundle.putString("os", "Android")
        eventBundle.putString("browser", "Android")
        eventBundle.putString("osversion", Build.VERSION.RELEASE)
        // userId is md5 applied to the stored "uuid" preference.
        eventBundle.putString("userId", md5(BeymenApplication.clientPreferences.getString("uuid")))
        eventBundle.putString("hostname", "shop.example")
        eventBundle.putString("platform", "SHOP APP")
        // A null user, or a missing externalSystemCode or email, keeps whatever mdmID, ecomId or
        // email an earlier send left in the bundle.
        if (userModel != null) {
            userModel.externalSystemCode?.let { eventBundle.putString("mdmID", it) }
            eventBundle.putString("ecomId", userModel.ID.toString())
            userModel.email?.let {
                eventBundle.putString(
                    "email",
                    md5(it)
                )
            }
        }


        val bigDataApi = RestControllerFactory.bigData
        val jsonObject = JsonObject()
        currentBundle = eventBundle
        for (key in currentBundle.keySet()) {
            // Product lists are sent as arrays of objects with string values
            // The events store their product bundles under "items"; a null list falls through to
            // the text "null" below.
            if(key == "items" && currentBundle.get(key) != null){
                val jsonArray = JsonArray()
                // This assumes "items" holds an ArrayList of Bundles. Any other type throws
                // ClassCastException.
                @Suppress("UNCHECKED_CAST") val array = currentBundle.get(key) as ArrayList<Bundle>
                for (productItem in array) {
                    val itemObject = JsonObject()
                    for (itemItem in productItem.keySet()) {
                        // Item values are turned into text the same way as the top-level values.
                        itemObject.addProperty(itemItem,
                            productItem.get(itemItem).toString())
                    }
                    jsonArray.add(itemObject)
                }
                jsonObject.add(key, jsonArray)
                continue
            }
            // Every other value is flattened with toString. A Double 2.0 becomes "2.0" and a null
            // becomes "null".
            jsonObject.addProperty(key, currentBundle.get(key).toString())
        }
        // The request is enqueued asynchronously and both callbacks are empty. A failed post is
        // neither retried nor reported, and in either case the bundle keeps its keys for the next
        // event.
        bigDataApi.putBigData(jsonObject).apply {

            enqueue(object : Callback<BaseResponseModel<ResponseBody>> {
                override fun onFailure(call: Call<BaseResponseModel<ResponseBody>>, t: Throwable) {

                }

                override fun onResponse(
                    call: Call<BaseResponseModel<ResponseBody>>,
                    response: Response<BaseResponseModel<ResponseBody>>
                ) {

                }
            })
        }

    }

}
