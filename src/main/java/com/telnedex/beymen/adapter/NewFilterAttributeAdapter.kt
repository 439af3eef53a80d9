/*
 * Shows the options of a filter as up to three row kinds: a "select all" row placed first when
 * enabled, checkable option rows, and min/max price rows when the filter id equals
 * NewAttributeType.PRICE. Callers drive it through setList, setShowAllSelected, updateFriendlyUrl
 * and the select-all toggles, each followed by a full redraw. getItemCount, getItemViewType and
 * onBindViewHolder must agree on the one-row offset that the select-all row adds. Per-filter
 * switches come from clientPreferences keyed by friendlyUrl. Price rows seed their fields from
 * appliedPriceRange, keep a "TL" suffix while typing, and on focus loss clamp a bound and report a
 * "min-max" string with flags for which bounds are fixed.
 */
package com.telnedex.beymen.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.model.responses.productListResponse.CustomFilterModel
import com.telnedex.beymen.utils.OnClickFilter
import com.telnedex.beymen.utils.OnFocusChange
import com.telnedex.beymen.utils.PriceFormatter
import com.telnedex.beymen.v2.presentation.utils.normalizePrice
import com.telnedex.beymen.v2.presentation.utils.parsePriceToBigDecimal
import java.math.BigDecimal

/**
 * These names match the literal 0, 1 and 2 used by getItemViewType and onCreateViewHolder.
 */
private const val VIEW_TYPE_DEFAULT = 1
private const val VIEW_TYPE_PRICE = 2
private const val VIEW_TYPE_SELECT_ALL = 0

/**
 * The constructor's list is kept in a private var so that setList and updateAttributeList can
 * replace it later.
 */
