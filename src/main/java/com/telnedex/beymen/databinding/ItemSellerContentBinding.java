/*
 * Declares the seller content item binding: a title text view, a WebView for the item body, and
 * the Content model that setContent assigns.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.model.responses.productDetail.productV2.Content;

public abstract class ItemSellerContentBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    /**
     * Set through setContent; a null value makes the title binding receive null.
     */
    public Content mContent;
    public final AppCompatTextView tvContentTitle;
    public final WebView wvContentItem;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemSellerContentBinding(Object _bindingComponent, View _root
        , AppCompatTextView tvContentTitle, WebView wvContentItem
    ) {
        super(_bindingComponent, _root, 0);
        this.tvContentTitle = tvContentTitle;
        this.wvContentItem = wvContentItem;
    }
    /**
     * Implementations store the content and schedule a rebind of the title.
     */
    public abstract void setContent(Content content);
}
