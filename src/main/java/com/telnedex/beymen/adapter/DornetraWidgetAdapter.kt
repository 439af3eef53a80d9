/*
 * Shows a vertical list of recommendation widgets, each a title over a horizontal product strip.
 * onBindViewHolder hands each RecommendationModel and the adapter's context to ViewHolder.bind.
 * bind decides whether the row is shown, reports the widget view through DornetraManager, styles
 * the title and fills a NewHorizontalRecommendationAdapter with the products. A tap on a product
 * in the strip reports a click and opens that product's detail screen.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.databinding.DornetraWidgetBinding
import com.telnedex.beymen.utils.KotlinUtils
import com.dornetra.segmentifyandroidsdk.DornetraManager
import com.dornetra.segmentifyandroidsdk.model.RecommendationModel

class DornetraWidgetAdapter(
    val context: Context?,
    private val dornetraWidgetList: List<RecommendationModel>
) : RecyclerView.Adapter<DornetraWidgetAdapter.ViewHolder>() {


    override fun getItemCount(): Int = dornetraWidgetList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With a null context nothing is bound, so a recycled holder keeps whatever the row it
        // last showed put there.
        context?.let {
            holder.bind(it, dornetraWidgetList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DornetraWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(private val binding: DornetraWidgetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once from the freshly inflated layout, so a recycled holder that was given the
         * brand typeface can be set back to the default.
         */
        private val defaultTitleTypeface = binding.titleTextView.typeface

        fun bind(context: Context, dornetraWidgetItem: RecommendationModel) {

            with(binding) {

                // A widget with no title or no products collapses completely and sends no view
                // event; for example, a titled model with an empty product list hides all four
                // views.
                if (dornetraWidgetItem.notificationTitle.isNullOrEmpty() ||
                    dornetraWidgetItem.products == null ||
                    dornetraWidgetItem.products!!.isEmpty()
                ) {
                    titleTextView.visibility = View.GONE
                    itemsRecyclerView.visibility = View.GONE
                    blackDivider.visibility = View.GONE
                    greyDivider.visibility = View.GONE
                    return@with
                }

                // Visibility is restored explicitly because the holder may be reused from a row
                // that was collapsed above.
                titleTextView.visibility = View.VISIBLE
                itemsRecyclerView.visibility = View.VISIBLE
                blackDivider.visibility = View.VISIBLE
                greyDivider.visibility = View.VISIBLE

                val instanceId = dornetraWidgetItem.instanceId
                val actionId = dornetraWidgetItem.actionId

                if (instanceId != null) {
                    // Sent on every bind, so a widget scrolled off and back on is reported again;
                    // a missing action id is sent as an empty string.
                    DornetraManager.sendWidgetView(instanceId, actionId ?: "")
                }

                titleTextView.text = dornetraWidgetItem.notificationTitle

                // True only when every product's brand equals the fixed brand name, ignoring case;
                // the list is non-empty here, so it cannot be vacuously true.
                val dornetraTitleStyle =
                    dornetraWidgetItem.products!!.all {
                        it.brand.equals("Chanel", true)
                    }

                if (dornetraTitleStyle) {
                    KotlinUtils.typeFace(
                        context,
                        titleTextView,
                        false,
                        "Chanel",
                        500,
                        700,
                        false
                    )
                } else {
                    titleTextView.typeface = defaultTitleTypeface
                }

                val dornetraWidgetAdapter =
                    NewHorizontalRecommendationAdapter(itemView.context, object :
                        NewHorizontalRecommendationAdapter.ViewHolderClickListener {
                        override fun onItemClick(itemView: View, adapterPosition: Int) {
                            val productId = dornetraWidgetItem.products?.get(adapterPosition)?.productId
                            // The click event needs both ids, but navigation needs only the
                            // product id, so a product still opens when the widget has no instance
                            // id.
                            if (instanceId != null && productId != null)
                                DornetraManager.sendClickView(instanceId, productId)

                            productId?.let { id ->
                                NavigationHelper.openProductDetail(context, id)
                            }
                        }

                        override fun onToBasketClick(productID: Int?, categoryName: String?) {
                        }

                    })
                itemsRecyclerView.adapter = dornetraWidgetAdapter
                (itemsRecyclerView.adapter as NewHorizontalRecommendationAdapter)
                    .setList(dornetraWidgetItem.products!!)


            }
        }
    }
}
