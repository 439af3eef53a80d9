/*
 * Binds a list of order items into rows that work in one of two modes, chosen at construction by
 * isEasyReturnMode: a selection mode, where the user ticks items, picks a reason from a popup menu
 * and adds a note and photos, and a result mode, which shows what was submitted for each item.
 * onBindViewHolder first fills the product and price views that both modes share, then branches on
 * the mode. Selection state is kept outside the rows: the owner sets cancelReturnItems and
 * itemImagesByPosition, notes live in an application-wide map keyed by order item ID, and result
 * rows read the application's selectedCancelReturnItems by position. Row events go back to the
 * owner through ListItemListener, and the flags showValidationErrors and showPhotoLimitWarning
 * each take effect on the next bind that reads them, which then resets them.
 */
package com.telnedex.beymen.ui.cancellable.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.EasyReturnImagesAdapter
import com.telnedex.beymen.adapter.HorizontalImageAdapter
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.utils.ImageType
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.NpaGridLayoutManager
import com.telnedex.beymen.utils.Utils

class CancellableAdapter(activity: FragmentActivity, cancellableOrderItems: java.util.ArrayList<CancellableOrderItem>, listItemListener: ListItemListener, isEasyReturnMode: Boolean, cancelReasons: List<CancelReasonsItem>?, isCancellable: Boolean, showReasonText: Boolean) : RecyclerView.Adapter<CancellableAdapter.ViewHolder>() {
    val activity: Activity = activity
    /**
     * Holds the caller's list itself (assigned in init, not copied), so the owner's later changes
     * to it show up after it calls a notify method.
     */
    private val cancellableOrderItems: MutableList<CancellableOrderItem>
    val listItemListener: ListItemListener
    val isEasyReturnMode: Boolean
    val cancelReasons: List<CancelReasonsItem>?
    private val isCancellable: Boolean
    private val showReasonText: Boolean
    /**
     * Reason choices made so far, matched to rows by orderItemId in onBindViewHolder. The owner
     * replaces or fills this list; the adapter only reads it.
     */
    var cancelReturnItems: MutableList<CancelReturnItem>
    var allowSelection: Boolean
    /**
     * Passed unchanged to onNoteTextChanged as its isCheckBoxOpen argument whenever the note text
     * changes.
     */
    var allowEdit: Boolean
    /**
     * One-shot flag. When set, the next selection-mode bind whose item is in cancelReturnItems
     * marks a missing reason in red and shows toasts for a missing note or missing photos, then
     * resets the flag to false. Rows bound after that one show no errors.
     */
    var showValidationErrors: Boolean
    /**
     * One-shot flag read in onBindViewHolder. The first selection-mode bind that runs while it is
     * set shows the photo-limit warning if that position holds exactly 5 bitmaps, and that bind
     * clears the flag either way.
     */
    var showPhotoLimitWarning: Boolean
    /**
     * Picked photo bitmaps keyed by adapter position, not by order item ID. A key is present only
     * for positions that have a list, and a row builds its thumbnail grid only when its key
     * exists.
     */
    var itemImagesByPosition: HashMap<Int, MutableList<Bitmap>>
    /**
     * Takes the caller's map by reference rather than copying it. It clears focus from whatever
     * view in the activity holds it, so a focused note field loses focus before the row is
     * rebound. notifyItemChanged then rebinds only the given position, so thumbnail changes for
     * other positions stay hidden until those rows are rebound.
     */
    fun updateItemImages(list: java.util.HashMap<Int, MutableList<Bitmap>>, position: Int) {
        this.itemImagesByPosition = list
        val view = activity.currentFocus
        view?.clearFocus()
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return cancellableOrderItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = cancellableOrderItems[position]
        // Asks for a 400-wide image URL, and Glide then scales the result to 400×400, showing
        // product_placeholder while it loads.
        val imageUrl = CDNImageResizer.getResizedImageUrl(model.ImageUrl, "400", null)
        val requestOptions = RequestOptions()
            .override(400, 400)
            .placeholder(R.drawable.product_placeholder)
        ImageViewManager.loadImageInto(activity, requestOptions, imageUrl, holder.productImage)
        // Reads the same settings value for every row, so all rows show the same cargo label.
        val twentyFourHourCargoName = BeymenApplication.getClientPreferences().getSettings().twentyFourHoursCargoDisplayName
        holder.cargoText.text = twentyFourHourCargoName
        holder.displayName.text = model.DisplayName
        holder.brandName.text = model.AttributeValue3
        // The quantity label is fixed at 1 and never read from the model.
        holder.itemCount.text = ": 1"
        // The size row, which fills variantName and sizeName, is shown only when AttributeValue2
        // is neither null nor empty. Otherwise the whole row is GONE.
        if (model.AttributeValue2 != null && model.AttributeValue2 != "") {
            holder.variantName.text = model.variantDisplayName
            holder.sizeName.text = ": " + model.AttributeValue2
            holder.productInfoLayout.visibility = View.VISIBLE
        } else {
            holder.productInfoLayout.visibility = View.GONE
        }
        // The colour row follows the same rule, using AttributeValue1.
        if (model.AttributeValue1 != null && model.AttributeValue1 != "") {
            holder.colorName.text = ": " + model.AttributeValue1
            holder.productColorInfoLayout.visibility = View.VISIBLE
        } else {
            holder.productColorInfoLayout.visibility = View.GONE
        }
        // Holders are recycled, so every price and discount view is hidden and emptied first. Each
        // branch below then turns on only what it needs, and nothing from a previous item's layout
        // can remain.
        holder.price1.visibility = View.GONE
        holder.price2.visibility = View.GONE
        holder.price3.visibility = View.GONE
        holder.price32.visibility = View.GONE
        holder.priceNotesLayout.visibility = View.GONE
        holder.priceNote.visibility = View.GONE
        holder.discountValue.visibility = View.GONE
        holder.discountRateLayout.visibility = View.GONE
        holder.priceNote.text = ""
        holder.price1.text = ""
        holder.price2.text = ""
        holder.price3.text = ""
        holder.price32.text = ""
        // The discounted layout is used only when Price1 is non-zero and DiscountRate is positive.
        // Otherwise only Price1 is shown, at 13sp, with the colour list_item_price_color3 and no
        // strike-through.
        if (model.Price1 != 0.0f && model.DiscountRate > 0) {
            // The badge prefers the server text NewDiscountRateText. Otherwise it is built from
            // the rate, so a DiscountRate of 20 shows "-%20".
            if (!model.NewDiscountRateText.isNullOrBlank()) {
                holder.discountValue.text = model.NewDiscountRateText
                holder.discountValue.visibility = View.VISIBLE
                holder.discountRateLayout.visibility = View.VISIBLE
            } else if (model.DiscountRate != 0) {
                holder.discountValue.visibility = View.VISIBLE
                holder.discountRateLayout.visibility = View.VISIBLE
                holder.discountValue.text = "-%" + model.DiscountRate
            }
            // A non-null, non-zero SecondPrice selects the three-price layout: Price1 and
            // SecondPrice are both struck through, and ActivePrice is filled into both price3 and
            // price32, with only one of them left visible.
            if (model.SecondPrice != null && model.SecondPrice != 0.0) {
                holder.price1.visibility = View.VISIBLE
                holder.price2.visibility = View.VISIBLE
                holder.price32.visibility = View.VISIBLE
                holder.priceNotesLayout.visibility = View.VISIBLE
                // When ShowDefaultDiscountRate is false, the note text takes over from the badge:
                // priceNote and price3 are shown, and price32 and the badge are hidden. When it is
                // true outside easy-return mode, priceNote becomes INVISIBLE, so it keeps its
                // space, and price3 replaces price32. In easy-return mode with the default rate,
                // price32 and the badge stay visible and price3 stays hidden.
                if (!model.ShowDefaultDiscountRate) {
                    holder.priceNote.visibility = View.VISIBLE
                    holder.priceNote.text = model.NewDiscountRateText
                    holder.price3.visibility = View.VISIBLE
                    holder.price32.visibility = View.GONE
                    holder.discountValue.visibility = View.GONE
                    holder.discountRateLayout.visibility = View.GONE
                } else if (!isEasyReturnMode) {
                    holder.priceNote.visibility = View.INVISIBLE
                    holder.price3.visibility = View.VISIBLE
                    holder.price32.visibility = View.GONE
                }
                // Price1 is a Float. Going through toString gives the short decimal form, so
                // 199.9f becomes 199.9 and not the widened 199.89999389648438.
                holder.price1.text = Utils.formatPrice(model.Price1.toString().toDouble())
                holder.price2.text = Utils.formatPrice(model.SecondPrice)
                holder.price3.text = Utils.formatPrice(model.ActivePrice.toString().toDouble())
                holder.price32.text = Utils.formatPrice(model.ActivePrice.toString().toDouble())
                holder.price1.setTextColor(ContextCompat.getColor(activity, R.color.list_item_price_color1))
                holder.price1.textSize = 11f
                // paintFlags is assigned, not OR-ed, so it equals exactly STRIKE_THRU_TEXT_FLAG.
                // The weight checks at the end of onBindViewHolder test that exact value.
                holder.price1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.price2.setTextColor(ContextCompat.getColor(activity, R.color.list_item_price_color2))
                holder.price2.textSize = 12f
                holder.price2.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                val typeFacePrice2 = ResourcesCompat.getFont(activity, R.font.ttnorms_normal)
                holder.price2.typeface = typeFacePrice2
                holder.price3.setTextColor(ContextCompat.getColor(activity, R.color.list_item_price_color3))
                holder.price3.textSize = 14f
                holder.price32.setTextColor(ContextCompat.getColor(activity, R.color.list_item_price_color3))
                holder.price32.textSize = 14f
            } else {
                // Two-price layout: the struck-through Price1 is followed by ActivePrice at 13sp
                // in the normal price colour.
                holder.price1.visibility = View.VISIBLE
                holder.price2.visibility = View.VISIBLE
                holder.price1.text = Utils.formatPrice(model.Price1.toString().toDouble())
                holder.price2.text = Utils.formatPrice(model.ActivePrice.toString().toDouble())
                holder.price1.setTextColor(ContextCompat.getColor(activity, R.color.list_item_price_color1))
                holder.price1.textSize = 11f
                holder.price1.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.price2.setTextColor(ContextCompat.getColor(activity, R.color.list_item_price_color3))
                holder.price2.textSize = 13f
                // Assigning SUBPIXEL_TEXT_FLAG replaces any strike-through left on this recycled
                // view from an earlier item, which also makes the later weight check choose 700.
                holder.price2.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
            }
        } else {
            holder.price1.visibility = View.VISIBLE
            holder.price1.text = Utils.formatPrice(model.Price1.toString().toDouble())
            holder.price1.setTextColor(ContextCompat.getColor(activity, R.color.list_item_price_color3))
            holder.price1.textSize = 13f
            holder.price1.paintFlags = Paint.SUBPIXEL_TEXT_FLAG
        }
        // Selection mode. Each bind resets the reason area and the checkbox, then restores them
        // from cancelReturnItems further down.
        if (isEasyReturnMode) {
            holder.spinnerLayout.visibility = View.GONE
            holder.returnReasonLayout.visibility = View.GONE
            holder.checkBox.isChecked = false
            // The title is built from the cancellable or returnable string, a space, and the
            // options title.
            val topBarTitle = (if (isCancellable) activity.getString(R.string.cancellable) else activity.getString(R.string.returnable)) + " " + activity.getString(R.string.easy_return_list_options_title)
            holder.cancelReasonTypeTitle.text = topBarTitle
            // The upload area and the checkbox (set at the end of onBindViewHolder) share the
            // ItemClickListener class and differ only in the last argument, 0 here and 1 there.
            holder.uploadImageLayout.setOnClickListener(ItemClickListener(this, holder, model, position, 0))
            // If the global settings are missing, or a field in them is null, the limits fall back
            // to 10 per image and 5 photos. Both numbers are filled into the info text.
            var maxSizePerImage = BeymenApplication.getClientPreferences().getGlobalSettings()?.photoUploadSizePerPhoto ?: 10
            var photoMaxCount = BeymenApplication.getClientPreferences().getGlobalSettings()?.photoUploadMaxCount ?: 5

            val maxSizeText = activity.resources.getString(R.string.return_reason_info_text, maxSizePerImage.toString(),photoMaxCount)

            holder.returnReasonInfoText.text = maxSizeText
            // The counter is computed from whatever text the field holds right now, possibly left
            // from an earlier binding. The watcher below corrects it as soon as setText or typing
            // changes the text. An empty field shows 1000, and a 37-character note shows 963.
            holder.returnReasonRemainingChars.text = activity.resources.getString(R.string.return_reason_note_remain_text, (1000 - holder.returnReasonNoteEdit.length()).toString())
            holder.itemView.rootView.setOnTouchListener(ItemTouchListener(holder, this, model))
            holder.returnReasonNoteEdit.setOnTouchListener(NoteTouchListener(holder))
            holder.returnReasonNoteEdit.onFocusChangeListener = NoteFocusChangeListener(this, holder, model, position)
            // The previous bind's watcher is removed first. Otherwise a recycled holder would keep
            // watchers from earlier items, and they would write notes and call the listener for
            // the wrong OrderItemID.
            holder.noteWatcher?.let { holder.returnReasonNoteEdit.removeTextChangedListener(it) }
            val noteWatcher = object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        // Gives the same count as the initial text: each edit shows 1000 minus the
                        // current length, so 12 typed characters show 988.
                        holder.returnReasonRemainingChars.text = String.format(activity.resources.getString(R.string.return_reason_note_remain_text), (1000 - s.length).toString())
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Non-empty text clears the field's error, stores the note under OrderItemID and
                // reports the length with true. Empty text reports length 0 with false and leaves
                // the stored note unchanged. 1000 is always passed as the content limit.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        if (s.length > 0) {
                            holder.returnReasonNoteEdit.error=null
                            BeymenApplication.orderItemNotes[model.OrderItemID] = s.toString()
                            listItemListener.onNoteTextChanged(
                                holder.returnReasonNoteEdit,
                                1000,
                                s.length,
                                model.OrderItemID.toString(),
                                allowEdit,
                                true
                            )
                        } else if (s.isEmpty()) {
                            listItemListener.onNoteTextChanged(
                                holder.returnReasonNoteEdit,
                                1000,
                                0,
                                model.OrderItemID.toString(),
                                allowEdit,
                                false
                            )
                        }
                    }
                }
            }
            holder.noteWatcher = noteWatcher
            // The watcher is attached before the note is restored further down, so that setText
            // call itself fires afterTextChanged and the listener.
            holder.returnReasonNoteEdit.addTextChangedListener(noteWatcher)
            val imagesToUploadRecyclerView = holder.imagesToUploadRecycler
            // Clearing the pool drops thumbnail views cached for an earlier item. A new
            // EasyReturnImagesAdapter is created on every bind.
            imagesToUploadRecyclerView.recycledViewPool.clear()
            var orderItemImageToUploadAdapter: EasyReturnImagesAdapter? = null
            // The grid, with 3 columns, is built only when this position has an entry. Otherwise
            // orderItemImageToUploadAdapter stays null, and the code that clears photos below
            // checks for that.
            if (itemImagesByPosition[position] != null) {
                imagesToUploadRecyclerView.visibility = View.VISIBLE
                imagesToUploadRecyclerView.layoutManager = GridLayoutManager(activity, 3)
                orderItemImageToUploadAdapter = EasyReturnImagesAdapter(ImageDeleteListener(this, position, holder)
                )
                imagesToUploadRecyclerView.adapter = orderItemImageToUploadAdapter
                val imageList = itemImagesByPosition[position]
                if (imageList != null) {
                    orderItemImageToUploadAdapter.setItemList(imageList)
                }
            }
            // Selection mode needs a reason list: a null cancelReasons throws a
            // NullPointerException here.
            val reasons = cancelReasons!!
            val orderItemId = model.OrderItemID
            val menu = holder.cancelReasonType
            // A new PopupMenu is anchored to the reason text on each bind. The cast relies on
            // appcompat's PopupMenu returning a MenuBuilder. Items are added in the order of
            // reasons, all with Menu.NONE as their ID and order.
            holder.reasonMenu = PopupMenu(activity, menu)
            val popupMenu: MenuBuilder = holder.reasonMenu?.getMenu() as MenuBuilder
            for (i in reasons.indices) {
                popupMenu.add(Menu.NONE, Menu.NONE, Menu.NONE, reasons[i].reasonText)
            }
            holder.reasonMenu!!.setOnMenuItemClickListener(ReasonMenuListener(holder, reasons,this,orderItemId,position))
            menu.setOnClickListener(ViewClickListener(holder, 11))
            // A list with a single item is ticked automatically, and its reason area is shown
            // without any user tap.
            val size: Int = cancellableOrderItems.size
            if (size == 1) {
                holder.checkBox.isChecked = true
                if (!holder.checkBox.isChecked) {
                    holder.spinnerLayout.visibility = View.GONE
                    holder.returnReasonContainer.visibility = View.GONE
                    holder.imagesToUploadContainer.visibility = View.GONE
                    holder.noteContainerLayout.visibility = View.GONE
                } else {
                    holder.spinnerLayout.visibility = View.VISIBLE
                }
            }
            // The warning needs the flag and exactly 5 bitmaps at this position. For example,
            // after a fifth photo is added with the flag set, this bind shows the warning and
            // clears the flag, so the next bind hides it again.
            if (showPhotoLimitWarning && itemImagesByPosition[position]?.size == 5) {
                holder.maxSizeWarningLayout.visibility = View.VISIBLE
                showPhotoLimitWarning = false
            } else {
                holder.maxSizeWarningLayout.visibility = View.GONE
            }

            // Restores the saved state for this row by finding its CancelReturnItem with the same
            // orderItemId.
            if (cancelReturnItems.size > 0) {
                for (item in cancelReturnItems) {
                    if (item.orderItemId == model.OrderItemID) {
                        holder.spinnerLayout.visibility = View.VISIBLE
                        // An empty reason is painted red only while showValidationErrors is set.
                        // Any other reason is written into the menu anchor with the normal
                        // colours.
                        if (item.reason == "" && showValidationErrors) {
                            holder.cancelReasonTypeTitle.setTextColor(ContextCompat.getColor(activity, R.color.red))
                            menu.background = ContextCompat.getDrawable(activity, R.drawable.basket_item_spinner_background_red)

                        } else {
                            menu.text = item.reason
                            holder.cancelReasonTypeTitle.setTextColor(ContextCompat.getColor(activity, R.color.black))
                            menu.background = ContextCompat.getDrawable(activity, R.drawable.basket_item_spinner_background)
                        }


                        // Restores the saved note when it is not blank; otherwise the field is
                        // cleared.
                        if (BeymenApplication.orderItemNotes[item.orderItemId]!=null && BeymenApplication.orderItemNotes[item.orderItemId]!!.isNotBlank()){
                            holder.returnReasonNoteEdit.setText(BeymenApplication.orderItemNotes[item.orderItemId])
                        } else {
                            holder.returnReasonNoteEdit.setText("")
                        }


                        // A required note whose description is missing raises a toast only when
                        // the field is blank, and only while validation errors are shown.
                        if ( item.shouldCustomDescription && (item.customReasonDescription.isNullOrBlank())) {
                            if (showValidationErrors) {
                                if (holder.returnReasonNoteEdit.text != null && holder.returnReasonNoteEdit.text!!.isBlank()) {
                                    Toast.makeText(activity, "Lütfen İade Nedeni Notu Girin.", Toast.LENGTH_LONG).show()
                                }else if (holder.returnReasonNoteEdit.text == null){
                                    Toast.makeText(activity, "Lütfen İade Nedeni Notu Girin.", Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                        // The photo toast needs a list that is present but empty. A null
                        // imagesToUpload compares as not true and raises nothing.
                        if (item.shouldImageToUpload && item.imagesToUpload?.isEmpty() == true && showValidationErrors){
                            Toast.makeText(activity, "Lütfen Görsel Ekleyin.", Toast.LENGTH_LONG).show()
                        }
                        // For an added item, the reason is looked up by the text now in
                        // cancelReasonType, which the restore above has just set. The checkbox was
                        // set to true just before, so the note and photo containers depend only on
                        // the reason's flags.
                        if (item.isAdd) {
                            holder.checkBox.isChecked = true
                            for (reason in reasons) {
                                if (reason.reasonText == holder.cancelReasonType.text.toString()) {
                                    if (reason.shouldCustomerAddDescription == true && holder.checkBox.isChecked) {
                                        holder.returnReasonContainer.visibility = View.VISIBLE
                                        holder.noteContainerLayout.visibility = View.VISIBLE
                                    } else {
                                        holder.noteContainerLayout.visibility = View.GONE
                                    }
                                    if (reason.shouldPhotoBeAdded == true && holder.checkBox.isChecked) {
                                        holder.returnReasonContainer.visibility = View.VISIBLE
                                        holder.imagesToUploadContainer.visibility = View.VISIBLE
                                    } else {
                                        holder.imagesToUploadContainer.visibility = View.GONE
                                        // When the reason shown does not require photos, this
                                        // position's list in itemImagesByPosition is emptied in
                                        // place (the map may be the screen's own, whose lookups
                                        // need the key), and the listener is told about this
                                        // position. The thumbnail adapter then gets the empty
                                        // list and the grid is hidden.
                                        itemImagesByPosition[position]?.clear()
                                        listItemListener.onPhotosCleared(position)
                                        val imageList = itemImagesByPosition[position]
                                        if (imageList != null && orderItemImageToUploadAdapter != null) {
                                            orderItemImageToUploadAdapter.setItemList(imageList)
                                        }
                                        imagesToUploadRecyclerView.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        // Runs after the first matching item, so validation errors are shown for
                        // at most one row per time the flag is set.
                        showValidationErrors = false
                    }
                }
            }
            holder.successLayout.visibility = View.GONE
        } else {
            // Result mode: the selection controls are hidden and the submitted outcome is shown.
            holder.spinnerLayout.visibility = View.GONE
            holder.checkBox.visibility = View.GONE
            holder.returnReasonLayout.visibility = View.GONE
            holder.returnReasonContainer.visibility = View.GONE
            holder.successLayout.visibility = View.VISIBLE
            val feedBackInfo = (if (isCancellable) activity.getString(R.string.cancellable) else activity.getString(R.string.returnable)) + " " + activity.getString(R.string.easy_return_error_info)
            holder.successDescTitle.text = feedBackInfo
            // Result rows read BeymenApplication.selectedCancelReturnItems by adapter position, not by
            // orderItemID. That list must have at least getItemCount() entries in the same order,
            // or this throws IndexOutOfBoundsException.
            val value = BeymenApplication.selectedCancelReturnItems[position]
            // When the item has images, they are shown in a horizontal BITMAP list tied to this
            // orderItemId, and the note appears below them only if customReasonDescription is not
            // blank.
            if (!value.imagesToUpload.isNullOrEmpty()) {
                val returnReasonImagesAdapter = HorizontalImageAdapter(
                    activity,
                    ImageType.BITMAP,
                    HorizontalImageListener(listItemListener)
                )
                holder.returnReasonImages.adapter = returnReasonImagesAdapter
                holder.returnReasonImages.visibility = View.VISIBLE
                holder.imagesTitle.visibility = View.VISIBLE
                returnReasonImagesAdapter.setListEasyReturn(
                    value.imagesToUpload!!
                )
                returnReasonImagesAdapter.setOrderItemId(value.orderItemId.toLong())
                holder.returnReasonImages.layoutManager =
                    NpaGridLayoutManager(
                        1,
                        RecyclerView.HORIZONTAL
                    )

                if (!value.imagesToUpload.isNullOrEmpty()) {
                    holder.returnReasonLayout.visibility = View.VISIBLE
                    if (!value.customReasonDescription.isNullOrBlank()) {
                        holder.returnReasonNoteContainer.visibility = View.VISIBLE
                        holder.noteDescription.visibility = View.VISIBLE
                        holder.separatorView.visibility = View.VISIBLE
                        holder.noteDescription.text = value.customReasonDescription
                    } else {
                        holder.returnReasonNoteContainer.visibility = View.GONE
                        holder.noteDescription.visibility = View.GONE
                        holder.separatorView.visibility = View.GONE
                    }
                }

            } else if (!value.customReasonDescription.isNullOrBlank()) {
                holder.returnReasonLayout.visibility = View.VISIBLE
                holder.returnReasonNoteContainer.visibility = View.VISIBLE
                holder.imagesTitle.visibility = View.GONE
                holder.returnReasonImages.visibility = View.GONE
                holder.separatorView.visibility = View.GONE
                if (value.customReasonDescription != null &&
                    value.customReasonDescription.isNullOrBlank()
                    == false
                ) {
                    holder.noteDescription.visibility = View.VISIBLE
                    holder.noteDescription.text =
                        value.customReasonDescription
                }
            } else {
                holder.returnReasonLayout.visibility = View.GONE
            }
            // The reason text comes from model.Reason when showReasonText is set. Otherwise the
            // text comes from selectedCancelReturnItems, and it is set only when some entry there
            // has this row's OrderItemID.
            if (showReasonText) {
                holder.successDesc.text = model.Reason
            } else {
                for (i in BeymenApplication.selectedCancelReturnItems.indices) {
                    if (model.OrderItemID == BeymenApplication.selectedCancelReturnItems[i].orderItemId) {
                        holder.successDesc.text = BeymenApplication.selectedCancelReturnItems[position].reason
                    }
                }
            }
        }
        holder.checkBox.setOnClickListener(ItemClickListener(this, holder, model, position, 1))
        // Every call here needs AttributeValue3 to be non-null: the !! throws a
        // NullPointerException otherwise.
        KotlinUtils.typeFace(activity, holder.brandName, false, model.AttributeValue3!!, 500, 700, false)
        KotlinUtils.typeFace(activity, holder.displayName, false, model.AttributeValue3!!, 500, 400, false)
        // Struck-through prices, whose flags equal STRIKE_THRU_TEXT_FLAG, get weight 400. Any
        // other flag value gets 700.
        KotlinUtils.typeFace(activity, holder.price1, false, model.AttributeValue3!!, 500, if (holder.price1.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700, false)
        KotlinUtils.typeFace(activity, holder.price2, false, model.AttributeValue3!!, if (holder.price2.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 500, if (holder.price2.paintFlags == Paint.STRIKE_THRU_TEXT_FLAG) 400 else 700, false)
        KotlinUtils.typeFace(activity, holder.price3, false, model.AttributeValue3!!, 500, 700, false)
        KotlinUtils.typeFaceSingleWeight(activity, holder.priceNote, model.AttributeValue3!!, 400, false)
        KotlinUtils.typeFace(activity, holder.discountValue, true, model.AttributeValue3!!, 500, 700, false)
        KotlinUtils.typeFaceSingleWeight(activity, holder.price32, model.AttributeValue3!!, 500, false)
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.grouped_item_order_detail_cancellable, parent, false)
        return ViewHolder(view)
    }

    /**
     * Callbacks to the owning screen. In this file, onNoteTextChanged and onPhotosCleared are
     * called directly, and the listener is also handed to HorizontalImageListener.
     */
    interface ListItemListener {
        fun onCheckChanged(position: Int)
        fun onReasonSelected(position: Int, id: Int, isCheckBoxOpen: Boolean)
        fun onCancelItemClick(position: Int)
        fun onReasonMenuItemClick(menu: MenuItem?, position: Int, orderItemId: String?, menuItemId: Int, shouldCustomerAddDescription: Boolean, shouldPhotoBeAdded: Boolean)
        fun onNoteTextChanged(editText: AppCompatEditText?, contentLength: Int, textLength: Int, orderItemID: String?, isCheckBoxOpen: Boolean,shouldTopBarVisible:Boolean)
        fun onPhotoAdded(position: Int, id: Int)
        fun onPhotosCleared(position: Int)
    }

    /**
     * Looks up each row view once, when the holder is created. reasonMenu and noteWatcher are
     * per-holder state that every bind replaces, and the note code removes the old watcher before
     * adding the new one.
     */
    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var reasonMenu: PopupMenu? = null
        var noteWatcher: TextWatcher? = null
        val checkBox: CheckBox = itemView.findViewById(R.id.cbProduct)
        val productImage: ImageView = itemView.findViewById(R.id.ivItemImage)
        val displayName: TextView = itemView.findViewById(R.id.tvDisplayName)
        val brandName: TextView = itemView.findViewById(R.id.tvBrandName)
        val colorName: TextView = itemView.findViewById(R.id.tvColor)
        val sizeName: TextView = itemView.findViewById(R.id.tvSize)
        val variantName: TextView = itemView.findViewById(R.id.tvVariant)
        val itemCount: TextView = itemView.findViewById(R.id.tvItemCount)
        val discountValue: TextView = itemView.findViewById(R.id.tvProductDiscountValue)
        val discountRateLayout: LinearLayout = itemView.findViewById(R.id.llProductDiscountRate)
        val price1: TextView = itemView.findViewById(R.id.tvPrice1)
        val price2: TextView = itemView.findViewById(R.id.tvPrice2)
        val price3: TextView = itemView.findViewById(R.id.tvPrice3)
        val price32: TextView = itemView.findViewById(R.id.tvPrice32)
        val priceNote: TextView = itemView.findViewById(R.id.tvPriceNote)
        val priceNotesLayout: LinearLayout = itemView.findViewById(R.id.llPriceNotes)
        val cancelReasonType: TextView = itemView.findViewById(R.id.tvCancelReasonType)
        val returnReasonRemainingChars: TextView = itemView.findViewById(R.id.tvReturnReasonNoteRemainingChar)
        val spinnerLayout: LinearLayout = itemView.findViewById(R.id.llSpinner)
        val successLayout: LinearLayout = itemView.findViewById(R.id.llSuccess)
        val successDesc: TextView = itemView.findViewById(R.id.tvSuccessDesc)
        val successDescTitle: TextView = itemView.findViewById(R.id.tvSuccessDescTitle)
        val cancelReasonTypeTitle: TextView = itemView.findViewById(R.id.tvCancelReasonTypeTitle)
        val productInfoLayout: LinearLayout = itemView.findViewById(R.id.llProductInfo)
        val productColorInfoLayout: LinearLayout = itemView.findViewById(R.id.llProductColorInfo)
        val returnReasonContainer: LinearLayoutCompat = itemView.findViewById(R.id.llReturnReasonContainer)
        val uploadImageLayout: LinearLayoutCompat = itemView.findViewById(R.id.llReturnReasonUploadImage)
        val imagesToUploadRecycler: RecyclerView = itemView.findViewById(R.id.rvReturnReasonImagesToUpload)
        val imagesToUploadContainer: LinearLayoutCompat = itemView.findViewById(R.id.llReturnReasonImagesToUploadContainer)
        val noteContainerLayout: LinearLayoutCompat = itemView.findViewById(R.id.llReturnReasonNoteContainerr)
        val returnReasonNoteEdit: AppCompatEditText = itemView.findViewById(R.id.etReturnReasonNote)
        val returnReasonLayout: LinearLayoutCompat = itemView.findViewById(R.id.returnReasonLayout)
        val maxSizeWarningLayout: LinearLayoutCompat = itemView.findViewById(R.id.returnReasonMaxSizeWarningLayout)
        val returnReasonInfoText: AppCompatTextView = itemView.findViewById(R.id.returnReasonInfoText)
        /**
         * These five views are looked up inside returnReasonLayout rather than the whole row.
         */
        val returnReasonNoteContainer: LinearLayoutCompat = returnReasonLayout.findViewById(R.id.llReturnReasonNoteContainer)
        val separatorView: View = returnReasonLayout.findViewById(R.id.returnReasonSeperatorView)
        val imagesTitle: AppCompatTextView = returnReasonLayout.findViewById(R.id.tvReturnReasonImagesTitle)
        val noteDescription: AppCompatTextView = returnReasonLayout.findViewById(R.id.tvReturnReasonNoteDescription)
        val returnReasonImages: RecyclerView = returnReasonLayout.findViewById(R.id.rvReturnReasonImages)
        val cargoText: TextView = itemView.findViewById(R.id.tvTwentyFourHourCargo)


    }

    /**
     * Both selection flags and both warning flags start false, and cancelReturnItems and
     * itemImagesByPosition start empty until the owner fills them.
     */
    init {
        allowSelection = false
        allowEdit = false
        showValidationErrors = false
        showPhotoLimitWarning = false
        this.showReasonText = showReasonText
        this.isCancellable = isCancellable
        this.cancellableOrderItems = cancellableOrderItems
        cancelReturnItems = mutableListOf()
        this.listItemListener = listItemListener
        this.isEasyReturnMode = isEasyReturnMode
        this.cancelReasons = cancelReasons
        itemImagesByPosition = HashMap()
    }
}
