/*
 * Function language that returns the default locale's language code, for example "en", ignoring
 * context and arguments.
 */
package com.huawei.hms.dtm.core;

import java.util.List;
import java.util.Locale;

public class LanguageFunction extends BaseFunction {
    @Override
    public String getName() {
        return "language";
    }

    @Override
    public Value<?> evaluate(ExecContext ctx, List<Value<?>> values) throws FunctionException {
        return new StringValue(Locale.getDefault().getLanguage());
    }
}
