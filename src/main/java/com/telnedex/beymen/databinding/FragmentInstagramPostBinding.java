/*
 * Abstract base for the post screen binding, holding the post image, the product list and four
 * text views for username, description, like count and comment count; inflate builds
 * fragment_instagram_post through DataBindingUtil.
 */
package com.telnedex.beymen.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.telnedex.beymen.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentInstagramPostBinding extends ViewDataBinding {
    public final ImageView postImage;
    public final RecyclerView productsRecycler;
    public final TextView usernameText;
    public final TextView commentCountText;
    public final TextView descriptionText;
    public final TextView likeCountText;
  /**
   * The Impl passes slots 1, 4, 2, 6, 3 and 5 in this parameter order, so for example slot 6
   * becomes commentCountText.
   */
  public FragmentInstagramPostBinding(Object _bindingComponent, View _root
        , ImageView postImage
        , RecyclerView productsRecycler
        , TextView usernameText
        , TextView commentCountText
        , TextView descriptionText
        , TextView likeCountText
        ) {
        super(_bindingComponent, _root, 0);
            this.postImage = postImage;
            this.productsRecycler = productsRecycler;
            this.usernameText = usernameText;
            this.commentCountText = commentCountText;
            this.descriptionText = descriptionText;
            this.likeCountText = likeCountText;
  }
    public static final int rootIndex = 0;

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    public static FragmentInstagramPostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_instagram_post, root, attachToRoot);
    }
}
