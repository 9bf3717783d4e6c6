/*
 * Defines a feature whose sections list serves as both its items and its searchable items, and
 * whose priority comes from priority(). Its Jackson module sets defaults so that JSON without
 * sections, sorting or priority yields an empty list, an empty string and an empty map instead of
 * null.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.ParcelableFeature;
import com.brivivel.android.app.model.features.items.AboutSection;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class AboutFeature
        implements ParcelableFeature, HasItems<AboutSection>, SearchableFeature<AboutSection> {

    public static final String TYPE = "feature-about";

    public abstract List<AboutSection> sections();

    @Override
    public List<AboutSection> getItems() {
        return sections();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public List<AboutSection> getSearchableItems() {
        return sections();
    }

    /**
     * Rebuilds every section with this feature's id and name and stores it back at the same index.
     * With the default empty list the loop does not run, so nothing is written to that list.
     */
    @Override
    public void postParseValidate() {
        for (int i = 0; i < sections().size(); i++) {
            AboutSection about = sections().get(i);
            about = about.toBuilder()
                    .featureId(id())
                    .featureName(name())
                    .build();
            sections().set(i, about);
        }
    }

    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new $AutoValue_AboutFeature.JacksonModule()
                .setDefaultSections(Collections.<AboutSection>emptyList())
                .setDefaultSorting("")
                .setDefaultPriority(Collections.<String, Double>emptyMap());
    }
}
