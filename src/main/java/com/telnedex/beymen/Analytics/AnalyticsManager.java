package com.telnedex.beymen.Analytics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telnedex.beymen.BeymenApplication;

/**
 * Holds the process-wide analytics trackers; build it through getInstance so the trackers are
 * created only once.
 */
public class AnalyticsManager {

    public static AnalyticsManager instance;

    public Tracker googleTracker;
    public Tracker appTracker;

    public AnalyticsManager() {

        GoogleAnalytics analytics = GoogleAnalytics.getInstance(BeymenApplication.appContext);

        if(googleTracker == null) {
            googleTracker = analytics.newTracker("UA-XXXXXXXX-X");
        }

        if(this.appTracker == null) {
            this.appTracker = BeymenApplication.getTracker();
        }
    }

    /**
     * Lazily creates the shared instance on first call; there is no locking, so two threads racing
     * on the first call could each build one.
     */
    public static AnalyticsManager getInstance() {
        if(instance == null) {
            instance = new AnalyticsManager();
        }

        return instance;
    }

    /** Sends one event (category, action, label) to the app's tracker. */
    public void trackEvent(String category, String action, String label) {
        appTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }

    /** A product added to the basket, labelled with the customer's e-mail (null for a guest) and the product code. */
    public void trackAddToBasket(String email, String productCode) {
        trackEvent("Basket", "Add To Basket", email == null ? productCode : email + " - " + productCode);
    }

    public void trackRemoveFromFavorite(String label) {
        trackEvent("Favorites", "Remove From Favorites", label);
    }

    public void trackImageSwipe(String productId) {
        trackEvent("Product Detail", "Image Swipe", productId);
    }

    public void trackImageClick(String productId) {
        trackEvent("Product Detail", "Image Click", productId);
    }

    /** A banner's product or category opened from a list, labelled like trackAddToBasket (e-mail, null for a guest). */
    public void trackView(String email, String id) {
        trackEvent("Banner", "Banner Click", email == null ? id : email + " - " + id);
    }

    /** A search run from the search screen, labelled with the searched text. */
    public static void sendSearchEvent(String searchText) {
        getInstance().trackEvent("Search", "Search", searchText);
    }

    /**
     * Sends a screen view of screenName to the app tracker, under userId when there is one.
     */
    public void sendPageView(String userId, String screenName) {
        appTracker.set("&uid", userId);
        appTracker.setScreenName(screenName);
        appTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * A completed order: a "Purchase" event labelled with the order code and total (the activity
     * and the ordered groups are the caller's context of it).
     */
    public void trackPurchase(com.telnedex.beymen.model.CheckOutResponseContainer response, android.app.Activity activity, java.util.List<com.telnedex.beymen.model.GroupProductItemModel> groupProducts) {
        if (response == null || response.getResult() == null || response.getResult().getOrderMain() == null) return;
        com.telnedex.beymen.model.OrderDetailModel order = response.getResult().getOrderMain();
        trackEvent("Checkout", "Purchase", order.getOrderCode() + " - " + order.getTotalAmount());
    }
}
