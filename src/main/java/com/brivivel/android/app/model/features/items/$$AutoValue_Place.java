/*
 * Holds the twelve properties of a map place (two coordinates plus ten reference values) and gives
 * them value semantics and a builder. The constructor and every builder setter reject null
 * references with a NullPointerException that names the property, while build() reports all unset
 * properties at once. toBuilder() copies a place into a builder, the setters replace single
 * values, and build() creates a new AutoValue_Place. A place is therefore changed by building a
 * new one rather than by mutating it.
 */
package com.brivivel.android.app.model.features.items;

import java.util.List;
import java.util.Map;

/**
 * The value core of a map place: its properties, equality over all of them, and the builder that copies them.
 */
public abstract class $$AutoValue_Place extends Place {

    private final double lat;
    private final double lng;
    private final String address;
    private final String description;
    private final String name;
    private final String type;
    private final String id;
    private final Map<String, Double> priority;
    private final String featureId;
    private final String placeholderIcon;
    private final List<String> group;
    private final Group placeGroup;

    /**
     * The two doubles cannot be null and are stored unchecked. Every other argument is checked in
     * parameter order, so the first null found names the exception; for example, a null address
     * and a null id give "Null address".
     */
    public $$AutoValue_Place(double lat, double lng, String address, String description, String name, String type, String id, Map<String, Double> priority, String featureId, String placeholderIcon, List<String> group, Group placeGroup) {
        this.lat = lat;
        this.lng = lng;
        if (address == null) {
            throw new NullPointerException("Null address");
        }
        this.address = address;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        if (featureId == null) {
            throw new NullPointerException("Null featureId");
        }
        this.featureId = featureId;
        if (placeholderIcon == null) {
            throw new NullPointerException("Null placeholderIcon");
        }
        this.placeholderIcon = placeholderIcon;
        if (group == null) {
            throw new NullPointerException("Null group");
        }
        this.group = group;
        if (placeGroup == null) {
            throw new NullPointerException("Null placeGroup");
        }
        this.placeGroup = placeGroup;
    }

    @Override
    public double lat() {
        return lat;
    }

    @Override
    public double lng() {
        return lng;
    }

