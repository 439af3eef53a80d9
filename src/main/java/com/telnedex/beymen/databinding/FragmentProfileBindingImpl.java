/*
 * Binds the profile screen. It maps the inflated views into fields, wires thirteen buttons to
 * click callbacks, and fills the included user-info layout from the view model's user LiveData.
 * Setters and LiveData changes set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and redoes only the work they select. Twelve buttons post a fixed
 * string key to the view model's navigation target. The logout button opens a confirmation dialog
 * that uses the two dialog listeners held by the binding.
 */
package com.telnedex.beymen.databinding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.telnedex.beymen.BuildConfig;
import com.telnedex.beymen.R;
import com.telnedex.beymen.generated.callback.OnClickListener;
import com.telnedex.beymen.model.UserModel;
import com.telnedex.beymen.profile.LogoutListener;
import com.telnedex.beymen.profile.ProfileViewModel;
import com.telnedex.beymen.utils.Utils;

import dialog.DialogClickListener;

public class FragmentProfileBindingImpl extends FragmentProfileBinding implements OnClickListener.Listener {

    /**
     * Sized 20, the same slot count passed to mapBindings; slot 1 is the container that holds the
     * profile_user_info include, whose binding lands in slot 18.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    /**
     * Views located by resource id instead of by binding tag; they fill slots 17 and 19 of the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * The numeric suffix of a callback field is unrelated to the source id it is built with; the
     * click switch dispatches on the id given in the constructor, so mCallback20 carries id 1 and
     * belongs to the orders button.
     */
    public final OnClickListener mCallback13;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback16;
    public final OnClickListener mCallback14;
    public final OnClickListener mCallback10;
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback17;
    public final OnClickListener mCallback11;
    public final OnClickListener mCallback18;
    public final OnClickListener mCallback15;
    public final OnClickListener mCallback12;
    public final OnClickListener mCallback19;
    public final OnClickListener mCallback20;

