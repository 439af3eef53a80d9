package com.huawei.hms.dtm.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class maintains and stores configuration data, including config function, rule, macro, and tag.
 *
 */
public class ConfigStore implements Configurable {

    private String containerId = "";

    private final Map<String, FunctionCall<?>> functions = new HashMap<String, FunctionCall<?>>();

    private final List<Rule> rules = new ArrayList<Rule>();

    private final List<String> macros = new ArrayList<String>();

    private final List<TagRule> tags = new ArrayList<TagRule>();

    private final List<String> ruleNames = new ArrayList<String>();

    private final List<FunctionCall<Param<?>>> functionCalls = new ArrayList<FunctionCall<Param<?>>>();

    /**
     * Method resets.
     */
    public void reset() {
        // Clears every collection in place, so lists handed out earlier by the getters become
        // empty too.
        containerId = "";
        functions.clear();
        rules.clear();
        macros.clear();
        tags.clear();
        ruleNames.clear();
        functionCalls.clear();
    }

    /**
     * Method gets rules.
     *
     * @return the list of {@link Rule} to be returned
     */
    public List<Rule> getRules() {
        // Returns the live list; callers that modify it change the store.
        return rules;
    }


    /**
     * Method gets function calls
     *
     * @return the list of {@link FunctionCall} to be returned
     */
    public List<FunctionCall<Param<?>>> getFunctionCalls() {
        return functionCalls;
    }

    /**
     * Method gets functions
     *
     * @return the Map of {@link FunctionCall} to be returned
     */
    public Map<String, FunctionCall<?>> getFunctions() {
        return functions;
    }

    /**
     * Method gets container id.
     *
     * @return the container id to be returned
     */
    public String getContainerId() {
        return containerId;
    }

    /**
     * Method gets macros
     *
     * @return the list of macros to be returned
     */
    public List<String> getMacros() {
        return macros;
    }

    /**
     * Method gets tags
     *
     * @return the list of {@link TagRule} to be returned
     */
    public List<TagRule> getTags() {
        return tags;
    }

    /**
     * Method gets rule names.
     *
     * @return the list of rule names to be returned
     */
    public List<String> getRuleNames() {
        return ruleNames;
    }

    /**
     * Method checks whether any rule has positive or negative functions
     *
     * @return true if a rule has functions, false otherwise
     */
    public boolean hasRules() {
        boolean rst = false;
        for (Rule r : rules) {
            // A rule that has only conditions and no functions does not count; an empty rule list
            // gives false.
            if (r.getPositiveFunctions().size() > 0 || r.getNegativeFunctions().size() > 0) {
                rst = true;
                break;
            }
        }
        return rst;
    }

    /**
     * Method adds function.
     *
     * @param call function to be added
     */
    public void addFunction(FunctionCall<?> call) {
        // Calls are keyed by name, so a second call with the same name replaces the first.
        functions.put(call.getName(), call);
    }

    /**
     * Method sets container id.
     *
     * @param id container id to be set
     */
    public void setContainerId(String id) {
        containerId = id;
    }

    /**
     * Method checks whether contains given macro
     *
     * @param macro macro to be checked
     * @return true if success, false otherwise
     */
    public boolean containsMacro(String macro) {
        // Uses equals on the stored strings, so a null macro matches only if null was added.
        return macros.contains(macro);
    }
}
