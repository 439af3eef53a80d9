/*
 * Declares the typed references for a post-list layout: an app bar, a nested tool bar binding and
 * an image list. The subclass passes these in once, and since the fields are final they never
 * change after construction.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentSocialMediaPostListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final ToolBarBinding toolBar;

    public final RecyclerView postImageList;

    public FragmentSocialMediaPostListBinding(Object _bindingComponent, View _root,
        AppBarLayout appBar, ToolBarBinding toolBar,
        RecyclerView postImageList) {
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.toolBar = toolBar;
        this.postImageList = postImageList;
    }
}
