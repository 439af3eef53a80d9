/*
 * Collects a card holder name, card number, CVC and expiry date, and registers the card through
 * MasterpassManager. onViewCreated connects the host activity's toolbar views, the expiry field,
 * the submit button and the approval text to this fragment, and onClick then picks an action by
 * comparing view ids. On submit, all four fields are checked, month and year are parsed from the
 * expiry text written by onDateSet, MasterpassManager's shared fields are set, progress is shown
 * and registerCard is called. binding exists only between onCreateView and onDestroyView, and the
 * other methods dereference it with !!, so they must run inside that span.
 */
package com.example.contactlesspaymentapp.view

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.ContactMainActivity
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.databinding.FragmentMasterpassAddToCardsContactlessBinding
import com.example.contactlesspaymentapp.manager.MasterpassManager
import com.example.contactlesspaymentapp.manager.MasterpassRegisterCardListener
import com.example.contactlesspaymentapp.utils.MasterpassRegisterCardCallback
import com.example.contactlesspaymentapp.utils.showTermsDialog

class MasterpassAddToCardsContactlessFragment : BaseFragment() , View.OnClickListener,DatePickerDialog.OnDateSetListener {

    /**
     * Set only when the name field is non-empty on submit, and it keeps its last value across
     * later clicks.
     */
    private var cardHolderName: String? = null
    /**
     * Nullable so the view hierarchy can be released; it is assigned in onCreateView and set back
     * to null in onDestroyView.
     */
    private  var binding: FragmentMasterpassAddToCardsContactlessBinding ?= null
    /**
     * These three views belong to the host activity's layout, not to this fragment's binding, so
     * they are found through requireActivity().
     */
    private lateinit var backArrow: ImageView
    private lateinit var title: TextView
    private lateinit var cancelProcess: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMasterpassAddToCardsContactlessBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Navigation.findNavController(view)
        // Because the toolbar views are looked up on the activity, onClick recognises them by
        // comparing against their ids.
        cancelProcess = requireActivity().findViewById(R.id.TWCancelAllProcess)
        cancelProcess.setOnClickListener(this)
        backArrow = requireActivity().findViewById(R.id.ivToolbarBack)
        backArrow.setOnClickListener(this)
        title = requireActivity().findViewById(R.id.TWTitleFragment)
        title.typeface = ConfigurationManager.loadFont(requireContext())
        title.text = getString(R.string.add_new_card)
        val mainTimer = requireActivity().findViewById<TextView>(R.id.TWMainTimer)

        // The 1 passed here matches the one given to FragmentClickListener, so focus and click on
        // the expiry field both go through this fragment.
        val dateFocusListener = FragmentFocusListener(this, 1)
        binding!!.expireDateETAddToCard.onFocusChangeListener = dateFocusListener

        val dateClickListener = FragmentClickListener(this, 1)
        binding!!.expireDateETAddToCard.setOnClickListener(dateClickListener)

        binding!!.btnAddToMasterpassAddToCard.setOnClickListener(this)

        val onayText = SpannableString(getString(R.string.text_masterpass_add_card_approval))
        // Highlight the part of the approval text that opens the terms
        onayText.setSpan(ForegroundColorSpan(Color.BLUE), 113,132, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding!!.tvMasterpassInfoAddToCard.text = onayText
        binding!!.tvMasterpassInfoAddToCard.setOnClickListener(this)

        cancelTransaction()

        // Passes this fragment's own id after cancelTransaction, once all listeners are in place.
        requestTransaction(R.id.masterpassAddToCardsContactlessFragment)
    }
    /**
     * The picker is given the expiry field and this fragment as its listener, so a chosen date
     * comes back through onDateSet.
     */
    fun showDatePicker() {
        val date = CreditCardDatePickerFragment()

        date.selectionMode = 0
        date.dateInput = binding!!.expireDateETAddToCard
        date.dialogContext = activity
        date.dateSetListener = this
        date.show(requireActivity().supportFragmentManager, "CreditCardDatePicker")
    }

