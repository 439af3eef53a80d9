/*
 * Binds a success screen layout whose three text views act as buttons. Each click reaches
 * _internalCallbackOnClick through one of three OnClickListener callbacks, each built with its own
 * source id, and that method raises one of three events on the current
 * CancellableSuccessViewModel. The constructor maps the inflated views into an 11-slot array,
 * passes them to the parent binding, creates the callbacks and marks everything dirty.
 * executeBindings attaches the callbacks only on a full rebind. setViewModel, invalidateAll and
 * executeBindings share mDirtyFlags, each touching it only while synchronized on this.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import com.telnedex.beymen.R;
import com.telnedex.beymen.ui.cancellable.CancellableSuccessViewModel;

public class FragmentCancellableSuccessBindingImpl extends FragmentCancellableSuccessBinding implements com.telnedex.beymen.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout view ids to slots 4 through 10 of the array that mapBindings fills; slots 0 to 3
     * are not in this map, and the constructor clears the tags of the root and the three clickable
     * text views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.nsGroupOrderItems, 5);
        sViewsWithIds.put(R.id.llSuccesMessage, 6);
        sViewsWithIds.put(R.id.llGroupOrderItems, 7);
        sViewsWithIds.put(R.id.llGroupOrderPaymentInfo, 8);
        sViewsWithIds.put(R.id.llButtons, 9);
        sViewsWithIds.put(R.id.tvEasyReturnDesc, 10);
    }
    // listeners
    public final com.telnedex.beymen.generated.callback.OnClickListener mCallback2;
    public final com.telnedex.beymen.generated.callback.OnClickListener mCallback3;
    public final com.telnedex.beymen.generated.callback.OnClickListener mCallback1;

    public FragmentCancellableSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 11 passed to mapBindings is the slot count, one past the highest index, 10, used in
        // the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentCancellableSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , bindings[4] != null ? com.telnedex.beymen.databinding.ToolBarBinding.bind((View) bindings[4]) : null
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The views' layout tags are cleared once mapping has read them, and setRootTag then
        // stores this binding on the root view so it can be found from that view later.
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.tvFourth.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.telnedex.beymen.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.telnedex.beymen.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.telnedex.beymen.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks are created, so the rebind it schedules has them to attach; it
        // also replaces the all-ones starting value of mDirtyFlags with only the full-rebind bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending view-model bit is dropped; a full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the view model and sets bit 0x1, which executeBindings never tests, because the click
     * handlers read mViewModel when a click arrives; a new view model therefore takes effect
     * without re-attaching listeners. For example, setViewModel right after construction leaves
     * the flags at 0x2 | 0x1 = 0x3, and the next pass attaches the listeners because bit 0x2 is
     * set.
     */
    @Override
    public final void setViewModel(CancellableSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view-model property changed, using that
        // property's id.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * No observable fields are registered here, so a field change never asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Check listeners
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on a full rebind because the callback objects never
            // change; a pass triggered by setViewModel alone, with flags 0x1, skips this block.
            this.tvFirst.setOnClickListener(mCallback1);
            this.tvSecond.setOnClickListener(mCallback2);
            this.tvFourth.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is the id given to each OnClickListener in the constructor; any other value
        // matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.telnedex.beymen.ui.cancellable.CancellableSuccessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model was read once into a local, so a concurrent setViewModel cannot
                // make it null between this check and the call; with no view model set, the click
                // is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getSeeOpenOrdersEvent().setValue(Boolean.TRUE);
                }
                break;
            }
            // Source 3 comes from tvFourth and sets the continue-shopping event to TRUE.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.telnedex.beymen.ui.cancellable.CancellableSuccessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getContinueShoppingEvent().setValue(Boolean.TRUE);
                }
                break;
            }
            // Source 1 comes from tvFirst; like the other cases, it does nothing while no view
            // model is set.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.telnedex.beymen.ui.cancellable.CancellableSuccessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getContinueWithShopierEvent().setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so there is nothing to set.
        return true;
    }
}
