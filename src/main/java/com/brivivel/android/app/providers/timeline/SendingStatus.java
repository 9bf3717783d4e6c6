package com.brivivel.android.app.providers.timeline;

/**
 * Where a post made on this device stands: NONE for items from the server.
 */
public enum SendingStatus {
    NONE,
    SENDING,
    SENT,
    FAILED
}
