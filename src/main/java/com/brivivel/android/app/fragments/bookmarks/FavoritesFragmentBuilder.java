package com.brivivel.android.app.fragments.bookmarks;

import android.os.Bundle;

/**
 * Puts the required appId and eventId into the fragment arguments under the keys "appId" and
 * "eventId".
 */
public final class FavoritesFragmentBuilder {

    private final Bundle mArguments = new Bundle();

    public FavoritesFragmentBuilder(String appId, String eventId) {
        mArguments.putString("appId", appId);
        mArguments.putString("eventId", eventId);
    }


    /**
     * Inject the supplied {@link FavoritesFragment} with the current arguments.
     * <p/>
     * @param fragment The fragment which will be injected
     */
    public static final void injectArguments(FavoritesFragment fragment) {
        // Both keys are required. A missing bundle or a missing key throws IllegalStateException,
        // and eventId is checked first.
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException(
                    "No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("eventId")) {
            throw new IllegalStateException("required argument eventId is not set");
        }
        fragment.eventId = args.getString("eventId");
        if (!args.containsKey("appId")) {
            throw new IllegalStateException("required argument appId is not set");
        }
        fragment.appId = args.getString("appId");

    }

    /**
     * Creates a {@link FavoritesFragment} with the given arguments.
     */
    public static FavoritesFragment newFavoritesFragment(String appId, String eventId) {
        return new FavoritesFragmentBuilder(appId, eventId).build();
    }

    /**
     * Creates an instance of {@link com.brivivel.android.app.fragments.bookmarks.FavoritesFragment} with
     * the previously supplied arguments.
     */
    public FavoritesFragment build() {
        FavoritesFragment fragment = new FavoritesFragment();
        // Every fragment built by this builder shares the same arguments Bundle instance.
        fragment.setArguments(mArguments);
        return fragment;
    }

    public Bundle buildBundle() {
        // Returns a copy, so changes made by the caller do not reach mArguments.
        return new Bundle(mArguments);
    }

}
