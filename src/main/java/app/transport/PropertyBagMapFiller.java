package app.transport;

import fm.lanvozo.IAction2;

import java.util.HashMap;

/**
 * Puts each property of a PropertyBag into the map the serializer writes, as it was read.
 */
public final class PropertyBagMapFiller implements IAction2<PropertyBag, HashMap<String, String>> {
    @Override
    public void invoke(PropertyBag bag, HashMap<String, String> map) {
        map.putAll(bag.properties);
    }
}