    override fun onClick(view: View?) {
        if (view != null) {
            if (view.id == binding!!.btnAddToMasterpassAddToCard.id){
                val month: Int
                val year: Int
                // valid starts true and each of the four checks can only clear it. Every check
                // runs, so all bad fields show their error at the same time.
                var valid = true

                val expireDate = binding!!.expireDateETAddToCard.text.toString()

                if (TextUtils.isEmpty(binding!!.nameOnCardETAddToCard.text.toString())) {
                    binding!!.textInputLayoutNameOnCardAddToCard.error = "Bu alan boş bırakılamaz."
                    valid = false
                } else {
                    cardHolderName = binding!!.nameOnCardETAddToCard.text.toString()
                    binding!!.textInputLayoutNameOnCardAddToCard.isErrorEnabled = false
                }

                // The card number must pass both isValid and the non-empty test, and a failure on
                // either shows the same required-field message.
                if (binding!!.numberAddToCard.isValid() && !binding!!.numberAddToCard.isEmpty()) {
                    binding!!.textInputLayoutCardNoAddToCard.isErrorEnabled = false
                } else {
                    binding!!.textInputLayoutCardNoAddToCard.error = "Bu alan boş bırakılamaz."
                    valid = false
                }

                if (binding!!.ETCvcAddToCard.isValid() && !binding!!.ETCvcAddToCard.isEmpty()) {
                    binding!!.TILCvcAddToCard.isErrorEnabled = false
                } else {
                    binding!!.TILCvcAddToCard.error = "Bu alan boş bırakılamaz."
                    valid = false
                }

                if (TextUtils.isEmpty(binding!!.expireDateETAddToCard.text.toString())) {
                    binding!!.TILexpireDateETAddToCard.error = "Bu alan boş bırakılamaz."
                    valid = false
                } else {
                    binding!!.TILexpireDateETAddToCard.isErrorEnabled = false
                }

                if (valid){
                    // When valid is true, the name branch above has already assigned
                    // cardHolderName, so this test passes.
                    if (cardHolderName != null){
                        val number = binding!!.numberAddToCard
                        val cvv = binding!!.ETCvcAddToCard
                        // Month is the text before the first "/", trimmed, so " 7 / 2027 " gives "
                        // 7 " and then 7.
                        month = expireDate.substring(0, expireDate.indexOf("/")).trim { it <= ' ' }.toInt()
                        // The year is taken as the last four characters after trimming, so
                        // " 7 / 2027 " gives 2027.
                        year = expireDate.trim { it <= ' ' }.takeLast(4).trim { it <= ' ' }.toInt()

                        // Created in code with isChecked set to true and never added to the
                        // layout, so registerCard always receives a checked save option that the
                        // user cannot change.
                        val saveCardSwitch = CheckBox(requireContext())
                        saveCardSwitch.isChecked = true
                        val operationType = MasterpassManager.MasterpassOperationType.REGISTER
                        val activity = activity as ContactMainActivity
                        // The object overrides nothing, so it has only the interface's own
                        // behaviour.
                        val callback = object : MasterpassRegisterCardCallback {}
                        // MasterpassManager's operationType and currentActivity are set before the
                        // call, ahead of MasterpassRegisterCardListener being invoked.
                        MasterpassManager.operationType = operationType
                        MasterpassManager.currentActivity = activity
                        // The progress indicator is shown on the UI thread before registerCard is
                        // called.
                        activity.runOnUiThread { showProgress() }
                        MasterpassManager.masterpassServices.masterPassManager.registerCard(
                            MasterpassManager.pendingToken,
                            number,
                            month,
                            year,
                            cardHolderName,
                            MasterpassManager.transactionReference,
                            cvv,
                            saveCardSwitch,
                            MasterpassRegisterCardListener(callback)
                        )
                    }
                }
            }else if(view.id == backArrow.id){
                // The toolbar back arrow leaves through onBackPressed2 rather than the system back
                // handling.
                onBackPressed2()
            }else if(view.id == cancelProcess.id){
                // Cancel opens a confirmation dialog, which warns that the payment process will
                // start over from the beginning.
                showConfirmDialog("Bu işlemin sonunda ödeme süreci baştan başlatılacaktır. Emin misiniz?")
            }
            else if(view.id == binding!!.tvMasterpassInfoAddToCard.id){
                showTermsDialog(requireContext())
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The spaces and the " / " separator give the shape that onClick's parsing expects. For
        // month 7 and year 2027 the text is " 7 / 2027 ", which parses back to 7 and 2027.
        binding!!.expireDateETAddToCard.setText(" $month / $year ")
        year.toString()
        month.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is also cleared in onDestroyView, so it does not hold the old view after that.
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The PIN dialog held by MasterpassManager is dismissed together with this view, so it
        // does not stay on screen after the view is gone.
        val pinDialog = MasterpassManager.pinDialog
        if (pinDialog != null) {
            pinDialog.dismiss()
        }
        binding = null
    }
}
