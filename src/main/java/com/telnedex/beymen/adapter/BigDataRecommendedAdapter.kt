/*
 * Shows recommendation widgets as rows, each a title over a horizontal product list. The outer
 * adapter hands each response to its ViewHolder, which hides the row or fills it and installs a
 * fresh NewHorizontalRecommendationAdapter fed with the response's non-null items. That inner
 * adapter's listener calls back into this row's response: a product click opens the product detail
 * screen, and a basket click builds an AddToBasketAndFavoriteSelectSizeModel and opens the size
 * selection screen. Rows are bound only when a context was supplied.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AddToBasketAndFavoriteSelectSizeModel
import com.telnedex.beymen.model.responses.RecommendedProductsResponse

class BigDataRecommendedAdapter(val context: Context?, private val bigDataList: List<RecommendedProductsResponse>) :
    RecyclerView.Adapter<BigDataRecommendedAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return bigDataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bigDataResponse = bigDataList[position]
        // With a null context the holder is not bound at all, so a recycled row keeps whatever it
        // showed for its previous item.
        context?.let {context ->
            holder.bind(context, bigDataResponse)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val rootView = layoutInflater.inflate(R.layout.dornetra_widget, parent, false)
        return ViewHolder(rootView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var tvDornetraWidgetTitle: AppCompatTextView =
            itemView.findViewById(R.id.tvDornetraWidgetTitle)
        private var rvDornetraWidgetItems: RecyclerView =
            itemView.findViewById(R.id.rvDornetraWidgetItems)

        fun bind(context: Context, bigDataList: RecommendedProductsResponse) {

            // The widget is hidden only for a missing title or an explicitly empty data list
            if (bigDataList.widgetName.isNullOrEmpty() || bigDataList.data?.size == 0) {
                tvDornetraWidgetTitle.visibility = View.GONE
                rvDornetraWidgetItems.visibility = View.GONE
            } else {
                // Both views are made visible again because a recycled holder may have been hidden
                // by an earlier bind.
                tvDornetraWidgetTitle.visibility = View.VISIBLE
                rvDornetraWidgetItems.visibility = View.VISIBLE
                bigDataList.widgetName?.let {
                    tvDornetraWidgetTitle.text = it
                }

                // A new inner adapter is built on every bind, so its anonymous listener captures
                // this row's response and context rather than a stale one.
                rvDornetraWidgetItems.adapter = NewHorizontalRecommendationAdapter(context, object : NewHorizontalRecommendationAdapter.ViewHolderClickListener{
                    override fun onItemClick(itemView: View, adapterPosition: Int) {
                        // The click position indexes the non-null items of data, so this must be the
                        // same list, in the same order, passed to setList below.
                        bigDataList.data?.filterNotNull()?.get(adapterPosition).let { item ->
                            item?.productId?.let {
                                NavigationHelper.openProductDetail(context, it.toString())
                            }
                        }
                    }

                    // Every item whose productId equals productID and whose brandName is non-null
                    // opens the size screen, so two such items with productId 5 open it twice, and
                    // no match opens nothing.
                    override fun onToBasketClick(productID: Int?, categoryName: String?) {
                        bigDataList.data?.let{list ->
                            for(item in list){
                                if(item!=null&&item.productId==productID&&item.brandName!=null){
                                    // The item's price, discount and display fields are copied
                                    // across, with discountRate turned into a Double and productId
                                    // and matchedVariantId turned into strings through toString.
                                    val selectSizeModel = AddToBasketAndFavoriteSelectSizeModel(
                                        item!!.brandName,
                                        item!!.imageUrl,
                                        item!!.sizeList,
                                        categoryName,
                                        color = null,
                                        newDiscountRate = item!!.discountRate?.toDouble(),
                                        newDiscountRateText = item!!.newDiscountRateText,
                                        secondPrice = item!!.secondPrice,
                                        secondPriceText = item!!.secondPriceText,
                                        showDefaultDiscountRate = item!!.showDefaultDiscountRate,
                                        actualPriceToShowOnScreenText = item!!.actualPriceToShowOnScreenText,
                                        actualPriceToShowOnScreen = item!!.actualPriceToShowOnScreen,
                                        strikeThroughPriceToShowOnScreenText = item!!.strikeThroughPriceToShowOnScreenText,
                                        displayName = item!!.displayName,
                                        price = item!!.price,
                                        productId = item!!.productId.toString(),
                                        matchedVariantId = item!!.matchedVariantId.toString()
                                        )
                                    NavigationHelper.openSelectSize(context,selectSizeModel, null, null, null, null, null)
                                }
                            }
                        }
                    }

                })

                // The cast holds because the adapter was assigned just above; when data is null
                // setList is not called, although the title and list are shown.
                bigDataList.data?.let {
                    (rvDornetraWidgetItems.adapter as NewHorizontalRecommendationAdapter).setList(
                        it.filterNotNull()
                    )
                }
            }
        }
    }
}
