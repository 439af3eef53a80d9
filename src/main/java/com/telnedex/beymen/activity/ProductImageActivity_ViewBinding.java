/*
 * Binds ProductImageActivity's three view fields: the constructor looks each id up under the given
 * root view and casts it to the field's type, and unbind clears them again.
 */
package com.telnedex.beymen.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;
import com.rd.PageIndicatorView;

public class ProductImageActivity_ViewBinding implements Unbinder {
    public ProductImageActivity target;

    public ProductImageActivity_ViewBinding(ProductImageActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or of another type, naming the quoted
        // field in its message.
        target.vpImages = Utils.findRequiredViewAsType(view, R.id.vpImages, "field 'vpImages'", ViewPager2.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(view, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
        target.shareIcon = Utils.findRequiredViewAsType(view, R.id.ivShare, "field 'shareIcon'", android.widget.ImageView.class);
    }

    @Override
    public final void unbind() {
        ProductImageActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException, so each binding may
        // be unbound once.
        if (target != null) {
            this.target = null;
            target.vpImages = null;
            target.pageIndicatorView = null;
            target.shareIcon = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
