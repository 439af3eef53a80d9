/*
 * Presents the saved addresses in a dialog styled as a bottom sheet, lets the user pick one, edit
 * it or add a new one, and posts the chosen address on the default EventBus when confirmed. Each
 * onResume asks the view model for the addresses, and the observer set up in onViewCreated shows
 * loading, builds a new adapter on success, or shows a toast on error. The fragment holds the
 * current list, selectedIndex and selectedAddress; taps on a row or its edit button update them,
 * and the select button posts whichever selectedAddress is current.
 */
package com.telnedex.beymen.address

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.telnedex.beymen.R
import com.telnedex.beymen.activity.AddressFormActivity
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.databinding.FragmentAddressSheetBinding
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.viewmodel.AddressViewModel

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressSheetFragment : DialogFragment() {
    private val viewModel: AddressViewModel by viewModel()
    private lateinit var binding: FragmentAddressSheetBinding
    private var addresses: List<AddressModel> = ArrayList()
    /**
     * Stays -1 until onViewCreated reads the "selectedIndex" argument.
     */
    private var selectedIndex = -1
    private var selectedAddress: AddressModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(
            STYLE_NORMAL,
            R.style.SlideBottomSheetDialogFragmentStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_sheet, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This also runs when the user comes back from AddressFormActivity, so the list is fetched
        // again after an add or edit.
        viewModel.getAddresses(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null arguments bundle makes !! throw; a bundle without the key yields 0, the Bundle
        // default.
        selectedIndex = arguments?.getInt("selectedIndex")!!
        // The list takes half of the screen height
        val screenHeight = requireActivity().resources.displayMetrics.heightPixels
        val layoutParams = binding.itemsRecyclerView.layoutParams
        // For a 1920-pixel-high screen the list is 960 pixels high.
        layoutParams.height = screenHeight / 2
        binding.itemsRecyclerView.layoutParams = layoutParams

        // Tied to the view's lifecycle, so updates stop once the dialog's view is destroyed.
        viewModel.addresses.observe(viewLifecycleOwner) { status ->
            when (status) {
                is OnLoading -> (activity as BaseActivity?)?.showLoading()
                is OnSuccess -> {
                    (activity as BaseActivity?)?.hideLoading()
                    // The listener below reads this field when clicked, so it always indexes the
                    // latest loaded list.
                    this.addresses = status.data!!.result
                    val clickListener = object : OnClickInterface {
                        override fun onItemClicked(view: View, position: Int) {
                            if (view == null) return

                            // Only the edit button opens the form with the tapped address; a row
                            // tap falls through to the selection update below.
                            when (view.id) {
                                R.id.btnEdit -> {
                                    val address = this@AddressSheetFragment.addresses[position]

                                    val intent = Intent(
                                        requireContext(),
                                        AddressFormActivity::class.java
                                    )
                                    intent.putExtra("address", address)
                                    intent.putExtra("IS_RETURNED", false)
                                    startActivity(intent)
                                }
                            }
                            // Every reported click, the edit button included, makes that row the
                            // selection that the select button will post.
                            selectedIndex = position
                            selectedAddress = this@AddressSheetFragment.addresses[position]
                        }
                    }
                    // Each new adapter starts from selectedIndex, which follows the last tapped row.
                    binding.itemsRecyclerView.adapter =
                        AddressSheetAdapter(this@AddressSheetFragment.addresses, selectedIndex, clickListener)

                    // Every successful load sets selectedAddress to the entry at selectedIndex, or
                    // the first entry if that index is out of range; an empty list leaves the previous value.
                    if (this@AddressSheetFragment.addresses.isNotEmpty()) {
                        // With three addresses, index 2 picks the third; -1 or 5 falls back to the
                        // first.
                        selectedAddress = this@AddressSheetFragment.addresses.getOrNull(selectedIndex)
                            ?: this@AddressSheetFragment.addresses[0]
                    }

                    binding.itemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                }
                is OnError -> {
                    (activity as BaseActivity?)?.hideLoading()
                    (activity as BaseActivity?)?.showToast(
                        status.msg ?: getString(R.string.failed_request_toast)
                    )
                }
            }
        }

        binding.newAddressText.setOnClickListener { // Yeni adres ekle tıklandı
            // Opens the form without an "address" extra; the new entry appears after the reload in
            // onResume.
            val intent = Intent(requireContext(), AddressFormActivity::class.java)
            intent.putExtra("IS_RETURNED", false)
            startActivity(intent)
        }
        binding.selectAddressButton.setOnClickListener { // Adresi seç tıklandı
            // Posts a SelectedSheetAddress built from selectedAddress, which is still null if no
            // load has yet returned a non-empty list.
            EventBus.getDefault().post(SelectedSheetAddress(selectedAddress))
            dismiss() // Dialog kapatiliyor
        }
    }
}
