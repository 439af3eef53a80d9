package com.telnedex.beymen.utils;

/**
 * A search asked for from elsewhere (a deep link), which the search screens run when they open and
 * then clear.
 */
public final class SearchParams {
    private static final SearchParams INSTANCE = new SearchParams();

    public String searchText;
    public boolean shouldSearch;
    public String searchKeyword;
    public boolean isFromDeeplink;

    public static SearchParams getInstance() {
        return INSTANCE;
    }
}
