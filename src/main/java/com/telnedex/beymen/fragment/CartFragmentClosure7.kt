/*
 * Listener for the grouped cart list that turns row actions into cart operations and basket
 * analytics. Each handler finds its CartItemModel by group index and position in
 * fragment.groupProducts, so both indices must be valid and productList non-null. Row taps move an
 * item to favorites or delete it. Popup picks change the quantity and adjust the app-wide
 * observableCount. The gift checkbox updates the gift flag, and the seller tap opens a bottom
 * sheet. Each cart-changing action also sends basket events to BigDataManager with the source
 * "ShoppingCart".
 */
package com.telnedex.beymen.fragment

import android.graphics.Color
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.GroupOrderListAdapter
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.model.responses.productDetail.productV2.Content
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.SellerDetailInfoAdapter
import com.telnedex.beymen.utils.CartManager
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.BigDataBasketEvent
import com.telnedex.beymen.v2.analytics.BigDataManager

internal class CartFragmentClosure7(private val fragment: CartFragment) : GroupOrderListAdapter.GroupOrderItemListener {
    override fun onItemClicked(view: View?, position: Int, groupPosition: Int) {
        // The cast and the `!!` throw if an index is out of range, productList is null or the
        // entry is not a CartItemModel.
        val cartItemModel: CartItemModel = fragment.groupProducts[groupPosition].productList!!.get(position) as CartItemModel
        // Move to favorite: the addFavorite result goes to MoveToFavoriteCallback. Analytics are
        // sent at once as a remove of the full quantity followed by an add of the same amount.
        if (view!!.id == R.id.tvBasketMoveToFavorite) {
            val itemModel1 = fragment.groupProducts[groupPosition].productList!!.get(position) as CartItemModel
            fragment.showLoading()
            FavoriteManager.instance.addFavorite(itemModel1.productID!!, itemModel1.variantID!!, position, MoveToFavoriteCallback(fragment, itemModel1, position, groupPosition))
            BigDataManager.sendBasketEvent(
                BigDataBasketEvent(cartItemModel.convertProductModel(), null), BasketSteps.REMOVE_STEP, cartItemModel.variantID!!.toInt(), cartItemModel.quantity!!.toInt(), cartItemModel.quantity!!.toInt(), "ShoppingCart", null
            )
            BigDataManager.sendBasketEvent(
                BigDataBasketEvent(cartItemModel.convertProductModel(), null), BasketSteps.ADD_STEP, cartItemModel.variantID!!.toInt(), null, cartItemModel.quantity!!.toInt(), "ShoppingCart", null
            )
        } else if (view.id == R.id.tvDeleteBasketItem) {
            // Deletion is left to the fragment. The remove event reports the whole quantity as the
            // change.
            fragment.removeItem(position, groupPosition, null)
            BigDataManager.sendBasketEvent(
                BigDataBasketEvent(cartItemModel.convertProductModel(), null), BasketSteps.REMOVE_STEP, cartItemModel.variantID!!.toInt(), cartItemModel.quantity!!.toInt(), cartItemModel.quantity!!.toInt(), "ShoppingCart", null
            )
        }
    }

