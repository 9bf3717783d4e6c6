/*
 * Sponsor-style feature that reads its levels from the JSON property "categories" and its sponsors
 * from "partners". It inherits the priority sorting, level lookup and item accessors of
 * SponsorsFeature. jacksonModule configures the generated module with empty lists, an empty
 * sorting string and an empty priority map.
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
public abstract class PartnersFeature extends SponsorsFeature {

    /**
     * Although the JSON calls these categories, grouping still requires sorting() to be "level",
     * and each matching partner gets the category name as processedLevel.
     */
    @Override
    @JsonProperty("categories")
    public abstract List<Group> levels();

    /**
     * Overridden only to bind the "partners" JSON name to the inherited sponsors list.
     */
    @Override
    @JsonProperty("partners")
    public abstract List<Sponsor> sponsors();

    public static Module jacksonModule() {
        return new $AutoValue_PartnersFeature.JacksonModule()
                .setDefaultSponsors(Collections.<Sponsor>emptyList())
                .setDefaultLevels(Collections.<Group>emptyList())
                .setDefaultTagsList(Collections.<Tag>emptyList())
                .setDefaultLocationsList(Collections.<Location>emptyList())
                .setDefaultIndustriesList(Collections.<Industry>emptyList())
                .setDefaultSorting("")
                .setDefaultPriority(Collections.<String, Double>emptyMap());
    }
}
