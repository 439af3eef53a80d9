/*
 * Builds one dropdown row per resale attribute, where the user picks an option from a popup menu
 * or types a brand name. updateAttributes loads the attributes and any saved choices.
 * onBindViewHolder sets the hint, info button and selector text, replays single-option and saved
 * choices, then has the holder rebuild its menu and brand text watcher. Every choice, whether
 * tapped, typed, defaulted or restored, passes through onRowOptionSelected, which records it and
 * forwards it to onOptionSelected. context, onOptionSelected and selectedOptions must be assigned
 * before the first update or bind.
 */
package com.telnedex.beymen.preowned

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.preowned.AttributeOption
import com.telnedex.beymen.model.responses.preowned.ResellAtributesResponse

import listeners.ViewClickListener

class PreOwnedProductAttributesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    /**
     * Receives row position, option index, typed brand text and brand option index. It is also
     * called during binding, since single-option rows and restored choices report again each time
     * their row is bound.
     */
    lateinit var onOptionSelected: (Int, Int, String?, Int?) ->Unit
    /**
     * Must be assigned before updateAttributes, which clears and refills it in place; binding
     * reads it by row position.
     */
    lateinit var selectedOptions: ArrayList<AttributeOption>
    var attributeList: MutableList<ResellAtributesResponse >?= mutableListOf()
    /** Option index chosen in each row, by row position. */
    val selectedIndexList = HashMap<Int, Int>()
    /** The option chosen in the first and in the second row, which the submit passes on. */
    val sort1List = ArrayList<String>()
    val sort2List = ArrayList<String>()

    /** Keeps a row's choice, then reports it to the screen; typed brand text (with its option index) is only reported. */
    private fun onRowOptionSelected(sectionIndex: Int, itemIndex: Int, otherBrandText: String?, otherBrandAttributeIndex: Int?) {
        // getOrNull at both levels turns an out-of-range row or option index into null, so nothing
        // is stored but the callback still fires; for a row with 3 options, itemIndex 5 only
        // reaches onOptionSelected, as does typed text from a row no longer in the adapter, whose
        // position is -1.
        val option = attributeList?.getOrNull(sectionIndex)?.attributeOptions?.getOrNull(itemIndex)
        if (option != null && otherBrandAttributeIndex == null) {
            selectedIndexList[sectionIndex] = itemIndex
            // Only rows 0 and 1 feed a sort list, and each list is cleared first so it holds at
            // most one name; other rows are kept only in selectedIndexList.
            when (sectionIndex) {
                0 -> { sort1List.clear(); sort1List.add(option.displayName) }
                1 -> { sort2List.clear(); sort2List.add(option.displayName) }
            }
        }
        onOptionSelected.invoke(sectionIndex, itemIndex, otherBrandText, otherBrandAttributeIndex)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //UI elements in preowned_attribute_dropdown_item layout
        companion object {
            const val DEFAULT_INDEX = 0
        }
        private val selectorButton: TextInputEditText = view.findViewById(R.id.selectorButton)
        private val attributeTitleLayout: TextInputLayout = view.findViewById(R.id.tvAttributeTitle)
        private val detailedInfoButton: AppCompatTextView =
            view.findViewById(R.id.tvDetailedInfoButton)
        private val otherBrandEditText: TextInputEditText = view.findViewById(R.id.etPreOwnedOtherBrand)
        private val otherBrandLayout: TextInputLayout = view.findViewById(R.id.textInputLayoutOtherBrand)
        /**
         * Kept so the next bind can detach it before a new watcher is added.
         */
        var otherBrandTextWatcher: TextWatcher? = null

        fun getOtherBrandEditText(): TextInputEditText = otherBrandEditText

        fun getSelectorButton(): TextInputEditText = selectorButton

        fun getOtherBrandLayout(): TextInputLayout = otherBrandLayout

        fun getAttributeTitleLayout(): TextInputLayout = attributeTitleLayout

        fun getDetailedInfoButton(): AppCompatTextView = detailedInfoButton

        fun initCategorySelectionPopupMenu(
            isBrandSelected : Boolean,
            context: Context,
            attributeOptions: List<AttributeOption>,
            onItemClicked: (Int, Int, String?, Int?) -> Unit
        ) {
            val popupMenu = PopupMenu(context, selectorButton)
            val menu = popupMenu.menu

            // Each option becomes a menu item whose id is its index in attributeOptions; the
            // findItem check skips an id already in the menu.
            attributeOptions.forEachIndexed { mIndex, mAttributeOption->
                val menuItem = menu.findItem(mIndex)
                if(menuItem==null) {
                    menu.add(Menu.NONE, mIndex, Menu.NONE, mAttributeOption.displayName)
                }
            }

            popupMenu.setOnMenuItemClickListener(
                AttributeMenuItemClickListener(isBrandSelected, this, onItemClicked)
            )

            //Get the index of the option whose display code starts with brand.
            var otherBrandIndex = 1
            // The loop keeps going after a match, so the last matching option wins, and with no
            // match the index stays 1; for display codes a, brandX, brand_other the index is 2.
            attributeOptions.forEachIndexed { mIndex, mAttributeOption ->
                if (mAttributeOption.displayCode.startsWith("brand",ignoreCase = true)) {
                    otherBrandIndex = mIndex
                }
            }

            // The watcher of the previous bind is removed in onBindViewHolder, so only one is
            // active at a time.
            otherBrandTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No implementation needed
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // No implementation needed
                }

                // Runs after every edit, so each keystroke reports the whole current text, and
                // absoluteAdapterPosition is read at that moment, not at bind time.
                override fun afterTextChanged(s: Editable?) {
                    //Report the entered brand text together with the brand option index
                    onItemClicked.invoke(absoluteAdapterPosition, DEFAULT_INDEX, s.toString(), otherBrandIndex)
                }
            }.also { otherBrandEditText.addTextChangedListener(it) }
            // Setting the click listener replaces the one from the previous bind, so only the
            // newest popup opens.
            selectorButton.setOnClickListener { popupMenu.show() }
        }
    }

    /**
     * A null mSelectedOptions keeps the current selections; an empty mAttributeList keeps the
     * current rows and skips the redraw, even if the selections changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateAttributes(
        mSelectedOptions: ArrayList<AttributeOption>?,
        mAttributeList: MutableList<ResellAtributesResponse>
    ) {
        mSelectedOptions?.let {
            selectedOptions.clear()
            selectedOptions.addAll(it)
        }
        if(mAttributeList.isNotEmpty()) {
            attributeList?.clear()
            attributeList?.addAll(mAttributeList)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return attributeList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val preOwnedHolder = holder as ViewHolder
        // The old watcher is detached before any text is set, so restoring a brand name below is
        // not reported as typed; the new watcher is only added at the end by
        // initCategorySelectionPopupMenu.
        preOwnedHolder.otherBrandTextWatcher?.let { preOwnedHolder.getOtherBrandEditText().removeTextChangedListener(it) }
        val currentAttributeItem = attributeList ?: return
        // A copy, so swapping its last entry for the other-brand option changes only the menu, not
        // the row's stored options.
        val attributeOptions = ArrayList(currentAttributeItem[position].attributeOptions)

        currentAttributeItem[position].isMandatory = true

        //Check attribute is mandatory and set EditText hint
        if (currentAttributeItem[position].isMandatory == true) {
            // The asterisk is appended to the name, so a displayName of Size shows as Size*.
            preOwnedHolder.getAttributeTitleLayout().hint = "${currentAttributeItem[position].displayName}*"
        } else {
            preOwnedHolder.getAttributeTitleLayout().hint = currentAttributeItem[position].displayName.toString()
        }

        //If attribute display code is condition or iyi shows the detailed info button
        if (currentAttributeItem[position].displayCode.startsWith("condition", true)
            || currentAttributeItem[position].displayCode.startsWith("iyi", true)) {
            preOwnedHolder.getDetailedInfoButton().visibility = View.VISIBLE
            preOwnedHolder.getDetailedInfoButton().setOnClickListener(
                ViewClickListener(this, 7)
            )
        } else {
            preOwnedHolder.getDetailedInfoButton().visibility = View.GONE
        }

        //If attribute option has only one option then this option is the default value.
        if (currentAttributeItem[position].attributeOptions.size == 1) {
            // A single option is shown as fixed text in a disabled selector and is reported as
            // chosen on every bind, with index 0 and no brand index.
            preOwnedHolder.getSelectorButton().setTextColor(ContextCompat.getColor(context, R.color.basket_item_attribute))
            preOwnedHolder.getSelectorButton().isEnabled = false
            preOwnedHolder.getSelectorButton().isClickable = false
            preOwnedHolder.getSelectorButton().setText(attributeOptions[0].displayName)
            onRowOptionSelected(position, 0, "", null)
        } else {
            preOwnedHolder.getSelectorButton().setTextColor(ContextCompat.getColor(context, R.color.hint_gray))
            preOwnedHolder.getSelectorButton().isEnabled = true
            preOwnedHolder.getSelectorButton().isClickable = true
            preOwnedHolder.getSelectorButton().setText("")
            preOwnedHolder.getOtherBrandLayout().visibility = View.GONE
        }

        //Set options if options selected before
        if (selectedOptions.isNotEmpty() && selectedOptions.size >= currentAttributeItem.size) {
            // Saved choices are restored only when selectedOptions has an entry for every row, and
            // are read by row position, so they must be in row order; 4 rows with 3 saved options
            // skip this.
            val selectedOption = selectedOptions[position]
            preOwnedHolder.getSelectorButton().setText(selectedOption.displayName)
            //if label code is brand check the options
            if (selectedOption.labelCode?.startsWith("brand",ignoreCase = true) == true) {
                //Check other brand is selected
                val isSelectedOther = currentAttributeItem[position].attributeOptions.any { it.isSelected && !it.otherBrandText.isNullOrEmpty() }
                // When the row holds a typed brand, the selector shows the literal Diğer, the
                // menu's last entry is swapped for an option with display code other, and the
                // saved text fills the brand field; removeLast needs at least one option.
                if (isSelectedOther) {
                    preOwnedHolder.getSelectorButton().setText("Diğer")
                    attributeOptions.removeLast()
                    attributeOptions.add(AttributeOption(
                        displayName = "Diğer"
                        , displayCode = "other"
                        ,label = "Marka"
                        ,labelCode = "brand"))
                    preOwnedHolder.getOtherBrandEditText().setText(selectedOption.otherBrandText)
                    preOwnedHolder.getOtherBrandLayout().visibility = View.VISIBLE
                } else {
                    preOwnedHolder.getOtherBrandLayout().visibility = View.GONE
                }
            } else {
                preOwnedHolder.getOtherBrandLayout().visibility = View.GONE
            }
            //get option index and invoke onOptionSelected
            currentAttributeItem[position].attributeOptions.forEachIndexed { index, option ->
                if (option.displayCode.equals(selectedOption.displayCode,ignoreCase = true)) {
                    // Every option whose display code matches, ignoring case, is reported, so with
                    // duplicate codes the last match is the index left in selectedIndexList.
                    onRowOptionSelected(position, index, "", null)
                }
            }
        }

        //show dropdown menu list when user clicks
        preOwnedHolder.initCategorySelectionPopupMenu(
            currentAttributeItem[position].displayCode.startsWith("brand", ignoreCase = true)
            , context
            , attributeOptions,
            ::onRowOptionSelected
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.preowned_attribute_dropdown_item,
                parent,
                false
            )
        return ViewHolder(view)
    }
}
