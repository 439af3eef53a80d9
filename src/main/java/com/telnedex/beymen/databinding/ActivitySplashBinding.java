/*
 * Holds the splash screen's views: the URL-driven image and its frame, three splash images, an
 * address text field and a controls container. There are no variables or observed fields.
 */
package com.telnedex.beymen.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public static final int NO_VIEW_ID;
    public final EditText apiAddressText;
    public final FrameLayout splashUrlLayout;
    public final ImageView splashFromUrlImage;
    public final ImageView splashImageFirst;
    public final ImageView splashImageSecond;
    public final ImageView splashImageThird;
    public final RelativeLayout fullscreenContentControls;

    static {
        NO_VIEW_ID = 0;
    }

    public ActivitySplashBinding(Object obj, View view, FrameLayout splashUrlLayout, ImageView splashFromUrlImage, ImageView splashImageSecond, ImageView splashImageFirst, EditText editText, ImageView splashImageThird, RelativeLayout fullscreenContentControls) {
        // Local field count 0, so no observable fields are tracked.
        super(obj, view, 0);
        this.splashUrlLayout = splashUrlLayout;
        this.splashFromUrlImage = splashFromUrlImage;
        // Fields take parameters crosswise: splashImageFirst gets the argument in the
        // splashImageSecond position and splashImageSecond the next one. Callers must order
        // arguments to match.
        this.splashImageFirst = splashImageSecond;
        this.splashImageSecond = splashImageFirst;
        this.apiAddressText = editText;
        this.splashImageThird = splashImageThird;
        this.fullscreenContentControls = fullscreenContentControls;
    }
}
