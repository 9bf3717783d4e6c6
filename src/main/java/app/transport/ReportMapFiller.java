/*
 * Copies every entry of a JsonStringMap into a plain map, overwriting keys already present.
 */
package app.transport;

import fm.lanvozo.IAction2;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ReportMapFiller implements IAction2<JsonStringMap, HashMap<String, Object>> {
    public ReportMapFiller() {
    }

    @Override
    public void invoke(JsonStringMap source, HashMap<String, Object> map) {
        // The keys are snapshotted into a list first, and each value is read through getValue
        // rather than taken from the map directly.
        ArrayList<String> keys = new ArrayList<String>();
        ArrayUtils.addAllFromIterable(keys, source.values.keySet());
        Iterator<String> iterator = keys.iterator();

        while(iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, source.getValue(key));
        }

    }
}
