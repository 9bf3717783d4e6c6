/*
 * Two-argument action that also exposes a string identifier through getId.
 */
package app.transport;

import fm.lanvozo.IAction2;

public abstract interface IdentifiedAction2<T1, T2> extends IAction2<T1, T2>
{
    public abstract String getId();
}
