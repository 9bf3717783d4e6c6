/*
 * Models a Twitter page feature whose paged items are its list of queries. Loading further pages
 * goes through the Twitter query fragment. Its Jackson module fills in an empty query list, empty
 * sorting text and an empty priority map as defaults.
 */
package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.fragments.base.BaseQueryFragment;
import com.brivivel.android.app.fragments.guide.TwitterQueryFragment;
import com.brivivel.android.app.model.features.Pagenable;
import com.brivivel.android.app.model.features.base.ParcelableFeature;
import com.brivivel.android.app.model.features.items.Query;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class TwitterFeature implements ParcelableFeature, Pagenable<Query> {

    /**
     * Returns a Jackson module with defaults for queries, sorting and priority, so a feature read
     * through it can start from empty values for those three properties.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new $AutoValue_TwitterFeature.JacksonModule()
                .setDefaultQueries(Collections.<Query>emptyList())
                .setDefaultSorting("")
                .setDefaultPriority(Collections.<String, Double>emptyMap());
    }

    public abstract List<Query> queries();

    @Override
    public void postParseValidate() {
        // nothing to do
    }

    /**
     * Paging code gets the same list object that queries() returns, not a copy.
     */
    @Override
    public List<Query> getItems() {
        return queries();
    }

    @Override
    public Class<? extends BaseQueryFragment> getPageQueryFragment() {
        return TwitterQueryFragment.class;
    }

    /**
     * Passes priority() through so that paging code can reach it via the Pagenable contract.
     */
    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }
}
