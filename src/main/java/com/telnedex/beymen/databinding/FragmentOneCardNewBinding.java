/*
 * Holds direct references to the views of the one-card layout so a screen can use them without its
 * own lookups. A subclass resolves each view and passes it to the constructor, which stores it in
 * a final field. One text view is not passed in and is fetched from the root by id instead.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.R;

public abstract class FragmentOneCardNewBinding extends ViewDataBinding {
    public final ImageView imgBg;

    public final LinearLayout layoutDetail;

    public final AppCompatTextView tvGoTheOne;

    public final TextView twOneCard;

    public final TextView twOneCardInfo;

    public final TextView textUserSegment;

    public FragmentOneCardNewBinding(
            Object _bindingComponent,
            View _root,
            ImageView imgBg,
            ImageView ivNextIcon,
            LinearLayout layoutDetail,
            AppCompatTextView tvGoTheOne,
            TextView twOneCard,
            TextView twOneCardInfo
    ) {
        // Passing 0 as the local field count means no observable fields are registered, so this
        // binding gets no change callbacks.
        super(_bindingComponent, _root, 0);
        this.imgBg = imgBg;
        this.layoutDetail = layoutDetail;
        this.tvGoTheOne = tvGoTheOne;
        this.twOneCard = twOneCard;
        this.twOneCardInfo = twOneCardInfo;
        // Read by the account screen by this id, looked up in the layout.
        this.textUserSegment = _root.findViewById(R.id.textUserSegment);
    }
}
