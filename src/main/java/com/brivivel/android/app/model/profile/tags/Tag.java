package com.brivivel.android.app.model.profile.tags;

/**
 * A badge tag as the server names it.
 */
public interface Tag {
    String id();

    String rev();

    String name();
}
