/*
 * Declares the quick-filter item binding: a selection icon, a name text view, and the
 * AttributeOptionList whose checked state the subclass turns into the card's border colour.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.model.AttributeOptionList;

public abstract class ItemQuickFiltersNewBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    /**
     * Last option passed to setAttributeOptionList. It may be null, and the subclass then treats
     * the option as unchecked.
     */
    public AttributeOptionList mAttributeOptionList;
    public final ImageView ivSelected;
    public final TextView tvQuickFilterName;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemQuickFiltersNewBinding(Object _bindingComponent, View _root
        , ImageView ivSelected, TextView tvQuickFilterName
    ) {
        super(_bindingComponent, _root, 0);
        this.ivSelected = ivSelected;
        this.tvQuickFilterName = tvQuickFilterName;
    }
    /**
     * Subclasses must store the option and schedule a rebind so the border follows it.
     */
    public abstract void setAttributeOptionList(AttributeOptionList attributeOptionList);
}