    static {
        sIncludes.setIncludes(1, new String[]{"profile_user_info"}, new int[]{18}, new int[]{R.layout.profile_user_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_user_verification, 17);
        sViewsWithIds.put(R.id.vwLine, 19);
    }

    // OnClickListener Callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Cases 1 to 12 each read the view model once and post one fixed key to its navigation
        // target; a click before setProfileViewModel has run does nothing, because the null check
        // skips the post.
        switch (sourceId) {
            case 1: {
                ProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.getNavigationTarget().setValue("MyOrders");
                }
                break;
            }
            case 2: {
                ProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.getNavigationTarget().setValue("Favorite");
                }
                break;
            }
            case 3: {
                ProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.getNavigationTarget().setValue("QrPayment");
                }
                break;
            }
            case 4: {
                ProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.getNavigationTarget().setValue("MyAddresses");
                }
                break;
            }
            case 5: {
                ProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.getNavigationTarget().setValue("UserAccountUpdate");
                }
                break;
            }
            case 6: {
                ProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.getNavigationTarget().setValue("PreOwned");
                }
                break;
            }
            case 7: {
                ProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.getNavigationTarget().setValue("OneCard");
                }
                break;
            }
            case 8: {
                ProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.getNavigationTarget().setValue("ImfCard");
                }
                break;
            }
            case 9: {
                ProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.getNavigationTarget().setValue("AboutBeymen");
                }
                break;
            }
            case 10: {
                ProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.getNavigationTarget().setValue("OperationGuide");
                }
                break;
            }
            case 11: {
                ProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.getNavigationTarget().setValue("StoreList");
                }
                break;
            }
            case 12: {
                ProfileViewModel profileViewModel = mProfileViewModel;
                if (profileViewModel != null) {
                    profileViewModel.getNavigationTarget().setValue("CampaignTerms");
                }
                break;
            }
            case 13: {
                // logout confirmation dialog
                DialogInterface.OnClickListener dialogNegativeListener = mDialogNegativeListener;
                DialogInterface.OnClickListener dialogPositiveListener = mDialogPositiveListener;
                // The dialog is built with the context the root view was inflated with, and its
                // texts come from the logout button's resources.
                Context context = getRoot().getContext();
                View logoutView = this.logoutButton;
                // Arguments are title, message, positive listener (the one stored by
                // setUserInfoViewModel), negative listener (stored by setDialogClickListener),
                // then the confirm and cancel labels.
                Utils.showConfirmDialog(context, logoutView.getResources().getString(R.string.general_warning_title),
                        logoutView.getResources().getString(R.string.logout_title), dialogPositiveListener, dialogNegativeListener,
                        logoutView.getResources().getString(R.string.logout),
                        logoutView.getResources().getString(R.string.general_cancel_title));
                break;
            }
            default:
                break;
        }
    }

    public FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 20-slot array: tagged views, the included
        // layout's binding at 18 and the id-mapped views at 17 and 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base class constructor's parameter order; slots 1 and
        // 2 are two ConstraintLayouts that get no field and are touched only to clear their tags.
        super(bindingComponent, root
            , (Button) bindings[11]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[14]
            , (Button) bindings[4]
            , (Button) bindings[10]
            , (Button) bindings[15]
            , (Button) bindings[6]
            , (Button) bindings[9]
            , (Button) bindings[12]
            , (Button) bindings[3]
            , (Button) bindings[5]
            , (Button) bindings[13]
            , (FrameLayout) bindings[0]
            , (ProfileUserInfoBinding) bindings[18]
            , (View) bindings[17]
            , (TextView) bindings[16]
            , (View) bindings[19]
            );
        // Clearing the tags removes the layout's binding markers once mapping is done; the root
        // instead gets this binding under R.id.dataBinding so it can be looked up from the view.
        this.aboutBeymenButton.setTag(null);
        this.userAccountUpdateButton.setTag(null);
        this.preOwnedButton.setTag(null);
        this.campaignTermsButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.imfCardButton.setTag(null);
        this.logoutButton.setTag(null);
        this.myAddressesButton.setTag(null);
        this.oneCardButton.setTag(null);
        this.operationGuideButton.setTag(null);
        this.myOrdersButton.setTag(null);
        this.qrPaymentButton.setTag(null);
        this.storeListButton.setTag(null);
        this.profileContainer.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        // attach the included user info layout to this binding
        ViewDataBinding includedBinding = this.profileUserInfo;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        this.titleTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback13 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 9);
        mCallback14 = new OnClickListener(this, 7);
        mCallback10 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 11);
        mCallback17 = new OnClickListener(this, 10);
        mCallback11 = new OnClickListener(this, 4);
        mCallback18 = new OnClickListener(this, 12);
        mCallback15 = new OnClickListener(this, 8);
        mCallback12 = new OnClickListener(this, 5);
        mCallback19 = new OnClickListener(this, 13);
        mCallback20 = new OnClickListener(this, 1);
        // binding
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 instead of OR-ing replaces any partial bits, because a full rebind
            // recomputes every branch: 0x40 alone passes both the full-rebind test and userDirty
            // (0x40 & 0x61 = 0x40).
            mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so its own views refresh in the same pass.
        profileUserInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding has any dirty bit or the included binding still
            // has its own.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (profileUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId 0 is the user LiveData registered in executeBindings; id 1 goes to the
        // included binding; any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeProfileUserInfo(fieldId);
        }
        // Only fieldId 0 counts here; bit 0x1 is part of the 0x61 mask, so the next pass re-reads
        // the user and pushes new names and email.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeProfileUserInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setDialogClickListener(DialogClickListener GuestProfileViewModel) {
        // The dialog listener setters only take effect at the next click, since executeBindings() never reads
        // them.
        this.mDialogNegativeListener = GuestProfileViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged notifies observers of this property; the number is its binding id.
        notifyPropertyChanged(30);
        // requestRebind schedules executeBindings instead of running it now, so several setters
        // called in a row collapse into one binding pass.
        requestRebind();
    }

    @Override
    public final void setUserInfoViewModel(LogoutListener UserInfoViewModel) {
        this.mDialogPositiveListener = UserInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final void setProfileViewModel(ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized (this) {
            // Bit 0x20 is inside the 0x61 mask, so a new view model makes the next pass re-read
            // its user LiveData and move the observer registration onto it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets LiveData in the included binding observe the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        profileUserInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bits of mDirtyFlags: 0x1 user LiveData, 0x2 included binding, 0x4 and 0x10 the two dialog
     * listeners, 0x20 the view model, 0x40 full rebind.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter that runs while binding is
        // in progress sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileViewModel profileViewModel = mProfileViewModel;
        // 0x40 marks a full rebind
        if ((dirtyFlags & 0x40L) != 0L) {
            // safeUnbox turns a null Boolean into false, so a missing build flag takes the else
            // branch.
            if (ViewDataBinding.safeUnbox(BuildConfig.IS_BEYMEN)) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
        }
        String profileViewModelUserGetValueFirstName = null;
        String profileViewModelUserGetValueLastName = null;
        String profileViewModelUserGetValueEmail = null;
        // user LiveData, view model or full rebind changed
        long userDirty = dirtyFlags & 0x61L;
        // Example: after only setProfileViewModel, dirtyFlags is 0x20; 0x20 & 0x61 = 0x20, so the
        // user is re-read, while the 0x40 block is skipped and the click listeners stay as they
        // were.
        if (userDirty != 0L) {
            MutableLiveData<UserModel> profileViewModelUser = null;
            if (profileViewModel != null) {
                profileViewModelUser = profileViewModel.getUser();
            }
            // Registering at slot 0 makes later user changes arrive in onFieldChange with
            // localFieldId 0; passing null when there is no view model drops the earlier observer.
            updateLiveDataRegistration(0, profileViewModelUser);
            UserModel profileViewModelUserGetValue = null;
            if (profileViewModelUser != null) {
                profileViewModelUserGetValue = profileViewModelUser.getValue();
            }
            // When the LiveData holds no user yet, all three strings stay null and are still
            // passed on to the included binding as null.
            if (profileViewModelUserGetValue != null) {
                profileViewModelUserGetValueLastName = profileViewModelUserGetValue.getLastName();
                profileViewModelUserGetValueEmail = profileViewModelUserGetValue.getEmail();
                profileViewModelUserGetValueFirstName = profileViewModelUserGetValue.getFirstName();
            }
        }
        // Click listeners, the about text, button visibility and the version label depend only on
        // the build flag and resources, so they are set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.aboutBeymenButton.setOnClickListener(mCallback16);
            Button aboutButton = this.aboutBeymenButton;
            Boolean isBeymen = BuildConfig.IS_BEYMEN;
            Resources resources;
            int aboutTextId;
            // The same flag chooses the about string and shows the pre-owned and QR buttons:
            // VISIBLE when it is true, GONE when it is false or null.
            if (ViewDataBinding.safeUnbox(isBeymen)) {
                resources = this.aboutBeymenButton.getResources();
                aboutTextId = R.string.txt_about_beymen;
            } else {
                resources = this.aboutBeymenButton.getResources();
                aboutTextId = R.string.txt_about_beymen_club;
            }
            TextViewBindingAdapter.setText(aboutButton, resources.getString(aboutTextId));
            this.userAccountUpdateButton.setOnClickListener(mCallback12);
            this.preOwnedButton.setOnClickListener(mCallback13);
            this.preOwnedButton.setVisibility(ViewDataBinding.safeUnbox(isBeymen) ? View.VISIBLE : View.GONE);
            this.campaignTermsButton.setOnClickListener(mCallback18);
            this.favoriteButton.setOnClickListener(mCallback5);
            this.imfCardButton.setOnClickListener(mCallback15);
            this.logoutButton.setOnClickListener(mCallback19);
            this.myAddressesButton.setOnClickListener(mCallback11);
            this.oneCardButton.setOnClickListener(mCallback14);
            this.operationGuideButton.setOnClickListener(mCallback17);
            this.myOrdersButton.setOnClickListener(mCallback20);
            this.qrPaymentButton.setOnClickListener(mCallback10);
            this.qrPaymentButton.setVisibility(!ViewDataBinding.safeUnbox(isBeymen) ? View.GONE : View.VISIBLE);
            this.storeListButton.setOnClickListener(mCallback6);
            TextView versionView = this.titleTextView;
            // The version label is the profile_version string followed by a fixed version literal.
            TextViewBindingAdapter.setText(versionView, versionView.getResources().getString(R.string.profile_version).concat("3.19.0"));
        }
        if (userDirty != 0L) {
            this.profileUserInfo.setEmail(profileViewModelUserGetValueEmail);
            this.profileUserInfo.setFirstName(profileViewModelUserGetValueFirstName);
            this.profileUserInfo.setLastName(profileViewModelUserGetValueLastName);
        }
        // executeBindingsOn runs the included binding's pending work right after its three
        // setters, so the user info changes in the same pass.
        executeBindingsOn(this.profileUserInfo);
    }

    /** The layout's variables by binding id (30 dialog listener, 37 logout listener, 46 view model). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, telling the caller that this layout has no such variable.
        if (variableId == 30) {
            setDialogClickListener((DialogClickListener) variable);
        } else if (variableId == 37) {
            setUserInfoViewModel((LogoutListener) variable);
        } else if (variableId == 46) {
            setProfileViewModel((ProfileViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
