package com.huawei.hms.dtm.core;

import java.util.Map;

/**
 * The interface indicates a function call.
 *
 */
public interface FunctionCall<T> {
    /**
     * method used to execute checked function
     *
     * @param context to be executed
     * @return the value produced by the call
     * @throws FunctionException if the call fails
     */
    Value<?> execute(ExecContext context) throws FunctionException;

    /**
     * method gets extras
     *
     * @return a Map indicates the function call extras
     */
    Map<String, T> getExtras();

    /**
     * method sets function executable name
     *
     * @param executableName the name of the function to be set
     */
    void setExecutableName(String executableName);

    /**
     * method puts an extra
     *
     * @param name of the extra
     * @param value extra value
     */
    void putExtra(String name, T value);

    /**
     * Puts params.
     *
     * @param params a map indicates function params
     */
    void putParams(Map<String, T> params);

    /**
     * method gets function executable name
     *
     * @return a String object indicates the function executable name
     */
    String getExecutableName();

    /**
     * method sets function name
     *
     * @param name to be set
     **/
    void setName(String name);

    /**
     * method gets function name
     *
     * @return a String object indicates the function name
     */
    String getName();

    /**
     * method gets params
     *
     * @return a Map indicates function params
     */
    Map<String, T> getParams();


}
