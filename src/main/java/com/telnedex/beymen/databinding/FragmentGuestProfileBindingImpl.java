/*
 * Binds the guest profile screen's buttons to GuestProfileViewModel by turning each button tap
 * into a named event string posted to the view model's events. The constructor maps the inflated
 * layout into a 15-slot bindings array and hands the typed views to the superclass. It then
 * creates one OnClickListener per button, each with its own numeric id, and marks the binding
 * dirty. executeBindings attaches those listeners and sets the debug-dependent texts and
 * visibility. When a listener fires, the shared click id comes back through
 * _internalCallbackOnClick, which picks the event name. The dirtyFlags bits are shared between the
 * setters, invalidateAll and executeBindings, and every access to them is guarded by synchronizing
 * on the binding.
 */
package com.telnedex.beymen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnedex.beymen.BuildConfig;
import com.telnedex.beymen.R;
import com.telnedex.beymen.generated.callback.OnClickListener;
import com.telnedex.beymen.profile.GuestProfileViewModel;

public class FragmentGuestProfileBindingImpl extends FragmentGuestProfileBinding implements OnClickListener.Listener {

    /**
     * Passed to mapBindings so views that have only an id still get a fixed slot in the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions, mapped to slots 12 to 14 of the 15-slot
        // bindings array.
        sViewsWithIds.put(R.id.llHeaderInfoLayout, 12);
        sViewsWithIds.put(R.id.tvGuestProfileTitle, 13);
        sViewsWithIds.put(R.id.textViewAwo, 14);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to bit 2 before the
     * first executeBindings.
     */
    public long dirtyFlags = -1L;

    /**
     * Each listener wraps this binding and a distinct id (1 to 10); a tap calls back into
     * _internalCallbackOnClick with that id.
     */
    public final OnClickListener campaignsClickListener;
    public final OnClickListener aboutBeymenClickListener;
    public final OnClickListener qrPaymentClickListener;
    public final OnClickListener signUpClickListener;
    public final OnClickListener campaignTermsClickListener;
    public final OnClickListener operationGuideClickListener;
    public final OnClickListener storeListClickListener;
    public final OnClickListener favoriteClickListener;
    public final OnClickListener orderTrackingClickListener;
    public final OnClickListener loginClickListener;

