/*
 * Renders one row per search category, each showing its name, a product count, a horizontal list
 * of its products and a show-all link. For every bound row, onBindViewHolder builds a new
 * NewHorizontalRecommendationAdapter over that category's productList. It sends product taps to
 * the product detail screen, finding the product again through the row position captured at bind
 * time. The show-all link either starts SearchResultActivity with the category id and name, or
 * passes the category link to DeepLinkManager.
 */
package com.telnedex.beymen.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.activity.SearchResultActivity
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.model.responses.SearchByMenuTypeIdResponse
import com.telnedex.beymen.utils.OnClickInterface

class SearchMenuCategoryAdapter(
    private val context: Context,
    private val categoryList: List<SearchByMenuTypeIdResponse>,
    private val onClickListener: OnClickInterface
) : RecyclerView.Adapter<SearchMenuCategoryAdapter.ViewHolder>() ,OnClickInterface,
    NewHorizontalRecommendationAdapter.ViewHolderClickListener{

    /**
     * Holds whichever category was bound last; every bind overwrites it, so it only describes the
     * current row inside onBindViewHolder.
     */
    private var productListModel: SearchByMenuTypeIdResponse? = null
    /**
     * Each bind replaces this with a new nested adapter, so the field keeps only the one created
     * last.
     */
    private var productAdapter: NewHorizontalRecommendationAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_search_menu_category, parent, false)
        return ViewHolder(view)
    }

    /**
     * One row per category; the list is fixed at construction.
     */
    override fun getItemCount(): Int {
        return categoryList.size
    }

    /**
     * Each call fully resets a recycled holder, so nothing from the category the row showed before
     * carries over: the texts, a new nested adapter, a new layout manager and a new click
     * listener.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        productListModel = categoryList[position]
        holder.tvCategoryName.text = productListModel?.categoryName
        // The count is wrapped in parentheses with a fixed suffix; a null count appears as the
        // text null, because string templates render null literally.
        holder.tvCount.text = "(${productListModel?.count} \u00fcr\u00fcn)"

        productAdapter = NewHorizontalRecommendationAdapter(context,
            object : NewHorizontalRecommendationAdapter.ViewHolderClickListener {
                override fun onItemClick(itemView: View, adapterPosition: Int) {
                    // The product is looked up by the nested adapter position in this row's
                    // category; a null productList gives null, and the tap then does nothing.
                    val selectedProduct = categoryList[position].productList?.get(adapterPosition)
                    selectedProduct?.productId?.let {
                        // Only products with a productId open the detail screen; the id is passed
                        // as a string.
                        NavigationHelper.openProductDetail(context, selectedProduct.productId.toString())
                    }
                }

                override fun onToBasketClick(productID: Int?, categoryName: String?) {
                    TODO("Not yet implemented")
                }

            })

        // A category with a null product list leaves the nested adapter without a list.
        productListModel?.productList?.let { productAdapter!!.setList(it) }
        holder.rvSearchResult.adapter = productAdapter
        // A new horizontal layout manager is set on every bind; RecyclerView needs one to lay out
        // the product items.
        holder.rvSearchResult.layoutManager =
            LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false)

        // The listener reads categoryList[position] when tapped, using the position captured when
        // this row was bound.
        holder.tvShowAll.setOnClickListener {
            // A category id of 0 means the category is opened through its deep link
            if (categoryList[position].categoryId != 0) {
                // Example: a category with id 42 opens SearchResultActivity with the extras
                // categoryId = "42" and title = its categoryName.
                val intent = Intent(context, SearchResultActivity::class.java)
                intent.putExtra("categoryId", categoryList[position].categoryId.toString())
                intent.putExtra("title", categoryList[position].categoryName)
                NavigationHelper.startActivityWithAnimation(context, intent)
            } else {
                // The link string is parsed into a Uri and passed with this adapter's context cast
                // to Activity, so this branch needs the adapter to be built with an Activity
                // context.
                DeepLinkManager.openDeepLink(
                    Uri.parse(categoryList[position].link),
                    context as Activity,
                    UniversalDeepLinkTypes.DeepLink,
                    false
                )
            }
        }
    }

    /**
     * Empty; taps in the nested product lists go to the anonymous listener created in
     * onBindViewHolder.
     */
    override fun onItemClick(itemView: View, adapterPosition: Int) {
    }

    override fun onItemClicked(v: View, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onToBasketClick(productID: Int?, categoryName: String?) {
        TODO("Not yet implemented")
    }


    /**
     * Looks up the four row views once per holder, so binding only sets their contents; the ids
     * must exist in item_search_menu_category.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCategoryName: TextView
        var tvCount: TextView
        var tvShowAll: TextView
        var rvSearchResult: RecyclerView


        init {
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName)
            tvCount = itemView.findViewById(R.id.tvCount)
            tvShowAll = itemView.findViewById(R.id.tvShowAll)
            rvSearchResult = itemView.findViewById(R.id.rvSearchResult)

        }
    }
}
