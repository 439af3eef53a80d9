/*
 * Base binding for the social-media product item; it exposes no views and forwards the given local
 * field count to ViewDataBinding.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSocialMediaProductBinding extends ViewDataBinding {

    public ItemSocialMediaProductBinding(int _localFieldCount, Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
