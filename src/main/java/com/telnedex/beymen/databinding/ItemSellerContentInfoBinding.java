/*
 * Declares the seller content info item binding, with an icon, an info text view and a Content
 * field that subclasses fill through setContent.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.model.responses.productDetail.productV2.Content;

public abstract class ItemSellerContentInfoBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    /**
     * Holds the content for implementations; this field is named content, not mContent as in
     * ItemSellerContentBinding.
     */
    public Content content;
    public final ImageView ivContentIcon;
    public final AppCompatTextView tvContentInfo;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemSellerContentInfoBinding(Object _bindingComponent, View _root
        , ImageView ivContentIcon, AppCompatTextView tvContentInfo
    ) {
        super(_bindingComponent, _root, 0);
        this.ivContentIcon = ivContentIcon;
        this.tvContentInfo = tvContentInfo;
    }
    /**
     * Declared abstract, so each concrete binding decides how the content reaches the icon and the
     * text.
     */
    public abstract void setContent(Content content);
}
