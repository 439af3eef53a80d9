/*
 * Rebuilds secondArea from the promotion items each time they arrive. It always clears the area.
 * When the list is not empty, it inflates a container whose RecyclerView uses an
 * OrderPromotionAdapter with the view model's promoMessages, and adds it. An empty list therefore
 * leaves the area blank.
 */
package com.telnedex.beymen.ui.cancellable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.ui.orderDetail.adapter.OrderPromotionAdapter

internal class CancellableListFragmentInitializeObserversClosure4(
    private val fragment: CancellableListFragment,
) : (List<CancellableOrderItem>) -> Unit {
    override fun invoke(models: List<CancellableOrderItem>) {
        val binding = fragment.binding
        // Clearing before the size check means an empty list also removes a promotion group shown
        // earlier.
        binding.secondArea.removeAllViews()

        if (models.isNotEmpty()) {
            // Init the orders container
            val container = LayoutInflater.from(fragment.requireContext()).inflate(
                R.layout.group_item_promotions_cancellable_container,
                binding.secondArea,
                false,
            )
            // The RecyclerView is found inside the inflated container, not through the fragment
            // binding.
            val rvOrderProducts = container.findViewById<RecyclerView>(R.id.rvPromotionProducts)

            // Initialize the renders for each order item
            rvOrderProducts.adapter = OrderPromotionAdapter(
                fragment.requireActivity(),
                (models as MutableList<CancellableOrderItem>),
                fragment.viewModel.promoMessages,
                CancellableListFragmentCreatePromotionsOrderItemsAdapterClosure1x1(),
            )

            // The list is vertical and not reversed, matching the item list in firstArea.
            rvOrderProducts.layoutManager = LinearLayoutManager(
                fragment.requireContext(),
                RecyclerView.VERTICAL,
                false,
            )

            // Add the group to the trunk
            binding.secondArea.addView(
                container,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ),
            )
        }
    }
}
