/*
 * Binds an order list screen to an OrderListViewModel, observing its isLoading and isError
 * LiveData and driving an included toolbar binding. The dirty bits are 0x1 for an isLoading
 * change, 0x2 for an isError change, 0x4 for a toolbar change, 0x8 when the view model is set and
 * 0x10 for full setup; 0x20 and 0x40 only record which way isLoading went. executeBindings()
 * re-reads each LiveData when its own bit, 0x8 or 0x10 is set, attaches one-time listeners on
 * 0x10, then runs the toolbar's pending bindings. Taps on the toolbar navigation and on tvAction
 * both come back as navigationEvent.
 */
package com.telnedex.beymen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telnedex.beymen.R
import com.telnedex.beymen.generated.callback.OnClickListener
import com.telnedex.beymen.viewmodel.OrderListViewModel

/**
 * toolBar at slot 4 is an included binding, so its dirty state and lifecycle are forwarded in invalidateAll(),
 * h() and r().
 */
class FragmentOrderlistBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : FragmentOrderlistBinding(component, view,bindings[ 1 ] as SwipeRefreshLayout,bindings[ 4 ] as ToolBarDatabindingBinding,bindings[ 2 ] as LinearLayout,bindings[ 6 ] as RecyclerView), OnClickListener.Listener {

    /**
     * Every bit is set until invalidateAll() in init replaces the value with 0x10.
     */
    var mDirtyFlags = -1L
    val tvAction: TextView
    val firstClickListener: OnClickListener
    val secondClickListener: OnClickListener
    /**
     * mapBindings() fills seven slots and uses sIncludes to bind the included toolbar into slot 4.
     */
    constructor( component: DataBindingComponent?,view: View ) : this( component, view,mapBindings( component, view ) )

    init {
        this.swipeRefresh.setTag(null)
        // Registers the included toolbar as a child, so its rebinds are driven through this
        // binding.
        setContainedBinding( toolBar)
        this.container.setTag(null)
        (bindings[ 0 ] as ConstraintLayout).setTag(null)
        tvAction = (bindings[ 3 ] as TextView)
        tvAction.setTag(null)
        setRootTag(view)
        firstClickListener = OnClickListener( this, 1 )
        secondClickListener = OnClickListener( this, 2 )
        invalidateAll()
    }
    /**
     * The 0x10 setup bit alone enters every branch of executeBindings(), because each mask
     * contains it. The toolbar is invalidated as well, so it rebinds in the same pass.
     */
    override fun invalidateAll() {
        synchronized(this) {        mDirtyFlags = 0x10L
    }
        toolBar.invalidateAll()
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
                synchronized(this){
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolBar.hasPendingBindings()) {
                        return true
                   }
        return false
    }

