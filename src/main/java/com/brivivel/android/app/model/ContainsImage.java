package com.brivivel.android.app.model;

/**
 * An item that shows one image, given by its URL.
 */
public interface ContainsImage {
    String getImageUrl();
}
