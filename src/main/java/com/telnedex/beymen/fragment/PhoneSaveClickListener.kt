/*
 * Save handler for the phone-entry dialog opened at checkout. It checks the typed phone, then
 * copies the stored user's profile into fragment.updateUser with the new number. It wraps that in
 * a RequestUpdateUserModel, passes it to the cart view model's updateUserInfoService and closes
 * the dialog. Invalid input shows a message and leaves the dialog open.
 */
package com.telnedex.beymen.fragment

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.RequestUpdateUserModel

internal class PhoneSaveClickListener(
    private val fragment: CartFragment,
    private val editText: AppCompatEditText,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val phone = editText.text.toString()
        if (phone != null && !phone.isEmpty()) {
            // A leading zero gets its own message and is rejected before the length check, e.g.
            // "05..." fails here.
            if (phone[0].toString() == "0") {
                fragment.showMessage(fragment.getString(R.string.phone_validation_error_case_zero))
            } else {
                // Exactly 10 characters are required, counted before spaces are removed, so "1234
                // 56789" passes and is saved as "123456789".
                if (!phone.isEmpty() && phone.length == 10) {
                    val firstName = BeymenApplication.getClientPreferences().getUser().firstName
                    // fragment.updateUser is filled in place, so the fragment's own object carries
                    // these values afterwards.
                    val updateUser = fragment.updateUser
                    updateUser.firstName = firstName
                    updateUser.lastName = BeymenApplication.getClientPreferences().getUser().lastName
                    updateUser.email = BeymenApplication.getClientPreferences().getUser().email
                    updateUser.cellPhone = phone.replace(" ", "").trim()
                    updateUser.birthday = BeymenApplication.getClientPreferences().getUser().birthday
                    updateUser.ID = BeymenApplication.getClientPreferences().getUser().ID
                    updateUser.guID = BeymenApplication.getClientPreferences().getUser().guID
                    updateUser.genderID = BeymenApplication.getClientPreferences().getUser().genderID
                    updateUser.password = BeymenApplication.getClientPreferences().getUser().password
                    val requestUpdateUserModel = RequestUpdateUserModel()
                    requestUpdateUserModel.main = updateUser
                    fragment.cartViewModel.value.updateUserInfoService(requestUpdateUserModel)
                    // The dialog closes right after the request is handed off; this handler does
                    // not look at the outcome.
                    dialog.dismiss()
                } else {
                    fragment.showMessage(fragment.getString(R.string.please_check_phone))
                }
            }
        } else {
            fragment.showMessage(fragment.getString(R.string.please_check_phone))
        }
    }
}
