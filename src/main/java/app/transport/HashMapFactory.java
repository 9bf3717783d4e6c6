/*
 * Supplies a new empty HashMap on each call; the parser argument is not kept.
 */
package app.transport;

import java.util.HashMap;

public class HashMapFactory implements Supplier {

    public HashMapFactory(ParameterParser parser) {

    }

    @Override
    public Object invoke() {
        return new HashMap();
    }
}
