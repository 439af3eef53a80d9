/*
 * Binds a UserAccountUpdateViewModel to the account-update form. It reads the UserModel held in
 * the view model's userModel LiveData and writes name, surname, email, phone, birthday and gender
 * into the form's views. It also turns taps on the update button and on the toolbar back button
 * into true values on the view model's updateClicked and backClicked LiveData. Each change source
 * sets a bit in mDirtyFlags under a lock and calls requestRebind; executeBindings later takes and
 * clears those bits and refreshes only the parts they select. The included toolbar binding is a
 * child: its lifecycle owner, invalidation, pending state and binding pass are all forwarded from
 * here.
 */
package com.telnedex.beymen.databinding

import android.app.DatePickerDialog
import android.telephony.PhoneNumberUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.material.textfield.TextInputLayout
import com.telnedex.beymen.R
import com.telnedex.beymen.generated.callback.OnClickListener
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.useraccountupdate.UserAccountUpdateViewModel
import com.telnedex.beymen.useraccountupdate.applyPhoneNumberMask
import com.telnedex.beymen.utils.MaskManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Views come from the array that mapBindings fills, one slot per view index. The superclass
 * receives the toolbar include from slot 10 and id-only views such as those at indices 13, 14, 15,
 * 17, 21, 22 and 23. This class also acts as the listener behind both OnClickListener callbacks.
 */
class FragmentUserAccountUpdateBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, mboundView0: Array<Any?>) : FragmentUserAccountUpdateBinding(bindingComponent, root, mboundView0[9] as Button, mboundView0[22] as Button, mboundView0[23] as TextView, mboundView0[7] as EditText, mboundView0[4] as EditText, mboundView0[2] as EditText, mboundView0[8] as EditText, mboundView0[3] as EditText, mboundView0[10] as ToolBarDatabindingBinding, mboundView0[6] as RadioButton, mboundView0[5] as RadioButton, mboundView0[17] as RadioGroup, mboundView0[15] as TextInputLayout, mboundView0[13] as TextInputLayout, mboundView0[21] as TextInputLayout, mboundView0[14] as TextInputLayout), OnClickListener.Listener {
    /**
     * Bits: 0x1 means the userModel LiveData changed, 0x2 the toolbar binding changed, 0x4 the
     * model variable was set, and 0x8 a full invalidation. The starting value -1 (every bit set)
     * lasts only until init calls invalidateAll, which overwrites it with 0x8.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Created in init with id 1 and given to the toolbar's back button, so a tap reaches
     * _internalCallbackOnClick(1).
     */
    @JvmField
    val clickListener1: OnClickListener
    /**
     * Created in init with id 2 for btnUpdate, so a tap reaches _internalCallbackOnClick(2).
     */
    @JvmField
    val clickListener2: OnClickListener

