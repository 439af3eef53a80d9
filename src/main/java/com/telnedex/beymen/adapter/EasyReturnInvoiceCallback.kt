/*
 * Handles the response to the easy-return invoice request for one order item row. A non-empty
 * result shows the invoice container and makes a tap on it open an invoice image screen; a null or
 * empty result hides the container. The result stays a base64 string and is decoded only when the
 * container is tapped.
 */
package com.telnedex.beymen.adapter

import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.InvoiceImageActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.CustomRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class EasyReturnInvoiceCallback(private val row: OrderDetailRecyclerViewAdapter.ViewHolder.OrderItemRow) :
    CustomRetrofitCallback<BaseResponseModel<String>>() {
    override fun onResponseReceived(
        call: Call<BaseResponseModel<String>>,
        response: Response<BaseResponseModel<String>>
    ) {
        if (response != null && response.isSuccessful) {
            response.body()?.result.let { result ->
                if (result != null && result.isNotEmpty()) {
                    row.llInvoiceContainer.visibility = View.VISIBLE
                    // Each tap decodes the string again. Base64.decode throws
                    // IllegalArgumentException on malformed input, and
                    // BitmapFactory.decodeByteArray returns null when the bytes are not a
                    // decodable image; that null is then stored in the shared field.
                    row.llInvoiceContainer.setOnClickListener {
                        val imageBytes = Base64.decode(result, Base64.DEFAULT)
                        // The bitmap is put in a static field of the application class, not in the
                        // intent, so it stays there after the screen opens.
                        BeymenApplication.placeholderBitmap =
                            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                        val context = row.itemView.context
                        val intent = Intent(
                            context,
                            InvoiceImageActivity::class.java
                        )
                        intent.putExtra(
                            "imageName",
                            "\u0130ade Faturas\u0131 G\u00f6r\u00fcnt\u00fcle"
                        )
                        NavigationHelper.startActivityWithAnimation(context, intent)
                    }
                } else {
                    row.llInvoiceContainer.visibility = View.GONE
                }
            }
        }
    }
}
