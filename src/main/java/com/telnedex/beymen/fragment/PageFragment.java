/*
 * Shows either the home page or a category page as a vertical stack of banners and sliders built
 * from a JSON content array. onViewCreated reads the page number and category from the arguments,
 * registers observers on three PageViewModel LiveData streams, and, for non-home categories,
 * builds a FlowLayout of sub-category buttons. onActivityCreated, which runs after it and depends
 * on the category and FlowLayout it set, either asks the view model to load the home page or
 * attaches that FlowLayout. On a successful load the JSON array is turned into sliders and
 * 12-column banner rows, and then DornetraManager recommendation models are fetched into a
 * RecyclerView. The deeplink stream routes to other screens by page type, with account screens
 * gated on a logged-in user.
 */
package com.telnedex.beymen.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.telnedex.beymen.Analytics.AnalyticsManager;
import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.activity.HomeActivity;
import com.telnedex.beymen.activity.NavigationHelper;
import com.telnedex.beymen.adapter.ContentContainerPagerAdapter;
import com.telnedex.beymen.adapter.DornetraWidgetAdapter;
import com.telnedex.beymen.data.OnError;
import com.telnedex.beymen.data.OnLoading;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.data.StatusModel;
import com.telnedex.beymen.deeplink.DeepLinkManager;
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes;
import com.telnedex.beymen.manager.dornetra.DornetraManager;
import com.telnedex.beymen.model.CategoryModel;
import com.telnedex.beymen.model.ContentContainerModel;
import com.telnedex.beymen.model.ContentItemModel;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.responses.DeeplinkResponseModel;
import com.telnedex.beymen.model.UserModel;
import com.telnedex.beymen.utils.CDNImageResizer;
import com.telnedex.beymen.utils.CircularPagerChangeListener;
import com.telnedex.beymen.utils.ImageViewManager;
import com.telnedex.beymen.utils.MenuItemReselectedListener;
import com.telnedex.beymen.utils.MenuItemType;
import com.telnedex.beymen.utils.Utils;
import com.telnedex.beymen.viewmodel.PageViewModel;
import com.telnedex.beymen.views.CategoryTopView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dornetra.segmentifyandroidsdk.model.ProductRecommendationModel;
import com.dornetra.segmentifyandroidsdk.model.RecommendationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

import org.apmem.tools.layouts.FlowLayout;
import org.koin.java.KoinJavaComponent;

/**
 * Registers itself with HomeActivity as a MenuItemReselectedListener, so reselecting the HOME menu
 * item scrolls this page back to the top.
 */
@Instrumented
public class PageFragment extends BaseFragment implements MenuItemReselectedListener {


    /**
     * Argument keys written by newInstance. They are read in onViewCreated, and the category key
     * again in setUserVisibleHint.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_CATEGORY = "ARG_CATEGORY";
    /**
     * Category ID that switches the fragment into home-page mode: it loads remote content instead
     * of showing sub-category buttons.
     */
    public static final String HOME_PAGE = "HOME";

    private int mPage;
    private CategoryModel categoryModel;
    private LinearLayout containerLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView homePageNestedScroll;
    private RecyclerView rvDornetraWidgets;
    /**
     * Resolved by Koin on the first getValue() call, and the same instance is reused after that.
     */
    private final Lazy<PageViewModel> viewModel = KoinJavaComponent.inject(PageViewModel.class);
    private FlowLayout flowLayout;
    /**
     * Collects each banner view and each attached row built for the current content. It is cleared
     * at the start of every setContentData call.
     */
    private final List<View> viewList = new ArrayList<>();
    private View rootView;
    /**
     * Row currently being filled with banners. null means the next banner starts a new row.
     */
    private LinearLayout linearLayout;
    /**
     * Columns still free in the current row. It is reset to 12 whenever a new row is created.
     */
    private int fullWidth;
    /**
     * Pixel width of one twelfth of the screen, set in onViewCreated. For example, a 1080 px
     * screen gives 90 px, so a banner of width 4 is 360 px wide.
     */
    private float column;
    ArrayList<ProductRecommendationModel> testList = new ArrayList<>();

    private ArrayList<RecommendationModel> recommendationModel = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    public PageFragment() {
    }

