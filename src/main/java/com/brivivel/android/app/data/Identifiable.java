package com.brivivel.android.app.data;

/**
 * Anything the app tells apart by its server id.
 */
public interface Identifiable {
    String getId();
}