    public FragmentGuestProfileBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // 15 is the number of binding slots; the private constructor reads slots 0 to 11 and 14.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds));
    }

    private FragmentGuestProfileBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Every index here must match the slot mapBindings gave that view in the layout; a
        // mismatch causes a ClassCastException or binds the wrong button. Slots 12 and 13 are
        // mapped but not passed on.
        super(component, view, (Button) bindings[7], (Button) bindings[9], (Button) bindings[10],
                (Button) bindings[4], (Button) bindings[8], (Button) bindings[3], (Button) bindings[5],
                (Button) bindings[6], (Button) bindings[1], (Button) bindings[2],
                (ConstraintLayout) bindings[0], (TextView) bindings[11], (TextView) bindings[14]);

        // Clears the layout tags mapBindings used to find these views, so the tags do not linger
        // on the live views.
        this.aboutBeymenButton.setTag(null);
        this.campaignsButton.setTag(null);
        this.campaignTermsButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.operationGuideButton.setTag(null);
        this.orderTrackingButton.setTag(null);
        this.qrPaymentButton.setTag(null);
        this.storeListButton.setTag(null);
        this.loginButton.setTag(null);
        this.signUpButton.setTag(null);
        this.rootLayout.setTag(null);
        this.versionTextView.setTag(null);

        // Lets code holding only the root view retrieve this binding from its tag.
        view.setTag(R.id.dataBinding, this);

        this.campaignsClickListener = new OnClickListener(this, 9);
        this.aboutBeymenClickListener = new OnClickListener(this, 7);
        this.qrPaymentClickListener = new OnClickListener(this, 5);
        this.signUpClickListener = new OnClickListener(this, 2);
        this.campaignTermsClickListener = new OnClickListener(this, 10);
        this.operationGuideClickListener = new OnClickListener(this, 8);
        this.storeListClickListener = new OnClickListener(this, 6);
        this.favoriteClickListener = new OnClickListener(this, 4);
        this.orderTrackingClickListener = new OnClickListener(this, 3);
        this.loginClickListener = new OnClickListener(this, 1);

        // Sets bit 2 and schedules a rebind, so the listeners and texts are applied on the first
        // executeBindings.
        invalidateAll();
    }

    // Forwards the clicked entry's name to the view model by listener id
    @Override
    public final void _internalCallbackOnClick(int view) {
        // Every case reads the view model when the tap happens, so a view model set after binding
        // still receives events. While it is null, taps are dropped, as are ids with no matching
        // case. For example, the login button's listener carries id 1 and posts "Login".
        GuestProfileViewModel viewModel;
        switch (view) {
            case 9:
                viewModel = this.guestProfileViewModel;
                boolean isViewModelNotNull9 = viewModel != null;
                if (isViewModelNotNull9) {
                    viewModel.getEvents().setValue("Campaigns");
                }
                return;
            case 7:
                viewModel = this.guestProfileViewModel;
                boolean isViewModelNotNull7 = viewModel != null;
                if (isViewModelNotNull7) {
                    viewModel.getEvents().setValue("AboutBeymen");
                }
                return;
            case 5:
                viewModel = this.guestProfileViewModel;
                boolean isViewModelNotNull5 = viewModel != null;
                if (isViewModelNotNull5) {
                    viewModel.getEvents().setValue("QrPayment");
                }
                return;
            case 2:
                viewModel = this.guestProfileViewModel;
                boolean isViewModelNotNull2 = viewModel != null;
                if (isViewModelNotNull2) {
                    viewModel.getEvents().setValue("SignUp");
                }
                return;
            case 10:
                viewModel = this.guestProfileViewModel;
                boolean isViewModelNotNull10 = viewModel != null;
                if (isViewModelNotNull10) {
                    viewModel.getEvents().setValue("CampaignTerms");
                }
                return;
            case 8:
                viewModel = this.guestProfileViewModel;
                boolean isViewModelNotNull8 = viewModel != null;
                if (isViewModelNotNull8) {
                    viewModel.getEvents().setValue("OperationGuide");
                }
                return;
            case 6:
                viewModel = this.guestProfileViewModel;
                boolean isViewModelNotNull6 = viewModel != null;
                if (isViewModelNotNull6) {
                    viewModel.getEvents().setValue("StoreList");
                }
                return;
            case 4:
                viewModel = this.guestProfileViewModel;
                boolean isViewModelNotNull4 = viewModel != null;
                if (isViewModelNotNull4) {
                    viewModel.getEvents().setValue("Favorite");
                }
                return;
            case 3:
                viewModel = this.guestProfileViewModel;
                boolean isViewModelNotNull3 = viewModel != null;
                if (isViewModelNotNull3) {
                    viewModel.getEvents().setValue("OrderTracking");
                }
                return;
            case 1:
                viewModel = this.guestProfileViewModel;
                boolean isViewModelNotNull1 = viewModel != null;
                if (isViewModelNotNull1) {
                    viewModel.getEvents().setValue("Login");
                }
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so an invalidation that arrives while
            // the views are being updated is kept for the next pass rather than wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean debug = safeUnbox(BuildConfig.DEBUG);
        if ((dirtyFlags & 2L) != 0L && debug) {
            dirtyFlags |= 8L;
            dirtyFlags |= 32L;
        }
        if ((dirtyFlags & 2L) != 0L && !debug) {
            dirtyFlags |= 4L;
            dirtyFlags |= 16L;
        }
        // Runs only after invalidateAll, which sets bit 2. Setting the view model sets bit 1,
        // which skips this block, and nothing needs redoing because the listeners look up the view
        // model themselves when tapped.
        if ((dirtyFlags & 2) != 0)
        {
            this.aboutBeymenButton.setOnClickListener(this.aboutBeymenClickListener);
            // Debug builds show the txt_about_beymen text and other builds show
            // txt_about_beymen_club; the QR payment button is likewise visible only in debug
            // builds.
            TextViewBindingAdapter.setText(this.aboutBeymenButton, debug ? this.aboutBeymenButton.getResources().getString(R.string.txt_about_beymen) : this.aboutBeymenButton.getResources().getString(R.string.txt_about_beymen_club));
            this.campaignsButton.setOnClickListener(this.campaignsClickListener);
            this.campaignTermsButton.setOnClickListener(this.campaignTermsClickListener);
            this.favoriteButton.setOnClickListener(this.favoriteClickListener);
            this.operationGuideButton.setOnClickListener(this.operationGuideClickListener);
            this.orderTrackingButton.setOnClickListener(this.orderTrackingClickListener);
            this.qrPaymentButton.setOnClickListener(this.qrPaymentClickListener);
            this.qrPaymentButton.setVisibility(debug ? View.VISIBLE : View.GONE);
            this.storeListButton.setOnClickListener(this.storeListClickListener);
            this.loginButton.setOnClickListener(this.loginClickListener);
            this.signUpButton.setOnClickListener(this.signUpClickListener);
            // Appends the version literal directly to the localized prefix, with no separator.
            TextViewBindingAdapter.setText(this.versionTextView, this.versionTextView.getResources().getString(R.string.profile_version) + "3.19.0");
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including bit 1 left by setGuestProfileViewModel, counts as pending.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any other pending bits in favour of the
            // full-refresh bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int index) {
        // Returns false because no observable fields are registered, so nothing ever triggers a
        // rebind from here.
        return false;
    }

    @Override
    public final void setGuestProfileViewModel(@Nullable GuestProfileViewModel GuestProfileViewModel) {
        // Stores the view model before raising the dirty bit and the property notification, so
        // listeners and a rebind both see the new value.
        guestProfileViewModel = GuestProfileViewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
