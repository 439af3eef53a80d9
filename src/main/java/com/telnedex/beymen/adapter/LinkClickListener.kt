package com.telnedex.beymen.adapter

import android.view.View
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.responses.productDetail.ProductTagPropertiesModel
import com.telnedex.beymen.ui.productDetails.productProperties.adapter.ProductPropertiesAdapter

/**
 * Link rows, chosen by kind; kind 7 (a product tag row) opens the tag's link in the web view
 * under the tag's title.
 */
class LinkClickListener(private val adapter: ProductPropertiesAdapter,
                        private val kind: Int,
                        private val item: ProductTagPropertiesModel) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 7) {
            NavigationHelper.openComposeWebView(adapter.context, item.Link, item.Title)
        }
    }
}
