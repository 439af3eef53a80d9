/*
 * Shows the options of one product-list filter. Normally they are checkable rows; when the
 * selected filter id equals AttributeType.PRICE's value, each item becomes a pair of min/max price
 * fields. setList swaps the filter id and the list together and redraws everything. Price holders
 * seed their fields from the stored activeUrl range or from the item's "min-max" valueText, and
 * keep a "TL" suffix on typed text. On focus loss they clamp the entered bound against the range
 * and the other fixed bound, then report a "min-max" string through OnClickFilter.
 */
package com.telnedex.beymen.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.utils.OnClickFilter
import com.telnedex.beymen.utils.PriceFormatter
import com.telnedex.beymen.v2.presentation.utils.normalizePrice
import com.telnedex.beymen.v2.presentation.utils.parsePriceToBigDecimal

/**
 * These names match the literal 1 and 2 that getItemViewType and onCreateViewHolder use.
 */
private const val VIEW_TYPE_DEFAULT = 1
private const val VIEW_TYPE_PRICE = 2

class FilterAttributeAdapter(
    private var attributeList: MutableList<AttributeOptionListItem> = mutableListOf(),
    private var onClickInterface: OnClickFilter
) : RecyclerView.Adapter<FilterAttributeAdapter.ViewHolder>() {

    /**
     * Starts at 0. Rows use the price layout only after setList passes an id equal to
     * AttributeType.PRICE.value.
     */
    private var selectedFilterId = 0

    override fun getItemCount() = attributeList.size
    override fun getItemViewType(position: Int): Int {
        // The type depends only on the filter id, not on the position, so the list is either all
        // checkable rows or all price rows.
        return if (selectedFilterId == AttributeType.PRICE.value) 2
        else 1
    }

    /**
     * Returns the adapter's current list instance, not a copy, so changes to its items show at the
     * next bind.
     */
    fun getList() = attributeList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than 2 falls back to the checkable row layout.
        val holder = when (viewType) {
            1 -> ViewHolder.DefaultViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_filter_attribute, parent, false)
            )
            2 -> ViewHolder.PriceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_filter_price, parent, false)
            )
            else -> ViewHolder.DefaultViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_filter_attribute, parent, false)
            )
        }
        return holder
    }

    fun setList(
        selectedFilterID: Int,
        list: MutableList<AttributeOptionListItem>
    ) {
        selectedFilterId = selectedFilterID
        attributeList = list
        // A full redraw is needed because a new filter id can change the view type of every row.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The checkable holder receives the whole list and reads its own slot from it. The price
        // holder receives only its own item.
        when (holder) {
            is ViewHolder.DefaultViewHolder -> holder.bind(attributeList, onClickInterface)
            is ViewHolder.PriceViewHolder -> holder.bind(attributeList[position], onClickInterface)
        }
    }

    sealed class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class DefaultViewHolder(itemView: View) : ViewHolder(itemView) {
            val tvAttributeTitle: TextView = itemView.findViewById(R.id.tv_attribute_title)
            val ivAttributeCheck: ImageView =
                itemView.findViewById(R.id.iv_attribute_check)

            fun bind(
                attributeList: MutableList<AttributeOptionListItem>,
                onClickInterface: OnClickFilter
            ) {
                // position is the holder's own position as RecyclerView reports it during this
                // bind. The item's isChecked must be non-null.
                val item = attributeList[position]
                if (item.isChecked!!) {
                    ivAttributeCheck.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the check icon's space, so the title does
                    // not shift when the state changes.
                    ivAttributeCheck.visibility = View.INVISIBLE
                }
                tvAttributeTitle.text = item.valueText
                // The callback gets the clicked view and the position captured at bind time.
                itemView.setOnClickListener { onClickInterface.onFilterSelected(it, position) }
            }
        }

        class PriceViewHolder(
            itemView: View
        ) : ViewHolder(itemView) {
            val etMinPrice: EditText = itemView.findViewById(R.id.etMinPrice)
            val etMaxPrice: EditText = itemView.findViewById(R.id.etMaxPrice)
            /**
             * Assigned from the field text on each focus loss and read only after that, which the
             * lateinit declaration requires.
             */
            private lateinit var priceFromMinEtWithoutTl: String
            private lateinit var priceFromMaxEtWithoutTl: String
            /**
             * The bounds the user has fixed so far, in normalized form. They stay null until a
             * focus loss sets them, and they survive rebinds of this reused holder.
             */
            private var maxPriceSetted: String? = null
            private var minPriceSetted: String? = null
            /**
             * Kept so that a rebind can remove the previous watcher before adding a new one;
             * without that, watchers would stack on the reused EditText.
             */
            private var minPriceWatcher: TextWatcher? = null
            private var maxPriceWatcher: TextWatcher? = null

            private fun handlePrice(
                minPrice: String?,
                maxPrice: String?,
                onClickInterface: OnClickFilter
            ) {
                // Focus listeners are replaced on every bind. The minPrice and maxPrice they
                // capture are the range bounds from setPrices, not the typed values.
                etMinPrice.onFocusChangeListener =
                    View.OnFocusChangeListener { view, hasFocus ->
                        if (!hasFocus) {
                            // The clamp runs before setValuesToApi, so the reported string already
                            // holds the corrected bound.
                            handleMinPriceFocusLose(minPrice, maxPrice)
                            onClickInterface.onFilterSelected(
                                etMinPrice,
                                position,
                                setValuesToApi(minPrice, maxPrice)
                            )
                        }
                    }
                etMaxPrice.onFocusChangeListener =
                    View.OnFocusChangeListener { view, hasFocus ->
                        if (!hasFocus) {
                            handleMaxPriceFocusLose(maxPrice, minPrice)
                            onClickInterface.onFilterSelected(
                                etMaxPrice,
                                position,
                                setValuesToApi(minPrice, maxPrice)
                            )
                        }
                    }


                minPriceWatcher?.let { etMinPrice.removeTextChangedListener(it) }
                etMinPrice.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {

                        // Text without "TL" is rebuilt as its digits plus "TL", so "12a5" becomes
                        // "125TL" with the cursor after the 5. The nested setText re-enters this
                        // watcher, but the new text ends with "TL", so neither branch fires again.
                        // Separators such as "." or "," are dropped as well.
                        if (!s.toString().contains("TL")) {
                            val numericValue = s.toString().filter { it.isDigit() }
                            etMinPrice.setText("$numericValue" + "TL")
                            etMinPrice.setSelection(numericValue.length)
                        }
                        // Typing after the suffix folds the extra digits in, so "125TL7" becomes
                        // "1257TL".
                        if (s.toString()
                                .contains("TL") && !s.toString().endsWith("TL")
                        ) {
                            // "TL" metnin sonunda değil mi kontrolü
                            val numericValue = s.toString().filter { it.isDigit() }
                            etMinPrice.setText("$numericValue" + "TL")
                            etMinPrice.setSelection(numericValue.length)
                        }
                    }
                }.also { minPriceWatcher = it })

                maxPriceWatcher?.let { etMaxPrice.removeTextChangedListener(it) }
                etMaxPrice.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {

                        // Same normalization as the min field: digits only, then "TL", with the
                        // cursor placed before the suffix.
                        if (!s.toString().contains("TL")) {
                            val numericValue = s.toString().filter { it.isDigit() }
                            etMaxPrice.setText("$numericValue" + "TL")
                            etMaxPrice.setSelection(numericValue.length)
                        }
                        if (s.toString()
                                .contains("TL") && !s.toString().endsWith("TL")
                        ) {
                            // "TL" metnin sonunda değil mi kontrolü
                            val numericValue = s.toString().filter { it.isDigit() }
                            etMaxPrice.setText("$numericValue" + "TL")
                            etMaxPrice.setSelection(numericValue.length)
                        }
                    }
                }.also { maxPriceWatcher = it })
            }

            private fun setPrices(
                attributeListItem: AttributeOptionListItem,
                onClickInterface: OnClickFilter
            ) {
                // When activeUrl is set, it is read as "min-max" and fills both fields with text.
                // Otherwise the item's valueText supplies only hints and leaves the fields empty.
                var minPrice: String? = null
                var maxPrice: String? = null

                if (!BeymenApplication.activeUrl.isNullOrEmpty()) {
                    minPrice = BeymenApplication.activeUrl?.let {
                        // substringBefore returns the whole string when there is no "-", and
                        // substringAfter with the string as its default does the same, so "500"
                        // yields 500 for both bounds while "100-2500" gives 100 and 2500. A
                        // non-numeric part makes toBigDecimal throw.
                        PriceFormatter.setPrice(it.substringBefore("-").toBigDecimal())
                    }
                    maxPrice = BeymenApplication.activeUrl?.let {
                        PriceFormatter.setPrice(it.substringAfter("-", it).toBigDecimal())
                    }
                    etMinPrice.setText(minPrice)
                    etMaxPrice.setText(maxPrice)
                } else {
                    minPrice = attributeListItem.valueText?.let {
                        PriceFormatter.setPrice(it.substringBefore("-").toBigDecimal())
                    }
                    maxPrice = attributeListItem.valueText?.let {
                        PriceFormatter.setPrice(it.substringAfter("-", it).toBigDecimal())
                    }
                    etMinPrice.hint = minPrice
                    etMaxPrice.hint = maxPrice
                }

                // The formatted minPrice and maxPrice passed on here become the range limits that
                // the focus handlers clamp against.
                handlePrice(minPrice, maxPrice, onClickInterface)
            }

            /**
             * Builds "min-max" from the fixed bounds and fills a missing side from the matching
             * range bound argument. With only maxPriceSetted "800", the result is the normalized
             * range min followed by "-800". A null range bound prints as "null", and with neither
             * bound fixed the result is empty.
             */
            private fun setValuesToApi(minPrice: String?, maxPrice: String?): String {
                return when {
                    minPriceSetted != null && maxPriceSetted != null -> {
                        "$minPriceSetted-$maxPriceSetted"
                    }
                    maxPriceSetted != null && minPriceSetted == null -> {
                        "${minPrice?.normalizePrice()}-$maxPriceSetted"
                    }
                    minPriceSetted != null && maxPriceSetted == null -> {
                        "$minPriceSetted-${maxPrice?.normalizePrice()}"
                    }
                    else -> {
                        ""
                    }
                }
            }

            private fun handleMinPriceFocusLose(minPrice: String?, maxPrice: String?) {
                // Does nothing unless both range bounds are known.
                if (minPrice == null) {
                    return
                } else if (maxPrice == null) {
                    return
                }
                priceFromMinEtWithoutTl =
                    etMinPrice.text.toString().normalizePrice()

                // Unlike the max path, this strips only the literal "TL" and trims. toBigDecimal
                // then needs a plain number, or it throws NumberFormatException.
                val minPriceWithoutTL =
                    minPrice.replace("TL", "", ignoreCase = false).trim()

                // An emptied field skips all clamping and leaves minPriceSetted as it was.
                if (priceFromMinEtWithoutTl.isNotEmpty()) {
                    // A typed min below the range minimum is reset to the formatted minimum: with
                    // range min 100, typing 50 shows 100. Otherwise the typed value is
                    // reformatted. Either way, minPriceSetted takes the normalized field text.
                    if (priceFromMinEtWithoutTl.toBigDecimal() < minPriceWithoutTL.toBigDecimal()) {
                        etMinPrice.setText(
                            PriceFormatter.setPrice(
                                minPriceWithoutTL.toBigDecimal()
                            )
                        )
                        minPriceSetted = etMinPrice.text.toString().normalizePrice()
                    } else {
                        etMinPrice.setText(
                            PriceFormatter.setPrice(
                                priceFromMinEtWithoutTl.toBigDecimal()
                            )
                        )
                        minPriceSetted =
                            etMinPrice.text.toString().normalizePrice()
                    }
                    // With a max already fixed: a typed min above both the fixed max and the range
                    // max becomes the range max text, and one above the fixed max but below the
                    // range max becomes the fixed max. These checks use the typed value, not the
                    // one just clamped. Example: fixed max 800, range max 2500, typed 1000 gives
                    // 800.
                    maxPriceSetted?.let {
                        if (priceFromMinEtWithoutTl.parsePriceToBigDecimal() > it.parsePriceToBigDecimal() &&
                            priceFromMinEtWithoutTl.parsePriceToBigDecimal() > maxPrice.parsePriceToBigDecimal()
                        ) {
                            etMinPrice.setText(maxPrice)
                            minPriceSetted = maxPrice.normalizePrice()
                        } else if (priceFromMinEtWithoutTl.parsePriceToBigDecimal() > it.parsePriceToBigDecimal() &&
                            priceFromMinEtWithoutTl.parsePriceToBigDecimal() < maxPrice.parsePriceToBigDecimal()
                        ) {
                            etMinPrice.setText(PriceFormatter.setPrice(it.toBigDecimal()))
                            minPriceSetted = it.normalizePrice()
                        }
                    } ?: run {
                        // With no max fixed, only the range max caps the min.
                        if (priceFromMinEtWithoutTl.parsePriceToBigDecimal() > maxPrice.parsePriceToBigDecimal()) {
                            etMinPrice.setText(maxPrice)
                            minPriceSetted = maxPrice.normalizePrice()
                        }
                    }
                }
            }

            /**
             * Mirrors the min handler for the max field. It caps the typed max at the range max,
             * then checks it against the fixed min and the range min.
             */
            private fun handleMaxPriceFocusLose(maxPrice: String?, minPrice: String?) {
                if (maxPrice == null) {
                    return
                } else if (minPrice == null) {
                    return
                }
                priceFromMaxEtWithoutTl =
                    etMaxPrice.text.toString().normalizePrice()

                // Unlike the min handler, the range max is stripped with normalizePrice.
                val maxPriceWithoutTL = maxPrice.normalizePrice()

                if (priceFromMaxEtWithoutTl.isNotEmpty()) {
                    // A typed max above the range maximum is lowered to it, so with range max
                    // 2500, typing 3000 shows 2500.
                    if (priceFromMaxEtWithoutTl.toBigDecimal() > maxPriceWithoutTL.toBigDecimal()) {
                        etMaxPrice.setText(
                            PriceFormatter.setPrice(
                                maxPriceWithoutTL.toBigDecimal()
                            )
                        )
                        maxPriceSetted = etMaxPrice.text.toString().normalizePrice()
                    } else {
                        etMaxPrice.setText(
                            PriceFormatter.setPrice(
                                priceFromMaxEtWithoutTl.toBigDecimal()
                            )
                        )
                        maxPriceSetted = etMaxPrice.text.toString().normalizePrice()
                    }
                    // when checks in order and stops at the first match: below the fixed min gives
                    // the fixed min, above the range max gives the range max text, and below the
                    // range min gives the range min text. Example: fixed min 300 and typed 200
                    // gives 300.
                    minPriceSetted?.let { minPriceNotNull ->
                        priceFromMaxEtWithoutTl.let { priceFromMaxEtTextNotNull ->
                            when {
                                priceFromMaxEtTextNotNull.parsePriceToBigDecimal() < minPriceNotNull.parsePriceToBigDecimal() -> {
                                    etMaxPrice.setText(
                                        PriceFormatter.setPrice(
                                            minPriceNotNull.toBigDecimal()
                                        )
                                    )
                                    maxPriceSetted = minPriceNotNull.normalizePrice()
                                }
                                priceFromMaxEtTextNotNull.parsePriceToBigDecimal() > maxPrice.parsePriceToBigDecimal() -> {
                                    etMaxPrice.setText(maxPrice)
                                    maxPriceSetted = maxPrice.normalizePrice()
                                }
                                priceFromMaxEtTextNotNull.parsePriceToBigDecimal() < minPrice.parsePriceToBigDecimal() -> {
                                    etMaxPrice.setText(minPrice)
                                    maxPriceSetted = minPrice.normalizePrice()
                                }
                            }
                        }
                    } ?: run {
                        // With no min fixed, only the range min floors the max.
                        priceFromMaxEtWithoutTl.let { priceFromMaxEtTextNotNull ->
                            if (priceFromMaxEtTextNotNull.parsePriceToBigDecimal() < minPrice.parsePriceToBigDecimal()) {
                                etMaxPrice.setText(minPrice)
                                maxPriceSetted = minPrice.normalizePrice()
                            }
                        }
                    }
                }
            }

            /**
             * Each bind reseeds the fields and reinstalls the listeners, while minPriceSetted and
             * maxPriceSetted carry over from earlier binds of this holder.
             */
            @SuppressLint("SetTextI18n")
            fun bind(
                attributeListItem: AttributeOptionListItem,
                onClickInterface: OnClickFilter
            ) {
                setPrices(attributeListItem, onClickInterface)
            }
        }
    }
}
