/*
 * Reacts to request status updates for a Hopi campaign fragment, choosing its handling by kind.
 * Kind 0 handles a HopiResponseModel result by storing it on the hosting HopiActivity and showing
 * the campaign info. Any other kind handles a HopiUpdateResult and, when it has no error, returns
 * the selected campaign and entered amount to the calling activity and finishes it. In both
 * branches OnLoading shows the loading indicator, while OnSuccess and OnError hide it before
 * acting.
 */
package app.bririza;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.telnedex.beymen.R;
import com.telnedex.beymen.activity.HopiActivity;
import com.telnedex.beymen.data.OnError;
import com.telnedex.beymen.data.OnLoading;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.data.StatusModel;
import com.telnedex.beymen.fragment.HopiCampaignFragment;
import com.telnedex.beymen.model.HopiUpdateResult;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.responses.HopiResponseModel;

public final class HopiCampaignObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for the campaign lookup result, any other value for the
     * update result.
     */
    public final int kind;
    public final HopiCampaignFragment fragment;

    public HopiCampaignObserver(HopiCampaignFragment hopiCampaignFragment, int kind) {
        this.kind = kind;
        this.fragment = hopiCampaignFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                StatusModel statusModel = (StatusModel) obj;
                HopiCampaignFragment hopiCampaignFragment = this.fragment;
                hopiCampaignFragment.getClass();
                // Loading returns at once without hiding anything, so the indicator stays up until
                // an OnSuccess or OnError arrives.
                if (statusModel instanceof OnLoading) {
                    hopiCampaignFragment.showLoading();
                    return;
                }
                if (!(statusModel instanceof OnSuccess)) {
                    if (statusModel instanceof OnError) {
                        hopiCampaignFragment.hideLoading();
                        OnError onError = (OnError) statusModel;
                        String message = onError.getMsg();
                        // A null error message falls back to the fragment's failedRequestMessage,
                        // so every error still produces a toast.
                        if (message == null) {
                            message = hopiCampaignFragment.failedRequestMessage;
                        }
                        hopiCampaignFragment.showToast(message);
                        return;
                    }
                    // Status types other than the three handled here are ignored and leave the
                    // loading state unchanged.
                    return;
                }
                hopiCampaignFragment.hideLoading();
                OnSuccess onSuccess = (OnSuccess) statusModel;
                // A result whose bird id is the string "0" only shows the invalid-QR-code string
                // resource, and nothing is stored. Any other id stores the result on the hosting
                // HopiActivity before showCampaignInfo is called.
                if (((HopiResponseModel) ((BaseResponseModel) onSuccess.getData()).getResult()).getBirdId().equals("0")) {
                    hopiCampaignFragment.showToast(hopiCampaignFragment.getString(R.string.hopi_qr_code_does_not_valid));
                    return;
                } else if (hopiCampaignFragment.requireActivity() != null) {
                    ((HopiActivity) hopiCampaignFragment.requireActivity()).responseModel = (HopiResponseModel) ((BaseResponseModel) onSuccess.getData()).getResult();
                    hopiCampaignFragment.showCampaignInfo();
                    return;
                }
                return;
            default:
                StatusModel statusModel2 = (StatusModel) obj;
                HopiCampaignFragment hopiCampaignFragment2 = this.fragment;
                hopiCampaignFragment2.getClass();
                if (statusModel2 instanceof OnLoading) {
                    hopiCampaignFragment2.showLoading();
                    return;
                }
                if (!(statusModel2 instanceof OnSuccess)) {
                    if (statusModel2 instanceof OnError) {
                        hopiCampaignFragment2.hideLoading();
                        OnError onError2 = (OnError) statusModel2;
                        String message = onError2.getMsg();
                        if (message == null) {
                            message = hopiCampaignFragment2.failedRequestMessage;
                        }
                        hopiCampaignFragment2.showToast(message);
                        return;
                    }
                    return;
                }
                hopiCampaignFragment2.hideLoading();
                OnSuccess onSuccess2 = (OnSuccess) statusModel2;
                HopiUpdateResult hopiUpdateResult = (HopiUpdateResult) ((BaseResponseModel) onSuccess2.getData()).getResult();
                // An update that reports an error shows its error message and leaves the activity
                // open.
                if (hopiUpdateResult.isHasError()) {
                    hopiCampaignFragment2.showToast(hopiUpdateResult.getErrorMessage());
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("IE_HOPI_RESULT", hopiCampaignFragment2.selectedCampaign);
                intent.putExtra("HOPI_INTENT_RESULT_USED_HOPI", hopiCampaignFragment2.enteredAmount);
                // The campaign id and entered amount are
                // handed back to the caller before finishing.
                hopiCampaignFragment2.requireActivity().setResult(Activity.RESULT_OK, intent);
                // finish runs after setResult, so the caller receives RESULT_OK together with both
                // extras.
                hopiCampaignFragment2.requireActivity().finish();
                return;
        }
    }
}
