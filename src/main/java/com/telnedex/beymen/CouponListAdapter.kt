/*
 * Shows a list of coupons in a RecyclerView, picking one of four row layouts for each coupon from
 * its selection and cart-suitability flags. getItemViewType maps a coupon to a view type,
 * onCreateViewHolder inflates the matching layout into a subclass of the sealed holder, and
 * onBindViewHolder fills that holder's code and discount text and attaches click listeners. Each
 * listener is a CouponClickListener built from actionListener, the bound coupon and an integer
 * code. All three callbacks read the same coupons list by position.
 */
package com.telnedex.beymen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.extensions.setOnClickListenerForReferencedIds
import com.telnedex.beymen.model.responses.coupon.Coupon

/**
 * The coupons list is indexed directly in every callback, so its size and order must match what
 * the RecyclerView was last notified of. actionListener is passed unchanged into every
 * CouponClickListener created during binding.
 */
class CouponListAdapter(
    private val coupons: ArrayList<Coupon>,
    private val actionListener: (CouponActions) -> Unit
) : RecyclerView.Adapter<CouponListAdapter.CouponListViewHolder>() {

    /**
     * View type ids returned by getItemViewType and matched again in onCreateViewHolder to choose
     * the layout and holder class.
     */
    companion object {
        private const val VIEW_TYPE_SUITABLE = 1
        private const val VIEW_TYPE_UNSUITABLE = 2
        private const val VIEW_TYPE_APPLIED = 3
        private const val VIEW_TYPE_APPLIED_UNSUITABLE = 4
    }

    override fun getItemCount() = coupons.size

    /**
     * Checks run in order on nullable flags. isSelected true always wins, giving APPLIED.
     * Otherwise isSuitableToCart true gives SUITABLE, even when isSelected is null. Only false and
     * false gives UNSUITABLE. Any other mix falls through to APPLIED_UNSUITABLE, for example
     * isSelected null with isSuitableToCart false, or isSuitableToCart null.
     */
    override fun getItemViewType(position: Int): Int {
        val coupon = coupons[position]
        return when {
            coupon.isSelected == true -> VIEW_TYPE_APPLIED
            coupon.isSuitableToCart == true -> VIEW_TYPE_SUITABLE
            coupon.isSuitableToCart == false && coupon.isSelected == false -> VIEW_TYPE_UNSUITABLE
            else -> VIEW_TYPE_APPLIED_UNSUITABLE
        }
    }

    // The last argument of each CouponClickListener selects which coupon action it reports.
    override fun onBindViewHolder(holder: CouponListViewHolder, position: Int) {
        // The branch is chosen by the holder's subclass, not by the view type. Because the holder
        // class is sealed, this when covers all four row kinds.
        when (holder) {
            is CouponListViewHolder.SuitableCoupon -> {
                // The coupon is read at the holder's adapter position rather than through the
                // position argument.
                val coupon = coupons[holder.adapterPosition]
                with(holder) {
                    couponCode.text = coupon.code
                    // Suitable and applied rows format coupon.discount into the discount label
                    // string. The two unsuitable kinds show a fixed not-suitable text instead.
                    discountAmount.text = itemView.context.resources.getString(
                        R.string.text_coupon_discount_label,
                        coupon.discount
                    )
                    // setOnClickListener replaces whatever listener an earlier bind attached. A
                    // recycled row therefore reports the coupon it is bound to now.
                    applyButton.setOnClickListener(
                        CouponClickListener(
                            actionListener,
                            coupon,
                            3
                        )
                    )
                    // The detail group uses the setOnClickListenerForReferencedIds extension with
                    // its own code, 4, separate from the apply button's 3.
                    detailGroup.setOnClickListenerForReferencedIds(
                        CouponClickListener(
                            actionListener,
                            coupon,
                            4
                        )
                    )

                }
            }
            is CouponListViewHolder.UnsuitableCoupon -> {
                val coupon = coupons[holder.adapterPosition]
                with(holder) {
                    couponCode.text = coupon.code
                    discountAmount.text =
                        itemView.context.resources.getString(R.string.text_coupon_not_suitable)
                    // Unsuitable rows only wire the detail group. They have no button, because
                    // their holder has none.
                    detailGroup.setOnClickListenerForReferencedIds(
                        CouponClickListener(
                            actionListener,
                            coupon,
                            5
                        )
                    )
                }
            }
            is CouponListViewHolder.AppliedCoupon -> {
                val coupon = coupons[holder.adapterPosition]
                with(holder) {
                    couponCode.text = coupon.code
                    discountAmount.text = itemView.context.resources.getString(
                        R.string.text_coupon_discount_label,
                        coupon.discount
                    )
                    // An applied row has only a remove button and uses code 0. The
                    // applied-unsuitable row below uses 1 for its detail group and 2 for its
                    // remove button.
                    removeButton.setOnClickListener(
                        CouponClickListener(
                            actionListener,
                            coupon,
                            0
                        )
                    )
                }
            }
            is CouponListViewHolder.AppliedUnsuitableCoupon -> {
                val coupon = coupons[holder.adapterPosition]
                with(holder) {
                    couponCode.text = coupon.code
                    discountAmount.text =
                        itemView.context.resources.getString(R.string.text_coupon_not_suitable)
                    detailGroup.setOnClickListenerForReferencedIds(
                        CouponClickListener(
                            actionListener,
                            coupon,
                            1
                        )
                    )
                    removeButton.setOnClickListener(
                        CouponClickListener(
                            actionListener,
                            coupon,
                            2
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponListViewHolder {
        // The else branch takes VIEW_TYPE_APPLIED_UNSUITABLE and also any unknown value, so every
        // view type inflates some layout.
        return when (viewType) {
            VIEW_TYPE_SUITABLE -> CouponListViewHolder.SuitableCoupon(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_suitable_coupon, parent, false
                )
            )
            VIEW_TYPE_UNSUITABLE -> CouponListViewHolder.UnsuitableCoupon(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_unsuitable_coupon, parent, false
                )
            )
            VIEW_TYPE_APPLIED -> CouponListViewHolder.AppliedCoupon(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_applied_coupon, parent, false
                )
            )
            else -> CouponListViewHolder.AppliedUnsuitableCoupon(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_applied_unsuitable_coupon, parent, false
                )
            )
        }
    }

    /**
     * Each subclass looks up its views once, when it is created. The properties have non-null
     * types, so a layout missing one of these ids fails while the holder is being created, not
     * later during binding.
     */
    sealed class CouponListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class UnsuitableCoupon(view: View) : CouponListViewHolder(view) {
            val couponCode: TextView = view.findViewById(R.id.tvCouponCode)
            val discountAmount: TextView = view.findViewById(R.id.tvDiscountAmount)
            /**
             * This is the same group id that AppliedUnsuitableCoupon looks up in its own layout.
             */
            val detailGroup: Group = view.findViewById(R.id.grUnsuitableCouponDetail)
        }

        class SuitableCoupon(view: View) : CouponListViewHolder(view) {
            val couponCode: TextView = view.findViewById(R.id.tvCouponCode)
            val discountAmount: TextView = view.findViewById(R.id.tvDiscountAmount)
            val detailGroup: Group = view.findViewById(R.id.grSuitableCouponDetail)
            /**
             * Only this subclass has an apply button, so only suitable rows can report code 3.
             */
            val applyButton: Button = view.findViewById(R.id.btnApplyCoupon)
        }

        class AppliedCoupon(view: View) : CouponListViewHolder(view) {
            val couponCode: TextView = view.findViewById(R.id.tvCouponCode)
            val discountAmount: TextView = view.findViewById(R.id.tvDiscountAmount)
            val removeButton: Button = view.findViewById(R.id.btnRemoveCoupon)
        }

        class AppliedUnsuitableCoupon(view: View) : CouponListViewHolder(view) {
            val couponCode: TextView = view.findViewById(R.id.tvCouponCode)
            val discountAmount: TextView = view.findViewById(R.id.tvDiscountAmount)
            val removeButton: Button = view.findViewById(R.id.btnRemoveCoupon)
            /**
             * This holder combines the remove button of AppliedCoupon with the unsuitable detail
             * group, matching the two listeners it receives when bound.
             */
            val detailGroup: Group = view.findViewById(R.id.grUnsuitableCouponDetail)
        }
    }
}
