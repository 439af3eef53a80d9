/*
 * Reacts to request status updates for a Hopi fragment, choosing its handling by kind. Kind 0
 * takes a HopiResponseModel result, stores it on the hosting HopiActivity and asks that activity
 * to show the campaign fragment. Any other kind takes a HopiUpdateResult and, when it has no
 * error, posts a cart-updated map on the default EventBus and finishes the activity. Loading shows
 * the indicator, while success and error hide it first.
 */
package app.bririza;

import androidx.lifecycle.Observer;

import com.telnedex.beymen.R;
import com.telnedex.beymen.activity.HopiActivity;
import com.telnedex.beymen.data.OnError;
import com.telnedex.beymen.data.OnLoading;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.data.StatusModel;
import com.telnedex.beymen.fragment.HopiFragment;
import com.telnedex.beymen.model.HopiUpdateResult;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.responses.HopiResponseModel;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class HopiFragmentObserver implements Observer {
    /**
     * 0 selects the lookup-result branch; every other value selects the update-result branch.
     */
    public final int kind;
    public final HopiFragment fragment;

    public HopiFragmentObserver(HopiFragment hopiFragment, int kind) {
        this.kind = kind;
        this.fragment = hopiFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                StatusModel statusModel = (StatusModel) obj;
                HopiFragment hopiFragment = this.fragment;
                hopiFragment.getClass();
                if (statusModel instanceof OnLoading) {
                    hopiFragment.showLoading();
                    return;
                }
                if (!(statusModel instanceof OnSuccess)) {
                    if (statusModel instanceof OnError) {
                        hopiFragment.hideLoading();
                        OnError onError = (OnError) statusModel;
                        String message = onError.getMsg();
                        // When the error carries no message, the fragment's failedRequestMessage
                        // is shown instead.
                        if (message == null) {
                            message = hopiFragment.failedRequestMessage;
                        }
                        hopiFragment.showToast(message);
                        return;
                    }
                    // Any other status type does nothing.
                    return;
                }
                hopiFragment.hideLoading();
                OnSuccess onSuccess = (OnSuccess) statusModel;
                // The string id "0" only produces the invalid-QR-code toast. Any other id stores
                // the result on the activity and then switches to the campaign fragment.
                if (((HopiResponseModel) ((BaseResponseModel) onSuccess.getData()).getResult()).getBirdId().equals("0")) {
                    hopiFragment.showToast(hopiFragment.getString(R.string.hopi_qr_code_does_not_valid));
                    return;
                } else {
                    ((HopiActivity) hopiFragment.requireActivity()).responseModel = (HopiResponseModel) ((BaseResponseModel) onSuccess.getData()).getResult();
                    ((HopiActivity) hopiFragment.requireActivity()).showCampaignFragment();
                    return;
                }
            default:
                StatusModel statusModel2 = (StatusModel) obj;
                HopiFragment hopiFragment2 = this.fragment;
                hopiFragment2.getClass();
                // Loading only shows the indicator; a later success or error hides it.
                if (statusModel2 instanceof OnLoading) {
                    hopiFragment2.showLoading();
                    return;
                }
                if (!(statusModel2 instanceof OnSuccess)) {
                    if (statusModel2 instanceof OnError) {
                        hopiFragment2.hideLoading();
                        OnError onError2 = (OnError) statusModel2;
                        String message = onError2.getMsg();
                        if (message == null) {
                            message = hopiFragment2.failedRequestMessage;
                        }
                        hopiFragment2.showToast(message);
                        return;
                    }
                    return;
                }
                hopiFragment2.hideLoading();
                HopiUpdateResult hopiUpdateResult = (HopiUpdateResult) ((BaseResponseModel) ((OnSuccess) statusModel2).getData()).getResult();
                // An update carrying an error shows its message and keeps the activity open, so no
                // cart event is posted.
                if (hopiUpdateResult.isHasError()) {
                    hopiFragment2.showToast(hopiUpdateResult.getErrorMessage());
                    return;
                }
                // The map holds one key, "cartUpdated" mapped to true, and is posted to the
                // default EventBus before the activity is finished.
                HashMap hashMap = new HashMap();
                hashMap.put("cartUpdated", Boolean.TRUE);
                EventBus.getDefault().post(hashMap);
                hopiFragment2.requireActivity().finish();
                return;
        }
    }
}
