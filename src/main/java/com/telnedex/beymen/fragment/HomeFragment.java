/*
 * Shows the home screen: it asks an injected view model for the category list and the user's
 * properties, and observes both results for as long as the fragment's view exists. When categories
 * load, it builds a list that starts with a synthetic "HOME" entry holding every category as its
 * subcategories, followed by the categories themselves, and shows a PageFragment for that first
 * entry in the content_page container. When user properties load, the header info is saved to
 * client preferences and, if chat is enabled, pushed to Zendesk as identity and visitor tags.
 * onStart requests user properties every time, while onResume requests categories only on the
 * first load or when the "categoryCacheExpired" preference is set.
 */
package com.telnedex.beymen.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.telnedex.beymen.Analytics.AdjustManager;
import com.telnedex.beymen.Analytics.FirebaseManager;
import com.telnedex.beymen.Analytics.MivetraManager;
import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.BuildConfig;
import com.telnedex.beymen.R;
import com.telnedex.beymen.data.OnError;
import com.telnedex.beymen.data.OnLoading;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.data.StatusModel;
import com.telnedex.beymen.model.CategoryModel;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.responses.CategoryListResponseModel;
import com.telnedex.beymen.model.responses.UserPropertyResponse;
import com.telnedex.beymen.model.FireBasePageViewModel;
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel;
import com.telnedex.beymen.utils.NewRelicCustomEventHelper;
import com.telnedex.beymen.viewmodel.HomeViewModel;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;

import kotlin.Lazy;

import zendesk.chat.ProfileProvider;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;

public class HomeFragment extends BaseFragment {

    public static String TAG = "HomeFragment";
    /**
     * Koin resolves the view model on the first getValue() call, and the Lazy then returns that
     * same instance to the observers, onStart and onResume.
     */
    private final Lazy<HomeViewModel> viewModel = org.koin.java.KoinJavaComponent.inject(HomeViewModel.class);

    /**
     * Rebuilt from scratch on every successful category load; index 0 is always the synthetic HOME
     * entry.
     */
    private final List<CategoryModel> listCategory = new ArrayList<>();
    /**
     * Set in onResume right after the first fetch is requested, so later resumes skip the fetch
     * unless the cache-expired flag is set.
     */
    private boolean isLoaded = false;
    private final Handler mHandler = new Handler();


    public HomeFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * Builds a fresh entry each time; its subcategory list stays null until a successful load
     * fills it with the fetched categories.
     */
    private CategoryModel homepageModel() {
        CategoryModel model = new CategoryModel();
        model.setDisplayName("HOME");
        model.setID("HOME");
        model.setSubCategoryList(null);
        return model;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Going by the category handler below, the last three booleans appear to mark loading,
        // success and error; here the page itself is recorded with none of them set.
        NewRelicCustomEventHelper.INSTANCE.recordPageEvent(this.getClass().getSimpleName(), true, "", false, false, false);

        initObserver();
        BeymenApplication.analytics.sendPageViewEvent(new FireBasePageViewModel("Home", getClientPreferences().getUser(), getClientPreferences().getUserProperty(), "", "", "", "", "", BeymenApplication.getPageViewSource()));
    }

    private void initObserver() {

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are registered again when it is recreated. LiveData then delivers the latest value
        // again, which rebuilds the list and replaces the child page.
        viewModel.getValue().getCategoryListStatus().observe(getViewLifecycleOwner(), this::handleCategoryListStatus);
        viewModel.getValue().getUserPropertyStatus().observe(getViewLifecycleOwner(), this::handleUserPropertyStatus);


    }

    private void handleCategoryListStatus(StatusModel statusModel) {
        if (statusModel instanceof OnLoading) {
            NewRelicCustomEventHelper.INSTANCE.recordPageEvent(this.getClass().getSimpleName(), true, "categoryList", true, false, false);

        } else if (statusModel instanceof OnSuccess) {
            NewRelicCustomEventHelper.INSTANCE.recordPageEvent(this.getClass().getSimpleName(), true, "categoryList", false, true, false);

            hideLoading();
            // Skips the list and child fragment work when the fragment is no longer attached.
            if (isAdded()) {
                listCategory.clear();
                isLoaded = true;

                CategoryModel homepage = homepageModel();

                // With no data the list stays empty, no page is shown and the cache flag is left
                // as it was.
                if (((OnSuccess<BaseResponseModel<CategoryListResponseModel>>) statusModel).getData() != null) {
                    homepage.setSubCategoryList(((OnSuccess<BaseResponseModel<CategoryListResponseModel>>) statusModel).getData().getResult().getCategories());
                    listCategory.add(homepage);
                    listCategory.addAll(((OnSuccess<BaseResponseModel<CategoryListResponseModel>>) statusModel).getData().getResult().getCategories());
                    final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    // listCategory.get(0) is the HOME entry added just above, so the first page
                    // always shows the home content.
                    fragmentTransaction.replace(R.id.content_page, PageFragment.newInstance(0, listCategory.get(0)));
                    fragmentTransaction.commit();
                    // categories are fresh, no reload needed on resume
                    getClientPreferences().putBoolean("categoryCacheExpired", Boolean.FALSE);
                }
            }
        } else if (statusModel instanceof OnError) {
            NewRelicCustomEventHelper.INSTANCE.recordPageEvent(this.getClass().getSimpleName(), true, "categoryList", false, false, true);

            hideLoading();
            OnError<String> onResult = (OnError<String>) statusModel;
            // Falls back to the default message when the error carries none.
            String error = (onResult.getMsg() != null) ? onResult.getMsg() : getDefaultErrorMessage();
            showToast(error);
        }
    }

