/*
 * Final value type for the attendee list's view state; withLoading builds a new instance instead
 * of changing this one.
 */
package com.brivivel.android.app.data.reductor;

/**
 * The final ViewState class: adds the wither to the generated $AutoValue_ base.
 */
final class AutoValue_Attendees_ViewState extends $AutoValue_Attendees_ViewState {

  AutoValue_Attendees_ViewState(boolean hasData, boolean loading, boolean loadingMore, long lastFailedRequest,
      Attendees.Selection selection, Throwable error) {
    super(hasData, loading, loadingMore, lastFailedRequest, selection, error);
  }

  @Override
  public Attendees.ViewState withLoading(boolean loading) {
    // Every other field is copied from its accessor in constructor order, so only loading differs
    // from this state.
    return new AutoValue_Attendees_ViewState(hasData(), loading, loadingMore(), lastFailedRequest(), selection(),
        error());
  }
}
