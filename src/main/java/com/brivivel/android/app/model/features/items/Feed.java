/*
 * Represents a web feed entry as a paged item. Its url goes into a three-entry Bundle as the
 * argument, with id and type, and its title is the page title. jacksonModule supplies only an
 * empty priority map; id, title, url and type get no fallback.
 */
package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.Map;

@AutoValue
public abstract class Feed implements PagenableItem, Parcelable {

    public static Module jacksonModule() {
        return new $AutoValue_Feed.JacksonModule()
                .setDefaultPriority(Collections.emptyMap());
    }

    public abstract String id();
    public abstract String title();
    public abstract String url();
    public abstract String type();
    public abstract Map<String, Double> priority();

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    /**
     * Uses the same three key strings as ExhibitMap.getArgs; here PARAM_ARG carries the feed url.
     */
    @Override
    public Bundle getArgs() {
        Bundle args = new Bundle(3);
        args.putString("BaseQueryFragment.PARAM_ARG", url());
        args.putString("BaseQueryFragment.PARAM_ID", id());
        args.putString("BaseQueryFragment.PARAM_TYPE", type());
        return args;
    }

    @Override
    public String getPageTitle(Context context) {
        return title();
    }
}
