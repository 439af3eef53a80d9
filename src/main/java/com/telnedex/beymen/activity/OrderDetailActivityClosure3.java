package com.telnedex.beymen.activity;

import com.telnedex.beymen.model.responses.GroupedOrderItem;
import com.telnedex.beymen.utils.OnClickOrderItemInterface;

/**
 * Click handler for the items of one order group; only product clicks do anything and the other
 * callbacks are intentionally empty.
 */
class OrderDetailActivityClosure3 implements OnClickOrderItemInterface {
    public final OrderDetailActivity activity;
    public final GroupedOrderItem groupedItem;

    public OrderDetailActivityClosure3(OrderDetailActivity activity, GroupedOrderItem groupedItem) {
        this.activity = activity;
        this.groupedItem = groupedItem;
    }

    @Override
    public final void onProductClick(int position) {
        // position must be a valid index into this group's order items and the product id must not
        // be null, or this throws.
        String productId = groupedItem.getOrderItems().get(position).getProductId().toString();
        NavigationHelper.openProductDetail(activity, productId);
    }

    @Override
    public final void onCancelAction() {}

    @Override
    public final void onPairAction(String firstId, String quantity) {}

    @Override
    public final void onEmptyAction() {}

    @Override
    public final void onTextAction(String message) {}

    @Override
    public final void onResetAction() {}
}
