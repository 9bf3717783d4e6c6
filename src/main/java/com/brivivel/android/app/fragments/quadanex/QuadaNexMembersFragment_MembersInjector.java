/*
 * A Dagger MembersInjector for QuadaNexMembersFragment with one provider per field: an attendees
 * presenter, an actions presenter and a colors cursor. injectMembers draws a value from each
 * provider on every call, in the order presenter, actionsPresenter, colorsCursor. The three static
 * inject methods each set one field from a value passed in and leave the providers alone.
 */
package com.brivivel.android.app.fragments.quadanex;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.quadanex.QuadaNexActionsPresenter;
import com.brivivel.android.app.mvp.quadanex.QuadaNexAttendeesPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter, actions presenter and colors cursor fields of a QuadaNexMembersFragment from
 * the providers it was built with.
 */
public final class QuadaNexMembersFragment_MembersInjector implements MembersInjector<QuadaNexMembersFragment> {
  /**
   * The fragment's presenter field takes a QuadaNexAttendeesPresenter, and this provider feeds it.
   */
  private final Provider<QuadaNexAttendeesPresenter> presenterProvider;

  /**
   * Feeds actionsPresenter, which is a separate object from presenter.
   */
  private final Provider<QuadaNexActionsPresenter> actionsPresenterProvider;

  /**
   * Feeds colorsCursor, a Cursor over AppearanceSettings.Colors.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public QuadaNexMembersFragment_MembersInjector(
      Provider<QuadaNexAttendeesPresenter> presenterProvider,
      Provider<QuadaNexActionsPresenter> actionsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.presenterProvider = presenterProvider;
    this.actionsPresenterProvider = actionsPresenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  /**
   * Takes the providers in the constructor's order; the three provider types differ, so passing
   * them in the wrong order does not compile.
   */
  public static MembersInjector<QuadaNexMembersFragment> create(
      Provider<QuadaNexAttendeesPresenter> presenterProvider,
      Provider<QuadaNexActionsPresenter> actionsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new QuadaNexMembersFragment_MembersInjector(
        presenterProvider, actionsPresenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(QuadaNexMembersFragment instance) {
    // Fields are set in this order, so if a provider throws, the fields after it keep their
    // earlier values.
    instance.presenter = presenterProvider.get();
    instance.actionsPresenter = actionsPresenterProvider.get();
    instance.colorsCursor = colorsCursorProvider.get();
  }

  /**
   * Sets only presenter and leaves actionsPresenter and colorsCursor unchanged.
   */
  public static void injectPresenter(
      QuadaNexMembersFragment instance, QuadaNexAttendeesPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets only actionsPresenter and does not touch the providers.
   */
  public static void injectActionsPresenter(
      QuadaNexMembersFragment instance, QuadaNexActionsPresenter actionsPresenter) {
    instance.actionsPresenter = actionsPresenter;
  }

  /**
   * Sets only colorsCursor and leaves both presenters unchanged.
   */
  public static void injectColorsCursor(
      QuadaNexMembersFragment instance, Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
