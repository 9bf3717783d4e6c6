/*
 * An abstract holder for a string key and value, both set by the constructor.
 */
package app.transport;

public abstract class KeyValueBase {


    public String key;
    public String value;

    public KeyValueBase(String k, String v) {
        key = k;
        value = v;
    }
}
