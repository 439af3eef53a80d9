/*
 * Shows addresses in a bottom dialog, lets the user pick one, then reports the pick through
 * EventBus and closes. The list first comes from the constructor argument, with the preselected
 * row read from the arguments. After a row in that list is tapped, each later resume asks
 * AddressViewModel for addresses again, and the observer rebuilds the adapter from the filtered
 * result. Both adapters send row taps to editAddress first and then update selectedAddress and
 * selectedIndex, which the select button reads later.
 */
package com.telnedex.beymen.address

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.AddressFormActivity
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.FragmentAddressSheetBinding
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.viewmodel.AddressViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressSheetFragmentForReborn(val initialAddresses:ArrayList<AddressModel>) : DialogFragment() {
    lateinit var binding: FragmentAddressSheetBinding
    /**
     * Supplied by Koin and scoped to this fragment; its addresses stream drives the observer set
     * up in onViewCreated.
     */
    val viewModel: AddressViewModel by viewModel()
    var addresses = listOf<AddressModel>()
    /**
     * True while the list shown is initialAddresses; only a row tap in that list clears it, and
     * after that onResume refetches.
     */
    var usingPassedList = true
    var selectedAddress: AddressModel? = null
    /**
     * Stays -1 until onViewCreated overwrites it with the argument value; the adapters use it as
     * the initially chosen row.
     */
    var selectedIndex = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_sheet, container, false)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SlideBottomSheetDialogFragmentStyle);

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (!usingPassedList) {
            viewModel.getAddresses(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be set, or the !! throws; Bundle.getInt yields 0 when the key is missing.
        selectedIndex = arguments!!.getInt("selectedIndex")
        // With more than three entries the list height is fixed at half the screen height, e.g. 1920
        // gives 960.
        if (initialAddresses.size > 3) {
            val height: Int = requireActivity().resources.displayMetrics.heightPixels / 2
            val layoutParams = binding.itemsRecyclerView.getLayoutParams()
            layoutParams.height = height
            binding.itemsRecyclerView.setLayoutParams(layoutParams)
        }

        viewModel.addresses.observe(viewLifecycleOwner, Observer { result ->
            when(result){
                is OnLoading -> {
                    (activity as BaseActivity?)?.showLoading()
                }
                is OnSuccess -> {
                    (activity as BaseActivity?)?.hideLoading()
                    // The unchecked cast and the !! assume a non-null data payload. Only entries
                    // whose addressType equals "Bireysel" are kept, so row positions index the
                    // filtered list.
                    var beyzadesAddresses = (result as OnSuccess<BaseResponseModel<List<AddressModel>>>).data!!.result
                    addresses = beyzadesAddresses.filter { it.addressType.equals("Bireysel") }
                    val adapter = AddressSheetAdapter(addresses,
                        selectedIndex,
                        object : OnClickInterface {
                            override fun onItemClicked(view: View, position: Int) {
                                editAddress(view, position)
                                // editAddress runs before the selection changes, so a tap on the
                                // edit button also selects that row.
                                selectedAddress = addresses[position]
                                selectedIndex = position
                            }
                        })
                    binding.itemsRecyclerView.adapter = adapter
                    if(addresses.isNotEmpty()){
                        // Every successful load selects the entry at selectedIndex, or the first entry
                        // if that index is out of range; an empty result keeps the previous selection.
                        selectedAddress = addresses.getOrElse(selectedIndex) { addresses[0] }
                    }
                    binding.itemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                }
                is OnError -> {
                    (activity as BaseActivity?)?.hideLoading()
                    (activity as BaseActivity?)?.showToast(result.msg ?: getString(R.string.failed_request_toast))
                }
            }
        })
       // Unlike the load path, an out-of-range index leaves no selection here: selectedIndex 5
       // with three addresses gives null, not addresses[0].
       if (usingPassedList) {
            addresses = initialAddresses
            // The row shown as chosen is the selection until another row is tapped.
            selectedAddress = addresses.getOrNull(selectedIndex)
            val adapter = AddressSheetAdapter(addresses,
                selectedIndex,
                object : OnClickInterface {
                    override fun onItemClicked(view: View, position: Int) {
                        editAddress(view, position)
                        selectedAddress = addresses[position]
                        selectedIndex = position
                        // From here on, each onResume, such as the one on return from the edit
                        // form, reloads the list through the view model.
                        usingPassedList = false
                    }
                })
            binding.itemsRecyclerView.adapter = adapter
            binding.itemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        binding.newAddressText.setOnClickListener {
            val addressFormIntent = Intent(requireContext(),AddressFormActivity::class.java)
            // Same extras as editAddress, but with a null address and without isReborn.
            addressFormIntent.putExtra("address", null as AddressModel?)
            addressFormIntent.putExtra("IS_RETURNED", false)
            startActivity(addressFormIntent)
        }
        binding.selectAddressButton.setOnClickListener {
            // selectedAddress can still be null here, and subscribers receive that null.
            EventBus.getDefault().post(SelectedAddressForReborn(selectedAddress))
            dismiss()
        }
    }

    fun editAddress(view: View, position: Int) {
        // Taps elsewhere on a row do nothing here, though the caller still records the selection.
        if (view.id == R.id.btnEdit) {
            val item = addresses[position]
            val editAddressIntent = Intent(requireContext(), AddressFormActivity::class.java)
            editAddressIntent.putExtra("address", item)
            editAddressIntent.putExtra("IS_RETURNED",false)
            editAddressIntent.putExtra("isReborn",true)
            startActivity(editAddressIntent)
            // Subscribers receive a null selection as soon as the edit form is started.
            EventBus.getDefault().post(SelectedAddressForReborn(null))
        }
    }
}
