/*
 * Bottom-sheet styled dialog that lists the sort options and reports the picked row to a
 * SortClickListener. Labels and values are copied from lists held on the application object each
 * time the view is created. The incoming sortType marks the currently selected row. A tap calls
 * the listener first and then closes the dialog.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.FragmentSortBinding
import com.telnedex.beymen.utils.OnClickInterface

class SortFragment(val sortType: Int,val listener: SortClickListener) : DialogFragment() {

    lateinit var _binding: FragmentSortBinding

    val itemValues = ArrayList<String>()
    val itemLabels = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog and its view are built.
        setStyle(STYLE_NORMAL, R.style.SlideBottomSheetDialogFragmentStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSortBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lists are cleared first because onViewCreated runs again if the view is recreated
        // while this fragment instance survives, and appending alone would duplicate every option.
        itemLabels.clear()
        itemValues.clear()
        itemLabels.addAll(BeymenApplication.sortLabels)
        itemValues.addAll(BeymenApplication.sortValues)

        // sortType is passed as the adapter's selected position, so it is read as a row index into
        // the labels.
        _binding.itemList.adapter = SortItemAdapter(requireActivity(),itemLabels,sortType,object : OnClickInterface {
            override fun onItemClick(pos: Int) {
                listener.onSortSelected(pos)
                dismiss()
            }
        })

        _binding.itemList.layoutManager = LinearLayoutManager(requireContext())

    }
}