    private void handleUserPropertyStatus(StatusModel statusModel) {
        if (statusModel instanceof OnLoading) {
        } else if (statusModel instanceof OnSuccess) {
            hideLoading();
            // The header info is stored before setWebChatProfileProvider runs, and that method
            // reads the user property from client preferences.
            getClientPreferences().putObject("userProperty", ((OnSuccess<BaseResponseModel<GetAllUserInfoModel>>) statusModel).getData().getResult().getHeaderInfo());
            setWebChatProfileProvider();
        } else if (statusModel instanceof OnError) {
            hideLoading();
        }
    }

    /**
     * Does nothing unless chat is enabled in the build. The identity name is first and last name
     * joined by one space. Customer segment values and order locations are sent as two separate
     * tag calls, and each call is skipped when its list is null or empty. The tag callbacks ignore
     * both success and failure.
     */
    private void setWebChatProfileProvider() {
        if (BuildConfig.CHAT_ENABLED) {
            if (getClientPreferences().getUser() != null) {
                Identity identity = new AnonymousIdentity.Builder()
                        .withNameIdentifier(BeymenApplication.getClientPreferences().getUser().getFirstName() + " " + BeymenApplication.getClientPreferences().getUser().getLastName())
                        .withEmailIdentifier(BeymenApplication.getClientPreferences().getUser().getEmail())
                        .build();
                Zendesk.INSTANCE.setIdentity(identity);
            }
            // Checking for providers first keeps profileProvider() from being called on a null
            // provider set.
            if (getClientPreferences().getUserProperty() != null && zendesk.chat.Chat.INSTANCE.providers() != null) {
                ProfileProvider profileProvider = zendesk.chat.Chat.INSTANCE.providers().profileProvider();
                UserPropertyResponse userProperty = getClientPreferences().getUserProperty();
                if (userProperty.getCustomerSegments() != null && userProperty.getCustomerSegments().size() > 0) {
                    List<String> customerSegments = new ArrayList<>();
                    for (int i = 0; i < getClientPreferences().getUserProperty().getCustomerSegments().size(); i++) {
                        customerSegments.add(getClientPreferences().getUserProperty().getCustomerSegments().get(i).getValue());
                    }
                    profileProvider.addVisitorTags(customerSegments, new ZendeskCallback<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                        }

                        @Override
                        public void onError(ErrorResponse errorResponse) {
                        }
                    });
                }

                if (userProperty.getOrderLocations() != null && userProperty.getOrderLocations().size() > 0) {
                    profileProvider.addVisitorTags(getClientPreferences().getUserProperty().getOrderLocations(), new ZendeskCallback<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                        }

                        @Override
                        public void onError(ErrorResponse errorResponse) {
                        }
                    });
                }
            }
        }
    }

    private void setWebinstat() {
        // Sends a "Main_Page" event with an empty second value on every resume.
        LinkedHashMap<String, String> params = MivetraManager.INSTANCE.buildParams("Main_Page", "");
        MivetraManager.INSTANCE.sendEvent(params, getContext());
    }

    @Override
    public void onDestroyView() {
        // The application is notified before the base class tears the view down.
        BeymenApplication.getInstance().onHomeViewDestroyed(getActivity());
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: on the first resume isLoaded is false, so categories are fetched. On later
        // resumes they are fetched only while "categoryCacheExpired" is true, and a successful
        // load with data sets it back to false.
        if (!isLoaded || getClientPreferences().getBoolean("categoryCacheExpired"))
            viewModel.getValue().fetchCategoryList();
        isLoaded = true;

        AdjustManager.INSTANCE.trackHome(getClientPreferences().getString("uuid"));
        setWebinstat();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, before onResume, so user properties and the chat profile are
        // refreshed each time the screen becomes visible.
        viewModel.getValue().fetchUserProperty();
    }
}