    /**
     * Walks the inflated root and collects 24 views, using sViewsWithIds for id-only views and
     * sIncludes to put the toolbar layout included under index 1 into slot 10.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds))

    /**
     * The toolbar binding gets the same owner, so its own LiveData bindings follow the same
     * lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolBar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Assigns 0x8 rather than ORing it, so any pending bits are replaced. 0x8 alone still passes
     * the 0xd test in executeBindings and also selects the one-time listener and toolbar setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        toolBar.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work when any local bit is set or when the toolbar binding has its own
     * pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (toolBar.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * localFieldId 0 is the slot that executeBindings registers the userModel LiveData under; 1 is
     * handled as the toolbar binding. Any other id is ignored and reported as unchanged.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeModelR(`object` as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeToolBarDatabindingBinding(`object` as ToolBarDatabindingBinding?, fieldId)
            }
        }
        return false
    }

    /**
     * Marks 0x1 so the next executeBindings re-reads the UserModel; returning true tells the
     * framework a rebind is needed.
     */
    private fun onChangeModelR(ModelR: LiveData<*>?, fieldId: Int): Boolean {
        // field id 0 stands for a change of every field
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Marks 0x2. No mask tested in executeBindings contains 0x2, so this change leads only to the
     * toolbar's own pass through executeBindingsOn.
     */
    private fun onChangeToolBarDatabindingBinding(ToolBarDatabindingBinding: ToolBarDatabindingBinding?, fieldId: Int): Boolean {
        // field id 0 stands for a change of every field
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Stores the view model, marks 0x4 and notifies id 42; the views change only on the rebind
     * that requestRebind schedules.
     */
    override fun setModel(Model: UserAccountUpdateViewModel?) {
        mModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(42)
        requestRebind()
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so changes arriving during this pass set fresh
     * bits and trigger another pass instead of being lost.
     */
    public override fun executeBindings() {
        var modelRPhoneNumber: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model: UserAccountUpdateViewModel? = mModel
        var modelRBirthday: String? = null
        var modelRGenderID: String? = null
        var modelRGenderIDBooleanFemale = false
        var modelRGenderIDBooleanMale = false
        var modelREmail: String? = null
        var modelRName: String? = null
        var modelRSurname: String? = null
        // 0xd covers 0x1, 0x4 and 0x8, so the UserModel is re-read after a LiveData change, a new
        // model or a full invalidation, but not after a toolbar-only change.
        if (dirtyFlags and 0xdL != 0L) {
            val modelR: MutableLiveData<UserModel>? = model?.userModel
            // Re-registers slot 0 on each such pass, so a new view model's LiveData becomes the
            // one observed; with a null model the slot observes nothing.
            updateLiveDataRegistration(0, modelR)
            val modelRGetValue: UserModel? = modelR?.value
            // With no model or no value, every string stays null and both gender flags end up
            // false.
            if (modelRGetValue != null) {
                // read modelR.email
                modelREmail = modelRGetValue.email
                // read modelR.genderID
                modelRGenderID = modelRGetValue.genderID
                // read modelR.firstName
                modelRName = modelRGetValue.firstName
                // read modelR.cellPhones
                modelRPhoneNumber = modelRGetValue.getCellPhones()
                // read modelR.lastName
                modelRSurname = modelRGetValue.lastName
                // read modelR.birthday
                modelRBirthday = modelRGetValue.birthday
            }


            // read modelR.genderID == "3"
            modelRGenderIDBooleanFemale = modelRGenderID?.equals("3") ?: false
            if (dirtyFlags and 0xdL != 0L) {
                dirtyFlags = if (modelRGenderIDBooleanFemale) {
                    dirtyFlags or 0x80L
                } else {
                    dirtyFlags or 0x40L
                }
            }
            // read modelR.genderID == "1"
            modelRGenderIDBooleanMale = modelRGenderID?.equals("1") ?: false
            if (dirtyFlags and 0xdL != 0L) {
                dirtyFlags = if (modelRGenderIDBooleanMale) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
            }
            // read PhoneNumberUtils.formatNumber(modelRPhoneNumber, "TR")
            modelRPhoneNumber = MaskManager.maskCharacters(0, 5, modelRPhoneNumber)
            // The number is first run through MaskManager.maskCharacters(0, 5, …) and then formatted with
            // "TR" as the region, so the field shows the masked, formatted form and not the raw
            // cellPhones value.
            modelRPhoneNumber = PhoneNumberUtils.formatNumber(modelRPhoneNumber, "TR")
        }
        // 0x8 is set only by invalidateAll, so this setup runs on the first pass after
        // construction and after each later invalidateAll, not on model changes.
        if (dirtyFlags and 0x8L != 0L) {
            btnUpdate.setOnClickListener(clickListener2)

            // The guard keeps repeated invalidations from replacing a click listener already set
            // on the birthday field.
            if (!etBirthDay.hasOnClickListeners()) {
                etBirthDay.setOnClickListener {
                    // pick a birthday and write it as dd-MM-yyyy
                    val calendar = Calendar.getInstance()
                    // DatePickerDialog months are zero-based, hence month + 1: picking 5 March
                    // 1990 writes "05-03-1990". The dialog opens on today's date, not on the date
                    // in the field.
                    DatePickerDialog(etBirthDay.context, { _, year, month, dayOfMonth ->
                        etBirthDay.setText(String.format(Locale.getDefault(), "%02d-%02d-%d", dayOfMonth, month + 1, year))
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
                }
            }
            applyPhoneNumberMask(etPhoneNumber)
            // The toolbar's back button fires clickListener1, and its title comes from the
            // accountInfoUpdateTitle string.
            toolBar.setBackClickListener(clickListener1)
            toolBar.setBackVisibility()
            toolBar.setDefaultAction()
            toolBar.setTitle(root.resources.getString(com.telnedex.beymen.R.string.accountInfoUpdateTitle))
        }
        // A null birthday or the literal "01-01-1899" shows the birth_day_selection_message prompt
        // instead of a date.
        if (dirtyFlags and 0xdL != 0L) {
            if(modelRBirthday == null || modelRBirthday == "01-01-1899"){
                etBirthDay.setText(etBirthDay.context.getString(com.telnedex.beymen.R.string.birth_day_selection_message))
            }else{
                // A value containing "Date" is read as epoch milliseconds. Every character except
                // digits and hyphens is removed, so "/Date(1000)/" becomes "1000", which is then
                // formatted as dd-MM-yyyy in the default time zone. If what remains is not a whole
                // number, toLong throws, and a formatted result of "01-01-1899" shows the prompt
                // again.
                if (modelRBirthday.contains("Date")) {
                    val dateFormatter = SimpleDateFormat("dd-MM-yyyy")
                    val toLong = modelRBirthday.replace("[^0123456789-]".toRegex(), "")

                    modelRBirthday = dateFormatter.format(Date(toLong.toLong()))
                    if (modelRBirthday == "01-01-1899" ) {
                        etBirthDay.setText(etBirthDay.context.getString(com.telnedex.beymen.R.string.birth_day_selection_message))
                    } else etBirthDay.setText(modelRBirthday)
                }
                else {
                    // Otherwise the value is split on hyphens and the first three parts are
                    // reversed, so "1990-05-17" becomes "17-05-1990". With fewer than three parts,
                    // the field keeps whatever text it had.
                    val birthDay = modelRBirthday.split("-")
                                .toTypedArray()
                    if(birthDay.size >= 3){
                        etBirthDay.setText(birthDay[2] + "-" + birthDay[1] + "-" + birthDay[0])
                    }
                }
            }
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // content.
            TextViewBindingAdapter.setText(etEmail, modelREmail)
            TextViewBindingAdapter.setText(etName, modelRName)
            TextViewBindingAdapter.setText(etPhoneNumber, modelRPhoneNumber)
            TextViewBindingAdapter.setText(etSurname, modelRSurname)
            // Radio buttons are written only when their state differs. genderID "1" checks rbMale
            // and "3" checks rbFemale; any other value, null included, leaves both unchecked.
            if (rbMale.isChecked != modelRGenderIDBooleanMale) {
                rbMale.isChecked = modelRGenderIDBooleanMale
            }
            if (rbFemale.isChecked != modelRGenderIDBooleanFemale) {
                rbFemale.isChecked = modelRGenderIDBooleanFemale
            }
        }
        // Runs the toolbar's pending bindings as part of this same pass.
        executeBindingsOn(toolBar)
    }

    /**
     * Clears the layout tags once mapBindings has used them and tags the root with this binding.
     * The listeners are created before invalidateAll schedules the first pass that hands them out.
     */
    init {
        this.btnUpdate.tag = null
        this.etBirthDay.tag = null
        this.etEmail.tag = null
        this.etName.tag = null
        this.etPhoneNumber.tag = null
        this.etSurname.tag = null
        setContainedBinding(toolBar)
        (mboundView0[0] as ScrollView).tag = null
        (mboundView0[1] as ConstraintLayout).tag = null
        this.rbMale.tag = null
        this.rbFemale.tag = null
        setRootTag(root)
        clickListener1 = OnClickListener(this, 1)
        clickListener2 = OnClickListener(this, 2)
        invalidateAll()
    }

    /**
     * With a null model both taps do nothing. Each tap only sets a LiveData to true, leaving the
     * reaction to observers of backClicked and updateClicked.
     */
    override fun _internalCallbackOnClick(_internalCallbackViewClick: Int) {
        if(_internalCallbackViewClick == 1){
            mModel?.backClicked?.value = true
        }
        if(_internalCallbackViewClick == 2){
            mModel?.updateClicked?.value = true
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 42 is the id that setModel notifies in the generated id table.
        if (variableId == 42) {
            setModel(variable as UserAccountUpdateViewModel?)
            return true
        }
        // Any other id returns false, telling the caller this binding has no such variable.
        return false
    }

    companion object {
        /**
         * Index 1, the ConstraintLayout, includes the tool_bar_databinding layout, whose binding
         * lands in slot 10.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(24)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(1, arrayOf<String?>("tool_bar_databinding"), intArrayOf(10), intArrayOf(com.telnedex.beymen.R.layout.tool_bar_databinding))
            sViewsWithIds.put(com.telnedex.beymen.R.id.glStart, 11)
            sViewsWithIds.put(com.telnedex.beymen.R.id.glEnd, 12)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tilName, 13)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tilSurname, 14)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tilEmail, 15)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvGender, 16)
            sViewsWithIds.put(com.telnedex.beymen.R.id.rgGender, 17)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvBirthDay, 18)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tilUserBirthday, 19)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tvPhoneNumber, 20)
            sViewsWithIds.put(com.telnedex.beymen.R.id.tilPhoneNumber, 21)
            sViewsWithIds.put(com.telnedex.beymen.R.id.btnChangePassword, 22)
            sViewsWithIds.put(com.telnedex.beymen.R.id.btnDeleteAccount, 23)

        }
    }
}
