/*
 * FavoritesFragment casts its parent fragment to this type to read the selected
 * FeatureBriefcaseGroup stream.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import io.reactivex.rxjava3.core.Observable;

public interface FavoritesHost {
    Observable<FeatureBriefcaseGroup> getFeatureBriefcaseGroup();
}
