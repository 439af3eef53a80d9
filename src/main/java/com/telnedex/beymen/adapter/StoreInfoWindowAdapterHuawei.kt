/*
 * Same behaviour as StoreInfoWindowAdapter, but for Huawei Map Kit. Returning null from
 * getInfoWindow keeps the default frame, and getInfoContents fills the store layout with the
 * marker's title and snippet.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import com.telnedex.beymen.R

class StoreInfoWindowAdapterHuawei(private val context: Context) : HuaweiMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.marker_info_store, null)
        val titleView = view.findViewById<TextView>(R.id.titleText)
        val descriptionView = view.findViewById<TextView>(R.id.descriptionText)

        // The marker parameter is nullable here; a null marker sets both texts to null, which a
        // TextView shows as empty.
        titleView.text = marker?.title
        descriptionView.text = marker?.snippet

        return view
    }

    override fun getInfoWindow(marker: Marker?): View? = null // Use default frame
}
