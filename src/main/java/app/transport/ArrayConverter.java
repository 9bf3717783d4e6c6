package app.transport;

import java.util.ArrayList;

/**
 * Copies a list into an array of the element type that the subclass knows.
 */
public abstract class ArrayConverter {
    public abstract Object[] toTypedArray(ArrayList arrayList);
}
