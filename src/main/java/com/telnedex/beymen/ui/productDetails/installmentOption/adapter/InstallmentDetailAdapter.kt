/*
 * Fills one installment table, where the row at position 0 is a header and every later row is one
 * installment plan. The header keeps the typefaces each ViewHolder read from its layout when it
 * was created, shows a fixed count label and prints the first item's Value and Total unchanged.
 * Other rows switch all three columns to ttnorms_regular, add a TL suffix to the amounts and
 * format Count through the installment_title string. Each bind sets all three typefaces, so a
 * reused holder never keeps the font of the other kind of row.
 */
package com.telnedex.beymen.ui.productDetails.installmentOption.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.ItemInstallmentDetailBinding
import com.telnedex.beymen.model.responses.installmentOptions.ProductInstalmentDetail

class InstallmentDetailAdapter(private val list: List<ProductInstalmentDetail>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list?.size!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<ItemInstallmentDetailBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_installment_detail,
                parent,
                false,
                null
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            val data = list?.get(position)!!
            // The first row acts as the table header
            if (adapterPosition == 0) {
                // The else branch overwrites the fonts of these same views, so the header must
                // restore the captured layout fonts rather than rely on what the holder last
                // showed.
                binding.apply {
                    installmentCountText.typeface = installmentCountFont
                    totalAmountText.typeface = totalAmountFont
                    monthlyPaymentText.typeface = monthlyPaymentFont
                    installmentCountText.text = "Taksit Sayısı"
                    totalAmountText.text = data.Value
                    monthlyPaymentText.text = data.Total
                }
            } else {
                ResourcesCompat.getFont(
                    binding.installmentCountText.context,
                    R.font.ttnorms_regular
                ).let { font ->
                    binding.apply {
                        totalAmountText.typeface = font
                        installmentCountText.typeface = font
                        monthlyPaymentText.typeface = font
                        // For an item with Value 1200 and Total 100, this row reads 1200 TL and
                        // 100 TL, while a header row would show the bare 1200 and 100.
                        totalAmountText.text = "${data.Value} TL"
                        installmentCountText.text = installmentCountText.context.getString(
                            R.string.installment_title,
                            data.Count
                        )
                        monthlyPaymentText.text = "${data.Total} TL"
                    }
                }
            }
        }
    }

    inner class ViewHolder(
        val binding: ItemInstallmentDetailBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // Fonts as defined in the layout, used for the header row
        val installmentCountFont = binding.installmentCountText.typeface
        val totalAmountFont = binding.totalAmountText.typeface
        val monthlyPaymentFont = binding.monthlyPaymentText.typeface
    }
}
