/*
 * Immutable value holding hasData and loading flags plus a long lastNotModifiedCheck, with
 * value-based equality and a mutable Builder for creating or copying it. build() checks that every
 * property was set and then constructs AutoValue_AppConfigs_ViewState, while toBuilder() seeds a
 * Builder from an existing state so one field can be changed and a new state built.
 */
package com.brivivel.android.app.data.reductor;

import app.util.CommonHelpers;

public abstract class $AutoValue_AppConfigs_ViewState extends AppConfigs.ViewState {

    private final boolean hasData;
    private final boolean loading;
    private final long lastNotModifiedCheck;

    public $AutoValue_AppConfigs_ViewState(
            boolean hasData,
            boolean loading,
            long lastNotModifiedCheck) {
        this.hasData = hasData;
        this.loading = loading;
        this.lastNotModifiedCheck = lastNotModifiedCheck;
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
    public long lastNotModifiedCheck() {
        return lastNotModifiedCheck;
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderFromString("ViewState{")
                .append("hasData=").append(hasData)
                .append(", ")
                .append("loading=").append(loading)
                .append(", ")
                .append("lastNotModifiedCheck=").append(lastNotModifiedCheck)
                .append("}")
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AppConfigs.ViewState is accepted, and its fields are read through its accessors, so
        // two implementations holding the same three values are equal.
        if (o instanceof AppConfigs.ViewState) {
            AppConfigs.ViewState that = (AppConfigs.ViewState) o;
            return (this.hasData == that.hasData()
                    && this.loading == that.loading()
                    && this.lastNotModifiedCheck == that.lastNotModifiedCheck());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field; booleans use 1231 or 1237 as
        // Boolean.hashCode does, which keeps the hash consistent with the fields equals compares.
        int h = 1;
        h *= 1000003;
        h ^= hasData ? 1231 : 1237;
        h *= 1000003;
        h ^= loading ? 1231 : 1237;
        h *= 1000003;
        // Folds the long into an int like Long.hashCode: for 0x100000002 the high word 1 XOR the
        // low word 2 gives 3.
        h ^= (int) ((lastNotModifiedCheck >>> 32) ^ lastNotModifiedCheck);
        return h;
    }

    @Override
    public AppConfigs.ViewState.Builder toBuilder() {
        return new Builder(this);
    }

    public static class Builder extends AppConfigs.ViewState.Builder {
        /**
         * Boxed types let null mean never set, which build() reports; a primitive would silently
         * default to false or 0.
         */
        private Boolean hasData;
        private Boolean loading;
        private Long lastNotModifiedCheck;
        public Builder() {
        }

        /**
         * Copies through the accessors, so toBuilder works from any ViewState and the source is
         * not touched.
         */
        private Builder(AppConfigs.ViewState source) {
            this.hasData = source.hasData();
            this.loading = source.loading();
            this.lastNotModifiedCheck = source.lastNotModifiedCheck();
        }

        @Override
        public AppConfigs.ViewState.Builder hasData(boolean hasData) {
            this.hasData = hasData;
            return this;
        }

        @Override
        public AppConfigs.ViewState.Builder loading(boolean loading) {
            this.loading = loading;
            return this;
        }

        @Override
        public AppConfigs.ViewState.Builder lastNotModifiedCheck(long lastNotModifiedCheck) {
            this.lastNotModifiedCheck = lastNotModifiedCheck;
            return this;
        }

        @Override
        public AppConfigs.ViewState build() {
            // Every unset property name is added to missing through CommonHelpers.concatStrings,
            // so one exception names all gaps; with all three set, missing stays empty and the
            // state is built.
            String missing = "";
            if (this.hasData == null) {
                missing = CommonHelpers.concatStrings(missing, " hasData");
            }
            if (this.loading == null) {
                missing = CommonHelpers.concatStrings(missing, " loading");
            }
            if (this.lastNotModifiedCheck == null) {
                missing = CommonHelpers.concatStrings(missing, " lastNotModifiedCheck");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:",missing));
            }
            return new AutoValue_AppConfigs_ViewState(
                    this.hasData,
                    this.loading,
                    this.lastNotModifiedCheck);
        }
    }

}
