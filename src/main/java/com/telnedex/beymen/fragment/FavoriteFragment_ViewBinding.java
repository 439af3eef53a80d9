/*
 * Connects FavoriteFragment's view fields to views found by id in a given root view, and clears
 * them again on unbind.
 */
package com.telnedex.beymen.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnedex.beymen.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
    public FavoriteFragment target;

    public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, and the message
        // names the field.
        target.llBlankView = Utils.findRequiredViewAsType(source, R.id.llFavoritesBlankView, "field 'llBlankView'", LinearLayout.class);
        target.rvFavorites = Utils.findRequiredViewAsType(source, R.id.rvActivityFavorites, "field 'rvFavorites'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbFavoritesLoading, "field 'progressBar'", ProgressBar.class);
        target.vwToolbarLine = Utils.findRequiredView(source, R.id.vwToolbarLine, "field 'vwToolbarLine'");
        target.toolbarFav = Utils.findRequiredViewAsType(source, R.id.toolbarFav, "field 'toolbarFav'", Toolbar.class);
    }

    @Override
    public final void unbind() {
        FavoriteFragment target = this.target;
        // A second unbind throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to these views, so they can be
        // collected once the view is gone.
        target.llBlankView = null;
        target.rvFavorites = null;
        target.progressBar = null;
        target.vwToolbarLine = null;
        target.toolbarFav = null;
    }
}
