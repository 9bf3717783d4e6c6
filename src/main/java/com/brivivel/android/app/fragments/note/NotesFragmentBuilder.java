/*
 * Builds NotesFragment instances by putting appId, eventId and an optional bookmarkable target
 * into an argument Bundle, and copies them back onto the fragment's fields in injectArguments.
 * taggableTarget also writes a boolean flag next to the parcel, and injectArguments reads the
 * target only when that flag is true.
 */
package com.brivivel.android.app.fragments.note;

import android.os.Bundle;

import com.brivivel.android.app.data.Bookmarkable;

public final class NotesFragmentBuilder {
    private final Bundle mArguments;

    private static final NotesFragment.BookmarkbleBundler bookmarkableBundler = new NotesFragment.BookmarkbleBundler();

    public NotesFragmentBuilder(String appId, String eventId) {
        mArguments = new Bundle();

        mArguments.putString("appId", appId);
        mArguments.putString("eventId", eventId);
    }

    public NotesFragment build() {
        NotesFragment fragment = new NotesFragment();
        fragment.setArguments(mArguments);

        return fragment;
    }

    /**
     * Throws IllegalStateException when the arguments or either required id are missing; without
     * the flag, taggableTarget is left unchanged.
     */
    public static final void injectArguments(NotesFragment notesFragment) {
        Bundle args = notesFragment.getArguments();

        if (args == null) {
            throw new java.lang.IllegalStateException("No arguments set. Have you set up this Fragment "
                    + "with the corresponding FragmentArgs Builder? ");
        }

        if (args.containsKey("eventId")) {
            notesFragment.eventId = args.getString("eventId");
        } else {
            throw new java.lang.IllegalStateException("required argument eventId is not set");
        }

        if (args.containsKey("appId")) {
            notesFragment.appId = args.getString("appId");
        } else {
            throw new java.lang.IllegalStateException("required argument appId is not set");
        }

        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.taggableTarget")) {
            notesFragment.taggableTarget =
                    bookmarkableBundler.get("taggableTarget", args);
        }
    }

    public static NotesFragment newNotesFragment(String appId, String eventId) {
        return new NotesFragmentBuilder(appId, eventId).build();
    }

    /**
     * A null target is ignored, so no flag is written and injectArguments skips it.
     */
    public NotesFragmentBuilder taggableTarget(Bookmarkable taggableTarget) {
        if (taggableTarget != null) {
            mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.taggableTarget", true);
            bookmarkableBundler.put("taggableTarget", taggableTarget, mArguments);
        }

        return this;
    }

    /**
     * Returns a new Bundle, so later builder calls don't change a bundle already handed out.
     */
    public Bundle buildBundle() {
        return new Bundle(mArguments);
    }
}
