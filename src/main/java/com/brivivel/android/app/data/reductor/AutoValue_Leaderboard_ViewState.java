/*
 * Immutable leaderboard view state that holds a loading flag, an optional Throwable error and an
 * initialized flag. Builder collects the values, and build() requires only the two booleans, so
 * error may remain null. toBuilder() copies a state into a builder so a single flag can be
 * changed. equals and hashCode allow for a null error.
 */
package com.brivivel.android.app.data.reductor;

public final class AutoValue_Leaderboard_ViewState extends Leaderboard.ViewState {

  private final boolean isLoading;
  private final Throwable error;
  private final boolean isInitialized;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Leaderboard.ViewState) {
      Leaderboard.ViewState that = (Leaderboard.ViewState) o;
      // Throwable does not override equals, so two states compare their errors by identity; a null
      // error only matches another null error.
      return (this.isLoading == that.isLoading())
           && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
           && (this.isInitialized == that.isInitialized());
    }
    return false;
  }

  @Override
  public Throwable error() {
    return error;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.isLoading ? 1231 : 1237;
    h *= 1000003;
    // A null error adds 0, which keeps the hash defined when there is no error.
    h ^= (error == null) ? 0 : this.error.hashCode();
    h *= 1000003;
    h ^= this.isInitialized ? 1231 : 1237;
    return h;
  }

  @Override
  public boolean isInitialized() {
    return isInitialized;
  }

  @Override
  public boolean isLoading() {
    return isLoading;
  }

  @Override
  public Leaderboard.ViewState.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "ViewState{"
         + "isLoading=" + isLoading + ", "
         + "error=" + error + ", "
         + "isInitialized=" + isInitialized
        + "}";
  }

  private AutoValue_Leaderboard_ViewState(
      boolean isLoading,
      Throwable error,
      boolean isInitialized) {
    this.isLoading = isLoading;
    this.error = error;
    this.isInitialized = isInitialized;
  }

  /**
   * The two flags are boxed so that build() can tell an unset flag from false; error has no such
   * check and defaults to null.
   */
  public static final class Builder extends Leaderboard.ViewState.Builder {
    private Boolean isLoading;
    private Throwable error;
    private Boolean isInitialized;
    public Builder() {
    }
    private Builder(Leaderboard.ViewState source) {
      this.isLoading = source.isLoading();
      this.error = source.error();
      this.isInitialized = source.isInitialized();
    }
    @Override
    public Leaderboard.ViewState.Builder isLoading(boolean isLoading) {
      this.isLoading = isLoading;
      return this;
    }
    @Override
    public Leaderboard.ViewState.Builder error(Throwable error) {
      // Accepts null, which is how a caller clears an earlier error while copying state through
      // toBuilder().
      this.error = error;
      return this;
    }
    @Override
    public Leaderboard.ViewState.Builder isInitialized(boolean isInitialized) {
      this.isInitialized = isInitialized;
      return this;
    }
    @Override
    public Leaderboard.ViewState build() {
      // For example, a fresh builder with only isLoading(true) set fails with "Missing required
      // properties: isInitialized".
      String missing = "";
      if (this.isLoading == null) {
        missing += " isLoading";
      }
      if (this.isInitialized == null) {
        missing += " isInitialized";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Leaderboard_ViewState(
          this.isLoading,
          this.error,
          this.isInitialized);
    }
  }

}
