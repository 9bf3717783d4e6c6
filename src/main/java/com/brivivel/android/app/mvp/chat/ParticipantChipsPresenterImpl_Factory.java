/*
 * Supplies ParticipantChipsPresenterImpl objects through the javax.inject Provider interface. The
 * presenter takes no dependencies, so each route builds one with the no-argument constructor.
 */
package com.brivivel.android.app.mvp.chat;

import javax.inject.Provider;

public final class ParticipantChipsPresenterImpl_Factory implements Provider<ParticipantChipsPresenterImpl> {
  /**
   * The factory holds no state, so this one shared instance serves every caller of create().
   */
  private static final ParticipantChipsPresenterImpl_Factory INSTANCE = new ParticipantChipsPresenterImpl_Factory();

  @Override
  public ParticipantChipsPresenterImpl get() {
    return provideInstance();
  }

  public static ParticipantChipsPresenterImpl provideInstance() {
    return new ParticipantChipsPresenterImpl();
  }

  public static ParticipantChipsPresenterImpl_Factory create() {
    return INSTANCE;
  }

  public static ParticipantChipsPresenterImpl newParticipantChipsPresenterImpl() {
    return new ParticipantChipsPresenterImpl();
  }
}
