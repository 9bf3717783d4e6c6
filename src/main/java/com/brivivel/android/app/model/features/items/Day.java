/*
 * Groups the sessions of one calendar date under an id and exposes them as the item list required
 * by HasItems. Instances come from create or from JSON through jacksonModule, which falls back to
 * an empty sessions list.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcelable;

import com.brivivel.android.app.model.features.HasItems;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDate;

@AutoValue
public abstract class Day implements HasItems<Session>, Parcelable {

    public abstract String id();
    public abstract LocalDate date();
    public abstract List<Session> sessions();

    public static Day create(String id,
                             LocalDate date,
                             List<Session> sessions) {
        return new AutoValue_Day(id, date, sessions);
    }

    public static Module jacksonModule() {
        return new $AutoValue_Day.JacksonModule()
                .setDefaultSessions(Collections.<Session>emptyList());
    }

    /**
     * Returns the same list object that sessions() returns, with no copying or filtering.
     */
    @Override
    public List<Session> getItems() {
        return sessions();
    }
}
