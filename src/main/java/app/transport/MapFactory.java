/*
 * A value factory that returns a new empty raw HashMap on each invoke. Its constructor takes a
 * ParameterParser.
 */
package app.transport;

import java.util.HashMap;

public class MapFactory implements ValueFactory
{
    public MapFactory(ParameterParser source) {}

    @Override
    public Object invoke() {
        return new HashMap();
    }
}
