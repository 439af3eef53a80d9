/*
 * Declares the profile screen's binding type: the view references of its layout, a nullable
 * included user-info binding, and three variable slots. The constructor only stores the views it
 * receives; filling the variables is left to the three abstract setters. Callers set the profile
 * view model and the listeners through those setters, and the fields hold what the layout's
 * expressions read.
 */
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

public abstract class FragmentProfileBinding extends ViewDataBinding {

    /**
     * Nullable because the included user-info layout may be absent from a given layout variant;
     * check it before use.
     */
    @Nullable
    public final ProfileUserInfoBinding profileUserInfo;

    public final Button aboutBeymenButton;
    public final Button userAccountUpdateButton;
    public final Button preOwnedButton;
    public final Button campaignTermsButton;
    public final Button favoriteButton;
    public final Button imfCardButton;
    public final Button logoutButton;
    public final Button myAddressesButton;
    public final Button oneCardButton;
    public final Button operationGuideButton;
    public final Button myOrdersButton;
    public final Button qrPaymentButton;
    public final Button storeListButton;
    public final FrameLayout profileContainer;
    public final View headerView;
    public final TextView titleTextView;
    public final View footerView;

    /**
     * A public and mutable field, so it can be read and written directly without going through
     * setProfileViewModel.
     */
    public ProfileViewModel mProfileViewModel;
    /**
     * Holds the dialog button listeners that the layout's expressions read; both may be null until
     * set.
     */
    public DialogInterface.OnClickListener mDialogPositiveListener;
    public DialogInterface.OnClickListener mDialogNegativeListener;

    public FragmentProfileBinding(Object component,
                                  View view,
                                  Button aboutBeymenButton,
                                  Button userAccountUpdateButton,
                                  Button preOwnedButton,
                                  Button campaignTermsButton,
                                  Button favoriteButton,
                                  Button imfCardButton,
                                  Button logoutButton,
                                  Button myAddressesButton,
                                  Button oneCardButton,
                                  Button operationGuideButton,
                                  Button myOrdersButton,
                                  Button qrPaymentButton,
                                  Button storeListButton,
                                  FrameLayout profileContainer,
                                  ProfileUserInfoBinding profileUserInfo,
                                  View headerView,
                                  TextView titleTextView,
                                  View footerView) {
        // Passes 2 as the number of locally observed fields the base ViewDataBinding allocates
        // tracking slots for.
        super(component, view, 2);
        this.aboutBeymenButton = aboutBeymenButton;
        this.userAccountUpdateButton = userAccountUpdateButton;
        this.preOwnedButton = preOwnedButton;
        this.campaignTermsButton = campaignTermsButton;
        this.favoriteButton = favoriteButton;
        this.imfCardButton = imfCardButton;
        this.logoutButton = logoutButton;
        this.myAddressesButton = myAddressesButton;
        this.oneCardButton = oneCardButton;
        this.operationGuideButton = operationGuideButton;
        this.myOrdersButton = myOrdersButton;
        this.qrPaymentButton = qrPaymentButton;
        this.storeListButton = storeListButton;
        this.profileContainer = profileContainer;
        this.profileUserInfo = profileUserInfo;
        this.headerView = headerView;
        this.titleTextView = titleTextView;
        this.footerView = footerView;
    }

    /**
     * Implementations should store the listener and schedule a rebind so the dialog buttons pick
     * it up.
     */
    public abstract void setDialogClickListener(@Nullable DialogClickListener dialogListener);

    /**
     * Despite its name, the parameter is a LogoutListener rather than a view model.
     */
    public abstract void setUserInfoViewModel(@Nullable com.telnedex.beymen.profile.LogoutListener logoutListener);

    public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);
}
