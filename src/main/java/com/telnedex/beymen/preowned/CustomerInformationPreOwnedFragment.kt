/*
 * Collects the customer's name, surname, email, phone, identifier number and a saved shipping
 * address for the pre-owned flow, prefilling fields from the stored "PreOwnedUser" object. Phone
 * and identifier are shown masked while their unmasked values live in phoneNumber and
 * identifierNo, and text watchers switch between the two when the user edits. Addresses arrive
 * through the view model's LiveData, and the observer turns them into section visibility, click
 * listeners and, for a single address, an automatic selection posted over EventBus. That selection
 * comes back through onSelectedAddressEvent, which is only delivered between onStart and onStop
 * while the fragment is registered. Every input change ends in updateSubmitButton, which recolors
 * btnNext.
 */
package com.telnedex.beymen.preowned

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.AddressFormActivity
import com.telnedex.beymen.address.SelectedAddressForReborn
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.FragmentCustomerInformationPreOwnedBinding
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.MaskManager
import com.telnedex.beymen.utils.OnClickInterface
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomerInformationPreOwnedFragment :
    BaseFragment<FragmentCustomerInformationPreOwnedBinding>(R.layout.fragment_customer_information_pre_owned), OnClickInterface {
    var user: UserModel? = null
    var selectedAddress: AddressModel? = null
    /**
     * Hold the unmasked identifier and phone; while a masked prefill is intact the fields show
     * only masked text, so these carry the real values.
     */
    var identifierNo: String = ""
    var phoneNumber: String = ""

    private val viewModel: CustomerInformationPreOwnedViewModel by viewModel()
    /**
     * Mirrors the last successful address result; onItemClicked indexes into it, so a clicked
     * position must come from that same list.
     */
    private val addresses: ArrayList<AddressModel> = ArrayList()

    private var selectedIndex = -1

    /**
     * Masked text shown in a prefilled field. It is null when the field was left empty or no
     * longer shows it.
     */
    private var tcMaskedText: String? = null
    private var phoneMaskedText: String? = null

    /**
     * The address at position is passed whole as the "address" extra; position must lie within the
     * current addresses list.
     */
    override fun onItemClicked(view: View, position: Int) {
        val address = addresses[position]
        val intent = Intent(context, AddressFormActivity::class.java)
        intent.putExtra("address", address)
        intent.putExtra("IS_RETURNED", false)
        startActivity(intent)
    }

    /**
     * Reloads addresses on every resume, such as after coming back from the address form, posting
     * OnLoading first so the observer shows the loader until the fetch completes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.addressesLiveData.postValue(OnLoading)
        viewModel.getAddresses()
    }

    /**
     * As a sticky subscriber, on registering in onStart the fragment immediately receives the last
     * sticky SelectedAddressForReborn, so a selection made elsewhere is applied when the fragment
     * returns.
     */
    @Subscribe(sticky = true)
    fun onSelectedAddressEvent(event: SelectedAddressForReborn) {
        selectedAddress = event.selectedAddress
        // A non-null address renders as "description - district, city" and clears any earlier
        // error; a null one restores the gray prompt and hides tvHint.
        if (selectedAddress != null) {
            binding.tvSelectedAddress.error = null
            binding.tvSelectedAddress.text =
                "${selectedAddress?.addressDescription} - ${selectedAddress?.districtName}, ${selectedAddress?.cityName}"
            binding.tvSelectedAddress.setTextColor(resources.getColor(R.color.black))
            binding.tvHint.visibility = View.VISIBLE
        } else {
            binding.tvSelectedAddress.text =
                getString(R.string.please_select_shipping_address_for_addresses)
            binding.tvSelectedAddress.setTextColor(resources.getColor(R.color.hint_gray))
            binding.tvHint.visibility = View.GONE
        }
        // The address is one of the six required inputs, so the button color is recomputed here as
        // well.
        updateSubmitButton()
    }

    override fun onStart() {
        super.onStart()
        // Registering only between onStart and onStop limits delivery to the time the fragment is
        // started and its views exist.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun initFragment() {
        binding.apply {
            toolbar.ivToolbarBack.visibility = View.VISIBLE
            toolbar.textTitleActivity.text = getString(R.string.pre_owned_title)
            toolbar.textTitleActivity.visibility = View.VISIBLE

            // When no user is stored, user stays null and no field is prefilled.
            user = BeymenApplication.getClientPreferences().getObject("PreOwnedUser", UserModel::class.java)

            user?.apply {
                nameET.setText(firstName)
                surnameET.setText(lastName)
                emailAddAddressET.setText(email)

                // resellPhone is masked after its spaces are removed, yet phoneNumber keeps the
                // original spaced string; without resellPhone, getCellPhones() supplies both.
                if (resellPhone != null) {
                    phoneET.setText(MaskManager.maskCharacters(0, 5, resellPhone?.replace(" ", "")))
                    phoneNumber = resellPhone!!
                } else {
                    phoneET.setText(MaskManager.maskCharacters(0, 5, getCellPhones()))
                    phoneNumber = getCellPhones().toString()
                }
                // Remembering the exact masked text lets the phone watcher tell an untouched
                // prefill from an edit; an empty result is stored as null so an empty field
                // behaves as if nothing was prefilled.
                phoneMaskedText = phoneET.text.toString().ifEmpty { null }
                // The identifier is prefilled only from resellIdentifierNo; without it
                // tcMaskedText stays null and the field waits for typed input.
                if (resellIdentifierNo != null) {
                    tcET.setText(MaskManager.maskCharacters(0, 6, resellIdentifierNo!!))
                    identifierNo = resellIdentifierNo!!
                    tcMaskedText = tcET.text.toString().ifEmpty { null }
                }
            }

            // Posting OnLoading before getAddresses makes the observer show the loader; the
            // repository result later replaces it.
            viewModel.addressesLiveData.postValue(OnLoading)
            viewModel.getAddresses()

            // Bound to viewLifecycleOwner so it stops with the view. On success with a null
            // response or null result only the loader hides, and views and listeners keep their
            // previous state.
            viewModel.addressesLiveData.observe(viewLifecycleOwner) {
                when (it) {
                    is OnLoading -> {
                        showLoading()
                    }
                    is OnSuccess<*> -> {
                        hideLoading()
                        val response = it.data as BaseResponseModel<List<AddressModel>>?
                        if (response != null) {
                            if (response.result != null) {
                                addresses.clear()
                                addresses.addAll(response.result!!)
                                // An empty list shows only the llNoAddress section. A non-empty
                                // list shows the tvAddNewAddress and llAddressSelection sections instead.
                                if (response.result!!.isEmpty()) {
                                    tvAddNewAddress.visibility = View.GONE
                                    llAddressSelection.visibility = View.GONE
                                    llNoAddress.visibility = View.VISIBLE
                                } else {
                                    llNoAddress.visibility = View.GONE
                                    tvAddNewAddress.visibility = View.VISIBLE
                                    binding.llAddressSelection.visibility = View.VISIBLE
                                }
                                // Listeners are rebuilt on every successful load so they receive
                                // the latest list.
                                binding.llAddress.setOnClickListener(
                                    AddressClickListener(
                                        2,
                                        this@CustomerInformationPreOwnedFragment,
                                        response.result!!
                                    )
                                )
                                binding.tvAddNewAddress.setOnClickListener(
                                    ActionClickListener(
                                        this@CustomerInformationPreOwnedFragment,
                                        3
                                    )
                                )
                                // A single saved address is selected automatically
                                if (response.result!!.size == 1) {
                                    // This is a plain post, not postSticky, so the event is not
                                    // kept for later sticky delivery.
                                    EventBus.getDefault().post(
                                        SelectedAddressForReborn(
                                            response.result!![0]
                                        )
                                    )
                                }
                            }
                        }
                    }
                    is OnError<*> -> {
                        hideLoading()
                        // Errors are only logged; the address sections keep whatever visibility
                        // they had.
                        Log.e(javaClass.simpleName, it.msg.toString())
                    }
                }
            }

            // The watchers are attached after the prefill setText calls above; attached earlier,
            // the prefill would run afterTextChanged while the masked fields were still null and
            // overwrite identifierNo and phoneNumber with masked text.
            tcET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // While the field shows the masked prefill, the unmasked identifier is kept.
                    // Editing the masked text clears the field so the full value is typed again.
                    val text = s.toString()
                    // Trace: deleting one character from the masked prefill makes the text differ,
                    // so tcMaskedText becomes null and s.clear() re-enters this method with "",
                    // which stores "" in identifierNo; typing "12" then stores "12". While the
                    // text still equals tcMaskedText neither branch runs and the prefilled
                    // identifierNo survives.
                    if (tcMaskedText != null && text != tcMaskedText) {
                        tcMaskedText = null
                        s?.clear()
                    } else if (text != tcMaskedText) {
                        identifierNo = text
                    }
                    updateSubmitButton()
                }

            })

            phoneET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Same as the identifier field: the masked prefill keeps the held number,
                    // and editing it clears the field.
                    val text = s.toString()
                    // The nested call from s.clear() stores an empty phoneNumber, so a cleared
                    // prefill has to be typed again in full.
                    if (phoneMaskedText != null && text != phoneMaskedText) {
                        phoneMaskedText = null
                        s?.clear()
                    } else if (text != phoneMaskedText) {
                        phoneNumber = text
                    }
                    updateSubmitButton()
                }

            })

            // Name, surname and email have no held value; their watchers only refresh the button
            // color.
            nameET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateSubmitButton()
                }

            })

            nameET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateSubmitButton()
                }

            })

            surnameET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateSubmitButton()
                }

            })

            emailAddAddressET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateSubmitButton()
                }
            })

            // Runs once after setup so the initial color reflects the prefilled fields before any
            // typing.
            updateSubmitButton()

            binding.btnAddNewAddress.setOnClickListener(ActionClickListener(this@CustomerInformationPreOwnedFragment, 0))
            binding.btnNext.setOnClickListener(ActionClickListener(this@CustomerInformationPreOwnedFragment, 1))
            binding.toolbar.ivToolbarBack.setOnClickListener(ActionClickListener(this@CustomerInformationPreOwnedFragment, 2))

            // Each banner is shown only for a non-null, non-empty setting text; otherwise its
            // visibility stays as the layout sets it.
            if (BeymenApplication.getClientPreferences().getGlobalSettings().resellSettings.resellAddressText != null && BeymenApplication.getClientPreferences().getGlobalSettings().resellSettings.resellAddressText!!.isNotEmpty()) {
                binding.rlAddressInfo.visibility = View.VISIBLE
                binding.tvAddressInfoMessage.text = BeymenApplication.getClientPreferences().getGlobalSettings().resellSettings.resellAddressText
            }

            if (BeymenApplication.getClientPreferences().getGlobalSettings().resellSettings.personalInformationText != null && BeymenApplication.getClientPreferences().getGlobalSettings().resellSettings.personalInformationText!!.isNotEmpty()) {
                binding.rlCustomerInfo.visibility = View.VISIBLE
                binding.tvCustomerInfoMessage.text = BeymenApplication.getClientPreferences().getGlobalSettings().resellSettings.personalInformationText
            }
        }
    }

    /**
     * Checks the visible field text rather than identifierNo or phoneNumber, so a masked prefill
     * counts as filled. Only the tint changes, to black_third when all five fields and an address
     * are present and to list_item_price_color2 otherwise; click handling is not touched here.
     */
    fun updateSubmitButton() {
        if (binding.tcET.text?.isNotEmpty() == true && binding.phoneET.text?.isNotEmpty() == true
            && binding.nameET.text?.isNotEmpty() == true && binding.surnameET.text?.isNotEmpty() == true
            && binding.emailAddAddressET.text?.isNotEmpty() == true && selectedAddress != null
        ) {
            binding.btnNext.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.black_third)
        } else {
            binding.btnNext.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.list_item_price_color2)
        }
    }
}
