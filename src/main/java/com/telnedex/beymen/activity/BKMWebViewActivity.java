package com.telnedex.beymen.activity;

import android.os.Bundle;

/**
 * Layout id 0 and an empty setup leave this screen without any content of its own.
 */
public class BKMWebViewActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final void setupActivity(Bundle savedInstanceState) {

    }
}
