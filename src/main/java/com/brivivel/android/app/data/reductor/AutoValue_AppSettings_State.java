/*
 * Holds the settings slice of app state as an immutable pair of a HubSettings and a ViewState,
 * with equality and hashing based on their values. Instances come only from the nested Builder. A
 * fresh Builder, or one seeded by toBuilder, collects both parts, and build checks that neither is
 * absent before calling the private constructor. Both fields are final, so changing a slice means
 * calling toBuilder, one or two setters, then build; that yields a new object and leaves the
 * source as it was.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.settings.HubSettings;

public final class AutoValue_AppSettings_State extends AppSettings.State {
    private final HubSettings settings;
    private final AppSettings.ViewState viewState;
    /**
     * Private, so build is the only way in; build has already ensured both arguments are non-null,
     * which is why equals and hashCode dereference the fields without checks.
     */
    private AutoValue_AppSettings_State(
            HubSettings settings,
            AppSettings.ViewState viewState) {
        this.settings = settings;
        this.viewState = viewState;
    }
    @Override
    public HubSettings settings() {
        return settings;
    }
    @Override
    public AppSettings.ViewState viewState() {
        return viewState;
    }
    @Override
    public String toString() {
        return "State{"
                + "settings=" + settings
                + ", viewState=" + viewState
                + "}";
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AppSettings.State, not just this class, and reads the other side through its
        // accessors.
        if (o instanceof AppSettings.State) {
            AppSettings.State that = (AppSettings.State) o;
            return (this.settings.equals(that.settings()))
                    && (this.viewState.equals(that.viewState()));
        }
        return false;
    }
    @Override
    public int hashCode() {
        // Starts from 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // so field order matters; after the first step h is 1000003 ^ settings.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= this.settings.hashCode();
        h *= 1000003;
        h ^= this.viewState.hashCode();
        return h;
    }
    @Override
    public AppSettings.State.Builder toBuilder() {
        return new AutoValue_AppSettings_State.Builder(this);
    }
    public static final class Builder extends AppSettings.State.Builder {
        private HubSettings settings;
        private AppSettings.ViewState viewState;
        public Builder() {
        }
        /**
         * Copies both references from the source, so calling build right away gives a state equal
         * to it.
         */
        private Builder(AppSettings.State source) {
            this.settings = source.settings();
            this.viewState = source.viewState();
        }
        @Override
        public AppSettings.State.Builder settings(HubSettings settings) {
            if (settings == null) {
                throw new NullPointerException("Null settings");
            }
            this.settings = settings;
            return this;
        }
        @Override
        public AppSettings.State.Builder viewState(AppSettings.ViewState viewState) {
            if (viewState == null) {
                throw new NullPointerException("Null viewState");
            }
            this.viewState = viewState;
            return this;
        }
        @Override
        public AppSettings.State build() {
            // Records the name of every unset property, each after a space, so with only viewState
            // unset the message reads Missing required properties: viewState.
            String missing = "";
            if (this.settings == null) {
                missing += " settings";
            }
            if (this.viewState == null) {
                missing += " viewState";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_AppSettings_State(
                    this.settings,
                    this.viewState);
        }
    }
}
