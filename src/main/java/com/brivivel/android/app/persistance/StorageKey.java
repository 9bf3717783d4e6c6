/*
 * The type parameter fixes the stored value type, and subclasses supply the id.
 */
package com.brivivel.android.app.persistance;

public abstract class StorageKey<T> {

    public abstract String id();
}
