/*
 * Loads the second argument, a HashMap, into the first, a BufferPool2.
 */
package app.transport;

import fm.lanvozo.IAction2;

import java.util.HashMap;

public final class MapActionHandler implements IAction2
{
    @Override
    public void invoke(Object object, Object arg2)
    {
        ((BufferPool2) object).load((HashMap) arg2);
    }
}
