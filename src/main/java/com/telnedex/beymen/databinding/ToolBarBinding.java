/*
 * Binds an already inflated toolbar view by looking up each required child by id and failing fast
 * when one is missing. bind runs seventeen lookups in a fixed order inside a labeled block. The
 * first null jumps out with id still holding the missing view's id, which becomes the message of a
 * NullPointerException. The cart icon child is bound as a CartIconItemCountBinding, and most of
 * the other lookups serve only to confirm that their view exists.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.telnedex.beymen.R;

/**
 * View binding for the toolbar layout; it checks every required child, but keeps only seven views
 * and the root.
 */
public final class ToolBarBinding {
    /**
     * The view passed to bind, cast to Toolbar; bind throws ClassCastException when the root is
     * some other view type.
     */
    public final Toolbar rootView;

    public final ImageView ivSearch;

    public final ImageView ivShare;

    public final ImageView ivToolbarBack;

    public final TextView productCount;

    public final TextView textTitleActivity;

    /**
     * The title block shown while a list is at its top, and the slim bar shown while scrolling up.
     */
    public final LinearLayout expandedToolbar;

    public final LinearLayout collapsedToolbar;

    /**
     * Stores the given views as they are and checks none of them; only bind guarantees that each
     * one is non-null.
     */
    public ToolBarBinding(Toolbar rootView, ImageView ivSearch,
            ImageView ivShare, ImageView ivToolbarBack,
            TextView productCount, TextView textTitleActivity,
            LinearLayout expandedToolbar, LinearLayout collapsedToolbar) {
        this.rootView = rootView;
        this.ivSearch = ivSearch;
        this.ivShare = ivShare;
        this.ivToolbarBack = ivToolbarBack;
        this.productCount = productCount;
        this.textTitleActivity = textTitleActivity;
        this.expandedToolbar = expandedToolbar;
        this.collapsedToolbar = collapsedToolbar;
    }

    /**
     * rootView must be the toolbar root itself. Every id is searched for among its descendants,
     * not the root, and the root is then cast to Toolbar.
     */
    public static ToolBarBinding bind(View rootView) {
        int id;
        // break missingId leaves this block with id set to the view that was not found, and only a
        // full pass reaches the return inside it.
        missingId: {
            id = R.id.flCartItemIcon;
            // If this first lookup fails, the if body is skipped and the block ends normally, so
            // the same exception path runs with id still set to flCartItemIcon.
            View flCartItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (flCartItemIcon != null) {
                // The returned binding is not stored.
                CartIconItemCountBinding.bind(flCartItemIcon);
                id = R.id.ivEditCart;
                ImageView ivEditCart = ViewBindings.findChildViewById(rootView, id);
                if (ivEditCart == null) {
                    break missingId;
                }

                id = R.id.ivEditCartComplete;
                ImageView ivEditCartComplete = ViewBindings.findChildViewById(rootView, id);
                if (ivEditCartComplete == null) {
                    break missingId;
                }

                id = R.id.ivMainLogo;
                ImageView ivMainLogo = ViewBindings.findChildViewById(rootView, id);
                if (ivMainLogo == null) {
                    break missingId;
                }

                id = R.id.ivSearch;
                ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
                if (ivSearch == null) {
                    break missingId;
                }

                id = R.id.ivShare;
                ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
                if (ivShare == null) {
                    break missingId;
                }

                id = R.id.ivToolbarBack;
                ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
                if (ivToolbarBack == null) {
                    break missingId;
                }

                id = R.id.ivToolbarMenuIcon;
                ImageView ivToolbarMenuIcon = ViewBindings.findChildViewById(rootView, id);
                if (ivToolbarMenuIcon == null) {
                    break missingId;
                }

                id = R.id.llToolbarMenu;
                LinearLayout llToolbarMenu = ViewBindings.findChildViewById(rootView, id);
                if (llToolbarMenu == null) {
                    break missingId;
                }

                id = R.id.productCount;
                TextView productCount = ViewBindings.findChildViewById(rootView, id);
                if (productCount == null) {
                    break missingId;
                }

                id = R.id.rlToolBarBackground;
                RelativeLayout rlToolBarBackground = ViewBindings.findChildViewById(rootView, id);
                if (rlToolBarBackground == null) {
                    break missingId;
                }

                id = R.id.textTitleActivity;
                TextView textTitleActivity = ViewBindings.findChildViewById(rootView, id);
                if (textTitleActivity == null) {
                    break missingId;
                }

                id = R.id.toolbarPopUp;
                Button toolbarPopUp = ViewBindings.findChildViewById(rootView, id);
                if (toolbarPopUp == null) {
                    break missingId;
                }

                // The cast comes partway through, so a wrong root type surfaces only after the
                // first thirteen children have been found.
                Toolbar toolbar = (Toolbar) rootView;

                id = R.id.tvClose3D;
                TextView tvClose3D = ViewBindings.findChildViewById(rootView, id);
                if (tvClose3D == null) {
                    break missingId;
                }

                id = R.id.tvScrollToTop;
                TextView tvScrollToTop = ViewBindings.findChildViewById(rootView, id);
                if (tvScrollToTop == null) {
                    break missingId;
                }

                id = R.id.expandedToolbar;
                LinearLayout expandedToolbar = ViewBindings.findChildViewById(rootView, id);
                if (expandedToolbar == null) {
                    break missingId;
                }

                id = R.id.collapsedToolbar;
                LinearLayout collapsedToolbar = ViewBindings.findChildViewById(rootView, id);
                if (collapsedToolbar == null) {
                    break missingId;
                }

                // Reached only when all seventeen lookups succeeded and the root cast held.
                return new ToolBarBinding(toolbar, ivSearch, ivShare, ivToolbarBack,
                        productCount, textTitleActivity, expandedToolbar, collapsedToolbar);
            }
        }
        // getResourceName turns the id into its full package:type/entry name, one ending in
        // id/ivShare for example, and throws Resources.NotFoundException for an id it cannot
        // resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
