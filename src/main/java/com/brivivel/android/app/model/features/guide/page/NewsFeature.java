/*
 * Models a news page feature whose paged items are its feed list. Loading further pages goes
 * through the news query fragment. Its Jackson module fills in an empty feed list, empty sorting
 * text and an empty priority map as defaults.
 */
package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.fragments.base.BaseQueryFragment;
import com.brivivel.android.app.fragments.guide.NewsQueryFragment;
import com.brivivel.android.app.model.features.Pagenable;
import com.brivivel.android.app.model.features.base.ParcelableFeature;
import com.brivivel.android.app.model.features.items.Feed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class NewsFeature implements ParcelableFeature, Pagenable<Feed> {

    /**
     * Returns a Jackson module with defaults for feeds, sorting and priority, so a feature read
     * through it can start from empty values for those three properties.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new $AutoValue_NewsFeature.JacksonModule()
                .setDefaultFeeds(Collections.<Feed>emptyList())
                .setDefaultSorting("")
                .setDefaultPriority(Collections.<String, Double>emptyMap());
    }

    public abstract List<Feed> feeds();

    @Override
    public void postParseValidate() {
        // nothing to do
    }

    /**
     * Paging code gets the same list object that feeds() returns, not a copy.
     */
    @Override
    public List<Feed> getItems() {
        return feeds();
    }

    @Override
    public Class<? extends BaseQueryFragment> getPageQueryFragment() {
        return NewsQueryFragment.class;
    }

    /**
     * Passes priority() through so that paging code can reach it via the Pagenable contract.
     */
    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }
}