    override fun onItemClickedPopupMenu(menu: PopupMenu?, item: MenuItem, pos: Int, groupPosition: Int) {
        fragment.showLoading()
        val itemModel: CartItemModel = fragment.groupProducts[groupPosition].productList!!.get(pos) as CartItemModel
        val oldQuantity = itemModel.quantity!!.toInt()
        // The new quantity is the first space-separated word of the menu title; for example, a
        // title "3 items" gives "3".
        val newSelectedQuantityText =
            item.title.toString().split(" ").toTypedArray()[0].trim()
        for (i in 0 until fragment.groupProducts[groupPosition].productList!!.size) {
            if (!itemModel.productID
                    .equals((fragment.groupProducts[groupPosition].productList!!.get(i) as CartItemModel).productID)
            ) {
                Integer.parseInt(
                    (fragment.groupProducts[groupPosition].productList!!.get(i) as CartItemModel).quantity
                )
            }
        }
        Integer.parseInt(newSelectedQuantityText)
        // gelenQuantity is the observable count from before this change; `!!` throws if it is
        // unset.
        var gelenQuantity = BeymenApplication.getInstance().observableCount.get()!!
        val isIncrement = oldQuantity < Integer.valueOf(newSelectedQuantityText)
        // A positive count is shifted by the difference: with count 5, old quantity 2 and new
        // quantity 3, it becomes 3 + (5 - 2) = 6. A count of zero or less is reset to 0.
        if (gelenQuantity > 0) {
            BeymenApplication.getInstance().observableCount.set(
                Integer.valueOf(newSelectedQuantityText)
                    .toInt() + (gelenQuantity - Integer.valueOf(itemModel.quantity).toInt())

            )
        } else {
            BeymenApplication.getInstance().observableCount.set(0)
        }
        // The update result goes to CartFragmentClosure8 with the text quantity, the direction of
        // the change and the count from before it.
        CartManager.updateCartItem(
            itemModel.variantID,
            newSelectedQuantityText,
            itemModel.isGift,
            CartFragmentClosure8(fragment, newSelectedQuantityText, itemModel, isIncrement, gelenQuantity)
        )
        var variantAvailableStockTmp = "0"
        // The analytics quantity is the first title word; "0" is used when the title has no
        // words.
        if (0 < item.title.toString().split(" ").toTypedArray().size) {
            variantAvailableStockTmp =
                item.title.toString().split(" ").toTypedArray()[0].trim()
        }
        val itemModel1: CartItemModel =
            fragment.groupProducts[groupPosition].productList!!.get(pos) as CartItemModel
        val calculatedOldQuantity = Integer.parseInt(itemModel1.quantity)
        val calculatedSelectedQuantity = Integer.parseInt(variantAvailableStockTmp)
        // The change is reported as a positive amount plus a direction: old 4 and new 1 give 3
        // with REMOVE_STEP, and equal quantities give 0 with ADD_STEP.
        var calculatedQuantityChange = calculatedSelectedQuantity - calculatedOldQuantity
        var steps: BasketSteps
        if (calculatedQuantityChange < 0) {
            calculatedQuantityChange = calculatedOldQuantity - calculatedSelectedQuantity
            steps = BasketSteps.REMOVE_STEP
        } else {
            steps = BasketSteps.ADD_STEP
        }

        // variantID is parsed as an integer here, so a non-numeric ID throws.
        BigDataManager.sendBasketEvent(
            BigDataBasketEvent(itemModel1.convertProductModel(), null),
            steps,
            Integer.parseInt(itemModel1.variantID),
            itemModel1.availableStock,
            calculatedQuantityChange,
            "ShoppingCart",
            null
        )

    }

    override fun onItemClickedWithCheck(view: View?, pos: Int, isChecked: Boolean, groupPosition: Int) {
        // Only the gift-package checkbox is handled; checks on other views are ignored.
        if (view!!.id == R.id.cbBasketGiftPackage) {
            val cartItemModel: CartItemModel = fragment.groupProducts[groupPosition].productList!!.get(pos) as CartItemModel
            cartItemModel.isGift = isChecked
            if (cartItemModel.isGift == true) {
                fragment.binding.giftPackLayout.setVisibility(View.VISIBLE)
            } else {
                fragment.binding.giftPackLayout.setVisibility(View.VISIBLE)
            }
            // The server update keeps the current quantity and sends only the new gift flag; its
            // result goes to CartFragmentClosure9.
            CartManager.updateCartItem(cartItemModel.variantID, cartItemModel.quantity, isChecked, CartFragmentClosure9(fragment))
            fragment.updateGiftVisibility()
        }
    }

    override fun onItemSellerInfoClicked(sellerInfoValue: String, sellerMail: String) {
        // The seller sheet always lists the name row and adds the email row only when the email is
        // non-empty.
        val contents = ArrayList<Content>()
        val sellerInfo = Content()
        sellerInfo.Title = fragment.getString(R.string.seller_detail_name)
        sellerInfo.Description = sellerInfoValue
        contents.add(sellerInfo)
        if (sellerMail != null && sellerMail != "") {
            val mail = Content()
            mail.Title = fragment.getString(R.string.seller_detail_email)
            mail.Description = sellerMail
            contents.add(mail)
        }
        // `context!!` throws if the fragment has no context when the seller info is tapped.
        val dialog = BottomSheetDialog(fragment.context!!)
        val view = fragment.layoutInflater.inflate(R.layout.dialog_seller_detail_info, null)
        dialog.setContentView(view)
        view.setBackgroundColor(Color.TRANSPARENT)
        val tvTitleDialog = view.findViewById<TextView>(R.id.tvTitleDialog)
        val rvSellerInfoDetail = view.findViewById<RecyclerView>(R.id.rvSellerInfoDetail)
        val sellerDetailInfoAdapter = SellerDetailInfoAdapter(contents)
        rvSellerInfoDetail.setAdapter(sellerDetailInfoAdapter)
        rvSellerInfoDetail.getAdapter()?.notifyDataSetChanged()
        // Tapping the title closes the sheet through DismissDialogClickListener.
        tvTitleDialog.setOnClickListener(DismissDialogClickListener(dialog, 0))
        dialog.show()

    }
}
