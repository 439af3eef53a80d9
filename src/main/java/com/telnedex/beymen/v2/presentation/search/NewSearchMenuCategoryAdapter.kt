/*
 * Shows search results grouped by category, one row per category with its name, a product count
 * and a horizontal product list. onCreateViewHolder inflates the row layout; onBindViewHolder
 * fills it and builds a fresh HorizontalRecommendationAdapter for the nested list, whose product
 * taps open the product detail screen through NavigationHelper. The adapter passes itself as the
 * click target for each row's show-all link.
 */
package com.telnedex.beymen.v2.presentation.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.DispatchClickListener
import com.telnedex.beymen.model.responses.SearchByMenuTypeIdResponse
import com.telnedex.beymen.utils.OnClickInterface

/**
 * Binds one row per category, each holding a horizontal list of that category's products; a
 * category with a null productList gets an empty list.
 */
class NewSearchMenuCategoryAdapter(
    val context: Context,
    val categories: List<SearchByMenuTypeIdResponse>,
    onClickListener: OnClickInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnClickInterface, HorizontalRecommendationAdapter.ViewHolderClickListener {

    /**
     * Overwritten on every bind, so it holds the most recently bound category rather than a user
     * selection; the bind code dereferences it with !! right after assigning it.
     */
    var selectedCategory: SearchByMenuTypeIdResponse? = null
    /**
     * Also replaced on every bind; each row's nested list keeps its own instance, and this field
     * points only at the last one created.
     */
    var categoryAdapter: HorizontalRecommendationAdapter? = null

    override fun getItemCount() = categories.size

    override fun onDataChanged() {
        TODO("Not yet implemented")
    }

    override fun onItemSelected(position: Int) {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        selectedCategory = categories[position]
        holder.categoryNameView.text = selectedCategory?.categoryName
        // Builds a label such as "(12 ürün)"; a null count is rendered as "(null ürün)".
        holder.countView.text = "(${selectedCategory?.count} ürün)"
        val listener = object : HorizontalRecommendationAdapter.ViewHolderClickListener {
            override fun onDataChanged() {
                TODO("Not yet implemented")
            }

            override fun onItemClick(productIndex: Int) {
                // Uses the position captured at bind time. A null productList or productId skips
                // navigation, but an index past the end of the list throws.
                val productCode = categories[position].productList?.get(productIndex)?.productId?.toString()
                if (productCode != null)
                    NavigationHelper.openProductDetail(context, productCode)
            }
        }
        categoryAdapter = HorizontalRecommendationAdapter(context,listener)
        // orEmpty turns a null productList into an empty list, so the nested list is still
        // attached but stays empty.
        selectedCategory!!.productList.orEmpty().let {
            categoryAdapter!!.items.addAll(it)
            holder.resultList.apply {
                adapter = categoryAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        holder.showAllView.setOnClickListener(DispatchClickListener(position, 4, this))
    }

    override fun onItemClick(position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_menu_category_2, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val categoryNameView: TextView = view.findViewById(R.id.tvCategoryName)
        val countView: TextView = view.findViewById(R.id.tvCount)
        val showAllView: TextView = view.findViewById(R.id.tvShowAll)
        val resultList: RecyclerView = view.findViewById(R.id.rvSearchResult)
    }
}
