/*
 * Paged query item. getArgs packs its query text, id and type into a Bundle under three string
 * keys, and getPageTitle shows the query text itself without using the context.
 */
package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.Module;

import java.util.Collections;
import java.util.Map;

public abstract class Query implements PagenableItem, Parcelable {

    public static Module jacksonModule() {
        // Only priority has a default, an empty map.
        return new $AutoValue_Query.JacksonModule()
                .setDefaultPriority(Collections.emptyMap());
    }

    public abstract String id();

    public abstract String type();

    public abstract String query();

    public abstract Map<String, Double> priority();

    @Override
    public String getPageTitle(Context context) {
        return query();
    }

    @Override
    public Bundle getArgs() {
        // The capacity of 3 matches the three strings put below. The keys are literal strings, so
        // any reader of this Bundle must use exactly the same text.
        Bundle args = new Bundle(3);
        args.putString("BaseQueryFragment.PARAM_ARG", query());
        args.putString("BaseQueryFragment.PARAM_ID", id());
        args.putString("BaseQueryFragment.PARAM_TYPE", type());
        return args;
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }


}