    @Override
    public String address() {
        return address;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String name() {
        return name;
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
    public Map<String, Double> priority() {
        return priority;
    }

    @Override
    public String featureId() {
        return featureId;
    }

    @Override
    public String placeholderIcon() {
        return placeholderIcon;
    }

    @Override
    public List<String> group() {
        return group;
    }

    @Override
    public Group placeGroup() {
        return placeGroup;
    }

    @Override
    public String toString() {
        // Lists every property, coordinates included, in declaration order; the map, the list and
        // the Group print through their own toString.
        return "Place{"
                + "lat=" + lat
                + ", lng=" + lng
                + ", address=" + address
                + ", description=" + description
                + ", name=" + name
                + ", type=" + type
                + ", id=" + id
                + ", priority=" + priority
                + ", featureId=" + featureId
                + ", placeholderIcon=" + placeholderIcon
                + ", group=" + group
                + ", placeGroup=" + placeGroup
                + "}";
    }

    /**
     * Accepts any Place, not only this class, and reads the other side through its accessors.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Place) {
            Place that = (Place) o;
            // Coordinates are compared by their bit patterns, so NaN equals NaN but 0.0 and -0.0
            // differ. This matches how hashCode folds the same bits.
            return (Double.doubleToLongBits(this.lat) == Double.doubleToLongBits(that.lat()))
                    && (Double.doubleToLongBits(this.lng) == Double.doubleToLongBits(that.lng()))
                    && (this.address.equals(that.address()))
                    && (this.description.equals(that.description()))
                    && (this.name.equals(that.name()))
                    && (this.type.equals(that.type()))
                    && (this.id.equals(that.id()))
                    && (this.priority.equals(that.priority()))
                    && (this.featureId.equals(that.featureId()))
                    && (this.placeholderIcon.equals(that.placeholderIcon()))
                    && (this.group.equals(that.group()))
                    && (this.placeGroup.equals(that.placeGroup()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same scheme as the other value classes: start at 1, then for each property
        // multiply by 1000003 and XOR in its hash, with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        // Folds the 64 coordinate bits into 32 by XORing the high half into the low half, which is
        // the same value Double.hashCode gives. For 1.0 the bits are 0x3FF0000000000000, so the
        // result is 0x3FF00000.
        h ^= (int) ((Double.doubleToLongBits(lat) >>> 32) ^ Double.doubleToLongBits(lat));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(lng) >>> 32) ^ Double.doubleToLongBits(lng));
        h *= 1000003;
        h ^= address.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= priority.hashCode();
        h *= 1000003;
        h ^= featureId.hashCode();
        h *= 1000003;
        h ^= placeholderIcon.hashCode();
        h *= 1000003;
        h ^= group.hashCode();
        h *= 1000003;
        h ^= placeGroup.hashCode();
        return h;
    }

    /**
     * Starts a builder holding this place's current values, so a caller can change a few
     * properties and build a new place.
     */
    @Override
    public Place.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable collector for a place's properties. Unlike the value class, it leaves fields unset
     * until a setter or the copying constructor fills them, and build() checks all of them.
     */
    public static class Builder extends Place.Builder {
        /**
         * Boxed Double rather than double, so an unset coordinate is null and build() can report
         * it as missing.
         */
        private Double lat;
        private Double lng;
        private String address;
        private String description;
        private String name;
        private String type;
        private String id;
        private Map<String, Double> priority;
        private String featureId;
        private String placeholderIcon;
        private List<String> group;
        private Group placeGroup;

        /**
         * A fresh builder has every property unset; each one must be set before build(), or
         * build() throws.
         */
        public Builder() {
        }

        /**
         * Copies references, not contents: the builder and the source place share the same
         * priority map, group list and Group object.
         */
        private Builder(Place source) {
            this.lat = source.lat();
            this.lng = source.lng();
            this.address = source.address();
            this.description = source.description();
            this.name = source.name();
            this.type = source.type();
            this.id = source.id();
            this.priority = source.priority();
            this.featureId = source.featureId();
            this.placeholderIcon = source.placeholderIcon();
            this.group = source.group();
            this.placeGroup = source.placeGroup();
        }

        /**
         * Each setter throws at once on a null argument, naming the property, and returns this so
         * calls can be chained.
         */
        @Override
        public Place.Builder id(String intId) {
            if (intId == null) {
                throw new NullPointerException("Null id");
            }
            this.id = intId;
            return this;
        }

        @Override
        public Place.Builder name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        @Override
        public Place.Builder description(String description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        @Override
        public Place.Builder address(String address) {
            if (address == null) {
                throw new NullPointerException("Null address");
            }
            this.address = address;
            return this;
        }

        /**
         * Coordinates accept any double, including NaN; autoboxing stores them in the Double
         * field.
         */
        @Override
        public Place.Builder lat(double lat) {
            this.lat = lat;
            return this;
        }

        @Override
        public Place.Builder lng(double lng) {
            this.lng = lng;
            return this;
        }

        @Override
        public Place.Builder type(String type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public Place.Builder placeholderIcon(String icon) {
            if (icon == null) {
                throw new NullPointerException("Null placeholderIcon");
            }
            this.placeholderIcon = icon;
            return this;
        }

        @Override
        public Place.Builder featureId(String featureId) {
            if (featureId == null) {
                throw new NullPointerException("Null featureId");
            }
            this.featureId = featureId;
            return this;
        }

        @Override
        public Place.Builder group(List<String> group) {
            if (group == null) {
                throw new NullPointerException("Null group");
            }
            this.group = group;
            return this;
        }

        /**
         * This setter takes the Group object, while group() above takes the list of strings; both
         * must be set before build().
         */
        @Override
        public Place.Builder placeGroup(Group group) {
            if (group == null) {
                throw new NullPointerException("Null placeGroup");
            }
            this.placeGroup = group;
            return this;
        }

        @Override
        public Place.Builder priority(Map<String, Double> priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        @Override
        public Place build() {
            // Collects the names of unset properties in declaration order, each with a leading
            // space, so one exception lists all of them. For example, a new builder given only
            // lat, lng and name throws "Missing required properties: address description type id
            // priority featureId placeholderIcon group placeGroup".
            String missing = "";
            if (this.lat == null) {
                missing += " lat";
            }
            if (this.lng == null) {
                missing += " lng";
            }
            if (this.address == null) {
                missing += " address";
            }
            if (this.description == null) {
                missing += " description";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (this.id == null) {
                missing += " id";
            }
            if (this.priority == null) {
                missing += " priority";
            }
            if (this.featureId == null) {
                missing += " featureId";
            }
            if (this.placeholderIcon == null) {
                missing += " placeholderIcon";
            }
            if (this.group == null) {
                missing += " group";
            }
            if (this.placeGroup == null) {
                missing += " placeGroup";
            }
            // Any appended name means a required property is unset, so a partial place is never
            // built.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes lat and lng, which the checks above have shown are non-null, and passes all
            // twelve values in the order this class's constructor declares them.
            return new AutoValue_Place(
                    this.lat,
                    this.lng,
                    this.address,
                    this.description,
                    this.name,
                    this.type,
                    this.id,
                    this.priority,
                    this.featureId,
                    this.placeholderIcon,
                    this.group,
                    this.placeGroup);
        }
    }
}