class NewFilterAttributeAdapter(
    attributeList: List<AttributeOptionListItem> = ArrayList(),
    private val customFilters: CustomFilterModel?,
    private val onClickInterface: OnClickFilter,
    private val onFocusChanged: OnFocusChange
) :
    RecyclerView.Adapter<NewFilterAttributeAdapter.ViewHolder>() {

    /**
     * Set by selectAll and deselectAll, and recomputed by updateSelectAllState.
     */
    private var isAllSelected = false
    private var attributeList = attributeList
    private var selectedFilterId: Int = 0
    private var friendlyUrl = ""
    /**
     * Adds the select-all row and shifts the option rows by one, but only for non-price filters.
     */
    private var isShowAllSelected = false
    /**
     * Only ever set to true in this class. Once set, the select-all row shows its removal state
     * whenever the friendlyUrl preference is on.
     */
    private var allOtherOptionsChecked = false

    /**
     * Returns the current list instance, not a copy.
     */
    fun getList(): List<AttributeOptionListItem> {
        return attributeList
    }

    fun allOptionsChecked() {
        this.allOtherOptionsChecked = true
        notifyDataSetChanged()
    }


    fun deselectAll() {
        isAllSelected = false
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder.SelectAllViewHolder -> {
                holder.bind(friendlyUrl, attributeList, isAllSelected, allOtherOptionsChecked, onClickInterface)
            }

            is ViewHolder.DefaultViewHolder -> {
                // The "select all" row shifts the regular rows by one
                val actualPosition =
                    if (selectedFilterId != NewAttributeType.PRICE.value && isShowAllSelected) position - 1
                    else position
                // With three options and the select-all row shown, positions 1 to 3 bind options 0
                // to 2. bind's own range checks reject any index outside the list.
                holder.bind(friendlyUrl, attributeList, actualPosition, onClickInterface)
            }

            is ViewHolder.PriceViewHolder -> {
                // Price rows index the list directly, because no select-all row is added for the
                // price filter.
                holder.bind(attributeList[position], customFilters, onClickInterface, onFocusChanged)
            }
        }
    }

    /**
     * Five options give six rows with the select-all row shown and five without it. A price filter
     * always gives one row per item.
     */
    override fun getItemCount(): Int =
        if (selectedFilterId == NewAttributeType.PRICE.value)
            attributeList.size
        else
            if (isShowAllSelected) attributeList.size + 1
            else attributeList.size

    override fun getItemViewType(position: Int): Int {
        return if (selectedFilterId == NewAttributeType.PRICE.value)
            2
        else {
            // An empty list never gets the select-all type, even though getItemCount still counts
            // the extra row. That row binds as an option with index -1, and bind returns early.
            if (attributeList.isNotEmpty() && position == 0 && isShowAllSelected) {
                0 // Select All view
            } else {
                1 // Regular filter view
            }
        }
    }


    /**
     * Recomputes isAllSelected and redraws only row 0, which is the select-all row when it is
     * shown. Price filters skip the redraw.
     */
    fun itemCheckedStateChanged() {
        updateSelectAllState()
        if(selectedFilterId != NewAttributeType.PRICE.value) {
            notifyItemChanged(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_select_all_filter, parent, false)
                ViewHolder.SelectAllViewHolder(view)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_filter_price, parent, false)
                // The price holder keeps the parent's context so it can format the price info
                // string resource.
                ViewHolder.PriceViewHolder(parent.context, view)
            }


            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_filter_attribute_new, parent, false)
                ViewHolder.DefaultViewHolder(view)
            }
        }
    }


    fun selectAll() {
        isAllSelected = true
        notifyDataSetChanged()
    }


    fun setList(selectedFilterID: Int, list: List<AttributeOptionListItem>) {
        selectedFilterId = selectedFilterID
        attributeList = list
        notifyDataSetChanged()
    }

    fun setShowAllSelected(isShow: Boolean) {
        isShowAllSelected = isShow
        notifyDataSetChanged()
    }

    fun updateAttributeList(newList: ArrayList<AttributeOptionListItem>) {
        this.attributeList = newList
        notifyDataSetChanged()
    }

    fun updateFriendlyUrl(text: String) {
        this.friendlyUrl = text
        notifyDataSetChanged()
    }

    fun updateSelectAllState() {
        // Example: checked states [true, true, null] give false, because a null isChecked is not
        // counted as checked. An empty list also gives false.
        isAllSelected = attributeList.isNotEmpty() && attributeList.all { it.isChecked == true }
    }

    sealed class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class SelectAllViewHolder(itemView: View) : ViewHolder(itemView) {
            private val tvSelectAllTitle: TextView = itemView.findViewById(R.id.tv_select_all_title)
            private val ivSelectAllCheck: ImageView = itemView.findViewById(R.id.iv_select_all_check)


            fun bind(
                friendlyUrl: String,
                attributeList: List<AttributeOptionListItem>,
                isAllSelected: Boolean,
                allOtherOptionsChecked: Boolean,
                onClickInterface: OnClickFilter
            ) {
                // Only options whose isChecked is exactly false count, so a null isChecked counts
                // as selected here, unlike in updateSelectAllState.
                val unselectedCount = attributeList.count { option ->
                    option.isChecked == false
                }
                // The row shows "Tümünü Kaldır" with the check icon when the friendlyUrl
                // preference is on and no option is unchecked, or when allOptionsChecked has been
                // called. In every other case it shows "Tümünü Seç" without the icon.
                if (BeymenApplication.clientPreferences.getBoolean(friendlyUrl) && unselectedCount == 0) {
                    tvSelectAllTitle.text = "Tümünü Kaldır"
                    ivSelectAllCheck.visibility = View.VISIBLE
                } else if (BeymenApplication.clientPreferences.getBoolean(friendlyUrl) && allOtherOptionsChecked) {
                    tvSelectAllTitle.text = "Tümünü Kaldır"
                    ivSelectAllCheck.visibility = View.VISIBLE
                } else {
                    tvSelectAllTitle.text = "Tümünü Seç"
                    ivSelectAllCheck.visibility = View.INVISIBLE
                }

                // A tap sends true while the preference is off or some option is unchecked, and
                // false otherwise. unselectedCount is captured at bind, so a tap uses the count
                // from the last redraw.
                itemView.setOnClickListener(View.OnClickListener {
                    if (!BeymenApplication.clientPreferences.getBoolean(friendlyUrl) || unselectedCount != 0) {
                        onClickInterface.onFilterToggled(true)
                    }else{
                        onClickInterface.onFilterToggled(false)
                    }
                })
            }
        }

        class DefaultViewHolder(itemView: View) : ViewHolder(itemView) {
            private val tvAttributeTitle: TextView = itemView.findViewById(R.id.tv_attribute_title)
            private val tvAttributeSubTitle: TextView = itemView.findViewById(R.id.tv_attribute_sub)
            private val ivAttributeCheck: ImageView = itemView.findViewById(R.id.iv_attribute_check)

            fun bind(
                friendlyUrl: String,
                attributeList: List<AttributeOptionListItem>,
                actualPosition: Int,
                onClickInterface: OnClickFilter
            ) {

                // Indexes outside the list, such as -1 for an empty list with the select-all row,
                // return before anything in the row is touched.
                if (attributeList.size <= actualPosition) {
                    return
                }

                if (actualPosition < 0) {
                    return
                }
                // A true isDisabled disables the row view, shows filterMessage under the title and
                // greys the title. A null isDisabled counts as enabled.
                val isDisabled = attributeList[actualPosition].isDisabled == true
                itemView.isEnabled = !isDisabled
                tvAttributeSubTitle.visibility = if (isDisabled) View.VISIBLE else View.GONE
                
                if (isDisabled) {
                    tvAttributeSubTitle.text = attributeList[actualPosition].filterMessage
                }
                
                tvAttributeTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (isDisabled) R.color.list_item_price_color2
                        else R.color.black
                    )
                )

                if (actualPosition < 0 || actualPosition >= attributeList.size) return

                val currentItem = attributeList[actualPosition]


                // Set checked state
                ivAttributeCheck.visibility = if (currentItem.isChecked!!) View.VISIBLE else View.INVISIBLE

                // Set title
                tvAttributeTitle.text = currentItem.valueText

                // The tap re-counts unchecked options at click time. With the friendlyUrl
                // preference on, a tap goes through only while fewer options are unchecked than
                // selectAllMinOptionLimit: with a limit of 5, 3 unchecked passes and 5 is ignored,
                // and an unset limit of 0 blocks every tap. With the preference off, every tap
                // goes through. The icon is flipped locally, from isChecked as it was at bind.
                itemView.setOnClickListener { v ->
                    val unselectedCount = attributeList.count { option ->
                        option.isChecked == false
                    }
                    if (BeymenApplication.clientPreferences.getBoolean(friendlyUrl) &&
                        unselectedCount < (BeymenApplication.clientPreferences.settings.selectAllMinOptionLimit ?: 0)
                    ) {
                        ivAttributeCheck.visibility =
                            if (currentItem.isChecked!!) View.INVISIBLE
                            else View.VISIBLE
                        onClickInterface.onFilterSelected(v, actualPosition)
                    }
                    if (!BeymenApplication.clientPreferences.getBoolean(friendlyUrl)) {
                        ivAttributeCheck.visibility =
                            if (currentItem.isChecked!!) View.INVISIBLE
                            else View.VISIBLE
                        onClickInterface.onFilterSelected(v, actualPosition)
                    }
                }
            }
        }

        /**
         * The context is kept for the filter_price_info string resource.
         */
        class PriceViewHolder(val context: Context, itemView: View) :
            ViewHolder(itemView) {
            val etMinPrice: EditText = itemView.findViewById(R.id.etMinPrice)
            val etMaxPrice: EditText = itemView.findViewById(R.id.etMaxPrice)
            val priceInfo: TextView = itemView.findViewById(R.id.twPriceInfo)
            private lateinit var priceFromMinEtWithoutTl: String
            private lateinit var priceFromMaxEtWithoutTl: String

            /**
             * The bounds fixed so far, in normalized form. setPrices seeds them from any text
             * already in the fields, and the focus handlers in the companion object update them.
             */
            private var minPriceSetted: String? = null
            private var maxPriceSetted: String? = null
            /**
             * Kept so that a rebind removes the previous watcher before adding a new one, which
             * stops watchers from stacking on the reused EditText.
             */
            private var minPriceWatcher: TextWatcher? = null
            private var maxPriceWatcher: TextWatcher? = null

            private fun setPrices(
                attributeListItem: AttributeOptionListItem,
                customFilters: CustomFilterModel?,
                onClickInterface: OnClickFilter,
                onFocusChanged: OnFocusChange
            ) {
                // valueText is read as "min-max". A value without "-" gives the same number for
                // both bounds, so "250" yields 250 and 250. BigDecimal throws on a non-numeric
                // part.
                val minPrice = attributeListItem.valueText?.let { minMaxPrice ->
                    PriceFormatter.formatPrice(BigDecimal(minMaxPrice.substringBefore("-")))
                }
                val maxPrice = attributeListItem.valueText?.let { minMaxPrice ->
                    PriceFormatter.formatPrice(
                        BigDecimal(
                            minMaxPrice.substringAfter(
                                "-",
                                minMaxPrice
                            )
                        )
                    )
                }

                // The range is shown as hints, so empty fields still display the limits without
                // holding any text.
                etMinPrice.hint = minPrice
                etMaxPrice.hint = maxPrice

                // Update price info text with current min and max values
                priceInfo.text = context.getString(
                    R.string.filter_price_info,
                    "${minPrice ?: ""} - ${maxPrice ?: ""}"
                )

                // appliedPriceRange holds a previously applied range in the same "min-max" form. A field
                // is pre-filled from it only if the matching bound is present in customFilters.
                val constraint: String? = BeymenApplication.appliedPriceRange
                if (!constraint.isNullOrEmpty()) {
                    if (!customFilters?.priceFilter?.filteredMin.isNullOrEmpty()) {
                        // The min part is the text before "-", so a stored "300-900" fills the min
                        // field with 300 and the max field with 900.
                        etMinPrice.setText(
                            BeymenApplication.appliedPriceRange?.let {
                                PriceFormatter.formatPrice(
                                    BigDecimal(it.substringBefore("-"))
                                )
                            }
                        )
                    }
                    if (!customFilters?.priceFilter?.filteredMax.isNullOrEmpty()) {
                        etMaxPrice.setText(
                            BeymenApplication.appliedPriceRange?.let { max ->
                                PriceFormatter.formatPrice(
                                    BigDecimal(max.substringAfter("-", max))
                                )
                            }
                        )
                    }
                }

                // Any text in the fields, whether from the pre-fill above or left from an earlier
                // bind of this recycled view, becomes a fixed bound. An empty field keeps whatever
                // value the holder already held.
                if (etMinPrice.text.isNotEmpty()) {
                    minPriceSetted = etMinPrice.text.toString().normalizePrice()
                }
                if (etMaxPrice.text.isNotEmpty()) {
                    maxPriceSetted = etMaxPrice.text.toString().normalizePrice()
                }

                handlePrice(minPrice, maxPrice, onClickInterface,onFocusChanged)
            }

            /**
             * Builds "min-max" from the fixed bounds and fills a missing side from the matching
             * argument. In the min handler with no stored range, only minPriceSetted "300" gives
             * "300-" followed by the normalized range max.
             */
            private fun setValuesToApi(minPrice: String?, maxPrice: String?): String {
                if (minPriceSetted != null && maxPriceSetted != null) {
                    return "$minPriceSetted-$maxPriceSetted"
                } else if (maxPriceSetted != null && minPriceSetted == null) {
                    // The min side falls back to the normalized minPrice argument and prints
                    // "null" when that argument is null.
                    val second = minPrice?.let { it.normalizePrice() }
                    val first = maxPriceSetted
                    return "$second-$first"
                } else if (minPriceSetted != null && maxPriceSetted == null) {
                    val first = minPriceSetted
                    val second = maxPrice?.let { it.normalizePrice() }
                    return "$first-$second"
                }
                // With neither bound fixed, an empty string is returned.
                return ""
            }

            @SuppressLint("SetTextI18n")
            fun bind(
                attributeListItem: AttributeOptionListItem,
                customFilters: CustomFilterModel?,
                onClickInterface: OnClickFilter,
                onFocusChanged: OnFocusChange
            ) {
                setPrices(attributeListItem, customFilters, onClickInterface, onFocusChanged)
            }

            private fun handlePrice(
                minPrice: String?,
                maxPrice: String?,
                onClickInterface: OnClickFilter,
                onFocusChanged: OnFocusChange
            ) {

                // Both fields route through the companion object's handlers, which receive this
                // holder so they can read and write its fields.
                val minPriceFocusListener = View.OnFocusChangeListener { v, hasFocus ->
                    onMinPriceFocusChange(
                        onFocusChanged = onFocusChanged,
                        minPrice = minPrice,
                        onClickInterface = onClickInterface,
                        holder = this,
                        maxPrice = maxPrice,
                        v = v,
                        hasFocus = hasFocus
                    )
                }

                val maxPriceFocusListener = View.OnFocusChangeListener { v, hasFocus ->
                    onMaxPriceFocusChange(
                        onFocusChanged = onFocusChanged,
                        maxPrice = maxPrice,
                        onClickInterface = onClickInterface,
                        holder = this,
                        minPrice = minPrice,
                        v = v,
                        hasFocus = hasFocus
                    )
                }

                etMinPrice.onFocusChangeListener = minPriceFocusListener
                etMaxPrice.onFocusChangeListener = maxPriceFocusListener


                minPriceWatcher?.let { etMinPrice.removeTextChangedListener(it) }
                minPriceWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // "12a5" becomes "125TL" with the cursor before the suffix. The nested
                        // setText re-enters this watcher, but the text now ends with "TL", so it
                        // stops there.
                        if (!s.toString().contains("TL")) {
                            val cleanString = s.toString().filter { it.isDigit() }
                            etMinPrice.setText("$cleanString"+"TL")
                            etMinPrice.setSelection(cleanString.length)
                        }
                        // Prevent cursor from moving after "TL"
                        if (s.toString().contains("TL") && !s.toString().endsWith("TL")) {
                            val cleanString = s.toString().filter { it.isDigit() }
                            etMinPrice.setText("$cleanString"+"TL")
                            etMinPrice.setSelection(cleanString.length)
                        }
                    }
                }
                etMinPrice.addTextChangedListener(minPriceWatcher)

                maxPriceWatcher?.let { etMaxPrice.removeTextChangedListener(it) }
                maxPriceWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Same normalization as the min field: digits only, then "TL", with the
                        // cursor placed before the suffix.
                        if (!s.toString().contains("TL")) {
                            val cleanString = s.toString().filter { it.isDigit() }
                            etMaxPrice.setText("$cleanString"+"TL")
                            etMaxPrice.setSelection(cleanString.length)
                        }
                        // Prevent cursor from moving after "TL"
                        if (s.toString().contains("TL") && !s.toString().endsWith("TL")) {
                            val cleanString = s.toString().filter { it.isDigit() }
                            etMaxPrice.setText("$cleanString"+"TL")
                            etMaxPrice.setSelection(cleanString.length)
                        }
                    }
                }
                etMaxPrice.addTextChangedListener(maxPriceWatcher)

            }

            companion object {
                /**
                 * Every focus change is forwarded first. Clamping and reporting happen only when
                 * the field loses focus, and the report is sent even when a range bound is null.
                 */
                private fun onMinPriceFocusChange(onFocusChanged: OnFocusChange,minPrice: String?, onClickInterface: OnClickFilter,holder:PriceViewHolder, maxPrice: String?, v: View, hasFocus: Boolean) {
                    onFocusChanged.onFocusChanged(hasFocus)
                    if (!hasFocus) {
                        if (minPrice != null && maxPrice != null) {
                            holder.priceFromMinEtWithoutTl = holder.etMinPrice.text.toString().normalizePrice()
                            // maxPriceWithoutTl holds the range minimum with "TL" removed and
                            // trimmed. The BigDecimal calls below need it to be a plain number.
                            val maxPriceWithoutTl = minPrice.replace("TL", "").trim()

                            if (holder.priceFromMinEtWithoutTl.isNotEmpty()) {
                                // A typed min below the range minimum is raised to it, so with
                                // range 100, typing 40 gives 100; otherwise the typed value is
                                // reformatted. minPriceSetted then takes the normalized field
                                // text.
                                if (BigDecimal(holder.priceFromMinEtWithoutTl) < BigDecimal(maxPriceWithoutTl)) {
                                    if (holder.etMinPrice.text.toString().isNotEmpty()) {
                                        holder.etMinPrice.setText(PriceFormatter.formatPrice(BigDecimal(maxPriceWithoutTl)))
                                        holder.minPriceSetted =
                                            holder.etMinPrice.text.toString().normalizePrice()
                                    }
                                } else {
                                    if (holder.etMinPrice.text.toString().isNotEmpty()) {
                                        holder.etMinPrice.setText(
                                            PriceFormatter.formatPrice(
                                                BigDecimal(
                                                    holder.priceFromMinEtWithoutTl
                                                )
                                            )
                                        )
                                        holder.minPriceSetted =
                                            holder.etMinPrice.text.toString().normalizePrice()
                                    }
                                }

                                // When a max was already chosen, a min above it and above the
                                // range max is set to the chosen max. A min above the chosen max
                                // but under the range max drops to the chosen max.
                                val maxPriceSetted = holder.maxPriceSetted
                                if (maxPriceSetted != null) {
                                    //eğer min deger max setted büyükse
                                    if (holder.priceFromMinEtWithoutTl.parsePriceToBigDecimal().compareTo(maxPriceSetted.parsePriceToBigDecimal()) > 0 &&
                                        //eğer min deger max get büyükse
                                        holder.priceFromMinEtWithoutTl.parsePriceToBigDecimal().compareTo(maxPrice.parsePriceToBigDecimal()) > 0) {

                                        if (holder.etMinPrice.text.toString().isNotEmpty()) {
                                            holder.etMinPrice.setText(PriceFormatter.formatPrice(BigDecimal(maxPriceSetted)))
                                            holder.minPriceSetted = maxPriceSetted.normalizePrice()
                                        }
                                    } else if (holder.priceFromMinEtWithoutTl.parsePriceToBigDecimal().compareTo(maxPriceSetted.parsePriceToBigDecimal()) > 0 && holder.priceFromMinEtWithoutTl.parsePriceToBigDecimal().compareTo(maxPrice.parsePriceToBigDecimal()) < 0){
                                        holder.etMinPrice.setText(PriceFormatter.formatPrice(
                                            BigDecimal(
                                                maxPriceSetted
                                            )
                                        ))
                                        holder.minPriceSetted = maxPriceSetted.normalizePrice()
                                    }
                                } else {
                                    // With no max fixed, a min above the range max is replaced by
                                    // the range max text.
                                    if (holder.priceFromMinEtWithoutTl.parsePriceToBigDecimal().compareTo(maxPrice.parsePriceToBigDecimal()) > 0) {
                                        if (holder.etMinPrice.text.toString().isNotEmpty()) {
                                            holder.etMinPrice.setText(maxPrice)
                                            holder.minPriceSetted = maxPrice.normalizePrice()
                                        }
                                    }
                                }
                            } else {
                                // Clearing the min field fixes minPriceSetted at the normalized
                                // range minimum, so it is non-null in the report.
                                holder.minPriceSetted = minPrice.normalizePrice()
                            }
                        }




                        // With no stored range, the max side of the result comes from the range
                        // max. Otherwise it comes from the max part of appliedPriceRange.
                        if (BeymenApplication.appliedPriceRange.isNullOrEmpty()){
                            // The two booleans tell the receiver which bounds are now fixed. The
                            // position is the holder's position at the time of the report.
                            onClickInterface.onFilterSelected(
                                holder.setValuesToApi(
                                    holder.minPriceSetted,
                                    maxPrice
                                ), holder.position,holder.minPriceSetted != null, holder.maxPriceSetted != null
                            )
                        }else{
                            onClickInterface.onFilterSelected(
                                holder.setValuesToApi(
                                    holder.minPriceSetted,
                                    BeymenApplication.appliedPriceRange
                                        ?.let { PriceFormatter.formatPrice(BigDecimal(it.substringAfter("-", it))) }
                                ), holder.position,holder.minPriceSetted != null, holder.maxPriceSetted != null
                            )
                        }

                    }
                }

                /**
                 * Mirrors the min handler for the max field, with the clamping directions
                 * reversed.
                 */
                private fun onMaxPriceFocusChange(onFocusChanged: OnFocusChange,maxPrice: String?, onClickInterface: OnClickFilter,holder:PriceViewHolder, minPrice: String?, v: View, hasFocus: Boolean) {

                    onFocusChanged.onFocusChanged(hasFocus)
                    if (!hasFocus) {
                        if (maxPrice != null && minPrice != null) {
                            holder.priceFromMaxEtWithoutTl = holder.etMaxPrice.text.toString().normalizePrice()
                            val maxPriceWithoutTl = maxPrice.let {
                                it.normalizePrice()
                            }

                            if (holder.priceFromMaxEtWithoutTl.isNotEmpty()) {

                                // A typed max above the range maximum is lowered to it, so with
                                // range 2500, typing 3000 gives 2500. maxPriceSetted then takes
                                // the normalized field text.
                                if (BigDecimal(holder.priceFromMaxEtWithoutTl) > BigDecimal(maxPriceWithoutTl)) {
                                    if (holder.etMaxPrice.text.toString().isNotEmpty()) {
                                        holder.etMaxPrice.setText(PriceFormatter.formatPrice(BigDecimal(maxPriceWithoutTl)))
                                    }
                                    holder.maxPriceSetted =
                                        holder.etMaxPrice.text.toString().normalizePrice()
                                } else {
                                    if (holder.etMaxPrice.text.toString().isNotEmpty()) {
                                        holder.etMaxPrice.setText(
                                            PriceFormatter.formatPrice(
                                                BigDecimal(
                                                    holder.priceFromMaxEtWithoutTl
                                                )
                                            )
                                        )
                                        holder.maxPriceSetted =
                                            holder.etMaxPrice.text.toString().normalizePrice()
                                    }
                                }

                                val minPriceSetted = holder.minPriceSetted
                                // With a min fixed, a typed max below it becomes the fixed min.
                                // Otherwise, a max above the range max becomes the range max text,
                                // and one below the range min becomes the range min text. Example:
                                // fixed min 300 and typed 200 gives 300. All checks use the typed
                                // value.
                                if (minPriceSetted != null) {
                                    if (holder.priceFromMaxEtWithoutTl.parsePriceToBigDecimal().compareTo(minPriceSetted.parsePriceToBigDecimal()) < 0) {
                                        if (holder.etMaxPrice.text.toString().isNotEmpty()) {
                                            holder.etMaxPrice.setText(PriceFormatter.formatPrice(BigDecimal(minPriceSetted)))
                                            holder.maxPriceSetted = minPriceSetted.normalizePrice()
                                        }
                                    }else{
                                        if (holder.priceFromMaxEtWithoutTl.parsePriceToBigDecimal().compareTo(maxPrice.parsePriceToBigDecimal()) > 0) {
                                            if (holder.etMaxPrice.text.toString().isNotEmpty()) {
                                                holder.etMaxPrice.setText(maxPrice)
                                                holder.maxPriceSetted = maxPrice.normalizePrice()
                                            }
                                        }else if (holder.priceFromMaxEtWithoutTl.parsePriceToBigDecimal().compareTo(minPrice.parsePriceToBigDecimal()) < 0) {
                                            holder.etMaxPrice.setText(minPrice)
                                            holder.maxPriceSetted = minPrice.normalizePrice()
                                        }
                                    }
                                }else{
                                    if (holder.priceFromMaxEtWithoutTl.parsePriceToBigDecimal().compareTo(minPrice.parsePriceToBigDecimal()) < 0) {
                                        if (holder.etMaxPrice.text.toString().isNotEmpty()) {
                                            holder.etMaxPrice.setText(minPrice)
                                            holder.maxPriceSetted = minPrice.normalizePrice()
                                        }
                                    }
                                }
                            } else {
                                // Clearing the max field fixes maxPriceSetted at the normalized
                                // range maximum.
                                holder.maxPriceSetted = maxPrice.normalizePrice()
                            }
                        }

                        // The min side of the result is taken from the range min, or from
                        // appliedPriceRange when a stored range exists.
                        if (BeymenApplication.appliedPriceRange.isNullOrEmpty()){
                            onClickInterface.onFilterSelected(
                                holder.setValuesToApi(
                                    minPrice,
                                    holder.maxPriceSetted
                                ), holder.position,holder.minPriceSetted != null, holder.maxPriceSetted != null
                            )
                        }else{
                            onClickInterface.onFilterSelected(
                                holder.setValuesToApi(
                                    minPrice,
                                    BeymenApplication.appliedPriceRange
                                        ?.let { PriceFormatter.formatPrice(BigDecimal(it.substringAfter("-", it))) }
                                ), holder.position,holder.minPriceSetted != null, holder.maxPriceSetted != null
                            )
                        }

                    }
                }

            }
        }
    }
}
