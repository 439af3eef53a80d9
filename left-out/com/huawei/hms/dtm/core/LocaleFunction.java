/*
 * Function named locale that returns the country code of the JVM default locale, for example "US"
 * for en_US; context and arguments are ignored.
 */
package com.huawei.hms.dtm.core;

import java.util.List;
import java.util.Locale;

/**
 * Get the country of the default locale
 *
 */
public class LocaleFunction extends BaseFunction {
    @Override
    public Value<?> execute(ExecContext context, List<Value<?>> params) throws FunctionException {
        return new StringValue(Locale.getDefault().getCountry());
    }

    @Override
    public String getName() {
        return "locale";
    }
}
