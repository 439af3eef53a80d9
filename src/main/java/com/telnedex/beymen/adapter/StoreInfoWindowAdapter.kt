/*
 * Fills Google Maps marker info windows with the store layout. getInfoWindow returns null, so the
 * map keeps its default frame and asks getInfoContents for the inner view, which shows the
 * marker's title and snippet.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.telnedex.beymen.R

class StoreInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker): View {
        // The root is null because the map takes the returned view itself; a new view is inflated
        // on every call.
        val view = LayoutInflater.from(context).inflate(R.layout.marker_info_store, null)
        val titleView = view.findViewById<TextView>(R.id.titleText)
        val descriptionView = view.findViewById<TextView>(R.id.descriptionText)

        titleView.text = marker.title
        descriptionView.text = marker.snippet

        return view
    }

    override fun getInfoWindow(marker: Marker): View? = null // Use default frame
}
