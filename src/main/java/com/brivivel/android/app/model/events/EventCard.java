/*
 * Abstract description of an event card: name, dates, venue, images, header style, visibility,
 * ticket button and featured features. Derived checks cover custom ticketing and the hidden and
 * protected visibility values. Searching uses the four text fields, and toString gives the name.
 */
package com.brivivel.android.app.model.events;

import android.os.Parcelable;
import android.text.TextUtils;

import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.media.Image;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.Module;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDate;

public abstract class EventCard implements SearchableItem, Parcelable {
    public static Module jacksonModule() {
        // The module is given an empty featured-feature list and the text header style as its
        // default values.
        return new $AutoValue_EventCard.JacksonModule()
                .setDefaultFeaturedFeatures(Collections.<Feature>emptyList())
                .setDefaultHeader(Appearance.HeaderType.text);
    }

    public abstract String name();

    public abstract LocalDate startDate();

    public abstract LocalDate endDate();

    public abstract String venue();

    public abstract String address();

    public abstract String about();

    public abstract Image banner();

    public abstract Image cover();

    public abstract Image icon();

    public abstract double lat();

    public abstract double lng();

    public abstract Appearance.HeaderType header();

    public abstract boolean codeRequired();

    public abstract String visibility();

    public abstract String buttonLink();

    public abstract String buttonTitle();

    /**
     * Keeps the JSON key as isFeatured; Jackson would otherwise drop the is prefix and name the
     * property featured.
     */
    @JsonProperty("isFeatured")
    public abstract boolean isFeatured();

    public abstract List<Feature> featuredFeatures();

    /**
     * Both link and title must be non-empty; TextUtils.isEmpty counts null as empty, so a link
     * with an empty title gives false.
     */
    public boolean hasCustomTicketing() {
        return !TextUtils.isEmpty(buttonLink()) && !TextUtils.isEmpty(buttonTitle());
    }

    public boolean isHidden() {
        // Putting the constant first makes a null visibility give false instead of throwing; a
        // null visibility is then neither hidden nor protected.
        return "hidden".equals(visibility());
    }

    public boolean isProtected() {
        return "protected".equals(visibility());
    }

    @Override
    public List<String> searchBy() {
        // The list always has four entries, and any of them may be null if that field is null.
        return Arrays.asList(name(), venue(), address(), about());
    }

    @Override
    public String toString() {
        // Returns the name, which may be null.
        return name();
    }
}
