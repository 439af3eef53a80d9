/*
 * Lists installment options, one row per option, and each row holds a nested list whose rows come
 * from an InstallmentDetailAdapter built from that option's ProductInstalmentDetails. Rows
 * alternate backgrounds: odd positions get the white_second color, and even positions get a fresh
 * copy of the layout's own background, which each ViewHolder captures when it is created.
 * RecyclerView reuses holders, so both branches set the background on every bind.
 */
package com.telnedex.beymen.ui.productDetails.installmentOption.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.ItemInstallmentContainerBinding
import com.telnedex.beymen.model.responses.installmentOptions.InstallmentOptionItem

class InstallmentContainerAdapter(private val list: List<InstallmentOptionItem>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list?.size!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<ItemInstallmentContainerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_installment_container,
                null,
                false,
                null
            ).apply {
                // The row is inflated without a parent, so it gets no layout params from the list;
                // setting full width and wrapped height here makes each row span the list.
                root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }, parent.context
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            val data = list?.get(position)!!

            // Positions 1 and 3 take the white_second color while 0 and 2 restore the default,
            // which stripes the list; restoring the default explicitly stops a reused holder from
            // keeping the color at an even position.
            if (position % 2 != 0) {
                binding.apply {
                    container.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white_second
                        )
                    )
                }
            } else {
                // newDrawable gives each row its own drawable from the shared constant state; if
                // the layout has no background, this sets null.
                binding.container.background = defaultBackground?.newDrawable()
            }

            binding.apply {
                installmentOption = data
                // A new detail adapter replaces whatever the reused holder showed before.
                optionList.adapter =
                    InstallmentDetailAdapter(data.ProductInstalmentDetails)
                optionList.adapter?.notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(
        val binding: ItemInstallmentContainerBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        // The layout's own background, captured before any alternate color is applied.
        val defaultBackground = binding.container.background?.constantState
    }
}
