package com.huawei.hms.dtm.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The class maintains rule of the tag usually.
 *
 */
public class Rule {

    private final List<Condition> conditions = new ArrayList<Condition>();

    private final List<FunctionCall<?>> positiveFunctions = new ArrayList<FunctionCall<?>>();

    private final List<FunctionCall<?>> negativeFunctions = new ArrayList<FunctionCall<?>>();


    /**
     * Method gets positive functions
     *
     * @return the positive functions to be returned
     */
    public List<FunctionCall<?>> getPositiveFunctions() {
        return positiveFunctions;
    }

    /**
     * Method gets negative functions
     *
     * @return the negative functions to be returned
     */
    public List<FunctionCall<?>> getNegativeFunctions() {
        return negativeFunctions;
    }

    /**
     * Method gets conditions.
     *
     * @return the conditions to be returned
     */
    public List<Condition> getConditions() {
        return conditions;
    }

    /**
     * Method checks if conditions, positive and negative functions are all empty.
     *
     * @return true if empty, false otherwise
     */
    public boolean isEmpty() {
        return conditions.isEmpty() && positiveFunctions.isEmpty() && negativeFunctions.isEmpty();
    }

    /**
     * Equality depends only on conditions; positive and negative functions are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Rule)) {
            return false;
        }

        List<Condition> oconditions = ((Rule) o).conditions;
        if (oconditions.size() != conditions.size()) {
            return false;
        }
        // With equal sizes, each condition is matched once regardless of order, so [a, b] equals [b, a];
        // duplicates must occur the same number of times.
        List<Condition> rest = new ArrayList<Condition>(conditions);
        for (Condition c : oconditions) {
            if (!rest.remove(c)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Sums the element hashes, so rules equal in any order hash the same.
        int h = 0;
        for (Condition c : conditions) {
            h += c == null ? 0 : c.hashCode();
        }
        return h;
    }

    /**
     * Method adds positive functions.
     * @param f function to be added
     */
    public void addPositiveFunction(FunctionCall<?> f) {
        positiveFunctions.add(f);
    }

    /**
     * Method adds negative functions.
     * @param f function to be added
     */
    public void addNegativeFunction(FunctionCall<?> f) {
        negativeFunctions.add(f);
    }
    /**
     * Method adds conditions.
     * @param c condition to be added
     */
    public void addCondition(Condition c) {
        conditions.add(c);
    }

    /**
     * Method adds all negative functions.
     * @param functions to be added
     */
    public void addAllNegativeFunctions(List<FunctionCall<?>> functions) {
        negativeFunctions.addAll(functions);
    }

    /**
     * Method adds all positive functions.
     * @param functions to be added
     */
    public void addAllPositiveFunctions(List<FunctionCall<?>> functions) {
        positiveFunctions.addAll(functions);
    }

    /**
     * Method checks if the rule matches test context.
     *
     * @param context to be tested
     * @return true if matches, otherwise false
     */
    public boolean matches(ExecContext context) {
        // Every condition must hold; a rule with no conditions matches any context.
        for (Condition cond : conditions) {
            if (!cond.evaluate(context.getData())) {
                return false;
            }
        }
        return true;
    }
}