    /**
     * Local field ids match the updateLiveDataRegistration() slots: 0 is isLoading, 1 is isError
     * and 2 is the toolbar. Only variableId 0 sets a bit and reports a change.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObject: Any?, variableId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoading(localFieldObject, variableId)
            }
            1 -> {
                return onChangeViewModelIsError(localFieldObject, variableId)
            }
            2 -> {
                return onChangeToolBar(localFieldObject, variableId)
            }
        }
        return false
    }
    private fun onChangeViewModelIsLoading(localFieldObject: Any?, variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) {
                                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelIsError(localFieldObject: Any?, variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) {
                                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * The 0x4 bit set here is in no mask of executeBindings(), so a toolbar change leads only to
     * executeBindingsOn(toolBar).
     */
    private fun onChangeToolBar(localFieldObject: Any?, variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) {
                                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
                var viewModelIsLoadingGetValue: Boolean
        var viewModelIsErrorValue: Boolean?
        var viewModelIsErrorGetValueJavaLangObjectNullViewModelIsErrorInt0 = false
        var viewModelIsLoadingValue: Boolean?
        var viewModel: OrderListViewModel? = null
        var viewModelIsError: LiveData<Boolean>? = null
        var viewModelIsLoadingGetValueViewModelIsErrorInt8 = 0
        var viewModelIsLoading: LiveData<Boolean>? = null
                synchronized(this){
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The view model is read once after the snapshot, so every branch uses the same one even
        // if setViewModel() runs meanwhile.
        viewModel = this.mViewModel
        // 0x1b is 0x10, 0x8, 0x2 and 0x1 together, so any setup, view model or LiveData change
        // means at least one LiveData must be re-read.
        if (( dirtyFlags and 0x1bL ) != 0L) {


            // 0x19 covers setup, view model or isLoading. Registering null when there is no view
            // model drops the earlier observer.
            if (( dirtyFlags and 0x19L ) != 0L) {
                        if ( viewModel != null ) {
                                viewModelIsLoading = viewModel.isLoading

                            } else {
                                viewModelIsLoading = null
            }
                        updateLiveDataRegistration( 0, viewModelIsLoading )


                        if ( viewModelIsLoading != null ) {
                                viewModelIsLoadingValue = viewModelIsLoading.value
                                // safeUnbox turns a null LiveData value into false.
                                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox( viewModelIsLoadingValue)
            } else {
                                viewModelIsLoadingGetValue = false
            }
                        if (( dirtyFlags and 0x19L ) != 0L) {
                                if (viewModelIsLoadingGetValue) {
                                        dirtyFlags = dirtyFlags or 0x40L
                } else {
                                        dirtyFlags = dirtyFlags or 0x20L
                }
            }


                        // A loading value of true gives 0 (View.VISIBLE), otherwise 8 (View.GONE),
                        // so the container is shown only while loading.
                        viewModelIsLoadingGetValueViewModelIsErrorInt8 = if(viewModelIsLoadingGetValue) 0 else 8
            }

                        // 0x1a covers setup, view model or isError, and the unboxed value later
                        // sets swipeRefresh's refreshing state.
                        if (( dirtyFlags and 0x1aL ) != 0L) {
                        if ( viewModel != null ) {
                                viewModelIsError = viewModel.isError

                            } else {
                                viewModelIsError = null
            }
                        updateLiveDataRegistration( 1, viewModelIsError )


                        if ( viewModelIsError != null ) {
                                viewModelIsErrorValue = viewModelIsError.value
                                viewModelIsErrorGetValueJavaLangObjectNullViewModelIsErrorInt0 = ViewDataBinding.safeUnbox( viewModelIsErrorValue)
            } else {
                                viewModelIsErrorGetValueJavaLangObjectNullViewModelIsErrorInt0 = false
            }
            }
        }
        // One-time setup after invalidateAll(): the refresh colour, the toolbar navigation
        // listener, the default navigation and action, the title and the tvAction click listener.
        if (( dirtyFlags and 0x10L ) != 0L) {
                        swipeRefresh.setColorSchemeResources( R.color.gold_yellow );
                        this.toolBar.setNavigationClickListener( this.firstClickListener );
                        this.toolBar.setDefaultNavigation();
                        this.toolBar.setDefaultAction();
                        this.toolBar.setTitle( getRoot().getContext().getResources().getString(R.string.orders_title) );
                        this.tvAction.setOnClickListener( this.secondClickListener );
        }
        if (( dirtyFlags and 0x1aL ) != 0L) {
                        // Refreshing follows isError here, so a missing view model or a null value
                        // stops the spinner.
                        swipeRefresh.setRefreshing( viewModelIsErrorGetValueJavaLangObjectNullViewModelIsErrorInt0);
        }
        if (( dirtyFlags and 0x19L ) != 0L) {
                        container.setVisibility( viewModelIsLoadingGetValueViewModelIsErrorInt8);
        }
                // Runs the included toolbar's pending bindings inside this same pass.
                executeBindingsOn(toolBar)
    }

    /**
     * Forwarded so the included toolbar's LiveData observations follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolBar.setLifecycleOwner(lifecycleOwner)
    }
    override fun setViewModel(Viewmodel: OrderListViewModel?) {
        this.mViewModel = Viewmodel
        synchronized(this) {
            // 0x8 falls in both 0x19 and 0x1a, so a new view model re-registers and re-reads both
            // LiveData but skips the one-time setup.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    /**
     * Both ids raise navigationEvent on the view model current at tap time: id 1 comes from the
     * toolbar navigation and id 2 from tvAction.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        when(sourceId) {
            1 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                viewModel?.navigationEvent?.setValue(true)
            }
            2 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                viewModel?.navigationEvent?.setValue(true)
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 44 is the id that setViewModel notifies in the generated id table.
        if (variableId == 44) {
            setViewModel(variable as OrderListViewModel?)
            return true
        }
        return false
    }

    companion object {

        /**
         * Declares that the root, slot 0, includes tool_bar_databinding bound into slot 4, out of
         * seven slots.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        val sViewsWithIds: SparseIntArray?
        init {
            sIncludes = ViewDataBinding.IncludedLayouts(7)
            sIncludes!!.setIncludes(
                0
                , arrayOf("tool_bar_databinding")
                , intArrayOf(4)
                , intArrayOf(R.layout.tool_bar_databinding)
            )
            // vwLine and rvOrderList are found by id into slots 5 and 6, while slots 0 to 3 come
            // from layout tags.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.vwLine, 5)
            sViewsWithIds!!.put(R.id.rvOrderList, 6)
        }
        private fun mapBindings(component: DataBindingComponent?, view: View): Array<Any?> {        val bindings = ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds)
        return bindings
    }
    }
}
