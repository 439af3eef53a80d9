/*
 * Binds a fragment layout's views to a CancellableListViewModel and turns taps into view-model
 * events. Construction maps the inflated tree into ten slots, creates three click listeners and
 * resets the dirty flags. Taps come back through _internalCallbackOnClick, which reads mViewModel
 * at tap time, so the view model can be attached before or after the binding pass. Only the third
 * listener checks cancelReturnItems before raising an error, a message or a success event.
 */
package com.telnedex.beymen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.generated.callback.OnClickListener
import com.telnedex.beymen.ui.cancellable.CancellableListViewModel
import com.telnedex.beymen.utils.LiveEvent

class FragmentCancellableListBindingImpl private constructor(component: DataBindingComponent, view: View, bindings: Array<Any?>) : FragmentCancellableListBinding(component, view,bindings[ 6 ] as LinearLayout,bindings[ 7 ] as LinearLayout,bindings[ 8 ] as LinearLayout,bindings[ 4 ]?.let { ToolBarBinding.bind(it as View) },bindings[ 3 ] as TextView,bindings[ 2 ] as TextView), OnClickListener.Listener {

    // Starts with every bit set; the invalidateAll() call in init narrows it to 0x2 before any
    // binding pass runs.
    var mDirtyFlags = -1L
    val imageClose: ImageView
    val secondClickListener: OnClickListener
    val thirdClickListener: OnClickListener
    val firstClickListener: OnClickListener
    // Public entry point: mapBindings() walks the view into ten slots, and the private constructor
    // casts those slots into the superclass fields.
    constructor( component: DataBindingComponent,view: View ) : this( component, view,mapBindings( component, view ) )

    init {
        (bindings[ 0 ] as RelativeLayout).setTag(null)
        imageClose = (bindings[ 1 ] as ImageView)
        imageClose.setTag(null)
        this.tvFirst.setTag(null)
        this.tvSecond.setTag(null)
        // Listeners must exist before invalidateAll(), since the binding pass that follows attaches them.
        setRootTag(view)
        secondClickListener = OnClickListener( this, 2 )
        thirdClickListener = OnClickListener( this, 3 )
        firstClickListener = OnClickListener( this, 1 )
        invalidateAll()
    }
    // Resets to only the setup bit so the first executeBindings() wires click listeners once.
    override fun invalidateAll() {
        synchronized(this) {        mDirtyFlags = 0x2L
    }
        requestRebind()
    }
    // Returns true for any set bit, so a pending 0x1 from setViewModel() reports work even though
    // executeBindings() does nothing with it.
    override fun hasPendingBindings(): Boolean {
                synchronized(this){
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Nothing is registered for observation, so no field change ever marks this binding dirty.
    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, variableId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
                synchronized(this){
            // Flags are read and cleared under the lock, so a setter that runs afterwards sets
            // fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Click ids: 1 on the close image, 3 on tvFirst, 2 on tvSecond; _internalCallbackOnClick branches on
        // these numbers.
        if (( dirtyFlags and 0x2L ) != 0L) {
                        imageClose.setOnClickListener( this.firstClickListener );
            tvFirst.setOnClickListener( this.thirdClickListener );
            tvSecond.setOnClickListener( this.secondClickListener );
        }
    }
    // Setting the view model only marks 0x1, which executeBindings() never reads, so listeners are not rebound.
    override fun setViewModel(Viewmodel: CancellableListViewModel?) {
        this.mViewModel = Viewmodel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(43)
        super.requestRebind()
    }

    override fun _internalCallbackOnClick(sourceId: Int) {
        when(sourceId) {
            // The close image and tvSecond only raise loadingEvent, and a null view model makes
            // the tap do nothing.
            1 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                viewModel?.loadingEvent?.setValue(true)
            }
            2 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                viewModel?.loadingEvent?.setValue(true)
            }
            // The confirm path checks in a fixed order and stops at the first failure: an empty
            // list, then each returnable item's images and description, then any empty reason,
            // then pending promo messages, and only then successEvent. For example, with two items
            // where the second is returnable, has shouldImageToUpload set and an empty
            // imagesToUpload, errorEvent is raised and the reason check is never reached.
            3 -> {
                // localize variables for thread safety
                val viewModelPromoMessagesSize: Int
                val viewModelCancelReturnItemsSize: Int
                val viewModelMessageEvent: LiveEvent<String>
                val viewModel = mViewModel
                var viewModelSuccessEvent: LiveEvent<Boolean>

                // With no view model attached, this tap does nothing.
                if (viewModel != null) {


                    viewModelCancelReturnItemsSize = viewModel.cancelReturnItems.count()
                    val viewModelErrorEvent = viewModel.errorEvent

                    if(viewModelCancelReturnItemsSize == 0) {
                        viewModelErrorEvent.setValue(true)
                        return
                    }
                    else {
                        // Returnable items must carry their required images and a description
                        for(item in viewModel.cancelReturnItems) {
                            if (item.isReturnable){
                                if (item.shouldImageToUpload && (item.imagesToUpload == null || item.imagesToUpload!!.isEmpty())) {
                                    viewModelErrorEvent.setValue(true)
                                    return
                                }
                                // The description counts as given if the item has a non-empty
                                // customReasonDescription, or else if
                                // BeymenApplication.customReasonDescriptions holds a non-blank
                                // entry for its orderItemId. A map entry made only of whitespace
                                // does not count.
                                if(item.shouldCustomDescription && (item.customReasonDescription.isNullOrEmpty() && (BeymenApplication.customReasonDescriptions[item.orderItemId] == null || BeymenApplication.customReasonDescriptions[item.orderItemId]!!.isBlank()))) {
                                    viewModelErrorEvent.setValue(true)
                                    return
                                }
                            }
                        }
                        // Unlike the loop above, this one covers every item, returnable or not,
                        // and only an exactly empty reason string fails.
                        for (reason in viewModel.cancelReturnItems){
                            if(reason.reason == ""){
                                viewModelErrorEvent.setValue(true)
                                return
                            }
                        }
                    }

                    // Any promo message blocks success: the value under the first key is sent
                    // through messageEvent, and successEvent is not raised on this tap.
                    viewModelPromoMessagesSize = viewModel.promoMessages.count()
                    viewModelMessageEvent = viewModel.messageEvent
                    if (viewModelPromoMessagesSize > 0) {
                        viewModelMessageEvent.setValue(viewModel.promoMessages.getValue(viewModel.promoMessages.keys.elementAt(0)))
                        return
                    }
                    viewModelSuccessEvent = viewModel.successEvent
                    viewModelSuccessEvent.setValue(true)
                    return
                }
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 43 is the id that setViewModel notifies in the generated id table.
        if (variableId == 43) {
            setViewModel(variable as CancellableListViewModel?)
            return true
        }
        return false
    }

    companion object {

        /**
         * Views without binding expressions are found by id into slots 4 to 9. Slots 0 to 3 are
         * the tagged root, the close image and the two text views.
         */
        val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.toolbar, 4)
            sViewsWithIds!!.put(R.id.nsGroupOrderItems, 5)
            sViewsWithIds!!.put(R.id.llGroupOrderItems, 6)
            sViewsWithIds!!.put(R.id.llPromotionItems, 7)
            sViewsWithIds!!.put(R.id.llReturnedHowTo, 8)
            sViewsWithIds!!.put(R.id.llButtons, 9)
        }
        /**
         * Ten slots cover indices 0 to 9, and no included layouts are declared.
         */
        private fun mapBindings(component: DataBindingComponent, view: View): Array<Any?> {        val bindings = ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds)
        return bindings
    }
    }
}
