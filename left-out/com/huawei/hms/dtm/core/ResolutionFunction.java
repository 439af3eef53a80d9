/*
 * Function named resolution that reads the default display size through the context's
 * WindowManager. It returns the size in pixels as width x height, for example 1080x2340.
 */
package com.huawei.hms.dtm.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

/**
 * Get resolution function
 *
 */
public final class ResolutionFunction extends BaseFunction {

    /**
     * One metrics object is reused, and every call overwrites it.
     */
    private DisplayMetrics metrics;

    public ResolutionFunction() {
        metrics = new DisplayMetrics();
    }

    @Override
    public Value<?> execute(ExecContext context, List<Value<?>> params) {
        // A null context fails here before its app context is read.
        if (context == null) {
            throw new FunctionException("resolution#params error");
        }
        Context appContext = context.getContext();
        if (appContext == null) {
            throw new FunctionException("resolution#appContext null");
        }
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        // If no WindowManager comes back, the metrics keep the last values read; before any read
        // they are zeros, which gives 0x0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        return new StringValue(metrics.widthPixels + "x" + metrics.heightPixels);
    }

    @Override
    public String getName() {
        return "resolution";
    }
}
