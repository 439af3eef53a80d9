/*
 * Function call whose work is done by an Executable that is looked up by name in the
 * DynamicTagManager singleton on every execute call. Params and extras are kept in two separate
 * maps. Only params reach the executable, wrapped as a single ParamsValue. Extras are just stored
 * and returned.
 */
package com.huawei.hms.dtm.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom function call
 *
 */
public class CustomFunctionCall implements FunctionCall<Param<?>> {
    private String executableName;
    private String name;
    private final Map<String, Param<?>> params = new HashMap<String, Param<?>>();
    private final Map<String, Param<?>> extras = new HashMap<String, Param<?>>();


    @Override
    public Value<?> execute(ExecContext context) throws FunctionException {
        // A null or empty executable name fails here, before any lookup, so the error message then
        // shows null or nothing as the name.
        if (TextUtils.isEmpty(executableName)) {
            throw new FunctionException("Function :" + executableName + " not exist");
        }
        Executable executable = DynamicTagManager.getInstance().getExecutable(executableName);

        // A name that the manager does not know fails with the same message as an empty name.
        if (executable == null) {
            throw new FunctionException("Function :" + executableName + " not exist");
        }
        // The executable gets a one-element list whose only value wraps this call's params map,
        // not one value per param.
        List<Value<?>> params = new ArrayList<>();
        params.add(new ParamsValue(this.params));
        return executable.execute(context, params);
    }

    @Override
    public String getExecutableName() {
        return executableName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Map<String, Param<?>> getParams() {
        return params;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Map<String, Param<?>> getExtras() {
        return extras;
    }

    @Override
    public void setExecutableName(String executableName) {
        this.executableName = executableName;
    }

    @Override
    public void putExtra(String name, Param<?> value) {
        extras.put(name, value);
    }

    @Override
    public void putParams(Map<String, Param<?>> params) {
        // Merges into the params already held; a key that is already present takes the new value
        // and the other keys stay.
        this.params.putAll(params);
    }
}
