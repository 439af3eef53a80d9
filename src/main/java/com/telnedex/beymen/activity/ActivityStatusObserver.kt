/*
 * Applies status updates from an observed source to several screens. The branch is chosen by kind,
 * and both the value and the activity are cast to the types that branch expects. Each branch
 * follows one pattern: OnLoading shows the loader, OnSuccess unwraps a BaseResponseModel result
 * and applies it, and OnError hides the loader and shows the error message or the activity's
 * failedRequestMessage. A null value matches none of the three checks and changes nothing. State
 * passes through the client preferences, where the login and sign-up branches store the user, and
 * through fields on the activities themselves.
 */
package com.telnedex.beymen.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telnedex.beymen.Analytics.AdjustEventConstant
import com.telnedex.beymen.Analytics.AdjustManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.StoreStockListAdapter
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.MembershipConrtactModel
import com.telnedex.beymen.model.ProductDetailModel
import com.telnedex.beymen.model.SelectionModel
import com.telnedex.beymen.model.StoreListModel
import com.telnedex.beymen.model.StoreModel
import com.telnedex.beymen.model.StoreStockModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity
import com.telnedex.beymen.v2.presentation.utils.hashWithSHA256
import java.util.Objects

class ActivityStatusObserver(val activity: BaseActivity,
                             val kind: Int) : Observer<Any?> {
    /**
     * The cast of t is unchecked at the start of each branch. A non-null value that is not a
     * StatusModel throws ClassCastException.
     */
    override fun onChanged(t: Any?) {
        // Declared once and assigned in whichever branch runs.
        val status: StatusModel<*>?

        when(kind) {

            0 -> {
                status = t as StatusModel<*>?
                val forgotPasswordActivity: ForgotPasswordActivity = activity as ForgotPasswordActivity
                if (status is OnLoading) {
                    forgotPasswordActivity.showLoading()

                } else if (status is OnSuccess<*>) {
                    forgotPasswordActivity.hideLoading()
                    // Closes the soft keyboard using the focused view's window token, and falls
                    // back to a new View when nothing has focus.
                    val imm: InputMethodManager = (forgotPasswordActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    imm.hideSoftInputFromWindow((forgotPasswordActivity.getCurrentFocus() ?: View(forgotPasswordActivity)).getWindowToken(), 0)
                    forgotPasswordActivity.showToast(((status as OnSuccess<*>).data as BaseResponseModel<*>).getMessage())
                    // Swaps the form container for the confirmation container, then fills the
                    // message with the email that was entered.
                    forgotPasswordActivity.llForgotPasswordBeforeContainer.setVisibility(View.GONE)
                    forgotPasswordActivity.llForgotPasswordAfterContainer.setVisibility(View.VISIBLE)
                    forgotPasswordActivity.tvSuccessPasswordMessage.setText(forgotPasswordActivity.getString(R.string.change_password_sending_message, forgotPasswordActivity.emailField.getText().toString()))
                    // The entered email is also kept under "ForgotEmail" in client preferences, so
                    // it outlives this screen.
                    BeymenApplication.getClientPreferences().putString("ForgotEmail", forgotPasswordActivity.emailField.getText().toString())

                } else if (status is OnError<*>) {
                    forgotPasswordActivity.hideLoading()
                    // A null error message falls back to the activity's failedRequestMessage.
                    forgotPasswordActivity.showToast((status as OnError<*>).msg ?: forgotPasswordActivity.failedRequestMessage)
                }

            }

            1 -> {
                status = t as StatusModel<*>?
                val membershipContractActivity: MembershipContractActivity = activity as MembershipContractActivity
                if (status is OnLoading) {
                    membershipContractActivity.showLoading()

                } else if (status is OnSuccess<*>) {
                    membershipContractActivity.hideLoading()
                    val contractModel = ((status as OnSuccess<*>).data as BaseResponseModel<*>).getResult() as MembershipConrtactModel
                    val htmlString = contractModel.body
                    // The contract body is raw HTML. It is loaded with no base URL and no history
                    // URL.
                    membershipContractActivity.contractWebView.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null)

                } else if (status is OnError<*>) {
                    membershipContractActivity.hideLoading()
                    // Objects.toString gives the same fallback for a null msg as the elvis
                    // operator does in other branches.
                    membershipContractActivity.showToast(Objects.toString((status as OnError<*>).msg, membershipContractActivity.failedRequestMessage))
                }

            }

            2 -> {
                status = t as StatusModel<*>?
                val barcodeScannerActivity: BarcodeScannerActivity = activity as BarcodeScannerActivity
                // Stays null unless the product has at least one selection, and only the first
                // selection is read.
                var selectionModel: SelectionModel? = null
                if (status is OnLoading) {
                    barcodeScannerActivity.showLoading()

                } else if (status is OnSuccess<*>) {
                    barcodeScannerActivity.hideLoading()
                    // The product is stored on the activity, and its iD is read when the detail
                    // screen opens.
                    barcodeScannerActivity.productDetail = ((status as OnSuccess<*>).data as BaseResponseModel<*>).getResult() as ProductDetailModel
                    if (barcodeScannerActivity.productDetail.selectionList != null && barcodeScannerActivity.productDetail.selectionList!!.size > 0) {
                        selectionModel = barcodeScannerActivity.productDetail.selectionList!!.get(0) as SelectionModel
                    }
                    if (selectionModel != null) {
                        for (model in selectionModel.optionList!!) {
                            val isNoStock = model?.noStock
                        }
                    }
                    // The success result is tracked under the scanner's screen name before leaving
                    // the screen.
                    BeymenApplication.analyticsV2.trackResult(barcodeScannerActivity.screenName, "success")
                    val productDetailIntent = Intent(barcodeScannerActivity, NewProductDetailActivity::class.java)

                    // Opens product detail by ID, then finishes the scanner, so going back from
                    // detail does not return to scanning.
                    NavigationHelper.openProductDetail (barcodeScannerActivity,barcodeScannerActivity.productDetail.iD)

                    barcodeScannerActivity.finish()

                } else if (status is OnError<*>) {
                    barcodeScannerActivity.hideLoading()
                    // The error is tracked, a toast explains it, and onBackPressed leaves the
                    // scanner.
                    BeymenApplication.analyticsV2.trackResult(barcodeScannerActivity.screenName, "error")
                    barcodeScannerActivity.showToast((status as OnError<*>).msg ?: barcodeScannerActivity.failedRequestMessage)
                    barcodeScannerActivity.onBackPressed()
                }

            }

            // Uses activity as a plain BaseActivity, so this branch works with any subclass.
            3 -> {
                status = t as StatusModel<*>?
                if (status is OnLoading) {
                    activity.showLoading()

                } else if (status is OnSuccess<*>) {
                    activity.hideLoading()
                    val response = ((status as OnSuccess<*>).data as BaseResponseModel<*>).getResult() as UserModel
                    // The error branch clears the user again, so a failed round leaves no user.
                    BeymenApplication.getClientPreferences().setUser(response)
                    // Sets the shouldLoadBanners flag in preferences after a successful login.
                    BeymenApplication.getClientPreferences().putBoolean("shouldLoadBanners", true)
                    // ID and email may be null. orEmpty passes empty strings to trackLogin in that
                    // case.
                    AdjustManager.trackLogin(response.ID.orEmpty(), response.email.orEmpty())

                } else if (status is OnError<*>) {
                    activity.hideLoading()
                    // Clears the stored user, stores an empty "Password" and resets "CartQuantity"
                    // to "0", so the app ends logged out with a zero cart count.
                    BeymenApplication.getClientPreferences().setUser(null)
                    BeymenApplication.getClientPreferences().putString("Password", "")
                    BeymenApplication.getClientPreferences().putString("CartQuantity", "0")
                    activity.showToast(Objects.toString((status as OnError<*>).msg, activity.failedRequestMessage))
                }

            }

            4 -> {
                status = t as StatusModel<*>?
                val signUpSuccessfullActivity: SignUpSuccessfullActivity = activity as SignUpSuccessfullActivity
                if (status is OnLoading) {
                    signUpSuccessfullActivity.showLoading()

                } else if (status is OnSuccess<*>) {
                    // The user is saved only when both the response and its result are present.
                    // Otherwise the user stored earlier stays in place.
                    val response = (status as OnSuccess<*>).data as BaseResponseModel<*>?
                    if (response != null && response.getResult() != null) {
                        BeymenApplication.getClientPreferences().setUser(response.getResult() as UserModel)
                    }
                    BeymenApplication.getClientPreferences().putBoolean("shouldLoadBanners", true)
                    // The page view and the user properties both read the user back from
                    // preferences, after it was just stored.
                    BeymenApplication.analytics.sendPageViewEvent(FireBasePageViewModel("signup", BeymenApplication.getClientPreferences().getUser(), BeymenApplication.getClientPreferences().getUserProperty(), "", "", "", "", "", BuildConfig.VERSION_NAME))
                    BeymenApplication.analytics.sendUserProperties("signup", BeymenApplication.getClientPreferences().getUser(), BeymenApplication.getClientPreferences().getUserProperty())
                    // ID and email come from the stored user, not from the response.
                    val marketingCode = BeymenApplication.getClientPreferences().getUser().ID
                    val email = BeymenApplication.getClientPreferences().getUser().email
                    // A new AdjustEvent is put into the shared AdjustManager field. Its partner
                    // parameters are then the user ID as customerId and the email passed through
                    // hashWithSHA256 as customerEmail.
                    AdjustManager.adjustEvent = AdjustEvent(AdjustEventConstant.ADJUST_EVENT_SIGN_UP_EVENT_KEY.adjustKey)
                    AdjustManager.adjustEvent.addPartnerParameter("customerId", marketingCode)
                    AdjustManager.adjustEvent.addPartnerParameter("customerEmail", hashWithSHA256(email))
                    Adjust.trackEvent(AdjustManager.adjustEvent)
                    AdjustManager.trackLogin(BeymenApplication.getClientPreferences().getUser().ID.orEmpty(), BeymenApplication.getClientPreferences().getUser().email.orEmpty())
                    // Local favorites are synced once a user is stored, before the app goes home.
                    FavoriteManager.syncLocalFavorites()
                    NavigationHelper.openHomeClearTask(signUpSuccessfullActivity)
                    signUpSuccessfullActivity.finish()

                } else if (status is OnError<*>) {
                    signUpSuccessfullActivity.hideLoading()
                    // On error the user is sent to login with a toast, and this screen closes.
                    NavigationHelper.openLogin(signUpSuccessfullActivity)
                    signUpSuccessfullActivity.showToast(Objects.toString((status as OnError<*>).msg, signUpSuccessfullActivity.failedRequestMessage))
                    signUpSuccessfullActivity.finish()
                }

            }

            5 -> {
                status = t as StatusModel<*>?
                val storeDetailActivity: StoreDetailActivity = activity as StoreDetailActivity
                if (status is OnLoading) {
                    storeDetailActivity.showLoading()

                } else if (status is OnSuccess<*>) {
                    storeDetailActivity.hideLoading()
                    // The List<StoreModel> cast is unchecked. Element types are checked only as
                    // the loop uses them.
                    storeDetailActivity.stores = ((status as OnSuccess<*>).data as BaseResponseModel<*>).getResult() as List<StoreModel>
                    for (current in storeDetailActivity.stores) {
                        // A store matches when its ID or its howToGo equals storeId, and the break
                        // keeps the first match. Example: with stores [A with ID "5", B with ID
                        // "7"] and storeId "7", B is selected. With no match, selectedStore keeps
                        // its earlier value.
                        if (current.ID.equals(storeDetailActivity.storeId) || current.howToGo.equals(storeDetailActivity.storeId)) {
                            storeDetailActivity.selectedStore = current
                            break
                        }
                    }
                    BeymenApplication.analytics.sendPageViewEvent(FireBasePageViewModel("/stockstore/detail", BeymenApplication.getClientPreferences().getUser(), BeymenApplication.getClientPreferences().getUserProperty(), "", "", "", "", "", BuildConfig.VERSION_NAME))
                    storeDetailActivity.showStore(storeDetailActivity.selectedStore)
                } else if (status is OnError<*>) {
                    storeDetailActivity.hideLoading()
                    storeDetailActivity.showToast((status as OnError<*>).msg ?: storeDetailActivity.failedRequestMessage)
                }

            }

            // Same flow as kind 5, written for StoreDetailHuaweiActivity.
            6 -> {
                status = t as StatusModel<*>?
                val storeDetailHuaweiActivity: StoreDetailHuaweiActivity = activity as StoreDetailHuaweiActivity
                if (status is OnLoading) {
                    storeDetailHuaweiActivity.showLoading()

                } else if (status is OnSuccess<*>) {
                    storeDetailHuaweiActivity.hideLoading()
                    storeDetailHuaweiActivity.stores = ((status as OnSuccess<*>).data as BaseResponseModel<*>).getResult() as List<StoreModel>
                    for (current in storeDetailHuaweiActivity.stores) {
                        if (current.ID.equals(storeDetailHuaweiActivity.storeId) || current.howToGo.equals(storeDetailHuaweiActivity.storeId)) {
                            storeDetailHuaweiActivity.selectedStore = current
                            break
                        }
                    }
                    BeymenApplication.analytics.sendPageViewEvent(FireBasePageViewModel("/stockstore/detail", BeymenApplication.getClientPreferences().getUser(), BeymenApplication.getClientPreferences().getUserProperty(), "", "", "", "", "", BuildConfig.VERSION_NAME))
                    storeDetailHuaweiActivity.showStore(storeDetailHuaweiActivity.selectedStore)
                } else if (status is OnError<*>) {
                    storeDetailHuaweiActivity.hideLoading()
                    storeDetailHuaweiActivity.showToast((status as OnError<*>).msg ?: storeDetailHuaweiActivity.failedRequestMessage)
                }

             }

            else -> {
                status = t as StatusModel<*>?
                val storeStockListActivity: StoreStockListActivity = activity as StoreStockListActivity
                if (status is OnLoading) {
                    storeStockListActivity.showLoading()

                } else if (status is OnSuccess<*>) {
                    storeStockListActivity.hideLoading()
                    // The stores from the response are kept as pendingStores. The loop below
                    // matches them against the stock entries passed to the activity.
                    storeStockListActivity.pendingStores = (((status as OnSuccess<*>).data as BaseResponseModel<*>).getResult() as StoreListModel).Stores
                    // For each stock entry, the first pending store whose name matches it,
                    // ignoring case, gets the entry's stockInfo and is added to stores. Example:
                    // an entry named "mall" matches a store named "Mall". stores is only appended
                    // to here, never cleared.
                    nextStock@ for (next in storeStockListActivity.storeListExtra as ArrayList<StoreStockModel>) {
                        for (storeModel in storeStockListActivity.pendingStores as ArrayList<StoreModel>) {
                            if (next.store.equals(storeModel.name, ignoreCase = true)) {
                                storeModel.stockInfo = next.stockInfo
                                storeStockListActivity.stores.add(storeModel)

                                // Skips the placeholder code below and moves to the next stock
                                // entry.
                                continue@nextStock
                            }
                        }
                        // No matching store found: add a placeholder entry
                        val storeModel = StoreModel()
                        storeModel.name = next.store
                        // The ID "FILLER" marks entries built from stock data alone, with only a
                        // name and stock info. Each stock entry therefore adds exactly one item to
                        // stores.
                        storeModel.ID = "FILLER"
                        storeModel.stockInfo = next.stockInfo
                        storeStockListActivity.stores.add(storeModel)
                    }
                    // The list is shown here only when location may be read; otherwise the
                    // permission answer shows it.
                    if (storeStockListActivity.checkLocationPermission()) {
                        // getStoresWithDistance produces the filtered list that the adapter
                        // displays.
                        storeStockListActivity.filteredStores = storeStockListActivity.getStoresWithDistance()
                        val storeStockListAdapter = StoreStockListAdapter(storeStockListActivity.filteredStores, storeStockListActivity)
                        storeStockListActivity.storeRecyclerView.setAdapter(storeStockListAdapter)
                        storeStockListActivity.storeRecyclerView.setLayoutManager(LinearLayoutManager(storeStockListActivity))
                        storeStockListActivity.storeRecyclerView.setVisibility(View.VISIBLE)
                        // hideLoading runs only inside this branch, so without location permission
                        // the loader stays up.
                        storeStockListActivity.hideLoading()
                    }

                } else if (status is OnError<*>) {
                    storeStockListActivity.hideLoading()
                    // A null msg falls back to failedRequestMessage.
                    storeStockListActivity.showToast(Objects.toString((status as OnError<*>).msg, storeStockListActivity.failedRequestMessage))
                }

             }
        }

    }

}
