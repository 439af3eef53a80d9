/*
 * Builds the rows of a product colour spinner, each showing a colour name and an image loaded from
 * its URL; the closed spinner and its drop-down list share one row builder, and every call
 * inflates a new view.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.ColourSpinnerLayoutBinding
import com.telnedex.beymen.model.responses.productDetail.OtherColor
import com.telnedex.beymen.utils.ImageViewManager

class ColourSpinnerAdapter (
    private val context: Context,
    private val colourList: List<OtherColor>
) : ArrayAdapter<OtherColor>(
    context,
    R.layout.colour_spinner_layout, colourList
) {

    private fun createView(position: Int, recycledView: View?, parent: ViewGroup): View {
        val item = colourList[position]

        // attachToParent is false because the spinner attaches the returned root itself.
        val binding = ColourSpinnerLayoutBinding.inflate(
            LayoutInflater.from(context), parent, false
        )

        binding.apply {

            // A null entry leaves the row's name and image as inflated.
            item?.let {
                tvColourName.text = (it.ColorName)
                // Loads the image from ImageUrl through ImageViewManager with default
                // RequestOptions, so no placeholder or transformation is requested here.
                ImageViewManager.loadImageInto(
                    context,
                    RequestOptions(),
                    item.ImageUrl,
                    imageView = ivColourImageSpinner
                )
            }
        }

        return binding.root
    }

    override fun getDropDownView(position: Int, recycledView: View?, parent: ViewGroup) =
        createView(position, recycledView, parent)

    override fun getView(position: Int, recycledView: View?, parent: ViewGroup) =
        createView(position, recycledView, parent)

}
