/*
 * Sends RELOAD_NEWS and NEWS_RELOADED actions to their NewsReducer handlers, reading values in the
 * order NewsActions_AutoImpl packs them; a null state starts from initialState and other types
 * pass through unchanged.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.rss.RssArticleList;
import com.yheriatovych.reductor.Action;

public class NewsReducerImpl extends NewsReducer {

    @Override
    public NewsState reduce(NewsState state, Action action) {
        if (state == null) {
            state = initialState();
        }
        switch (action.type) {
            case "RELOAD_NEWS":
                return reload(state, (String) action.values[0]);
            case "NEWS_RELOADED":
                return reloaded(state, (String) action.values[0], (RssArticleList) action.values[1]);

            default:
                return state;
        }
    }
}