    /**
     * Stores the page index and category in the arguments bundle so they survive fragment
     * recreation. Callers must pass a non-null category, because onViewCreated and
     * onActivityCreated call getID() on it without a check.
     */
    public static PageFragment newInstance(int page, CategoryModel category) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putParcelable(ARG_CATEGORY, category);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container only supplies layout params.
        rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // and re-added on the next onViewCreated.
        initObserver();
        swipeRefreshLayout = view.findViewById(R.id.home_page_swipe_refresh);
        homePageNestedScroll = view.findViewById(R.id.fragment_home_page_nested_scroll);

        // Must be computed before any banner is sized in createItemView.
        column = Utils.getScreenWidth(getActivity()) / 12f;
        mPage = getArguments().getInt(ARG_PAGE);
        categoryModel = getArguments().getParcelable(ARG_CATEGORY);
        containerLayout = view.findViewById(R.id.fragment_page_layout_container);
        rvDornetraWidgets = view.findViewById(R.id.rvDornetraWidgets);

        // Clears any views left in the container before sub-category buttons, sliders or rows are
        // added.
        containerLayout.removeAllViews();
        if (!categoryModel.getID().equals(HOME_PAGE)) {
            flowLayout = new FlowLayout(getContext());
            flowLayout.setLayoutParams(new FlowLayout.LayoutParams(Utils.getScreenWidth(getActivity()), ViewGroup.LayoutParams.WRAP_CONTENT));
            flowLayout.setOrientation(FlowLayout.HORIZONTAL);
            // Walks the sub-categories backwards and inserts each one at index 0, which restores
            // list order. With [A, B, C], C is added first, then B goes before it, then A, giving
            // A B C.
            for (int i = categoryModel.getSubCategoryList().size() - 1; i >= 0; i--) {
                CategoryModel model = (CategoryModel) categoryModel.getSubCategoryList().get(i);

                View categoryView = new CategoryTopView(getContext());
                Button topCategoryButton = categoryView.findViewById(R.id.button_category_top_button);

                if (model.getDisplayName() != null && topCategoryButton != null) {
                    topCategoryButton.setText(Utils.toTitleCase(model.getDisplayName()));
                }

                // Opens the product list for this sub-category using its display name, ID and API
                // URL. It then tracks a view of the sub-category ID, passing the user's email when
                // it is non-empty and null otherwise.
                topCategoryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        HashMap<String, String> details = new HashMap<>();
                        details.put("last_visited_main_category", categoryModel.getDisplayName());
                        details.put("last_visited_sub_category", model.getDisplayName());

                        NavigationHelper.openProductList(getContext(), model.getDisplayName(), model.getID(), model.getApiUrl());
                        if (getClientPreferences().getUser() != null) {
                            if (!getClientPreferences().getUser().getEmail().equals("")) {
                                AnalyticsManager.getInstance().trackView(getClientPreferences().getUser().getEmail(), model.getID());
                            } else {
                                AnalyticsManager.getInstance().trackView(null, model.getID());
                            }
                        } else {
                            AnalyticsManager.getInstance().trackView(null, model.getID());
                        }
                    }
                });
                // Inserting at position 0 is what makes the backward loop keep the original order.
                flowLayout.addView(categoryView, 0);
            }
        }

    }

    private void initBanner() {
    }

    /**
     * Only starts the request. The result arrives through the home content observer, whose handler
     * calls handleHomeContentStatus.
     */
    private void initHomePage() {
        viewModel.getValue().loadHomePage();
    }

    /**
     * Sets the page model's category before fetching, so the fetch runs with "Home Page" on every
     * page. The callback hands the received recommendation list straight to showDornetraWidgets.
     */
    private void getDornetraProducts() {
        DornetraManager.INSTANCE.getPageModel().setCategory("Home Page");
        DornetraManager.INSTANCE.fetchProducts(recommendations -> {
            showDornetraWidgets(recommendations);
        });
    }

    private void initObserver() {
        // Each stream delivers loading, success or error StatusModel values to its own handler.
        viewModel.getValue().getHomeContentStatus().observe(getViewLifecycleOwner(), this::handleHomeContentStatus);
        viewModel.getValue().getPageContentStatus().observe(getViewLifecycleOwner(), this::handlePageContentStatus);
        viewModel.getValue().getDeeplinkStatus().observe(getViewLifecycleOwner(), this::handleDeeplinkStatus);
    }


    @Override
    protected void screenVisible() {
        if (categoryModel != null) {
            UserModel userModel = getClientPreferences().getUser();
            String userEmail = userModel != null && !TextUtils.isEmpty(userModel.getEmail()) ? userModel.getEmail() : null;
            AnalyticsManager.getInstance().trackView(userEmail, categoryModel.getID());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Re-reads the category from the arguments each time the page becomes visible,
            // restoring it after the destroy callbacks set it to null.
            categoryModel = getArguments().getParcelable(ARG_CATEGORY);
        }
    }


    /**
     * A new adapter replaces any previous one, so each successful content load shows only the
     * latest recommendations.
     */
    private void showDornetraWidgets(ArrayList<RecommendationModel> recommendations) {
        rvDornetraWidgets.setVisibility(View.VISIBLE);
        DornetraWidgetAdapter dornetraWidgetAdapter = new DornetraWidgetAdapter(getContext(), recommendations);
        rvDornetraWidgets.setAdapter(dornetraWidgetAdapter);
    }

    @Override
    public void onActivityCreated(Bundle inState) {
        super.onActivityCreated(inState);
        // Relies on onViewCreated having set categoryModel and, for non-home pages, flowLayout.
        if (categoryModel.getID().equals(HOME_PAGE)) {
            initHomePage();
        } else {
            containerLayout.addView(flowLayout);
        }

        // Pulling to refresh opens the home tab instead of reloading this page. The spinner is
        // stopped by the status handlers once a load finishes.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                NavigationHelper.openHomeTab(getActivity());

            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.gold_yellow);

        // Registers only when hosted by HomeActivity. Under any other activity, menu reselection
        // does not reach this fragment.
        if (requireActivity() instanceof HomeActivity) {
            ((HomeActivity) requireActivity()).setMenuItemReselectedListener(this);
        }
    }

    @Override
    public void reselectedMenuItem(MenuItemType menuItemType) {
        // Only HOME is handled, by scrolling the nested scroll view to the top. Every other menu
        // type is ignored.
        switch (menuItemType) {
            case HOME:
                homePageNestedScroll.smoothScrollTo(0, 0);
                break;
        }
    }

    private void handleHomeContentStatus(StatusModel status) {
        if (status instanceof OnLoading) {
            showLoading();
        } else if (status instanceof OnSuccess) {
            hideLoading();
            // The result is expected to be a Gson JsonElement that parses as an array. The cast
            // fails for any other shape.
            BaseResponseModel<Object> model = (BaseResponseModel<Object>) ((OnSuccess) status).getData();
            JsonArray contentResults = new Gson().fromJson((JsonElement) model.getResult(), JsonArray.class);
            // Drops any partly filled row so the new content does not continue a stale row.
            if (linearLayout != null) linearLayout.removeAllViews();
            linearLayout = null;
            setContentData(contentResults);
            // Recommendations are fetched only after the content has been laid out, once per
            // successful load.
            getDornetraProducts();

            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else if (status instanceof OnError) {
            hideLoading();
            OnError error = (OnError) status;
            showToast(error.getMsg() != null ? (String) error.getMsg() : getDefaultErrorMessage());

            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Same flow as handleHomeContentStatus, except that the success branch leaves the refresh
     * spinner as it is; only the error branch stops it.
     */
    private void handlePageContentStatus(StatusModel status) {
        if (status instanceof OnLoading) {
            showLoading();
        } else if (status instanceof OnSuccess) {
            hideLoading();
            BaseResponseModel<Object> model = (BaseResponseModel<Object>) ((OnSuccess) status).getData();
            JsonArray contentResults = new Gson().fromJson((JsonElement) model.getResult(), JsonArray.class);

            if (linearLayout != null) linearLayout.removeAllViews();
            linearLayout = null;
            setContentData(contentResults);
            getDornetraProducts();
        } else if (status instanceof OnError) {
            hideLoading();

            OnError error = (OnError) status;
            showToast(error.getMsg() != null ? (String) error.getMsg() : getDefaultErrorMessage());

            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

    }

    /**
     * Elements that have an "ItemList" key become sliders. Every other element becomes one banner
     * packed into the current row. After the loop, a row that never filled its 12 columns is
     * attached; for example, widths 4 and 4 leave 4 columns free, so that row is added here rather
     * than in createItemView.
     */
    private void setContentData(JsonArray contentResults) {
        Gson gson = new Gson();
        viewList.clear();
        for (JsonElement element : contentResults) {
            if (element.getAsJsonObject().has("ItemList")) {
                ContentContainerModel responseModel = gson.fromJson(element, ContentContainerModel.class);
                // Containers with an empty item list are skipped, and nothing is built once
                // rootView has been cleared by onDestroyView or onDetach.
                if (rootView != null && responseModel.getItemList().size() > 0) {
                    for (ContentItemModel item : responseModel.getItemList()) {
                        // Only category items with a null or empty title get a derived title. A
                        // null title is set to "" first because setBannerTitle checks isEmpty() on
                        // it.
                        if (item.isCategory()) {
                            if (item.getTitle() != null) {
                                if (item.getTitle().equals("")) {
                                    setBannerTitle(item, categoryModel);
                                }
                            } else {
                                item.setTitle("");
                                setBannerTitle(item, categoryModel);
                            }
                        }
                    }
                    createSliderView(responseModel);
                }

            } else {
                ContentItemModel content = gson.fromJson(element, ContentItemModel.class);
                if (rootView != null) {
                    createItemView(content);
                }
            }
        }
        if (linearLayout != null && linearLayout.getChildCount() > 0) {
            viewList.add(linearLayout);
            containerLayout.addView(linearLayout);
            linearLayout = null;
        }
    }

    /**
     * Searches the category tree depth-first for the item's category ID and copies the matching
     * category's display name into the item title. The isEmpty check stops further recursion once
     * a match has set the title. For example, if the item ID is X, main category A has
     * sub-categories B and C, and C has ID X, then A does not match, B and its subtree are
     * searched, and then C sets the title. If the item, the category or either ID is null, it only
     * logs and leaves the title unchanged.
     */
    private void setBannerTitle(ContentItemModel item, CategoryModel mainModel) {
        if (item != null && mainModel != null && item.getCategoryID() != null && mainModel.getID() != null) {
            if (item.getCategoryID().equals(mainModel.getID())) {
                item.setTitle(mainModel.getDisplayName());
            } else if (mainModel.getSubCategoryList() != null) {
                for (int i = 0; i < mainModel.getSubCategoryList().size(); i++) {
                    if (item.getTitle().isEmpty()) {
                        setBannerTitle(item, (CategoryModel) mainModel.getSubCategoryList().get(i));
                    }
                }
            }
        } else {
            Log.wtf("Null catched", "item or model is null");
        }
    }

    private void createSliderView(ContentContainerModel containersList) {
        // The adapter receives the screen width and the container's item list; each slider gets
        // its own adapter.
        ContentContainerPagerAdapter adapter = new ContentContainerPagerAdapter(getContext(), Utils.getScreenWidth(getActivity()), containersList.getItemList());
        FrameLayout container = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.banner_slider, null);
        ViewPager vpContainer = container.findViewById(R.id.vp_home_page_top_banner_container);
        TabLayout tlContainerIndicator = container.findViewById(R.id.tl_home_page_top_banner_container_indicator);
        vpContainer.setAdapter(adapter);
        // Height is half of getSliderHeight for the container code. For example, a 1000 px screen
        // with "mainpage-slider-L" gives 434, so the pager is 217 px tall.
        vpContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getSliderHeight(containersList.getCode()) / 2));
        // Wraps the pager in a CircularPagerChangeListener that also toggles pull-to-refresh from
        // the pager's scroll state. The super call keeps the base listener's own handling.
        vpContainer.addOnPageChangeListener(new CircularPagerChangeListener(vpContainer, v -> {
        }, 0) {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Pull-to-refresh only while the slider is idle
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(state == 0);
                }
            }
        });
        // Links the tab indicator to the pager so it reflects the pager's pages.
        tlContainerIndicator.setupWithViewPager(vpContainer);

        // Sliders go straight into the container, not into viewList and not into the current
        // banner row.
        containerLayout.addView(container);
    }

    /**
     * Banners are packed into horizontal rows 12 columns wide; a row is attached to the container
     * once the widths placed in it reach 12, or when the content ends.
     */
    private void createItemView(ContentItemModel item) {
        // A null row means the previous one was attached or discarded, so a fresh row starts with
        // all 12 columns free.
        if (linearLayout == null) {
            fullWidth = 12;
            linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        float scale = getContext().getResources().getDisplayMetrics().density;

        FrameLayout container = (FrameLayout) LayoutInflater.from(requireActivity()).inflate(R.layout.component_banner_item, null);
        // The item is stored as the view's tag, so code holding only the view can read it.
        container.setTag(item);

        // Same title filling as for slider items: only category items with a null or empty title
        // are changed.
        if (item.isCategory()) {
            if (item.getTitle() != null) {
                if (item.getTitle().equals("")) {
                    setBannerTitle(item, categoryModel);
                }
            } else {
                item.setTitle("");
                setBannerTitle(item, categoryModel);
            }
        }

        // Product-detail items open the product page when they have a non-empty product ID. Other
        // items with a link open a product list for "List" or "Detail" types, or pass "OpenPage"
        // links to DeepLinkManager as a page link; any other type opens nothing. Items without a
        // link open a product list only when both category ID and title are non-empty. Non-product
        // clicks always track the category ID, even when nothing was opened.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isProductDetail()) {
                    if (item.getProductID() != null && !item.getProductID().isEmpty()) {


                        NavigationHelper.openProductDetail(getContext(), item.getProductID());
                        if (getClientPreferences().getUser() != null) {
                            if (!getClientPreferences().getUser().getEmail().equals("")) {
                                AnalyticsManager.getInstance().trackView(getClientPreferences().getUser().getEmail(), item.getProductID());
                            } else {
                                AnalyticsManager.getInstance().trackView(null, item.getProductID());
                            }
                        } else {
                            AnalyticsManager.getInstance().trackView(null, item.getProductID());
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getLink())) {
                        if (item.getType() != null) {
                            if (item.getType().equals("List") || item.getType().equals("Detail")) {
                                NavigationHelper.openProductList(getContext(), null, item.getCategoryID(), item.getLink());
                            } else if (item.getType().equals("OpenPage")) {
                                DeepLinkManager.INSTANCE.handleDeepLink(Uri.parse(item.getLink()), requireActivity(), UniversalDeepLinkTypes.Page.INSTANCE);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.getCategoryID()) && !TextUtils.isEmpty(item.getTitle())) {
                            NavigationHelper.openProductList(getContext(), item.getTitle(), item.getCategoryID(), null);
                        }

                    }
                    if (getClientPreferences().getUser() != null) {
                        if (!getClientPreferences().getUser().getEmail().equals("")) {
                            AnalyticsManager.getInstance().trackView(getClientPreferences().getUser().getEmail(), item.getCategoryID());
                        } else {
                            AnalyticsManager.getInstance().trackView(null, item.getCategoryID());
                        }
                    } else {

                        AnalyticsManager.getInstance().trackView(null, item.getCategoryID());
                    }
                }
            }
        });

        ImageView imageView = container.findViewById(R.id.image_banner_item);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Log.d("UI Width :  ", "" + Utils.getScreenWidth(getActivity()));
        Log.d("width :  ", "" + item.getWidth());
        Log.d("height :  ", "" + item.getHeight());

        // Banners missing a width or a height are never added to a row or to viewList, so they do
        // not appear.
        if (item.getWidth() != null && item.getHeight() != null) {
            Log.d("width :  ", "" + (int) (item.getWidth() * column));
            // Both sides scale by the same column size. For example, with a 90 px column, width 6
            // and height 8 give 540 by 720 px.
            imageView.getLayoutParams().width = (int) (item.getWidth() * column);
            Log.d("height :  ", "" + (int) (item.getHeight() * column));
            imageView.getLayoutParams().height = (int) (item.getHeight() * column);

            String requestUrl = "";

            if (item.getImageUrl() != null) {
                Log.d("BeymenApp", item.getImageUrl());
                // Requests an image resized to the banner's pixel width; no height is passed.
                requestUrl = CDNImageResizer.getResizedImageUrl(item.getImageUrl(), String.valueOf((int) (item.getWidth() * column)), null);
            }

            // With no image URL the request URL stays empty and no image is loaded.
            if (!requestUrl.isEmpty()) {
                ImageViewManager.INSTANCE.loadImageInto(getContext(), new RequestOptions().fitCenter().placeholder(R.drawable.product_placeholder), requestUrl, imageView);
            }
            if(fullWidth!=0){
                linearLayout.addView(container);
                // For example, widths 4 and 8 fill a row (12 - 4 - 8 = 0). If the widths
                // overshoot, the count goes below 0 and the row is attached as it is.
                fullWidth = fullWidth - item.getWidth();
            }
            // Attaching the row and setting it to null makes the next banner start a new row and
            // reset the count to 12.
            if(fullWidth<=0){
                viewList.add(linearLayout);
                containerLayout.addView(linearLayout);
                linearLayout =null;
            }
            viewList.add(container);

        }

        // Called after every banner, whether or not it was added.
        hideLoading();
    }

    /**
     * Multiplies the application's screen width by a factor chosen by slider code and rounds to
     * the nearest pixel. Codes other than the two listed use the default factor.
     */
    private int getSliderHeight(String code) {
        float scale;
        int width = BeymenApplication.getScreenWidth();
        switch (code) {
            case "mainpage-slider-L":
                scale = width * (0.43437500000f);
                break;
            case "mobile-mainpage-slider-s":
                scale = width * (0.47052400000f);
                break;
            default:
                scale = width * (1.38855420000f);
                break;
        }
        return Math.round(scale);
    }

    /**
     * Routes by the response page type. "Search" and "Category" open a product list from the
     * parameters, and web-view types open the URL with its custom CSS. Order, account, favorites
     * and cart pages open only for a logged-in user and send everyone else to login. Unknown page
     * types are ignored, and errors only hide the loading indicator, with no message.
     */
    private void handleDeeplinkStatus(StatusModel status) {
        if (status instanceof OnLoading) {
            showLoading();
        } else if (status instanceof OnSuccess) {
            hideLoading();
            BaseResponseModel<DeeplinkResponseModel> responseModel = (BaseResponseModel<DeeplinkResponseModel>) ((OnSuccess) status).getData();
            if (responseModel.getResult() != null) {
                DeeplinkResponseModel model = responseModel.getResult();
                if (model != null && model.getPageType() != null) {
                    switch (model.getPageType()) {
                        case "Search":
                        case "Category":
                            if (model.getParameters() != null) {
                                NavigationHelper.openProductList(requireActivity(), model.getParameters().getTitle(), model.getParameters().getCategoryId(), model.getParameters().getRequestUrl());
                            }
                            break;
                        case "ProductDetail":
                            if (model.getParameters() != null && model.getParameters().getProductId() != null) {
                                NavigationHelper.openProductDetail(requireActivity(), model.getParameters().getProductId());
                            }
                            break;
                        case "ExternalWebView":
                        case "WebView":
                            if (model.getParameters() != null && model.getParameters().getWebViewUrl() != null) {
                                NavigationHelper.openWebViewWithCustomCss(requireActivity(), getString(R.string.app_name), model.getParameters().getWebViewUrl(), model.getParameters().getCustomCss(), true);
                            }
                            break;
                        case "CustomerLogin":
                            NavigationHelper.openLogin(requireActivity());
                            break;
                        case "StoresContent":
                            NavigationHelper.openStoreLocations(requireActivity());
                            break;
                        case "ShareForYou":
                            if (model.getParameters() != null) {
                                NavigationHelper.openProductList(requireActivity(), null, null, model.getParameters().getRequestUrl());
                            }
                            break;
                        case "CustomerOrders":
                            // These account checks read the user from BeymenApplication's
                            // preferences rather than from this fragment's getClientPreferences.
                            if (BeymenApplication.getClientPreferences().getUser() != null) {
                                NavigationHelper.openHomeWithKeyword(requireActivity(), "CustomerOrders");
                            } else {
                                NavigationHelper.openLogin(requireActivity());
                            }
                            break;
                        case "CustomerInfo":
                            if (BeymenApplication.getClientPreferences().getUser() != null) {
                                NavigationHelper.openHomeWithKeyword(requireActivity(), "AccountInformation");
                            } else {
                                NavigationHelper.openLogin(requireActivity());
                            }
                            break;
                        case "CustomerFavorites":
                            if (BeymenApplication.getClientPreferences().getUser() != null) {
                                NavigationHelper.openFavoriteTab(requireActivity());
                            } else {
                                NavigationHelper.openLogin(requireActivity());
                            }
                            break;
                        case "Cart":
                            if (BeymenApplication.getClientPreferences().getUser() != null) {
                                NavigationHelper.openBasket(requireActivity());
                            } else {
                                NavigationHelper.openLogin(requireActivity());
                            }
                            break;
                    }
                }
            }
        } else if (status instanceof OnError) {
            hideLoading();
        }
    }

    public interface PageFragmentListener {
        void isPageVisible(String ID);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Clears the refresh layout's children and listener and drops the row, root view and
        // category. A null rootView stops setContentData from building views after the view is
        // gone.
        swipeRefreshLayout.removeAllViews();
        swipeRefreshLayout.setOnClickListener(null);
        linearLayout=null;
        rootView=null;
        categoryModel=null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Repeats the onDestroyView cleanup, so the fields are also null once the fragment is
        // detached.
        swipeRefreshLayout.removeAllViews();
        swipeRefreshLayout.setOnClickListener(null);
        linearLayout = null;
        rootView = null;
        categoryModel = null;
        super.onDetach();
    }
}
