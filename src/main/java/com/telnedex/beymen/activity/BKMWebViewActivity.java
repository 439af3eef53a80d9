/*
 * A BaseActivity that holds the BKM payment web view; it supplies layout id 0 and adds nothing in
 * setupActivity.
 */
package com.telnedex.beymen.activity;

import android.webkit.WebView;
import butterknife.BindView;
import com.telnedex.beymen.R;

import android.os.Bundle;

public class BKMWebViewActivity extends BaseActivity {

    /** The BKM payment page's web view, bound by BKMWebViewActivity_ViewBinding. */
    @BindView(R.id.wvBKM)
    WebView wvBKM;

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final void setupActivity(Bundle savedInstanceState) {

    }
}
