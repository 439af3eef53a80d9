/*
 * Binds the big product-list item layout without binding any data to it. A static table gives
 * twenty-five view ids a slot each. The constructor passes the ready-made views up to the parent
 * binding. The only state is a dirty flag guarded by the instance lock: invalidateAll sets it to
 * 0x1 and executeBindings clears it, so hasPendingBindings reports true only between those two
 * calls.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.telnedex.beymen.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ItemProductListBigV2BindingImpl extends ItemProductListBigV2Binding  {

    /**
     * Maps each layout view id to a slot from 1 to 25, and no id is given slot 0. In this table
     * tvPriceNote takes 17 and tvPrice3 takes 18, the reverse of the standard list-item table, so
     * slot numbers must not be copied between the two.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llProductView, 1);
        sViewsWithIds.put(R.id.vpProductImages, 2);
        sViewsWithIds.put(R.id.dots_indicator, 3);
        sViewsWithIds.put(R.id.tvTwentyFourHourCargo, 4);
        sViewsWithIds.put(R.id.tvSponsor, 5);
        sViewsWithIds.put(R.id.toBasketImage, 6);
        sViewsWithIds.put(R.id.ivColor, 7);
        sViewsWithIds.put(R.id.tvColorCount, 8);
        sViewsWithIds.put(R.id.productName, 9);
        sViewsWithIds.put(R.id.productCategory, 10);
        sViewsWithIds.put(R.id.llPriceContainer, 11);
        sViewsWithIds.put(R.id.llProductListDiscountRate, 12);
        sViewsWithIds.put(R.id.productListDiscountRate, 13);
        sViewsWithIds.put(R.id.tvPrice1, 14);
        sViewsWithIds.put(R.id.tvPrice2, 15);
        sViewsWithIds.put(R.id.llPriceNotes, 16);
        sViewsWithIds.put(R.id.tvPriceNote, 17);
        sViewsWithIds.put(R.id.tvPrice3, 18);
        sViewsWithIds.put(R.id.llPricePromotions, 19);
        sViewsWithIds.put(R.id.rlPromotions, 20);
        sViewsWithIds.put(R.id.tvPriceNotePromotions, 21);
        sViewsWithIds.put(R.id.tvPricePromotions, 22);
        sViewsWithIds.put(R.id.llBottomBadge, 23);
        sViewsWithIds.put(R.id.tvBottomBadge, 24);
        sViewsWithIds.put(R.id.favLike, 25);
    }

    /**
     * Takes every view already resolved and hands them to the parent in one fixed order. The
     * parameter order must match the parent constructor's order. Many parameters share the
     * TextView or LinearLayout type, so a swap would still compile but would attach views to the
     * wrong fields.
     */
    public ItemProductListBigV2BindingImpl(Object bindingComponent, View root, CardView productCard,
            DotsIndicator dotsIndicator, ImageView favLike, AppCompatImageView toBasketImage,
            LinearLayout llProductView, LinearLayout llPriceContainer, LinearLayout llPriceNotes,
            LinearLayout llPricePromotions, TextView tvSponsor, TextView tvTwentyFourHourCargo,
            TextView tvColorCount, LinearLayout llBottomBadge, ImageView ivColor, TextView tvBottomBadge,
            TextView tvPrice1, TextView tvPrice2, TextView tvPrice3, TextView tvPriceNote,
            TextView tvPriceNotePromotions, TextView tvPricePromotions, TextView productName,
            AppCompatTextView productCategory, AppCompatTextView productListDiscountRate,
            ViewPager2 vpProductImages) {
        super(bindingComponent, root, productCard, dotsIndicator, favLike, toBasketImage, llProductView,
                llPriceContainer, llPriceNotes, llPricePromotions, tvSponsor, tvTwentyFourHourCargo, tvColorCount,
                llBottomBadge, ivColor, tvBottomBadge, tvPrice1, tvPrice2, tvPrice3, tvPriceNote,
                tvPriceNotePromotions, tvPricePromotions, productName, productCategory, productListDiscountRate,
                vpProductImages);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
