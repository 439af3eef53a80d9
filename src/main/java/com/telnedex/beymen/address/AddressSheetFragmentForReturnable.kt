/*
 * Shows a bottom-sheet-styled dialog that lists the user's addresses and reports the chosen one
 * over EventBus. Addresses are requested from AddressViewModel, with the returned flag, on every
 * resume. Each successful load rebuilds the adapter and highlights the last address whose ID
 * matches the one passed in arguments. It also resets the pending choice to that address, or else
 * to the first one. Row taps update the pending choice. The confirm button closes the sheet and
 * posts SelectedAddressForReborn, while the new-address link posts a null one and navigates.
 */
package com.telnedex.beymen.address

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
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

@Suppress("DEPRECATION")
class AddressSheetFragmentForReturnable: DialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that runs.
     */
    private lateinit var binding: FragmentAddressSheetBinding
    /**
     * Posted on confirm. It stays null until a non-empty list loads or a row is tapped, and then
     * nothing is posted.
     */
    private var selectedAddress: AddressModel? = null

    private val viewModel: AddressViewModel by viewModel()

    /**
     * Replaced on each successful load; the click handler indexes into it by adapter position.
     */
    private var addresses: List<AddressModel> = mutableListOf()
    /**
     * Always true; passed to getAddresses and to the form as IS_RETURNED.
     */
    private val isReturned: Boolean = true
    /**
     * Read from arguments as an address ID, then overwritten with the tapped row's address ID once
     * the user taps a row.
     */
    private var selectedAddressId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SlideBottomSheetDialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_address_sheet,
            container,
            false
        )

        return binding.root
    }

    /**
     * Reloading on every resume refreshes the list after returning from AddressFormActivity. The
     * reload also resets selectedAddress to the highlighted or first row.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getAddresses(isReturned)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle throws here; a bundle without the key yields 0.
        selectedAddressId = arguments?.getInt("selectedIndex")!!

        // Half the screen height, e.g. 2400 px gives a 1200 px list.
        val recyclerViewHeight = requireActivity().resources.displayMetrics.heightPixels / 2
        val layoutParams = binding.itemsRecyclerView.layoutParams
        layoutParams.height = recyclerViewHeight
        binding.itemsRecyclerView.layoutParams = layoutParams

        viewModel.addresses.observe(viewLifecycleOwner) {
            when (it) {
                is OnLoading -> {
                    (activity as BaseActivity?)?.showLoading()
                }
                is OnSuccess -> {
                    (activity as BaseActivity?)?.hideLoading()

                    // Unchecked cast; a null data payload throws.
                    addresses = (it as OnSuccess<BaseResponseModel<List<AddressModel>>>).data!!.result

                    // last address whose ID matches the preselected value, or -1
                    val selected = addresses.withIndex().lastOrNull {
                        it.value.ID == selectedAddressId.toString()
                    }?.index ?: -1

                    val adapter = AddressSheetAdapter(
                        addresses,
                        selected,
                        object : OnClickInterface {
                            override fun onItemClicked(view: View, position: Int) {
                                view?.let {
                                    // There is no else branch, so tapping edit also makes that row
                                    // the pending choice.
                                    if (it.id == R.id.btnEdit) {
                                        val address = addresses[position]
                                        val intent =
                                            Intent(requireContext(), AddressFormActivity::class.java)
                                        intent.putExtra("address", address)
                                        intent.putExtra(
                                            "IS_RETURNED",
                                            isReturned
                                        )
                                        startActivity(intent)
                                        EventBus.getDefault().post(SelectedAddressForReborn(null))
                                    }
                                    selectedAddress = addresses[position]
                                    // Kept so a reload re-highlights the tapped row. A non-numeric
                                    // ID becomes -1, which matches nothing, so the first address
                                    // becomes the default.
                                    selectedAddressId = addresses[position].ID.toString().toIntOrNull() ?: -1
                                }
                            }
                        })
                    binding.itemsRecyclerView.adapter = adapter
                    // The highlighted address, or else the first, becomes the pending choice
                    // whenever the list loads.
                    if (addresses.isNotEmpty()){
                        selectedAddress = if (selected >= 0) addresses[selected] else addresses[0]
                    }
                    // Set on each load, after the adapter is attached.
                    binding.itemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                }
                is OnError -> {
                    (activity as BaseActivity?)?.hideLoading()
                    (activity as BaseActivity?)?.showToast(
                        it.msg ?: getString(R.string.failed_request_toast)
                    )
                }
            }
        }

        binding.newAddressText.setOnClickListener {
            // Null is posted before navigating so any earlier choice is cleared.
            EventBus.getDefault().post(SelectedAddressForReborn(null))
            findNavController().navigate(R.id.addAddressFragment)
        }

        binding.selectAddressButton.setOnClickListener {
            // The post below still uses the field, so it runs after the pop.
            findNavController().popBackStack()
            if (selectedAddress != null) {
                EventBus.getDefault().post(SelectedAddressForReborn(selectedAddress))
            }
        }
    }

}
