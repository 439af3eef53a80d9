/*
 * Shows a row of variant thumbnails that may be OtherColor or ProductAttributes items, drawing the
 * selected one with a black border and the rest with a grey one. setList copies any list into an
 * untyped backing list and rebinds all rows. Binding chooses the drawing by each element's runtime
 * type, and taps report the adapter position to the ProductVariantListener.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.google.android.material.shape.ShapeAppearanceModel
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.ItemVariantSelectionBinding
import com.telnedex.beymen.model.responses.productDetail.OtherColor
import com.telnedex.beymen.model.responses.productDetail.ProductAttributes
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.ImageViewManager

class VariantSelectionRecyclerViewAdapter(private val productVariantListener: ProductVariantListener) :
    RecyclerView.Adapter<VariantSelectionRecyclerViewAdapter.ViewHolder>() {
    /**
     * Holds mixed element types; bind checks each element's class, and elements of any other type
     * get no image, shape or border set.
     */
    private var productImageList: MutableList<Any> = ArrayList()

    override fun getItemCount(): Int {
        return productImageList.size
    }

    /**
     * The unchecked cast works because generic types are erased at runtime. Elements are copied
     * into the backing list, so adding to or removing from the caller's list afterwards does not
     * change the adapter. A null list empties it.
     */
    fun <T> setList(_productImageList: List<T>?) {
        productImageList.clear()
        if (_productImageList != null) {
            productImageList.addAll(_productImageList as Collection<Any>)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val productImageItem: Any? = productImageList[position]
        val context = holder.itemView.context
        // A null element, which is possible when T is nullable, skips binding, but the click
        // listener is still attached.
        if (context != null && productImageItem != null) {
            holder.bind(context, productImageItem)
        }
        holder.itemView.setOnClickListener {
            productVariantListener.onProductVariantSelection(
                holder.adapterPosition
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with a null parent drops the root's XML layout params, so the RecyclerView
        // assigns its layout manager's defaults when it adds the row.
        val recommendedProductBinding: ItemVariantSelectionBinding =
            ItemVariantSelectionBinding.inflate(
                inflater, null, false
            )
        return ViewHolder(recommendedProductBinding)
    }

    class ViewHolder(val binding: ItemVariantSelectionBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(context: Context, productImageItem: Any) {
            if (productImageItem is OtherColor) {
                // Corner sizes are rebuilt from the view's current shape on every bind, so other
                // shape settings are kept and a recycled row gets the same radius.
                val radius = context.resources.getDimension(R.dimen.corner_radius)
                val shapeAppearanceModel: ShapeAppearanceModel =
                    binding.ivProductImage.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(radius)
                        .build()
                binding.ivProductImage.shapeAppearanceModel = shapeAppearanceModel
                // OtherColor images go through CDNImageResizer first, while ProductAttributes
                // images are loaded from productImagePath as given.
                val imagePath = CDNImageResizer.getResizedImageUrl(
                    productImageItem.ImageUrl, "200", null
                )

                // The image is decoded at 200 by 200 pixels, and the placeholder shows until it
                // arrives.
                val requestOption = RequestOptions()
                    .override(200, 200)
                    .placeholder(R.drawable.product_placeholder)
                ImageViewManager.loadImageInto(
                    itemView.context,
                    requestOption,
                    imagePath,
                    binding.ivProductImage
                )

                // IsSelected is nullable, so comparing it with true treats null as unselected and
                // draws the grey border.
                if (productImageItem.IsSelected == true) {
                    binding.ivProductImage.strokeColor =
                        ContextCompat.getColorStateList(context, R.color.black)
                } else {
                    binding.ivProductImage.strokeColor =
                        ContextCompat.getColorStateList(context, R.color.border_gray_second)
                }

            } else if (productImageItem is ProductAttributes) {
                val radius = context.resources.getDimension(R.dimen.corner_radius)
                val shapeAppearanceModel: ShapeAppearanceModel =
                    binding.ivProductImage.shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(radius)
                        .build()
                binding.ivProductImage.shapeAppearanceModel = shapeAppearanceModel

                val requestOption = RequestOptions()
                    .override(200, 200)
                    .placeholder(R.drawable.product_placeholder)
                ImageViewManager.loadImageInto(
                    itemView.context,
                    requestOption,
                    productImageItem.productImagePath,
                    binding.ivProductImage
                )

                // The border colour is set in both branches, so a recycled row never keeps the
                // previous item's selection stroke.
                if (productImageItem.isSelected) {
                    binding.ivProductImage.strokeColor =
                        ContextCompat.getColorStateList(context, R.color.black)
                } else {
                    binding.ivProductImage.strokeColor =
                        ContextCompat.getColorStateList(context, R.color.border_gray_second)
                }

            }

        }
    }
}
