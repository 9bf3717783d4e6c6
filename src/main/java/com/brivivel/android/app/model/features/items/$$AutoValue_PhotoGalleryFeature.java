/*
 * Holds the seven properties of a photo gallery feature as final fields and gives it value
 * semantics. The constructor rejects null for every property with a NullPointerException that
 * names the property. Because of this, the accessors, toString, equals and hashCode never meet a
 * null field and can call methods on the fields directly. Two instances are equal when all seven
 * properties are equal.
 */
package com.brivivel.android.app.model.features.items;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The value core of the photo gallery feature: its properties and equality over all of them.
 */
public abstract class $$AutoValue_PhotoGalleryFeature extends PhotoGalleryFeature {

    private final String type;
    private final String id;
    private final String name;
    private final String icon;
    private final String sorting;
    private final Map<String, Double> priority;
    private final List<Photo> photos;

    /**
     * The checks run in parameter order, so when several arguments are null the message names the
     * first one; for example, a null id and a null name give "Null id".
     */
    public $$AutoValue_PhotoGalleryFeature(String type, String id, String name, String icon, String sorting, Map<String, Double> priority, List<Photo> photos) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (icon == null) {
            throw new NullPointerException("Null icon");
        }
        this.icon = icon;
        if (sorting == null) {
            throw new NullPointerException("Null sorting");
        }
        this.sorting = sorting;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        if (photos == null) {
            throw new NullPointerException("Null photos");
        }
        this.photos = photos;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String icon() {
        return icon;
    }

    @Override
    public String sorting() {
        return sorting;
    }

    @Override
    public Map<String, Double> priority() {
        return priority;
    }

    @Override
    public List<Photo> photos() {
        return photos;
    }

    @Override
    public String toString() {
        return "PhotoGalleryFeature{"
                + "type=" + type
                + ", id=" + id
                + ", name=" + name
                + ", icon=" + icon
                + ", sorting=" + sorting
                + ", priority=" + priority
                + ", photos=" + photos
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The test is against PhotoGalleryFeature, not this class, so any subclass can match; the
        // other side's values are read through its accessors.
        if (o instanceof PhotoGalleryFeature) {
            PhotoGalleryFeature that = (PhotoGalleryFeature) o;
            return (this.type.equals(that.type()))
                    && (this.id.equals(that.id()))
                    && (this.name.equals(that.name()))
                    && (this.icon.equals(that.icon()))
                    && (this.sorting.equals(that.sorting()))
                    && (this.priority.equals(that.priority()))
                    && (this.photos.equals(that.photos()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each property in turn multiplies by 1000003 and XORs in that
        // property's hash, letting int overflow wrap. After the first step h is 1000003 ^
        // type.hashCode(); if that hash were 5, h would be 1000006. Equal objects have equal
        // properties and so equal hashes, which keeps this consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= icon.hashCode();
        h *= 1000003;
        h ^= sorting.hashCode();
        h *= 1000003;
        h ^= priority.hashCode();
        h *= 1000003;
        h ^= photos.hashCode();
        return h;
    }
}
