/*
 * Immutable pair of hasData and loading flags with value equality and a Builder; build() refuses
 * to construct AutoValue_AppSettings_ViewState until both flags were set, and toBuilder() starts a
 * Builder from an existing state.
 */
package com.brivivel.android.app.data.reductor;

import app.util.CommonHelpers;

public abstract class $AutoValue_AppSettings_ViewState extends AppSettings.ViewState {

    private final boolean hasData;
    private final boolean loading;

    public $AutoValue_AppSettings_ViewState(boolean hasData, boolean loading) {
        this.hasData = hasData;
        this.loading = loading;
    }

    @Override
    public boolean hasData() {
        return hasData;
    }

    @Override
    public boolean loading() {
        return loading;
    }

    @Override
    public String toString() {
        // The text up to the loading label is assembled here, and CommonHelpers.appendBoolString
        // receives that builder, the loading flag and the closing brace to produce the final
        // string.
        return CommonHelpers.appendBoolString(CommonHelpers.newBuilderFromString("ViewState{")
                .append("hasData=").append(hasData)
                .append(", loading="), loading, "}");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds against any AppSettings.ViewState with the same two flags, read through
        // its accessors.
        if (o instanceof AppSettings.ViewState) {
            AppSettings.ViewState that = (AppSettings.ViewState) o;
            return (this.hasData == that.hasData()
                    && this.loading == that.loading());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only two fields are mixed in, each as 1231 or 1237 like Boolean.hashCode, so equal
        // states hash alike.
        int h = 1;
        h *= 1000003;
        h ^= hasData ? 1231 : 1237;
        h *= 1000003;
        h ^= loading ? 1231 : 1237;
        return h;
    }

    @Override
    public AppSettings.ViewState.Builder toBuilder() {
        return new Builder(this);
    }

    public static class Builder extends AppSettings.ViewState.Builder {
        /**
         * Null in these boxed fields marks a flag that was not yet set.
         */
        private Boolean hasData;
        private Boolean loading;
        public Builder() {
        }

        private Builder(AppSettings.ViewState source) {
            this.hasData = source.hasData();
            this.loading = source.loading();
        }

        @Override
        public AppSettings.ViewState.Builder hasData(boolean hasData) {
            this.hasData = hasData;
            return this;
        }

        @Override
        public AppSettings.ViewState.Builder loading(boolean loading) {
            this.loading = loading;
            return this;
        }

        @Override
        public AppSettings.ViewState build() {
            // Each null flag adds its name through concatStrings; if only hasData is null, only
            // its name is added, so the exception lists just that flag.
            String missing = "";
            if (this.hasData == null) {
                missing = CommonHelpers.concatStrings(missing, " hasData");
            }
            if (this.loading == null) {
                missing = CommonHelpers.concatStrings(missing, " loading");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:", missing));
            }
            return new AutoValue_AppSettings_ViewState(
                    this.hasData,
                    this.loading);
        }
    }

}
