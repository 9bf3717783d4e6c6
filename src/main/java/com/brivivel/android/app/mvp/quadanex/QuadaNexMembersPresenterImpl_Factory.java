/*
 * Wires QuadaNexMembersPresenterImpl to a QuadaNexProvider and a UserAttendeeProvider. get() hands
 * both providers to provideInstance, which resolves the QuadaNex provider and then the attendee
 * provider and passes them by position to the constructor. create() builds the factory from the
 * providers, while newQuadaNexMembersPresenterImpl() skips them for callers holding resolved
 * values.
 */
package com.brivivel.android.app.mvp.quadanex;

import com.brivivel.android.app.providers.datasets.QuadaNexProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;

import javax.inject.Provider;

/**
 * Provider for QuadaNexMembersPresenterImpl. No instance is cached, so every get() gives a new
 * presenter.
 */
public final class QuadaNexMembersPresenterImpl_Factory implements Provider<QuadaNexMembersPresenterImpl> {
  private final Provider<QuadaNexProvider> quadaNexProvider;

  /**
   * Supplies the UserAttendeeProvider passed as the second constructor argument.
   */
  private final Provider<UserAttendeeProvider> attendeeProvider;

  public QuadaNexMembersPresenterImpl_Factory(
      Provider<QuadaNexProvider> quadaNexProvider,
      Provider<UserAttendeeProvider> attendeeProvider) {
    this.quadaNexProvider = quadaNexProvider;
    this.attendeeProvider = attendeeProvider;
  }

  @Override
  public QuadaNexMembersPresenterImpl get() {
    return provideInstance(quadaNexProvider, attendeeProvider);
  }

  public static QuadaNexMembersPresenterImpl_Factory create(
      Provider<QuadaNexProvider> quadaNexProvider,
      Provider<UserAttendeeProvider> attendeeProvider) {
    return new QuadaNexMembersPresenterImpl_Factory(quadaNexProvider, attendeeProvider);
  }

  public static QuadaNexMembersPresenterImpl newQuadaNexMembersPresenterImpl(
      QuadaNexProvider quadaNexProvider, UserAttendeeProvider attendeeProvider) {
    return new QuadaNexMembersPresenterImpl(quadaNexProvider, attendeeProvider);
  }

  public static QuadaNexMembersPresenterImpl provideInstance(
      Provider<QuadaNexProvider> quadaNexProvider,
      Provider<UserAttendeeProvider> attendeeProvider) {
    // Both providers are queried on each call, so the presenter sees whatever they return at that
    // moment.
    return new QuadaNexMembersPresenterImpl(quadaNexProvider.get(), attendeeProvider.get());
  }
}
