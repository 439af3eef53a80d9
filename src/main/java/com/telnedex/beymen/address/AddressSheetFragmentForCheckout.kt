/*
 * Shows a dialog that lists the user's saved addresses during checkout and lets them edit one or
 * add a new one. On each resume it calls AddressViewModel.getAddresses(false). The observer set up
 * in onViewCreated then handles the loading, success and error states by toggling the host
 * activity's loading indicator, rebuilding the list adapter or showing a message. Edit and
 * new-address taps pass a Bundle to ActivityPayment.openAddAddress and dismiss a parent
 * BottomSheetDialogFragment if there is one. The fragment's tag picks the title for the shipping
 * or billing variants.
 */
package com.telnedex.beymen.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.FragmentAddressSheetBinding
import com.telnedex.beymen.fragment.FragmentAddAddress
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.viewmodel.AddressViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressSheetFragmentForCheckout : DialogFragment() {
    lateinit var binding: FragmentAddressSheetBinding
    private val viewModel: AddressViewModel by viewModel()
    /**
     * Defaults to the first address of each loaded list and is then replaced by the row tapped
     * last, taps on the edit button included.
     */
    private var selectedAddress: AddressModel? = null
    private var addressList: List<AddressModel> = ArrayList()
    /**
     * Index the adapter highlights; it stays -1 until onViewCreated reads it from the arguments.
     */
    private var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.SlideBottomSheetDialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_address_sheet, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The list is requested on every resume, not only once, so the observer below can receive
        // several results over the fragment's life.
        viewModel.getAddresses(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "selectedIndex" argument is required, because null arguments make the !! throw; if
        // arguments exist but lack the key, getInt yields 0.
        selectedIndex = arguments?.getInt("selectedIndex")!!

        // The sheet's list takes half of the screen height
        val height = requireActivity().resources.displayMetrics.heightPixels
        // Example: a 2400 px tall display gives a list 1200 px high, and integer division drops
        // the odd pixel of an odd height.
        val half = height / 2
        val params = binding.itemsRecyclerView.layoutParams
        params.height = half
        binding.itemsRecyclerView.layoutParams = params
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while the
        // ViewModel keeps its data.
        viewModel.addresses.observe(viewLifecycleOwner) {
            when (it) {
                is OnLoading -> {
                    (activity as BaseActivity?)?.showLoading()
                }
                is OnSuccess<*> -> {
                    (activity as BaseActivity?)?.hideLoading()
                    (it as OnSuccess<BaseResponseModel<List<AddressModel>>>).data!!.let { model ->
                        addressList = model.result
                        // A new callback is built for each successful load, and it reads
                        // addressList at tap time, so positions refer to the latest list.
                        val onClickListener = object : OnClickInterface {
                            override fun onItemClicked(view: View, position: Int) {
                                if (view != null) {
                                    // The edit button opens the add-address screen in edit mode
                                    // with the tapped address, so position must be a valid index
                                    // into addressList.
                                    if (view.id == R.id.btnEdit) {
                                        val selectedItem =
                                            addressList[position]

                                        val bundle = Bundle()
                                        bundle.putString("SELECTEDEDIT", "USEEDIT")
                                        bundle.putParcelable("address", selectedItem)
                                        (requireActivity() as ActivityPayment).openAddAddress(
                                            FragmentAddAddress(),
                                            bundle
                                        )
                                        (parentFragment as? BottomSheetDialogFragment)?.dismiss()
                                    }
                                    // This runs for every tap, including the edit button.
                                    this@AddressSheetFragmentForCheckout.selectedAddress =
                                        addressList[position]
                                }
                            }
                        }
                        // A fresh adapter is built for each load and takes the highlight from
                        // selectedIndex, not from selectedAddress.
                        binding.itemsRecyclerView.adapter = AddressSheetAdapter(
                            addressList,
                            selectedIndex,
                            onClickListener
                        )

                        // When the list is empty, selectedAddress keeps its previous value, which
                        // is null on the first load.
                        if (addressList.isNotEmpty()) {
                            this.selectedAddress = addressList[0]
                        }
                        binding.itemsRecyclerView.layoutManager =
                            LinearLayoutManager(requireContext())
                    }
                }
                is OnError -> {
                    (activity as BaseActivity?)?.hideLoading()
                    (activity as BaseActivity?)?.let { baseActivity ->
                        val message = it.msg ?: getString(R.string.failed_request_toast)
                        // A null msg falls back to the generic failed-request string, and nothing
                        // is shown when the activity is null.
                        baseActivity.showMessage(message)
                    }
                }
            }
        }

        binding.newAddressText.setOnClickListener {
            val bundle = Bundle()
            // A null "address" marks add mode; the edit path differs by also putting
            // "SELECTEDEDIT".
            bundle.putParcelable("address", null)
            (requireActivity() as ActivityPayment).openAddAddress(FragmentAddAddress(), bundle)
            (parentFragment as? BottomSheetDialogFragment)?.dismiss()
        }
        when {
            // Only the two billing variants replace the layout's title, and a tag that matches no
            // branch leaves both the title and the button untouched.
            tag == BottomSheetTags.SELECT_SHIPPING_ADDRESS.tag -> {
                binding.selectAddressButton.setOnClickListener {

                }
            }
            tag == BottomSheetTags.SELECT_BILLING_ADDRESS.tag -> {
                binding.titleText.text = getString(R.string.txt_billing_address)
                binding.selectAddressButton.setOnClickListener {

                }
            }
            tag == BottomSheetTags.SELECT_BILLING_ADDRESS_FOR_STORE.tag -> {
                binding.titleText.text = getString(R.string.txt_billing_address)
                binding.selectAddressButton.setOnClickListener {

                }
            }

        }
    }

}
