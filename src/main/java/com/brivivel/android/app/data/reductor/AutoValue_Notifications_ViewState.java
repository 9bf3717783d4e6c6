/*
 * Immutable notifications view state made of a loading flag, the time of the last failed request
 * stored as a long, and an optional Throwable error. Builder requires loading and
 * lastFailedRequest but leaves error optional. toBuilder() copies a state into a builder so one
 * field can be changed. Equality compares all three fields, and the error is matched by identity
 * because Throwable does not override equals.
 */
package com.brivivel.android.app.data.reductor;

public final class AutoValue_Notifications_ViewState extends Notifications.ViewState {

  private final boolean loading;
  private final long lastFailedRequest;
  private final Throwable error;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Notifications.ViewState) {
      Notifications.ViewState that = (Notifications.ViewState) o;
      // The long values are compared with ==, so they must match exactly.
      return (this.loading == that.loading())
           && (this.lastFailedRequest == that.lastFailedRequest())
           && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()));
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
    h ^= this.loading ? 1231 : 1237;
    h *= 1000003;
    // Folds the 64-bit value into an int by XORing its high and low halves, which is the same
    // result as Long.hashCode. For example, 5 has a high half of 0 and gives 5.
    h ^= (int) ((this.lastFailedRequest >>> 32) ^ this.lastFailedRequest);
    h *= 1000003;
    // A null error contributes 0 and keeps the hash consistent with the null-aware check in
    // equals.
    h ^= (error == null) ? 0 : this.error.hashCode();
    return h;
  }

  @Override
  public long lastFailedRequest() {
    return lastFailedRequest;
  }

  @Override
  public boolean loading() {
    return loading;
  }

  @Override
  public Notifications.ViewState.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "ViewState{"
         + "loading=" + loading + ", "
         + "lastFailedRequest=" + lastFailedRequest + ", "
         + "error=" + error
        + "}";
  }

  private AutoValue_Notifications_ViewState(
      boolean loading,
      long lastFailedRequest,
      Throwable error) {
    this.loading = loading;
    this.lastFailedRequest = lastFailedRequest;
    this.error = error;
  }

  public static final class Builder extends Notifications.ViewState.Builder {
    private Boolean loading;
    /**
     * Boxed so that build() can report a lastFailedRequest that was never set, rather than quietly
     * accepting 0.
     */
    private Long lastFailedRequest;
    private Throwable error;
    public Builder() {
    }
    private Builder(Notifications.ViewState source) {
      this.loading = source.loading();
      this.lastFailedRequest = source.lastFailedRequest();
      this.error = source.error();
    }
    @Override
    public Notifications.ViewState.Builder loading(boolean loading) {
      this.loading = loading;
      return this;
    }
    @Override
    public Notifications.ViewState.Builder lastFailedRequest(long lastFailedRequest) {
      this.lastFailedRequest = lastFailedRequest;
      return this;
    }
    @Override
    public Notifications.ViewState.Builder error(Throwable error) {
      // Null is accepted, which lets a caller clear the error while keeping the other fields.
      this.error = error;
      return this;
    }
    @Override
    public Notifications.ViewState build() {
      // Only loading and lastFailedRequest are checked; for example, a builder given just
      // loading(false) fails with "Missing required properties: lastFailedRequest".
      String missing = "";
      if (this.loading == null) {
        missing += " loading";
      }
      if (this.lastFailedRequest == null) {
        missing += " lastFailedRequest";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Notifications_ViewState(
          this.loading,
          this.lastFailedRequest,
          this.error);
    }
  }

}
