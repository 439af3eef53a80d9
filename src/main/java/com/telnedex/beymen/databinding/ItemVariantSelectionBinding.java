/*
 * Holds the product image and root layout of one variant entry and creates them through inflate
 * with the default binding component.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telnedex.beymen.R;

/**
 * Binding of one variant image in the product variant row.
 */
public abstract class ItemVariantSelectionBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivProductImage;

    @NonNull
    public final RelativeLayout rootLayout;

    public ItemVariantSelectionBinding(Object _bindingComponent, View _root, ShapeableImageView ivProductImage,
            RelativeLayout rootLayout) {
        // No local field slots, so this row observes nothing for changes.
        super(_bindingComponent, _root, 0);
        this.ivProductImage = ivProductImage;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ItemVariantSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal picks the concrete binding for item_variant_selection. If root is null
        // the view is not attached, and the layout's root layout params are not applied.
        return ViewDataBinding.<ItemVariantSelectionBinding>inflateInternal(inflater, R.layout.item_variant_selection, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
