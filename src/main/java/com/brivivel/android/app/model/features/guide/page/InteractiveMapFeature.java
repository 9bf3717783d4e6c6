/*
 * Feature that holds a list of interactive maps. After parsing, each map is tagged with this
 * feature's id, and the Jackson module supplies an empty map list, an empty sorting string and an
 * empty priority map as defaults for absent keys.
 */
package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.base.ParcelableFeature;
import com.brivivel.android.app.model.features.items.InteractiveMap;
import com.brivivel.android.app.model.features.items.InteractiveMapKt;

import java.util.Collections;
import java.util.List;
import java.util.Map;

abstract public class InteractiveMapFeature implements ParcelableFeature {

    public static final String TYPE = "feature-interactive-maps";

    abstract public List<InteractiveMap> maps();

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    /**
     * Each map is replaced in place, so maps() must return a list that supports set; the empty
     * default list never reaches set because the loop runs zero times.
     */
    @Override
    public void postParseValidate() {
        // Tag every map with the id of the feature that owns it.
        List<InteractiveMap> maps = maps();
        for (int i = 0; i < maps.size(); i++) {
            InteractiveMap localized = InteractiveMapKt.withFeatureId(maps.get(i), id());
            maps.set(i, localized);
        }
    }

    /**
     * Returns a new module on each call; defaults not set here, such as id, stay null when absent
     * from the JSON.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new $AutoValue_InteractiveMapFeature.JacksonModule()
                .setDefaultMaps(Collections.<InteractiveMap>emptyList())
                .setDefaultSorting("")
                .setDefaultPriority(Collections.<String, Double>emptyMap());
    }
}
