/*
 * Drives the basket rows. onBindViewHolder binds a CartItemModel through data binding and wires
 * each control to BasketItemListener. Clicks report holder.adapterPosition as it is at click time,
 * not the bound position, so a row that moved since binding reports where it is now, and a removed
 * row reports -1.
 */
package com.telnedex.beymen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.databinding.ItemBasketBinding
import com.telnedex.beymen.model.CartItemModel

/**
 * The rows of one seller group in the cart: the bound item shows the product, and each control
 * reports to the listener with the row's position. The quantity picker offers 1 up to the item's
 * available stock, titled like "2 Adet" (the listener reads the number before the space).
 */
class BasketItemAdapter(
    private val context: Context,
    private val productList: ArrayList<CartItemModel>?,
    private val listener: BasketItemListener
) : RecyclerView.Adapter<BasketItemAdapter.ViewHolder>() {

    interface BasketItemListener {
        fun onItemClicked(v: View?, position: Int)
        fun onItemClickedPopupMenu(v: PopupMenu?, item: MenuItem, position: Int)
        fun onItemClickedWithCheck(v: View?, position: Int, isChecked: Boolean)
    }

    class ViewHolder(val binding: ItemBasketBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null product list shows no rows, so onBindViewHolder is never reached with a null list.
     */
    override fun getItemCount(): Int = productList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBasketBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = productList!![position]
        val binding = holder.binding
        binding.setItem(item)
        // Applies the item to the views now rather than on the next frame, so a recycled row never
        // shows the old item.
        binding.executePendingBindings()
        // Move-to-favourite and delete call the same method; the listener tells them apart by the
        // view it receives.
        binding.tvBasketMoveToFavorite.setOnClickListener { listener.onItemClicked(it, holder.adapterPosition) }
        binding.tvDeleteBasketItem.setOnClickListener { listener.onItemClicked(it, holder.adapterPosition) }
        // A null isGift counts as unchecked. The state is set on every bind because the row view
        // is reused.
        binding.itemCheckbox.isChecked = item.isGift == true
        binding.itemCheckbox.setOnClickListener {
            // The click arrives after the checkbox has toggled, so isChecked is already the new
            // state.
            listener.onItemClickedWithCheck(it, holder.adapterPosition, binding.itemCheckbox.isChecked)
        }
        binding.tvQuantity.setOnClickListener { view ->
            val popup = PopupMenu(context, view)
            // Null, zero or negative stock still gives one choice. For example, stock 3 offers 1,
            // 2 and 3 Adet, and stock 0 offers only 1 Adet.
            val maxQuantity = maxOf(item.availableStock ?: 1, 1)
            for (quantity in 1..maxQuantity) {
                // Both the item id and the order equal the quantity, so the number can also be
                // read from menuItem.itemId.
                popup.menu.add(Menu.NONE, quantity, quantity, "$quantity Adet")
            }
            popup.setOnMenuItemClickListener { menuItem ->
                listener.onItemClickedPopupMenu(popup, menuItem, holder.adapterPosition)
                true
            }
            popup.show()
        }
    }
}
