/*
 * Puts the second argument as key and the third as value into the first, a string HashMap,
 * replacing any earlier value for that key.
 */
package app.transport;

final public class HeaderPairAction implements FieldAssigner {

    public HeaderPairAction() {
    }

    public void invoke(Object o, Object o2, Object o3) {
        ((java.util.HashMap<String, String>) o).put((String) o2, (String) o3);
    }
}
