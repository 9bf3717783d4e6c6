/*
 * Builds Reductor Action objects for news: each method packs its arguments, in parameter order,
 * into the values array under a fixed type string that NewsReducerImpl switches on.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.rss.RssArticleList;
import com.yheriatovych.reductor.Action;

final public class NewsActions_AutoImpl implements NewsActions {
    @Override
    public Action reload(String eventId) {
        Object[] argsArray = new Object[1];
        argsArray[0] = eventId;
        return new Action("RELOAD_NEWS", argsArray);
    }

    @Override
    public Action reloaded(String eventId, RssArticleList news) {
        Object[] argsArray = new Object[2];
        argsArray[0] = eventId;
        argsArray[1] = news;
        return new Action("NEWS_RELOADED", argsArray);
    }
}
