/*
 * Maps each order status name to a drawable and a text color resource. The constant names are
 * lowercase, so Enum.valueOf finds a status string only when it matches this spelling and case
 * exactly, and throws otherwise. Several statuses share one icon and color, grouped by the
 * trailing comments.
 */
package com.telnedex.beymen.utils

import com.telnedex.beymen.R

/**
 * Both values are Android resource ids, not a loaded drawable or color, so they must be resolved
 * through a Context before use.
 */
enum class OrderStatusType(val imgDrawable: Int, val txtColor: Int) {
    payment_waiting(R.drawable.mask, R.color.black),            // Pending
    supply_waiting(R.drawable.mask, R.color.black),             // Pending
    checking(R.drawable.mask, R.color.black),                   // Pending
    return_waiting(R.drawable.mask, R.color.black),             // Pending
    cancellation_under(R.drawable.mask, R.color.black),         // Pending
    pending(R.drawable.mask, R.color.black),                    // Pending
    supply_ok(R.drawable.mask, R.color.black),                  // Pending

    shipment_waiting(R.drawable.fast_delivery, R.color.black),  // Shipment Waiting
    ready_ship(R.drawable.fast_delivery, R.color.black),        // Shipment waiting

    completed(R.drawable.ic_completed, R.color.green),          // Completed
    delivered(R.drawable.ic_completed, R.color.green),          // Completed

    cancelled(R.drawable.icon_cancel, R.color.red),             // Canceled
    completed_as_cancelled(R.drawable.icon_cancel, R.color.red),// Canceled
    payment_failed(R.drawable.icon_cancel, R.color.red),        // Canceled

    returned(R.drawable.path, R.color.red),                     // Returned
    returned_from_store(R.drawable.path, R.color.red),          // Returned
    completed_as_returned(R.drawable.path, R.color.red),        // Returned

    /**
     * The store statuses from here to arrived_to_store each use their own icon with black text.
     */
    sent_to_store(R.drawable.icon_siparis_2,   R.color.black),
    in_store(R.drawable.icon_siparis_1,   R.color.black),

    arrived_to_store(R.drawable.shipped , R.color.black),

    out_of_stock(R.drawable.ic_out_of_stock , R.color.black),
    transfer_waiting(R.drawable.order_in_transfer , R.color.black),
    supply_ok_shipped(R.drawable.order_in_transfer , R.color.black),
    /**
     * created shares the completed icon and green color with completed and delivered.
     */
    created(R.drawable.ic_completed , R.color.green)
}
