/*
 * Handles the response to the request for one order item's easy-return images and fills that
 * item's row in the order detail list. When the result has entries, it builds a one-row horizontal
 * list of base64 images. If the item also carries easy-return info, it shows the reason block,
 * with or without the custom note. When the result has no entries, it shows only the note or hides
 * the whole block. A response that is not successful leaves the row as it was.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.OrderItem
import com.telnedex.beymen.utils.CustomRetrofitCallback
import com.telnedex.beymen.utils.ImageType
import com.telnedex.beymen.utils.NpaGridLayoutManager
import com.telnedex.beymen.utils.OnClickOrderItemInterface
import retrofit2.Call
import retrofit2.Response

class EasyReturnImagesCallback(
    private val context: Context,
    private val row: OrderDetailRecyclerViewAdapter.ViewHolder.OrderItemRow,
    private val orderItem: OrderItem,
    private val onClickListener: OnClickOrderItemInterface,
) : CustomRetrofitCallback<BaseResponseModel<List<String>>>() {

    /**
     * Runs after viewOrderItemRow has already returned and writes straight into the views of the
     * row holder captured at construction.
     */
    override fun onResponseReceived(call: Call<BaseResponseModel<List<String>>>, response: Response<BaseResponseModel<List<String>>>) {
        if (response != null && response.isSuccessful) {
            ((response.body() as BaseResponseModel<*>?)?.result as List<String>?).let {
                if (!it.isNullOrEmpty()) {
                    val imagesAdapter = HorizontalImageAdapter(
                        context,
                        ImageType.BASE_64,
                        object :
                            HorizontalImageAdapter.ViewHolderClickListener {
                            override fun onItemClick(itemView: View, position: Int) {
                                // A tap on an image passes the tapped image's position to
                                // onQuantityChange, not a quantity or a product id.
                                onClickListener.onQuantityChange(position)
                            }
                        })
                    row.rvReturnReasonImages.adapter = imagesAdapter
                    imagesAdapter.setList(it)
                    // The order item's id must be non-null here, or the !! throws inside the
                    // callback.
                    imagesAdapter.setOrderItemId(orderItem.id!!)
                    val layoutManager =
                        NpaGridLayoutManager(1, RecyclerView.HORIZONTAL)
                    row.rvReturnReasonImages.layoutManager =
                        layoutManager
                    if (orderItem.orderItemEasyReturnInfo != null) {
                        row.returnReasonLayout.visibility = View.VISIBLE
                        // A non-blank custom description shows the note container, separator and
                        // text. A blank or null one hides all three, leaving only the images in
                        // the reason block.
                        if (!orderItem.orderItemEasyReturnInfo?.easyReturnCustomReasonDescription.isNullOrBlank()) {
                            row.llReturnReasonNoteContainer.visibility = View.VISIBLE
                            row.returnReasonSeperatorView.visibility = View.VISIBLE
                            row.tvReturnReasonNoteDescription.visibility =
                                View.VISIBLE
                            row.tvReturnReasonNoteDescription.text =
                                orderItem.orderItemEasyReturnInfo?.easyReturnCustomReasonDescription
                        } else {
                            row.llReturnReasonNoteContainer.visibility =
                                View.GONE
                            row.returnReasonSeperatorView.visibility = View.GONE
                            row.tvReturnReasonNoteDescription.visibility = View.GONE
                        }
                    }
                } else {
                    // Without images the block is kept only for a non-blank note. The images
                    // title, list and separator are hidden and only the note text shows; otherwise
                    // the whole reason layout is gone.
                    if (orderItem.orderItemEasyReturnInfo?.easyReturnCustomReasonDescription != null && !orderItem.orderItemEasyReturnInfo?.easyReturnCustomReasonDescription.isNullOrBlank()) {
                        row.returnReasonLayout.visibility = View.VISIBLE
                        row.returnReasonImageTitle.visibility = View.GONE
                        row.rvReturnReasonImages.visibility = View.GONE
                        row.returnReasonSeperatorView.visibility = View.GONE
                        row.tvReturnReasonNoteDescription.visibility = View.VISIBLE
                        row.tvReturnReasonNoteDescription.text =
                            orderItem.orderItemEasyReturnInfo?.easyReturnCustomReasonDescription
                    } else {
                        row.returnReasonLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

}
