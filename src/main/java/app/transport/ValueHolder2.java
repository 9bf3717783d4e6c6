/*
 * Mutable holder for a single value of any type, set and read through the public field by code
 * sharing the instance.
 */
package app.transport;

public class ValueHolder2 {

    public Object value;

}
