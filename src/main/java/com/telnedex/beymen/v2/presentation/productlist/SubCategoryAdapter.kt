/*
 * Adapter for a horizontal-style strip of subcategory names. The strip highlights the entry
 * matching categoryId and reports taps through SelectItemListener. The caller has to assign
 * subCategories and categoryId before the RecyclerView counts or binds items, or the lateinit
 * access throws. Each bind rebuilds the row's text, underline, font and click handler from the
 * SubCategory.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.ItemSubcategoryV2Binding
import com.telnedex.beymen.model.responses.productListResponse.SubCategory

class SubCategoryAdapter(private val listener: SelectItemListener) : RecyclerView.Adapter<SubCategoryAdapter.ViewHolder>() {
    /**
     * Positions in this list are the adapter positions, so getItemCount and onBindViewHolder read
     * it directly.
     */
    lateinit var subCategories: ArrayList<SubCategory>
    /**
     * Compared as a string against each row's subCategoryId, or its categoryId, to decide which
     * row is highlighted.
     */
    lateinit var categoryId: String

    interface SelectItemListener {
        fun onSubCategorySelected(subCategory: SubCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemSubcategoryV2Binding.inflate(inflater)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subCategory: SubCategory = subCategories[position]
        holder.bind(categoryId, subCategory, listener)
    }

    override fun getItemCount(): Int {
        return subCategories.size
    }

    class ViewHolder(val binding: ItemSubcategoryV2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(selectedId: String, subCategory: SubCategory, listener: SelectItemListener) {
            // The default is the regular font; the highlight branches below swap it before it is
            // applied.
            var tf = ResourcesCompat.getFont(binding.root.context,R.font.ttnorms_regular)
            val displayName = subCategory.subCategoryDisplayName
            binding.tvQuickFilterName.text = displayName
            // The underline is hidden first because a recycled holder may still show it from a
            // previously selected row.
            binding.subCategoryBottomBorder.setVisibility(View.GONE)

            // A row is highlighted when its own subCategoryId matches. For example, with
            // selectedId "12", the row whose subCategoryId is 12 gets the underline and the normal
            // font.
            if (selectedId == subCategory.subCategoryId.toString()) {
                binding.subCategoryBottomBorder.setVisibility(View.VISIBLE)
                tf = ResourcesCompat.getFont(binding.root.context,R.font.ttnorms_normal)
            }else if(selectedId == subCategory.categoryId.toString() && subCategory.subCategoryDisplayName.equals("Tümünü Gör", false)){
                binding.subCategoryBottomBorder.setVisibility(View.VISIBLE)
                tf = ResourcesCompat.getFont(binding.root.context,R.font.ttnorms_normal)
            }
            binding.tvQuickFilterName.typeface = tf

            // The handler is replaced on every bind, so a recycled view reports the SubCategory it
            // currently shows.
            itemView.setOnClickListener {
                listener.onSubCategorySelected(subCategory)
            }
        }
    }
}
