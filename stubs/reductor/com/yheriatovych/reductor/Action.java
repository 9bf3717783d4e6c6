// Stand-in for Reductor (com.yheriatovych:reductor), which no registry serves: written from this app's callers.
package com.yheriatovych.reductor;

import java.util.Arrays;

/** A dispatched action: a type that reducers switch on and the values it carries. */
public class Action {
    public final String type;
    public final Object[] values;

    /** An action of the given type carrying the values, in the order its creator passes them. */
    public Action(String type, Object... values) {
        this.type = type;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(int index) {
        return (T) values[index];
    }

    @Override
    public String toString() {
        return "Action{" + type + ", " + Arrays.toString(values) + "}";
    }
}
