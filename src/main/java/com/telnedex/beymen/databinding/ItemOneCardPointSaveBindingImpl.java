/*
 * Binds a one-card row to a OneCardContainerItem, whose title, price text and selected state
 * decide what the two text views show. setCardItem stores the item and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock before
 * reading the item, and refreshes both text views whenever either bit was set. A selected item
 * gets a bold title font and the black_third colour; an unselected one gets a medium font and
 * brownish_grey.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;
import com.telnedex.beymen.model.responses.oneCard.OneCardContainerItem;
import com.telnedex.beymen.utils.bindingAdapters.TextViewBindingAdaptersKt;

public class ItemOneCardPointSaveBindingImpl extends ItemOneCardPointSaveBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the payment view is listed by id, in slot 3; slots 1 and 2 are filled from the
        // binding tags on the title and price views.
        sViewsWithIds.put(R.id.viewOneCardPayment, 3);
    }

    public ItemOneCardPointSaveBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * Slot 2 goes in as priceText and slot 1 as titleText, following the parent constructor's
     * parameter order; their tags are cleared just after.
     */
    private ItemOneCardPointSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (View) bindings[3]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which still passes the 0x3 mask in executeBindings (0x2 & 0x3 =
            // 0x2), so a full invalidation refreshes both text views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setCardItem(OneCardContainerItem cardItem) {
        // Stores the item before raising bit 0x1, so the next executeBindings reads the new value.
        // A null item leaves the title and price strings null and the selection false.
        this.mCardItem = cardItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setCardItem arriving during the
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardItemTitle = null;
        int titleTextColor = 0;
        com.telnedex.beymen.model.responses.oneCard.OneCardContainerItem cardItem = mCardItem;
        java.lang.String titleTextFont = null;
        java.lang.String priceTextFont = null;
        java.lang.String cardItemPriceValueText = null;
        java.lang.Boolean cardItemSelected = null;

        // Either tracked bit recomputes every value below; with neither set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // The price font is the same whatever the item's state.
            priceTextFont = "ttnorms_medium";

            // Without an item the title, price and selected values all stay null.
            if (cardItem != null) {
                // read cardItem.title
                cardItemTitle = cardItem.getTitle();
                // read cardItem.selected
                cardItemSelected = cardItem.isSelected();
                // read cardItem.priceValueText
                cardItemPriceValueText = cardItem.getPriceValueText();
            }

            // unbox cardItem.selected, null counts as false
            boolean tvTitleIsSelectedInt0TiViewsBrownishGre = ViewDataBinding.safeUnbox(cardItemSelected);
            if ((dirtyFlags & 0x3L) != 0) {
                if (tvTitleIsSelectedInt0TiViewsBrownishGre) {
                    dirtyFlags |= 0xa8L;
                }
                else {
                    dirtyFlags |= 0x54L;
                }
            }

            // selected items get the bold font and the darker text colour
            titleTextFont = tvTitleIsSelectedInt0TiViewsBrownishGre ? "@font/ttnorms_bold" : "@font/ttnorms_medium";
            // Reads both colours from the title view's context on each pass; Context.getColor(int)
            // needs API level 23 or later.
            titleTextColor = tvTitleIsSelectedInt0TiViewsBrownishGre ? titleText.getContext().getColor(R.color.black_third) : titleText.getContext().getColor(R.color.brownish_grey);
        }
        // Uses the same mask as the computation above, so the values just computed are always
        // applied together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdaptersKt.setFont(this.priceText, priceTextFont);
            TextViewBindingAdaptersKt.setTextOrEmpty(this.priceText, cardItemPriceValueText);
            TextViewBindingAdaptersKt.setFont(this.titleText, titleTextFont);
            TextViewBindingAdaptersKt.setTextOrEmpty(this.titleText, cardItemTitle);
            this.titleText.setTextColor(titleTextColor);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
