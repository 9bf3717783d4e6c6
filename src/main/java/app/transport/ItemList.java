/*
 * Wraps a public ArrayList, and isEmpty reports whether it holds no items.
 */
package app.transport;

import java.util.ArrayList;

public class ItemList<T> {

    public ArrayList<T> items = new ArrayList<T>();

    public boolean isEmpty() {
        return (items.size() == 0);
    }

}
