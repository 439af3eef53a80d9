/*
 * Expression function gaidTrackLimit that reports whether the device's advertising ID has
 * limit-ad-tracking enabled, ignoring its argument values.
 */
package com.huawei.hms.dtm.core;

import android.content.Context;

import java.util.List;

public class GaidTrackLimitFunction extends BaseFunction {
    @Override
    public String getName() {
        return "gaidTrackLimit";
    }

    @Override
    public Value<?> evaluate(ExecContext ctx, List<Value<?>> values) throws FunctionException {
        if (ctx == null) {
            throw new FunctionException("gaidTrackLimit#params error");
        }

        Context context = ctx.getAppContext();

        if (context == null) {
            throw new FunctionException("gaidTrackLimit#appContext null");
        }

        // A null lookup result yields false rather than an error, so callers always get a boolean
        // value.
        AdIdProvider.AdIdInfo adIdInfo = AdIdProvider.getAdIdInfo(context, 10000L);
        return ResultFactory.valueOf(adIdInfo == null ? false : adIdInfo.isLimitAdTrackingEnabled());
    }
}
