package com.telnedex.beymen.databinding;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnedex.beymen.profile.ProfileViewModel;

import dialog.DialogClickListener;

/**
 * Base binding for the profile screen; it holds the view references, the bound view model and the
 * dialog listeners.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

    /**
     * May be null, so callers must check it before use.
     */
    @Nullable
    public final ProfileUserInfoBinding userInfoBinding;

    public final Button aboutBeymenButton;
    public final Button campaignsButton;
    public final Button campaignTermsButton;
    public final Button favoriteButton;
    public final Button operationGuideButton;
    public final Button orderTrackingButton;
    public final Button qrPaymentButton;
    public final Button storeListButton;
    public final Button loginButton;
    public final Button signUpButton;
    public final Button signOutButton;
    public final Button versionButton;
    public final Button helpButton;
    public final FrameLayout contentFrame;
    public final View headerView;
    public final TextView titleTextView;
    public final View footerView;

    public ProfileViewModel profileViewModel;
    public DialogInterface.OnClickListener dialogPositiveListener;
    public DialogInterface.OnClickListener dialogNegativeListener;

    public FragmentProfileBinding(Object component,
                                  View view,
                                  Button aboutBeymenButton,
                                  Button campaignsButton,
                                  Button campaignTermsButton,
                                  Button favoriteButton,
                                  Button operationGuideButton,
                                  Button orderTrackingButton,
                                  Button qrPaymentButton,
                                  Button storeListButton,
                                  Button loginButton,
                                  Button signUpButton,
                                  Button signOutButton,
                                  Button versionButton,
                                  Button helpButton,
                                  FrameLayout contentFrame,
                                  ProfileUserInfoBinding userInfoBinding,
                                  View headerView,
                                  TextView titleTextView,
                                  View footerView) {
        // 2 is the number of locally observed fields the subclass tracks.
        super(component, view, 2);
        this.aboutBeymenButton = aboutBeymenButton;
        this.campaignsButton = campaignsButton;
        this.campaignTermsButton = campaignTermsButton;
        this.favoriteButton = favoriteButton;
        this.operationGuideButton = operationGuideButton;
        this.orderTrackingButton = orderTrackingButton;
        this.qrPaymentButton = qrPaymentButton;
        this.storeListButton = storeListButton;
        this.loginButton = loginButton;
        this.signUpButton = signUpButton;
        this.signOutButton = signOutButton;
        this.versionButton = versionButton;
        this.helpButton = helpButton;
        this.contentFrame = contentFrame;
        this.userInfoBinding = userInfoBinding;
        this.headerView = headerView;
        this.titleTextView = titleTextView;
        this.footerView = footerView;
    }

    /**
     * Subclasses store the listener and schedule a rebind; passing null is allowed.
     */
    public abstract void setDialogClickListener(@Nullable DialogClickListener dialogListener);

    /**
     * Despite its name, this setter takes a logout listener rather than a view model.
     */
    public abstract void setUserInfoViewModel(@Nullable com.telnedex.beymen.profile.LogoutListener logoutListener);

    public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);
}
