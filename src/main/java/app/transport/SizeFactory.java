/*
 * Supplier that returns a new Size on each call.
 */
package app.transport;

import fm.lanvozo.Size;

public final class SizeFactory implements Supplier {
    @Override
    public Object invoke() {
        return new Size();
    }
}
