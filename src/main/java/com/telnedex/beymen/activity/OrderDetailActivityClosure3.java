package com.telnedex.beymen.activity;

import com.telnedex.beymen.model.responses.GroupedOrderItem;
import com.telnedex.beymen.utils.OnClickOrderItemInterface;

/**
 * Click handler for the items of one order group (OrderDetailRecyclerViewAdapter's listener): product
 * and details clicks open the product, tracking opens the package's tracking page, and the other
 * callbacks are intentionally empty.
 */
class OrderDetailActivityClosure3 implements OnClickOrderItemInterface {
    public final OrderDetailActivity activity;
    public final GroupedOrderItem groupedItem;

    public OrderDetailActivityClosure3(OrderDetailActivity activity, GroupedOrderItem groupedItem) {
        this.activity = activity;
        this.groupedItem = groupedItem;
    }

    public final void onProductClick(int position) {
        // position must be a valid index into this group's order items and the product id must not
        // be null, or this throws.
        String productId = groupedItem.getOrderItems().get(position).getProductId().toString();
        NavigationHelper.openProductDetail(activity, productId);
    }

    public final void onCancelAction() {}

    public final void onPairAction(String firstId, String quantity) {}

    public final void onEmptyAction() {}

    public final void onTextAction(String message) {}

    public final void onResetAction() {}

    /** The package's details: its first product. */
    @Override
    public final void onDetailsClick() {
        onProductClick(0);
    }

    /** The package's tracking page of the cargo company, when the order has one. */
    @Override
    public final void onTrackShipment(String cargoCompany, String shipmentCode) {
        if (groupedItem.getShipmentTrackingUrl() != null) {
            NavigationHelper.openWebViewWithCss(activity, cargoCompany, groupedItem.getShipmentTrackingUrl());
        }
    }

    // Cancelling, returning, quantities and codes belong to the order screens of the account page.
    @Override
    public final void onCancelOrder() {}

    @Override
    public final void onReturnOrder() {}

    @Override
    public final void onQuantityChange(int pos) {}

    @Override
    public final void onCopyCode(String path) {}
}
