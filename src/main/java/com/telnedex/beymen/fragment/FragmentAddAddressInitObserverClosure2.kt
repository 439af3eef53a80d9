/*
 * Handles each status update from the add-address request. Loading shows the spinner. Success
 * reports a page view, broadcasts an addressAdded map, and then either checks the form for the
 * guest flow or leaves the screen. Failure shows either the registered-account area or an error
 * message. For store or invoice addresses, fragment.isDataLoaded works as an error flag: it is
 * cleared first, each failed field check sets it, and GuestAddAddressEvent is posted only if no
 * check fired. The fragment and its binding must still exist when a status arrives, because
 * binding is dereferenced with !!.
 */
package com.telnedex.beymen.fragment

import android.text.TextUtils
import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.events.GuestAddAddressEvent
import com.telnedex.beymen.model.FireBasePageViewModel
import org.greenrobot.eventbus.EventBus

class FragmentAddAddressInitObserverClosure2(receiver: FragmentAddAddress) : Function1<Any?, Unit> {
    private val fragment: FragmentAddAddress = receiver

    override fun invoke(status: Any?) {
        var addressAdded : Boolean
        (status as StatusModel<*>?)?.let {
            when (it) {
                is OnLoading -> {
                    fragment.showLoading()
                }
                is OnSuccess<*> -> {
                    fragment.hideLoading()
                    BeymenApplication.analytics.sendPageViewEvent(FireBasePageViewModel("/customer/addaddress",
                        BeymenApplication.getClientPreferences().getUser(),
                        BeymenApplication.getClientPreferences().getUserProperty(),null,null,null,null,null,
                        BeymenApplication.pageViewSource));
                    addressAdded = true
                    val hashMap = HashMap<String, Any>()
                    hashMap["addressAdded"] = addressAdded
                    // Posted on every success, before the branch below, and addressAdded is always
                    // true.
                    EventBus.getDefault().post(hashMap)
                    if(fragment.isStoreAddress || fragment.isInvoiceAddress){
                        fragment.binding!!.let {
                            // Re-validate the form before handing the address on to the guest flow
                            fragment.isDataLoaded = false
                            // The name must have at least 5 characters after trimming: "Ali" (3)
                            // fails and "Ali Can" (7) passes. The trim lambda and getTrimmedLength
                            // both drop characters up to and including a space.
                            if (it.nameSurnameET.getText() != null) {
                                if (it.nameSurnameET.getText().toString().trim { it <= ' ' }.length == 0) {
                                    fragment.isDataLoaded = true
                                } else {
                                    if (TextUtils.getTrimmedLength(it.nameSurnameET.getText().toString()) < 5) {
                                        fragment.isDataLoaded = true
                                    }
                                }
                            } else {
                                fragment.isDataLoaded = true
                            }



                            // The email only has to be non-empty. It is not trimmed, so a single
                            // space passes.
                            if (it.emailAddAddressET.getText() == null || it.emailAddAddressET.getText().toString().length == 0) {
                                fragment.isDataLoaded = true
                            }

                            // The phone needs at least 10 characters after trimming before the
                            // first-character rule is applied.
                            if (it.phoneET.getText() != null) {
                                if (TextUtils.getTrimmedLength(it.phoneET.getText().toString()) < 10) {
                                    fragment.isDataLoaded = true
                                } else {
                                    // Because && binds tighter than ||, this fails a blank value
                                    // or one whose first character is neither 5 nor *. So
                                    // "5321234567" passes and "0532123456" fails.
                                    if(it.phoneET.getText().isNullOrBlank() || it.phoneET.getText()!![0].toString() != "5" && it.phoneET.getText()!![0].toString() != "*"){
                                        fragment.isDataLoaded = true;
                                    }
                                }
                            } else {
                                fragment.isDataLoaded = true
                            }

                            // The address needs at least 10 characters after trimming.
                            if (it.addressEditText.getText() != null) {
                                if (it.addressEditText.getText().toString().trim { it <= ' ' }.length == 0) {
                                    fragment.isDataLoaded = true
                                } else {
                                    if (TextUtils.getTrimmedLength(it.addressEditText.getText().toString()) < 10) {
                                        fragment.isDataLoaded = true
                                    }
                                }
                            } else {
                                fragment.isDataLoaded = true
                            }

                            // The description only has to be non-empty, and its text is not
                            // trimmed.
                            if (it.addressDescriptionEditText.getText() == null || it.addressDescriptionEditText.getText().toString().length == 0) {
                                fragment.isDataLoaded = true
                            }

                            // Firm addresses need a tax location and a tax number. Other addresses
                            // only check the identity field.
                            if (fragment.isFirm) {
                                if (it.taxLocationET.getText() == null || it.taxLocationET.getText().toString().length == 0) {
                                    fragment.isDataLoaded = true
                                }

                                if (it.taxNoET.getText() != null) {
                                    if (it.taxNoET.getText().toString().trim { it <= ' ' }.isEmpty()) {
                                        fragment.isDataLoaded = true
                                    } else {
                                        // Unlike the other length checks, this one uses the
                                        // untrimmed text, so spaces count toward the 10.
                                        if (fragment.binding!!.taxNoET.getText().toString().length < 10) {
                                            fragment.isDataLoaded = true
                                        }
                                    }
                                } else {
                                    fragment.isDataLoaded = true
                                }
                            } else {
                                // The identity field is optional: empty passes, and anything else
                                // must be exactly 11 characters, so 10 digits fails.
                                if (it.tcIdentiferET.getText().toString().length != 0) {
                                    if (it.tcIdentiferET.getText().toString().length != 11) {
                                        fragment.isDataLoaded = true
                                    }
                                }
                            }

                            // City, district and neighborhood count as chosen only when their
                            // selector buttons show non-empty text.
                            if (it.citySelectorButton.getText() == null || it.citySelectorButton.getText().length == 0) {
                                fragment.isDataLoaded = true
                            }

                            if (it.districtSelectorButton.getText() == null || it.districtSelectorButton.getText().length == 0) {
                                fragment.isDataLoaded = true
                            }

                            if (it.neighborhoodSelectorButton.getText() == null || it.neighborhoodSelectorButton.getText().length == 0) {
                                fragment.isDataLoaded = true
                            }
                            // Reached with the flag still false only when every check passed.
                            // isInvoiceAddress is passed as isGuestBillingAddress.
                            if(!fragment.isDataLoaded)
                                EventBus.getDefault().post(GuestAddAddressEvent(isGuestBillingAddress = fragment.isInvoiceAddress))
                        }
                    }
                    else if(fragment.isUseEdit || fragment.isFirstAddAddress) {

                        // Edited or first addresses go back to the previous screen. Otherwise the
                        // activity is finished and started again with the intent that launched it.
                        fragment.requireActivity().onBackPressed()
                    } else {
                        fragment.requireActivity().finish()
                        fragment.startActivity(fragment.requireActivity().intent)
                    }
                }
                is OnError<*> -> {
                    fragment.hideLoading()
                    var containsError: Boolean
                    it.exceptionModel?.let {
                        // Only error code 4003 switches to the registered-account area. A missing
                        // exceptionModel or errorCode counts as no match.
                        containsError = it.errorCode != null && it.errorCode == 4003
                    } ?: kotlin.run {
                        containsError = false
                    }

                    if (containsError) {
                        fragment.binding!!.registeredAccountArea.root.visibility = View.VISIBLE
                        // Scrolls to the top so the area just made visible is in view.
                        fragment.binding!!.sVAddAddress.fullScroll(View.FOCUS_UP)
                    }else{
                        // Falls back to defaultErrorMessage when the error has no msg.
                        fragment.showErrorMessage(it.msg ?: fragment.defaultErrorMessage)
                    }
                }
            }
        }

    }
}
