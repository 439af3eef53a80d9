/*
 * Builds the cancellable or returnable item list once the available cargo companies arrive. On
 * success it stores the first company's code globally and gives each pending item an empty
 * attachment list and bitmap list, keyed by its index. It then rebuilds firstArea with one
 * inflated container, whose RecyclerView uses a CancellableAdapter over pendingPhotoPaths. The
 * container's info layout and the adapter are kept on the fragment, so the selection observer can
 * later hide that layout and redraw single rows. Loading and error only toggle the spinner, and
 * error also shows a message.
 */
package com.telnedex.beymen.ui.cancellable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.AvailableCargoCompaniesResponse
import com.telnedex.beymen.ui.cancellable.adapter.CancellableAdapter
import java.util.ArrayList

internal class CancellableListFragmentInitializeObserversClosure10(
    private val fragment: CancellableListFragment,
) : (StatusModel<BaseResponseModel<AvailableCargoCompaniesResponse>>) -> Unit {
    override fun invoke(statusModel: StatusModel<BaseResponseModel<AvailableCargoCompaniesResponse>>) {
        when (statusModel) {
            is OnLoading -> {
                fragment.showLoading()
            }
            is OnSuccess -> {
                fragment.hideLoading()

                // get(0) throws when the list is empty. The first company's code is the cargo code
                // that updateCancelItems below and the return request read.
                val cargoOption = statusModel.data?.result?.AvailableCargoCompanies?.get(0)

                BeymenApplication.returnableCargo = cargoOption?.code

                val binding = fragment.binding

                val items = fragment.pendingPhotoPaths

                // The keys run from 0 to size minus 1, matching adapter positions; each success
                // resets the lists already gathered for those indices.
                for (i in items.indices) {
                    fragment.photoPathAttachments[i] = ArrayList()
                    fragment.photoBitmapMap[i] = ArrayList()
                }

                // Removing the old views first stops repeated successes from stacking containers.
                binding.firstArea.removeAllViews()
                // Exactly one item is registered at once, with index 0's fresh empty attachment
                // list and the negation of isCancellable. On a return screen, for example,
                // isCancellable is false, so that argument is true.
                if (items.size == 1) {
                    fragment.viewModel.updateCancelItems(
                        items[0].OrderItemID, "", true, fragment.photoPathAttachments[0]!!, !fragment.isCancellable, false, false,
                    )
                }

                // attachToRoot is false, so the view gets firstArea's layout parameters but is
                // added explicitly at the end.
                val containerHotSale =
                    LayoutInflater.from(fragment.requireContext()).inflate(
                        R.layout.group_item_order_detail_container_2,
                        binding.firstArea,
                        false,
                    )

                // loadingLayout holds the llErrorInfo block, which the other observers show or
                // hide.
                fragment.loadingLayout = containerHotSale.findViewById<LinearLayout>(R.id.llErrorInfo)
                val tvErrorDesc = containerHotSale.findViewById<TextView>(R.id.tvErrorDesc)
                val ivIcon = containerHotSale.findViewById<AppCompatImageView>(R.id.ivIcon)
                val tvOrderStatusTitle = containerHotSale.findViewById<AppCompatTextView>(R.id.tvOrderStatusTitle)
                val rvOrderProducts = containerHotSale.findViewById<RecyclerView>(R.id.rvOrderProducts)

                // The title and description take the cancellable or returnable label depending on
                // isCancellable; the description uses the lowercase form.
                tvOrderStatusTitle.text = fragment.getString(
                    R.string.easy_return_order_items, if (fragment.isCancellable) fragment.getString(R.string.cancellable) else fragment.getString(
                        R.string.returnable
                    )
                )

                tvErrorDesc.text =
                    fragment.getString(
                        R.string.cancel_return_error_desc, if (fragment.isCancellable) fragment.getString(
                            R.string.cancellable
                        ).lowercase() else fragment.getString(R.string.returnable).lowercase()
                    )

                ivIcon.visibility = View.GONE

                // Row callbacks go to CancellableListFragmentCreateGroupOrderItemsClosure.
                val mAdapter = CancellableAdapter(
                    fragment.requireActivity(),
                    items,
                    CancellableListFragmentCreateGroupOrderItemsClosure(fragment),
                    true,
                    fragment.viewModel.getReasonsList,
                    fragment.isCancellable,
                    false,
                )

                // The adapter is stored so the selection observer can set cancelReturnItems and
                // redraw the selected row.
                fragment.adapterOrderItems = mAdapter

                rvOrderProducts.adapter = mAdapter
                rvOrderProducts.layoutManager = LinearLayoutManager(
                    fragment.requireContext(),
                    RecyclerView.VERTICAL,
                    false,
                )

                binding.firstArea.addView(
                    containerHotSale,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ),
                )
            }
            is OnError -> {
                fragment.hideLoading()
                fragment.showMessage(statusModel.msg ?: "Hata oluştu tekrar deneyiniz.")
            }
        }
    }
}
