/*
 * Builds string parameter maps for Mivetra custom events and sends them, but only when
 * BuildConfig.IS_BEYMEN is true. sendEvent caches the Mivetra device id in deviceId, and
 * buildParams reads that cached value. So the uid2 key only appears after some sendEvent call has
 * stored a non-empty id. buildProductDetailParams adds product fields on top of the common map.
 */
package com.telnedex.beymen.Analytics

import android.content.Context
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import mivetra.android_wis.Mivetra

object MivetraManager {
    // Mivetra device id, cached in preferences once it becomes available
    var deviceId = ""


    /**
     * When IS_BEYMEN is false, nothing is sent and deviceId is not refreshed.
     */
    fun sendEvent(map: LinkedHashMap<String, String>, context: Context) {
        if (BuildConfig.IS_BEYMEN) {
            val pref = context.getSharedPreferences(
                "app_defaults",
                Context.MODE_PRIVATE
            )
            // The first non-empty id from Mivetra.getDeviceId is saved; after that, the stored id wins
            // over newer values. If it returns empty, deviceId keeps its previous value.
            if (Mivetra.getDeviceId(context) != "" && pref.getString("wis_device_id", "") == "") {
                deviceId = Mivetra.getDeviceId(context)
                pref.edit().putString("wis_device_id", deviceId).apply()
            } else if (Mivetra.getDeviceId(context) != "" && pref.getString("wis_device_id", "") != "") {
                deviceId = pref.getString("wis_device_id", "").toString()
            }
            // The map is sent exactly as passed; the device id logic above only updates deviceId
            // and never adds it to this map.
            Mivetra.customEvent(map, context)
        }
    }

    /**
     * Keys go in as p, ur, cuid, usrnl, optional uid2, then _anid, and LinkedHashMap keeps that
     * order.
     */
    fun buildParams(
        p: String,
        ur: String
    ): LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        params["p"] = p
        params["ur"] = ur
        val userModel = BeymenApplication.clientPreferences.getUser()
        val userPropertyResponse = BeymenApplication.clientPreferences.getUserProperty()
        // cuid is always present, but it is empty when there is no user property or its crmId is
        // null.
        var crmId = ""
        if (userPropertyResponse != null) {
            crmId = userPropertyResponse.crmId ?: ""
        }
        params["cuid"] = crmId
        params["usrnl"] = if (userModel != null) "1" else "0"
        // uid2 is left out entirely while deviceId is still empty, for example before the first
        // sendEvent in a Beymen build.
        if (deviceId != "") {
            params["uid2"] = deviceId
        }

        // _anid comes from the stored uuid preference, not from the Mivetra device id.
        val localDeviceId = BeymenApplication.clientPreferences.getString("uuid")
        params["_anid"] = localDeviceId

        return params
    }

    /**
     * Starts from the common map with page name Product_Detail_Page and an empty ur, then adds
     * each product field only when it is non-null.
     */
    fun buildProductDetailParams(productDetailModel : ProductDetailResponseModel): LinkedHashMap<String, String> {
        val params = buildParams( p = "Product_Detail_Page", "" )
        productDetailModel.ProductId?.let { params["pid"] = it.toString()}
        productDetailModel.ActualPrice?.let { params["pprc"] = it.toString() }
        productDetailModel.StrikeThroughPrice?.let { params["pmprc"] = it.toString() }
        productDetailModel.ActualPrice?.let { params["pbrn"] = it.toString() }
        productDetailModel.BrandName?.let { params["pbrn"] = it }
        productDetailModel.ContentUrl?.SizeChartUrl?.let { params["pcatc"] = it }
        // When GtmModel is null, every one of these GtmModel keys is skipped.
        productDetailModel.GtmModel?.pconsignment?.let { params["pconsignment"] = it }
        productDetailModel.GtmModel?.pdsct?.let { params["pdsct"] = it }
        productDetailModel.GtmModel?.pgen?.let { params["pgen"] = it }
        productDetailModel.GtmModel?.pmaingroup?.let { params["pmaingroup"] = it }
        productDetailModel.GtmModel?.pother?.let { params["pother"] = it }
        productDetailModel.GtmModel?.pproductgroup?.let { params["pproductgroup"] = it }
        productDetailModel.GtmModel?.pseas?.let { params["pseas"] = it }
        return params
    }
}
