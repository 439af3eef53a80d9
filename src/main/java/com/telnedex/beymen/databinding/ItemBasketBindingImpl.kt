/*
 * Binds one CartItemModel to a basket row: product image, brand and display name, stock warning,
 * quantity text, delivery date, gift-wrap checkbox, and size and color attribute views. setItem
 * and invalidateAll each set a bit in mDirtyFlags and schedule a rebind. executeBindings takes and
 * clears those bits and, when either is set, reads every field from the item and writes all bound
 * views together. The item is not observed, so a change to its fields shows only after setItem or
 * invalidateAll is called again.
 */
package com.telnedex.beymen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.telnedex.beymen.R
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.utils.bindingAdapters.bindAttributes
import com.telnedex.beymen.utils.bindingAdapters.bindText
import com.telnedex.beymen.utils.bindingAdapters.loadImage

/**
 * Slots come from the 35-entry array that mapBindings fills. The superclass receives 26 of them,
 * mixing views bound below with id-only views such as the price and promotion views.
 */
class ItemBasketBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, mboundView0: Array<Any?>) : ItemBasketBinding(bindingComponent, root, mboundView0[11] as AppCompatCheckBox, mboundView0[1] as AppCompatImageView, mboundView0[17] as LinearLayout, mboundView0[26] as LinearLayoutCompat, mboundView0[21] as LinearLayout, mboundView0[32] as RelativeLayout, mboundView0[2] as AppCompatTextView, mboundView0[3] as AppCompatTextView, mboundView0[18] as AppCompatTextView, mboundView0[9] as AppCompatTextView, mboundView0[28] as AppCompatTextView, mboundView0[7] as AppCompatTextView, mboundView0[5] as AppCompatTextView, mboundView0[4] as AppCompatTextView, mboundView0[30] as AppCompatTextView, mboundView0[10] as TextView, mboundView0[19] as TextView, mboundView0[20] as TextView, mboundView0[23] as TextView, mboundView0[24] as TextView, mboundView0[22] as TextView, mboundView0[8] as AppCompatTextView, mboundView0[33] as TextView, mboundView0[25] as AppCompatTextView, mboundView0[6] as AppCompatTextView, mboundView0[31] as AppCompatTextView) {
    /**
     * Bits: 0x1 means the item was set and 0x2 a full invalidation. The starting value -1 sets
     * every bit until init's invalidateAll replaces it with 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * No layouts are included here, hence null in place of an include table.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sViewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only the local bits count, because this binding has no child bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Nothing is registered for observation, so a field change never marks this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Variable id 3 is the item, the same id that setItem notifies.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 3) return false
        setItem(variable as CartItemModel?)
        return true
    }

    /**
     * Marks 0x1, notifies id 3 and schedules a rebind; the views change only when executeBindings
     * runs.
     */
    override fun setItem(Item: CartItemModel?) {
        mItem = Item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    /**
     * Copies and clears the dirty bits under the lock, then rebinds every view when 0x1 or 0x2 is
     * set; with neither set, nothing is written.
     */
    public override fun executeBindings() {
        var itemIsGiftWrapAvailable: Boolean? = null
        var itemIsGift: Boolean? = null
        var itemVariantStockNotEnoughText: String? = null
        var itemGiftWrapAvailableBooleanTrue = false
        var itemGiftBooleanTrue = false
        var itemVariantStockNotEnoughTextIsNotEmpty = false
        var itemQuantityIsNotEmpty = false
        var itemCartItemPictureUrl: String? = null
        var itemDisplayName: String? = null
        var itemAttributes: ArrayList<AttributeModel>? = null
        var itemBrandName: String? = null
        var itemQuantityString: String? = null
        var itemQuantity: String? = null
        var itemGiftVisibilityInt = 0
        var itemQuantityVisibilityInt = 0
        var itemDeliveryDate: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item: CartItemModel? = mItem
        if (dirtyFlags and 0x3L != 0L) {
            // A null item leaves every value null. The steps below turn that into false gift
            // flags, a null stock text and a visible quantity.
            if (item != null) {
                // read item.giftWrapAvailable
                itemIsGiftWrapAvailable = item.isGiftWrapAvailable
                // read item.displayName
                itemDisplayName = item.displayName
                // read item.cartItemPictureUrl
                itemCartItemPictureUrl = item.cartItemPictureUrl
                // read item.variantStockNotEnoughText
                itemVariantStockNotEnoughText = item.variantStockNotEnoughText
                // read item.quantity
                itemQuantity = item.quantity
                // read item.deliveryDate
                itemDeliveryDate = item.deliveryDate
                // read item.gift
                itemIsGift = item.isGift
                // read item.brandName
                itemBrandName = item.brandName
                // read item.attributes
                itemAttributes = item.attributes
            }


            // read item.giftWrapAvailable == true
            itemGiftWrapAvailableBooleanTrue = ViewDataBinding.safeUnbox(itemIsGiftWrapAvailable)
            // read the quantity text from item.quantity
            itemQuantityString = this.tvQuantity.getResources().getString(com.telnedex.beymen.R.string.basket_product_quantity, itemQuantity)
            // read item.gift == true
            itemGiftBooleanTrue = ViewDataBinding.safeUnbox(itemIsGift)
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = if (itemGiftWrapAvailableBooleanTrue) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
            }
            // read !item.variantStockNotEnoughText.empty
            itemVariantStockNotEnoughTextIsNotEmpty = !(itemVariantStockNotEnoughText?.isEmpty() ?: false)
            // read !item.quantity.empty
            itemQuantityIsNotEmpty = !(itemQuantity?.isEmpty() ?: false)
            // read item.giftWrapAvailable ? View.VISIBLE : View.GONE
            itemGiftVisibilityInt = if (itemGiftWrapAvailableBooleanTrue) {View.VISIBLE} else {View.GONE}
            // Null stock text counts as not empty, because the null check falls back to false
            // before the negation: null gives true, while "" gives false.
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = if (itemVariantStockNotEnoughTextIsNotEmpty) {
                    dirtyFlags or 0x80L
                } else {
                    dirtyFlags or 0x40L
                }
            }
            // Quantity follows the same rule, so only "" hides tvQuantity, and a null quantity
            // keeps it visible.
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = if (itemQuantityIsNotEmpty) {
                    dirtyFlags or 0x8L
                } else {
                    dirtyFlags or 0x4L
                }
            }
            // read item.quantity.empty ? View.GONE : View.VISIBLE
            itemQuantityVisibilityInt = if (itemQuantityIsNotEmpty) {View.VISIBLE} else {View.GONE}
        }
        // read item.variantStockNotEnoughText.empty ? empty text : item.variantStockNotEnoughText
        val itemStockText: String? = if (dirtyFlags and 0x3L != 0L) {
            // Empty stock text is passed on as "", and null stays null, since the not-empty flag
            // is true for null.
            if (!itemVariantStockNotEnoughTextIsNotEmpty) "" else itemVariantStockNotEnoughText
        } else null
        if (dirtyFlags and 0x3L != 0L) {
            // The checkbox follows item.gift and is written only when its state differs. It is
            // shown only when giftWrapAvailable is true, with null read as false through
            // safeUnbox.
            if (itemCheckbox.isChecked != itemGiftBooleanTrue) {
                itemCheckbox.isChecked = itemGiftBooleanTrue
            }
            itemCheckbox.visibility = itemGiftVisibilityInt
            loadImage(this.ivProductImage, itemCartItemPictureUrl)
            bindText(this.tvProductDescMain, itemBrandName)
            bindText(this.tvProductDesc, itemDisplayName)
            bindText(this.tvVariantStockNotEnoughInfo, itemStockText)
            // show the size attribute when the item has one
            if (itemAttributes != null && itemAttributes.size > 0) {
                val sizeText = itemAttributes.firstOrNull { it.attributeCode == "size" }?.valueText ?: ""
                if (sizeText.length > 0) {
                    tvSelectedSize.visibility = View.VISIBLE
                    tvSelectedSize.text = sizeText
                }
            }
            // bindAttributes then receives the same view and the whole attribute list, after the
            // size text above has been written.
            bindAttributes(this.tvSelectedSize, itemAttributes)
            // show the color attribute when the item has one
            tvSelectedColor.visibility = View.GONE
            if (itemAttributes != null && itemAttributes.size > 0) {
                val colorText = itemAttributes.firstOrNull { it.attributeCode == "color" }?.valueText ?: ""
                if (colorText.length > 0) {
                    tvSelectedColor.visibility = View.VISIBLE
                    tvSelectedColor.text = colorText
                }
            }
            // The header repeats the same lookup, so it is visible exactly when tvSelectedColor
            // is.
            tvSelectedColorHeader.visibility = View.GONE
            if (itemAttributes != null && itemAttributes.size > 0) {
                val colorText = itemAttributes.firstOrNull { it.attributeCode == "color" }?.valueText ?: ""
                if (colorText.length > 0) {
                    tvSelectedColorHeader.visibility = View.VISIBLE
                }
            }
            TextViewBindingAdapter.setText(this.tvDesiredDeliveryDate, itemDeliveryDate)
            // The quantity text comes from the basket_product_quantity string with item.quantity
            // as its argument, formatted earlier in this pass.
            bindText(this.tvQuantity, itemQuantityString)
            tvQuantity.visibility = itemQuantityVisibilityInt
            // tvSelectedColorSize receives the full attribute list through bindAttributes.
            bindAttributes(this.tvSelectedColorSize, itemAttributes)
        }
    }

    /**
     * Clears the bound views' tags once mapBindings has used them, tags the root with this binding
     * and schedules the first pass through invalidateAll.
     */
    init {
        this.itemCheckbox.setTag(null)
        this.ivProductImage.setTag(null)
        (mboundView0[0] as RelativeLayout).setTag(null)
        this.tvProductDescMain.setTag(null)
        this.tvProductDesc.setTag(null)
        this.tvVariantStockNotEnoughInfo.setTag(null)
        this.tvSelectedSize.setTag(null)
        this.tvSelectedColor.setTag(null)
        this.tvSelectedColorHeader.setTag(null)
        this.tvDesiredDeliveryDate.setTag(null)
        this.tvQuantity.setTag(null)
        this.tvSelectedColorSize.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    companion object {
        /**
         * Maps the ids of views without binding expressions to slots 12 to 34 of the mapBindings
         * array; several of these slots go to the superclass constructor.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(com.telnedex.beymen.R.id.viewLine, 12)
            sViewsWithIds.put(com.telnedex.beymen.R.id.viewContainer, 13)
            sViewsWithIds.put(com.telnedex.beymen.R.id.clProductContainer, 14)
            sViewsWithIds.put(com.telnedex.beymen.R.id.clProductInfoContainer, 15)
            sViewsWithIds.put(com.telnedex.beymen.R.id.llPriceContainer, 16)
            sViewsWithIds.put(com.telnedex.beymen.R.id.llBasketItemDiscountValue, 17)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvBasketItemDiscountValue, 18)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvPrice1, 19)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvPrice2, 20)
            sViewsWithIds.put(com.telnedex.beymen.R.id.llPriceNotes, 21)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvPriceNote, 22)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvPrice3, 23)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvPrice32, 24)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvQuantityLimit, 25)
            sViewsWithIds.put(com.telnedex.beymen.R.id.llDeliveryDateContainer, 26)
            sViewsWithIds.put(com.telnedex.beymen.R.id.basketItemActionsLayout, 27)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvBasketMoveToFavorite, 28)
            sViewsWithIds.put(com.telnedex.beymen.R.id.verticalLine, 29)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvDeleteBasketItem, 30)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvTwentyFourHourCargo, 31)
            sViewsWithIds.put(com.telnedex.beymen.R.id.llPromotionInfoContainer, 32)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvPromotionCampaign, 33)
            sViewsWithIds.put(com.telnedex.beymen.R.id.textView5, 34)
        }
    }
}
