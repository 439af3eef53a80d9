/*
 * Shared base for the app's fragments. It inflates the layout given by getLayoutId and binds
 * ButterKnife views, finds the hosting BaseActivity for message dialogs, and keeps one progress
 * dialog that showLoading creates and hideLoading or onDetach dismisses. Each fragment registers
 * with the default EventBus on start and stays registered until onDestroy. onEvent turns posted
 * Throwables into a hidden loader and a network-error toast, and the Hilt_BaseFragment superclass
 * supplies the injected context.
 */
package com.telnedex.beymen.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import butterknife.ButterKnife;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.activity.BaseActivity;
import com.telnedex.beymen.coupon.CouponListFragment;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.data.StatusModel;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.utils.ClientPreferences;
import com.telnedex.beymen.utils.ImageViewManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Hilt_BaseFragment implements View.OnClickListener, LifecycleOwner {

    public View rootView;
    public ProgressDialog progressDialog;
    /**
     * Empty until onActivityCreated fills it from a string resource, so getDefaultErrorMessage
     * returns an empty string before then.
     */
    public String failedRequestMessage = "";
    public Boolean viewCreated = false;
    public Boolean isLoaded = false;
    public Boolean isUseDataBinding = false;

    public abstract int getLayoutId();

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        failedRequestMessage = getString(R.string.failed_request_toast);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A CouponListFragment keeps its first inflated view and returns it again when its view is
        // recreated, which skips both inflation and the ButterKnife bind.
        if (this instanceof CouponListFragment && rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
    }


    /**
     * Get BaseActivity that is running fragment
     *
     * @return BaseActivity
     */
    public final BaseActivity getBaseActivity() {

        // Checks the parent fragment first, then the host activity, and returns whichever is a
        // BaseActivity. When neither is, it returns null, so callers must handle null.
        Object parentSource = getParentFragment();

        Boolean isParentBaseActivity;

        if (parentSource != null) {
            isParentBaseActivity = BaseActivity.class.isInstance(parentSource);
        } else {
            isParentBaseActivity = false;
        }

        if (!isParentBaseActivity) {
            parentSource = getActivity();

            if (parentSource != null) {
                isParentBaseActivity = BaseActivity.class.isInstance(parentSource);
            }

            if (!isParentBaseActivity) {
                parentSource = null;
            }
        }
        return (BaseActivity) parentSource;
    }

    public void onClick(View v) {
    }

    public final ClientPreferences getClientPreferences() {
        return BeymenApplication.getClientPreferences();
    }

    /**
     * The list a loaded answer (OnSuccess of a BaseResponseModel) holds, as a new modifiable list;
     * null while loading, on an error or without a result.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> loadedList(StatusModel<?> status) {
        if (!(status instanceof OnSuccess)) return null;
        Object data = ((OnSuccess<?>) status).getData();
        // Example: an OnSuccess wrapping a BaseResponseModel whose result is a three-item list
        // returns a new three-item ArrayList, which callers may modify without touching the
        // response. A null result returns null.
        if (!(data instanceof BaseResponseModel) || ((BaseResponseModel<?>) data).getResult() == null) return null;
        return new ArrayList<>((List<T>) ((BaseResponseModel<?>) data).getResult());
    }

    public final String getDefaultErrorMessage() {
        return failedRequestMessage;
    }

    /**
     * Shows the message in the host activity's dialog; nothing when the host is not a BaseActivity.
     */
    public final void showMessage(String message) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.showMessage(message);
        }
    }

    public final void showError(String message) {
        showMessage(message);
    }

    public final void showErrorMessage(String message) {
        showMessage(message);
    }

    /**
     * Shows toast with typed message
     *
     * @param message to display in toast
     */
    public final void showToast(String message) {
        FragmentActivity activity = getActivity();
        // Nothing is shown when the fragment is not added, has no activity, or the message is null
        // or empty.
        if (isAdded() && activity != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public final void showLoading() {
        FragmentActivity activity = getActivity();
        String our = "Indicator";
        String loadingOpened = "Showing Loading Indicator";
        Log.i(our, loadingOpened);
        // If a dialog already exists, this does nothing, so repeated calls show only one dialog.
        // When the fragment is not added, the dialog is still created and kept but not shown, and
        // further calls do nothing until hideLoading clears it.
        if (progressDialog == null && activity != null) {
            progressDialog = new ProgressDialog(activity, R.style.AlertDialogStyle);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.general_please_wait));
            if (isAdded()) {
                progressDialog.show();
            }
        }
    }

    public final void hideLoading() {

        FragmentActivity activity = getActivity();
        String ourAgain = "Indicator";
        String loadingClosedAgain = "Hide Loading Indicator";
        Log.i(ourAgain, loadingClosedAgain);
        if (progressDialog != null) {
            // The reference is dropped even when dismiss is skipped because the fragment is no
            // longer added, so the next showLoading builds a fresh dialog.
            if (isAdded() && activity != null) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    public void onDetach() {
        // Dismisses without the isAdded check that hideLoading uses, so no dialog is kept past
        // detachment.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus bus = EventBus.getDefault();
        // onStart does not register the same subscriber twice.
        if (!bus.isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus bus = EventBus.getDefault();
        // Because unregistering happens only here, the fragment stays subscribed while stopped and
        // can still receive events then.
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onDestroy();
    }


    /*
     * OnLowMemory error handling
     */

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Passes the host activity, which may be null, to ImageViewManager's restartActivity when
        // the system reports low memory.
        ImageViewManager.INSTANCE.restartActivity(getActivity());
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // screenVisible runs only when the hint turns visible while the fragment is both visible
        // and resumed; a hint set before resume does not call it.
        if (isVisibleToUser && isVisible() && isResumed()) {
            screenVisible();
        }

    }

    /**
     * Runs when the fragment becomes visible to the user while shown and resumed (a pager page
     * swiped to); PageFragment logs its category view here.
     */
    protected void screenVisible() {
    }

    /*
     * Catch Generic or Event Bus Event
     */

    @Subscribe
    public void onEvent(Object event) {
        // Because it is subscribed for Object, this handler is offered posted events of any type
        // but acts only on Throwables. It hides the loader for each one and skips the
        // network-error toast for IllegalStateException.
        if (event instanceof Throwable) {
            hideLoading();

            if (!(event instanceof IllegalStateException)) {
                showToast(getString(R.string.general_network_connection_error));
            }
        }
    }
}
