/*
 * Shows a horizontal strip of images whose source format is fixed per adapter by ImageType. The
 * format can be base64 strings, local file paths, or addresses loaded through ImageViewManager.
 * Callers replace the whole contents through one of the set methods. They should also call
 * setOrderItemId before binding when the base64 click action needs the order item. Binding decodes
 * or loads each item into the single ImageView. It attaches a click action that depends on the
 * format: base64 images open EasyReturnImagesActivity, and loaded images report the tap to
 * ViewHolderClickListener.
 */
package com.telnedex.beymen.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.EasyReturnImagesActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.utils.ImageType
import com.telnedex.beymen.utils.ImageViewManager
import java.io.ByteArrayOutputStream
import java.io.File

open class HorizontalImageAdapter(
    private val context: Context,
    private val imageType: ImageType,
    private val clickListener: ViewHolderClickListener
) : RecyclerView.Adapter<HorizontalImageAdapter.ViewHolder>() {

    private val horizontalList: ArrayList<Any> = arrayListOf()
    /**
     * Starts at 0 rather than null, so the force-unwrap in onBindViewHolder succeeds even if
     * setOrderItemId is never called.
     */
    private var orderItemId: Long? = 0

    /**
     * Each item's hash code serves as its view type, so items with different hashes are not given
     * each other's recycled holders. onCreateViewHolder ignores the type and inflates the same
     * layout for all of them.
     */
    override fun getItemViewType(position: Int) = horizontalList[position].hashCode()

    override fun getItemCount() = horizontalList.size

    /**
     * All three setters clear the list, copy the given items in and redraw everything. They differ
     * only in the declared element type.
     */
    fun setList(horizontalList: List<Any>) {
        this.horizontalList.clear()
        this.horizontalList.addAll(horizontalList)
        notifyDataSetChanged()
    }

    fun setListBitmap(horizontalList: List<Bitmap>) {
        this.horizontalList.clear()
        this.horizontalList.addAll(horizontalList)
        notifyDataSetChanged()
    }

    fun setListEasyReturn(horizontalList: List<String>) {
        this.horizontalList.clear()
        this.horizontalList.addAll(horizontalList)
        notifyDataSetChanged()
    }

    fun setOrderItemId(orderItemId: Long) {
        this.orderItemId = orderItemId
    }

    /**
     * The `when` has one branch because ImageListViewHolder is the only subclass of the sealed
     * holder. The item is looked up by holder.adapterPosition rather than by the position
     * argument.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = when (holder) {
        is ViewHolder.ImageListViewHolder -> holder.bind(
            context,
            horizontalList[holder.adapterPosition],
            imageType,
            orderItemId!!,
            clickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder.ImageListViewHolder {
        return ViewHolder.ImageListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_horizontal_image,
                parent,
                false
            )
        )
    }

    sealed class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        class ImageListViewHolder(itemView: View) : ViewHolder(itemView) {

            private val productImage: ImageView = itemView.findViewById(R.id.productImage)

            @SuppressLint("SetTextI18n")
            fun bind(
                context: Context, imagePath: Any,
                imageType: ImageType,
                orderItemId: Long,
                listener: ViewHolderClickListener
            ) {
                // The item is cast to String in every branch, so whatever the list holds must be a
                // string for binding to succeed.
                if (imageType == ImageType.BASE_64) {
                    val decodedString: ByteArray =
                        Base64.decode(imagePath as String, Base64.DEFAULT)
                    val decodedByte =
                        BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

                    val bytes = ByteArrayOutputStream()
                    decodedByte.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

                    productImage.setImageBitmap(decodedByte)

                    productImage.setOnClickListener {
                        // Position is read at click time, so the activity receives the holder's
                        // current adapter position rather than the one at bind time.
                        val position = adapterPosition
                        val intent = Intent(itemView.context, EasyReturnImagesActivity::class.java)
                        intent.putExtra("order_item_id", orderItemId)
                        intent.putExtra("position", position)
                        NavigationHelper.startActivityWithAnimation(itemView.context, intent)
                    }
                } else if (imageType == ImageType.BITMAP) {
                    // In this mode the string is a file system path. It is wrapped in a file Uri
                    // and decoded through the content resolver on the calling thread.
                    imagePath as String
                    val fileUri: Uri? = Uri.fromFile(File(imagePath))
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        context.contentResolver,
                        fileUri
                    )
                    productImage.setImageBitmap(bitmap)
                } else {
                    // Any other ImageType is treated as a remote image. The placeholder drawable
                    // is shown until loading finishes.
                    ImageViewManager.loadImageInto(
                        context,
                        RequestOptions().placeholder(R.drawable.product_placeholder),
                        imagePath as String,
                        productImage
                    )
                    productImage.setOnClickListener {
                        listener.onItemClick(itemView, adapterPosition)
                    }
                }
            }
        }
    }

    interface ViewHolderClickListener {
        fun onItemClick(itemView: View, adapterPosition: Int)
    }
}
