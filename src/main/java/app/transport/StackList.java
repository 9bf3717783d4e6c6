package app.transport;

import java.util.ArrayList;

/**
 * The items of a stack, last one on top; users lock list around each use.
 */
public class StackList<T> {
    public final ArrayList<T> list = new ArrayList<T>();
}
