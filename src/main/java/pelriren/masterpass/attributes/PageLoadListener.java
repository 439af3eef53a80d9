package pelriren.masterpass.attributes;

/**
 * Callbacks of a {@link MasterPassWebView} page load.
 */
public interface PageLoadListener {
    void onPageLoaded();

    void onPageError();
}
