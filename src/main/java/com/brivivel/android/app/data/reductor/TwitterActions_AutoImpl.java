/*
 * Builds tweet Actions for one query. A request (LOAD_MORE, RELOAD_TWEETS) carries only the query,
 * and each matching result (MORE_LOADED, TWEETS_RELOADED) carries the query at index 0 and the
 * TwitterFeed at index 1.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.twitter.TwitterFeed;
import com.yheriatovych.reductor.Action;

public final class TwitterActions_AutoImpl implements TwitterActions {
	@Override
	public Action loadMore(String query) {
		Object[] args = new Object[1];
		args[0] = query;
		return new Action("LOAD_MORE", args);
	}

	@Override
	public Action moreLoaded(String query, TwitterFeed tweets) {
		Object[] args = new Object[2];
		args[0] = query;
		args[1] = tweets;
		// Query first and feed second; a reducer reading this action must use the same indexes.
		return new Action("MORE_LOADED", args);
	}

	@Override
	public Action reload(String query) {
		Object[] args = new Object[1];
		args[0] = query;
		return new Action("RELOAD_TWEETS", args);
	}

	@Override
	public Action reloaded(String query, TwitterFeed tweets) {
		Object[] args = new Object[2];
		args[0] = query;
		args[1] = tweets;
		// Same layout as moreLoaded, told apart only by the type string.
		return new Action("TWEETS_RELOADED", args);
	}
}
