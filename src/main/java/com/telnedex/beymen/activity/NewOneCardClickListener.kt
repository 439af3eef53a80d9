/*
 * Routes a tap on the One Card screen by the integer type fixed at construction. Type 0 closes the
 * activity with result code 34. Types 1 and 3 open the same store page in a web view under
 * different titles. Type 2 hands off to the activity's viewModel to send an email. Every other
 * value builds an info bottom sheet. The listener keeps no state of its own; the sheet branches
 * read activity.oneCardDetail at click time and show the sheet only when the text they need is
 * present.
 */
package com.telnedex.beymen.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnedex.beymen.R

// region click listeners
class NewOneCardClickListener(val activity: NewOneCardActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Close Activity
            0 -> {
                // The caller receives code 34 as the activity result; setResult has to run before
                // finish for the code to be delivered.
                activity.setResult(34)
                activity.finish()
            }
            // Open Segments Web Page
            1 -> NavigationHelper.openWebViewWithCss(
                    activity,
                    "Tüm Segmentler",
                    "https://www.store.example/theone-c-1975",
            )
            // Send Mail
            2 -> activity.viewModel.sendEmail()
            // Open One Card Web Page Event
            3 -> NavigationHelper.openWebViewWithCss(
                    activity,
                    "One Card",
                    "https://www.store.example/theone-c-1975",
            )
            // Open One Card Info Dialog, falling back to the VIP text
            4 -> {
                val bottomSheetDialog = BottomSheetDialog(activity)
                val inflateView = activity.layoutInflater.inflate(R.layout.layout_bottom_sheet, null)

                val textViewInfo = inflateView.findViewById<TextView>(R.id.tvInfo)
                // The regular segment text wins. The VIP text is used only when the regular text
                // is null, and if both are null the label keeps its layout text.
                if (activity.oneCardDetail.dataModel?.currentSegmentSettingsText?.theOneSegmentField != null) {
                    textViewInfo?.text = activity.oneCardDetail.dataModel?.currentSegmentSettingsText?.theOneSegmentField
                } else if (activity.oneCardDetail.dataModel?.currentSegmentSettingsText?.theOneSegmentVIPField != null) {
                    textViewInfo?.text = activity.oneCardDetail.dataModel?.currentSegmentSettingsText?.theOneSegmentVIPField
                }

                // The inflated view has no parent until setContentView attaches it to the sheet,
                // so the parent cast and the transparent background must come after this call.
                bottomSheetDialog.setContentView(inflateView)
                (inflateView.parent as View).setBackgroundColor(Color.TRANSPARENT)

                // With no text of either kind the sheet is built but not shown, and the click ends
                // here.
                if (activity.oneCardDetail.dataModel?.currentSegmentSettingsText?.theOneSegmentField == null &&
                        activity.oneCardDetail.dataModel?.currentSegmentSettingsText?.theOneSegmentVIPField == null) {
                    return
                }

                bottomSheetDialog.show()
            }
            // Open One Card Info Dialog
            else -> {
                val bottomSheetDialog = BottomSheetDialog(activity)
                val inflateView = activity.layoutInflater.inflate(R.layout.layout_bottom_sheet, null)

                val textViewInfo = inflateView.findViewById<TextView>(R.id.tvInfo)
                // This branch looks only at the regular segment text and never falls back to the
                // VIP text, so a detail with only VIP text shows nothing.
                if (activity.oneCardDetail.dataModel?.currentSegmentSettingsText?.theOneSegmentField != null) {
                    textViewInfo?.text = activity.oneCardDetail.dataModel?.currentSegmentSettingsText?.theOneSegmentField
                }

                bottomSheetDialog.setContentView(inflateView)
                (inflateView.parent as View).setBackgroundColor(Color.TRANSPARENT)

                if (activity.oneCardDetail.dataModel?.currentSegmentSettingsText?.theOneSegmentField != null) {
                    bottomSheetDialog.show()
                }
            }
        }
    }
}
// endregion Listeners
