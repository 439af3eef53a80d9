/*
 * Reads a product detail model from the launching intent and fills three lists from it, each with
 * its own ProductPropertiesAdapter. The properties list gets the product properties followed by
 * one gift package row. The rich-text list gets a single row, either an external URL or an inline
 * description. The tag list gets only complete tag attributes. If the intent or extra is missing,
 * only the toolbar is set up.
 */
package com.telnedex.beymen.ui.productDetails.productProperties

import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnedex.beymen.R
import com.telnedex.beymen.base.BaseActivity
import com.telnedex.beymen.databinding.ActivityProductPropertiesBinding
import com.telnedex.beymen.v2.data.model.response.productdetail.ExternalURLContent
import com.telnedex.beymen.v2.data.model.response.productdetail.GiftPackageModel
import com.telnedex.beymen.model.responses.productDetail.ProductDetailResponseModel
import com.telnedex.beymen.ui.productDetails.productProperties.adapter.ProductPropertiesAdapter
import java.util.Arrays

class ProductPropertiesActivity : BaseActivity<ActivityProductPropertiesBinding>(R.layout.activity_product_properties) {

    override fun setupViews() {
        binding.toolbar.findViewById<ImageView>(R.id.ivToolbarBack).setVisibility(View.VISIBLE)
        binding.toolbar.findViewById<TextView>(R.id.textTitleActivity).setVisibility(View.VISIBLE)
        binding.toolbar.findViewById<TextView>(R.id.textTitleActivity).setText(getString(R.string.product_properties_title))
        binding.toolbar.findViewById<ImageView>(R.id.ivToolbarBack).setOnClickListener(BackClickListener(this, 0))
        val intent = getIntent()
        // The extra is cast to ProductDetailResponseModel. A null intent or missing extra gives
        // null and skips all list setup below.
        val productModel =
            if (intent != null) ((intent.getParcelableExtra<Parcelable?>("productModel") as ProductDetailResponseModel?)) else null
        if (productModel != null) {
            // Each adapter is attached before its items are added, because the additions below
            // reach it again through getAdapter().
            binding.rvProductProperties.setAdapter(
                ProductPropertiesAdapter(this)
            )
            // Null or blank text such as "  " hides the line with GONE, so it takes no space.
            if (productModel.MaxProductQuantityCanSoldText == null || productModel.MaxProductQuantityCanSoldText.isBlank()) {
                binding.tvProductQuantityCanSold.setVisibility(View.GONE)
            } else {
                binding.tvProductQuantityCanSold.setVisibility(View.VISIBLE)
                binding.tvProductQuantityCanSold.setText(productModel.MaxProductQuantityCanSoldText)
            }
            // Properties go in first and the gift package row is appended after them, so it is
            // always the last row of this list, even when the product has no properties.
            val list = productModel.ProductProperties
            if (list != null) {
                (binding.rvProductProperties.getAdapter() as ProductPropertiesAdapter).items.addAll(list
                )
            }
            (binding.rvProductProperties.getAdapter() as ProductPropertiesAdapter).items.addAll(
                ArrayList<GiftPackageModel?>(Arrays.asList<GiftPackageModel?>(productModel.createGiftPackageModel())))
            binding.rvRichText.setAdapter(
                ProductPropertiesAdapter(this)
            )
            val mRichTextUrl = productModel.RichTextUrl
            // A URL wins over the description: with a URL of "" and a description set, the
            // description row is shown; with any non-empty URL the description is ignored.
            if (mRichTextUrl != null && mRichTextUrl.length > DEFAULT_VALUE) {
                (binding.rvRichText.getAdapter() as ProductPropertiesAdapter).items.addAll(
                    ArrayList<ExternalURLContent?>(Arrays.asList<ExternalURLContent?>(ExternalURLContent(mRichTextUrl)))
                )
            } else {
                val richTextDescription = productModel.RichTextDescription
                if (richTextDescription != null) {
                    (binding.rvRichText.getAdapter() as ProductPropertiesAdapter).items.addAll(
                        ArrayList<String?>(Arrays.asList<String?>(richTextDescription)))
                }
            }
            binding.rvProductTagProperties.setAdapter(
                ProductPropertiesAdapter(this)
            )
            // Tags with a null or empty title or description are dropped, so a tag that has only a
            // title never becomes a row.
            val tagRows: MutableList<Any?> = ArrayList<Any?>()
            val tagAttributes = productModel.TagAttributes
            if (tagAttributes != null) {
                for (element in tagAttributes) {
                    if (!element.Title.isNullOrEmpty() && !element.Description.isNullOrEmpty()) {
                        tagRows.add(element)
                    }
                }
                (binding.rvProductTagProperties.getAdapter() as ProductPropertiesAdapter).items.addAll(tagRows)
            }
        }
    }

    companion object {
        /**
         * The length a rich-text URL must exceed, so any non-empty URL counts.
         */
        const val DEFAULT_VALUE = 0
    }
}
