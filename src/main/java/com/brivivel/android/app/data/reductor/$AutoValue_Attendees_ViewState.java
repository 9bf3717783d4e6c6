/*
 * Immutable view state made of three flags, a long lastFailedRequest, a required
 * Attendees.Selection and an optional Throwable error. The constructor and the Builder both reject
 * a null selection, while error may stay null throughout, and equals and hashCode handle that null
 * case. toBuilder() copies every field into a Builder so callers can change some of them and build
 * a new state.
 */
package com.brivivel.android.app.data.reductor;

import app.util.CommonHelpers;

public abstract class $AutoValue_Attendees_ViewState extends Attendees.ViewState {

    private final boolean hasData;
    private final boolean loading;
    private final boolean loadingMore;
    private final long lastFailedRequest;
    private final Attendees.Selection selection;
    private final Throwable error;

    public $AutoValue_Attendees_ViewState(
            boolean hasData,
            boolean loading,
            boolean loadingMore,
            long lastFailedRequest,
            Attendees.Selection selection,
            Throwable error) {
        this.hasData = hasData;
        this.loading = loading;
        this.loadingMore = loadingMore;
        this.lastFailedRequest = lastFailedRequest;
        // selection is the only reference field that must be present; a null fails here at
        // construction rather than later in equals or hashCode, which call methods on it.
        if (selection == null) {
            throw new NullPointerException("Null selection");
        }
        this.selection = selection;
        // error is stored as given and may be null.
        this.error = error;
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
    public boolean loadingMore() {
        return loadingMore;
    }

    @Override
    public long lastFailedRequest() {
        return lastFailedRequest;
    }

    @Override
    public Attendees.Selection selection() {
        return selection;
    }

    @Override
    public Throwable error() {
        return error;
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderFromString("ViewState{")
                .append("hasData=").append(hasData)
                .append(", ")
                .append("loading=").append(loading)
                .append(", ")
                .append("loadingMore=").append(loadingMore)
                .append(", ")
                .append("lastFailedRequest=").append(lastFailedRequest)
                .append(", ")
                .append("selection=").append(selection)
                .append(", ")
                .append("error=").append(error)
                .append("}")
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Attendees.ViewState) {
            Attendees.ViewState that = (Attendees.ViewState) o;
            // Compares against any Attendees.ViewState via its accessors; selection is compared
            // with equals directly because this class never holds a null one, while error needs
            // the null-aware branch.
            return (this.hasData == that.hasData())
                    && (this.loading == that.loading())
                    && (this.loadingMore == that.loadingMore())
                    && (this.lastFailedRequest == that.lastFailedRequest())
                    && (this.selection.equals(that.selection()))
                    && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= hasData ? 1231 : 1237;
        h *= 1000003;
        h ^= loading ? 1231 : 1237;
        h *= 1000003;
        h ^= loadingMore ? 1231 : 1237;
        h *= 1000003;
        // Long folding as in Long.hashCode: a lastFailedRequest of 5 has a zero high word, so it
        // contributes 5.
        h ^= (int) ((lastFailedRequest >>> 32) ^ lastFailedRequest);
        h *= 1000003;
        h ^= selection.hashCode();
        h *= 1000003;
        // A null error contributes 0, matching equals, where two null errors count as equal.
        h ^= (error == null) ? 0 : error.hashCode();
        return h;
    }

    @Override
    public Attendees.ViewState.Builder toBuilder() {
        return new Builder(this);
    }

    public static class Builder extends Attendees.ViewState.Builder {
        /**
         * Boxed and reference fields start null so build() can tell which required ones were never
         * set.
         */
        private Boolean hasData;
        private Boolean loading;
        private Boolean loadingMore;
        private Long lastFailedRequest;
        private Attendees.Selection selection;
        /**
         * error has no check in build(), so a Builder that never sets it yields a state with a
         * null error.
         */
        private Throwable error;
        public Builder() {
        }

        /**
         * Reads every field from the source, including a possibly null error, so for a state of
         * this class toBuilder().build() gives an equal state.
         */
        private Builder(Attendees.ViewState source) {
            this.hasData = source.hasData();
            this.loading = source.loading();
            this.loadingMore = source.loadingMore();
            this.lastFailedRequest = source.lastFailedRequest();
            this.selection = source.selection();
            this.error = source.error();
        }

        @Override
        public Attendees.ViewState.Builder hasData(boolean hasData) {
            this.hasData = hasData;
            return this;
        }

        @Override
        public Attendees.ViewState.Builder loading(boolean loading) {
            this.loading = loading;
            return this;
        }

        @Override
        public Attendees.ViewState.Builder loadingMore(boolean loadingMore) {
            this.loadingMore = loadingMore;
            return this;
        }

        @Override
        public Attendees.ViewState.Builder lastFailedRequest(long lastFailedRequest) {
            this.lastFailedRequest = lastFailedRequest;
            return this;
        }

        @Override
        public Attendees.ViewState.Builder selection(Attendees.Selection selection) {
            // Rejects null at the setter so the fault surfaces at the call site rather than at
            // build().
            if (selection == null) {
                throw new NullPointerException("Null selection");
            }
            this.selection = selection;
            return this;
        }

        @Override
        public Attendees.ViewState.Builder error(Throwable error) {
            this.error = error;
            return this;
        }

        @Override
        public Attendees.ViewState build() {
            // Five properties are required; each null one adds its name through concatStrings, so
            // a fresh Builder given only selection reports hasData, loading, loadingMore and
            // lastFailedRequest together in one IllegalStateException.
            String missing = "";
            if (this.hasData == null) {
                missing = CommonHelpers.concatStrings(missing, " hasData");
            }
            if (this.loading == null) {
                missing = CommonHelpers.concatStrings(missing, " loading");
            }
            if (this.loadingMore == null) {
                missing = CommonHelpers.concatStrings(missing, " loadingMore");
            }
            if (this.lastFailedRequest == null) {
                missing = CommonHelpers.concatStrings(missing, " lastFailedRequest");
            }
            if (this.selection == null) {
                missing = CommonHelpers.concatStrings(missing, " selection");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(CommonHelpers.concatStrings("Missing required properties:",missing));
            }
            // Unboxes the checked wrappers into the primitive constructor parameters; the
            // constructor checks selection once more.
            return new AutoValue_Attendees_ViewState(
                    this.hasData,
                    this.loading,
                    this.loadingMore,
                    this.lastFailedRequest,
                    this.selection,
                    this.error);
        }
    }

}
