/*
 * Exposes a sponsor-style list feature whose sponsor entries are read from a JSON property named
 * "companies", while sorting, level lookup, grouping and the item accessors all come from
 * SponsorsFeature. The module built by jacksonModule is set up with empty lists for every list
 * property, an empty sorting string and an empty priority map as defaults.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Industry;
import com.brivivel.android.app.model.features.items.Location;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.Tag;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class CompaniesFeature extends SponsorsFeature {

    /**
     * Overridden only to attach the "companies" JSON name; levels() is not renamed here.
     */
    @Override
    @JsonProperty("companies")
    public abstract List<Sponsor> sponsors();

    /**
     * Because the default sorting is empty, isGrouped() stays false unless the data supplies
     * exactly "level".
     */
    public static Module jacksonModule() {
        return new $AutoValue_CompaniesFeature.JacksonModule()
                .setDefaultSponsors(Collections.<Sponsor>emptyList())
                .setDefaultLevels(Collections.<Group>emptyList())
                .setDefaultTagsList(Collections.<Tag>emptyList())
                .setDefaultLocationsList(Collections.<Location>emptyList())
                .setDefaultIndustriesList(Collections.<Industry>emptyList())
                .setDefaultSorting("")
                .setDefaultPriority(Collections.<String, Double>emptyMap());
    }
}
