/*
 * Implements AppConfigDetails as an immutable value holding the stage type, appearance, feature
 * list, id, api key and capacity. The private constructor is called only from Builder.build, which
 * Jackson also reaches through the builder named in AppConfigDetails' @JsonDeserialize. build
 * verifies that type and features were supplied. equals and hashCode treat those two as always
 * present and every other field as optional, matching the Builder's checks.
 */
package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.features.base.Feature;
import com.fasterxml.jackson.annotation.JsonGetter;

import java.util.List;

public final class AutoValue_AppConfigDetails extends AppConfigDetails {

    private final AppStageType type;
    private final Appearance appearance;
    private final List<Feature> features;
    private final String id;
    private final String apiKey;
    private final AppConfigDetails.Capacity capacity;

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * features() and alter equals and hashCode.
     */
    private AutoValue_AppConfigDetails(
            AppStageType type,
            Appearance appearance,
            List<Feature> features,
            String id,
            String apiKey,
            AppConfigDetails.Capacity capacity) {
        this.type = type;
        this.appearance = appearance;
        this.features = features;
        this.id = id;
        this.apiKey = apiKey;
        this.capacity = capacity;
    }

    @Override
    public AppStageType type() {
        return type;
    }

    @Override
    public Appearance appearance() {
        return appearance;
    }

    @Override
    @JsonGetter("features")
    public List<Feature> features() {
        return features;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String apiKey() {
        return apiKey;
    }

    @Override
    public AppConfigDetails.Capacity capacity() {
        return capacity;
    }

    @Override
    public String toString() {
        return "AppConfigDetails{"
                + "type=" + type + ", "
                + "appearance=" + appearance + ", "
                + "features=" + features + ", "
                + "id=" + id + ", "
                + "apiKey=" + apiKey + ", "
                + "capacity=" + capacity
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AppConfigDetails) {
            AppConfigDetails that = (AppConfigDetails) o;
            // type and features are dereferenced without null checks because build rejects a
            // missing value for either. The other four fields allow null and compare equal when
            // both sides are null.
            return this.type.equals(that.type())
                    && (this.appearance == null ? that.appearance() == null : this.appearance.equals(that.appearance()))
                    && this.features.equals(that.features())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.apiKey == null ? that.apiKey() == null : this.apiKey.equals(that.apiKey()))
                    && (this.capacity == null ? that.capacity() == null : this.capacity.equals(that.capacity()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals: multiply by 1000003, then XOR in each field's hash,
        // using 0 for null optional fields. features contributes List.hashCode, which depends on
        // element order.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.type.hashCode();
        h$ *= 1000003;
        h$ ^= (appearance == null) ? 0 : this.appearance.hashCode();
        h$ *= 1000003;
        h$ ^= this.features.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (apiKey == null) ? 0 : this.apiKey.hashCode();
        h$ *= 1000003;
        h$ ^= (capacity == null) ? 0 : this.capacity.hashCode();
        return h$;
    }

    /**
     * Each setter returns this for chaining. type and features reject null immediately, while the
     * rest accept it, so passing null for an optional field is the same as never setting it.
     */
    public static final class Builder extends AppConfigDetails.Builder {
        private AppStageType type;
        private Appearance appearance;
        private List<Feature> features;
        private String id;
        private String apiKey;
        private AppConfigDetails.Capacity capacity;

        @Override
        public AppConfigDetails.Builder type(AppStageType type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public AppConfigDetails.Builder appearance(Appearance appearance) {
            this.appearance = appearance;
            return this;
        }

        @Override
        public AppConfigDetails.Builder features(List<Feature> features) {
            if (features == null) {
                throw new NullPointerException("Null features");
            }
            this.features = features;
            return this;
        }

        @Override
        public AppConfigDetails.Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * @param apiKey The api key of the app config.
         * @return The builder with the given apiKey set.
         */
        @Override
        public AppConfigDetails.Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * @param capacity The capacity flag used to indicate whether the config for the app is single or multi event.
         * @return The builder with the given capacity set.
         */
        @Override
        public AppConfigDetails.Builder capacity(AppConfigDetails.Capacity capacity) {
            this.capacity = capacity;
            return this;
        }

        @Override
        public AppConfigDetails build() {
            // Collects every missing required name before throwing, so a builder with neither
            // value set fails with "Missing required properties: type features".
            String missing = "";
            if (this.type == null) {
                missing += " type";
            }
            if (this.features == null) {
                missing += " features";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_AppConfigDetails(
                    this.type,
                    this.appearance,
                    this.features,
                    this.id,
                    this.apiKey,
                    this.capacity);
        }
    }

}
