/*
 * Fills UpdateProfileFragment's two @Inject fields. injectMembers takes one value from each
 * provider per call, the presenter first and then the colors cursor, and assigns them straight to
 * the public fields. create builds the injector from the two providers, and each static inject
 * method sets one field for callers that already hold the value.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateProfileFragment_MembersInjector implements MembersInjector<UpdateProfileFragment> {
  private final Provider<ProfileEditingPresenter> profileEditingPresenterProvider;

  /**
   * The cursor is typed on AppearanceSettings.Colors, matching the fragment field that the toolbar
   * reads its background and text colors from.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public UpdateProfileFragment_MembersInjector(
      Provider<ProfileEditingPresenter> profileEditingPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.profileEditingPresenterProvider = profileEditingPresenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<UpdateProfileFragment> create(
      Provider<ProfileEditingPresenter> profileEditingPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new UpdateProfileFragment_MembersInjector(profileEditingPresenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(UpdateProfileFragment instance) {
    injectProfileEditingPresenter(instance, profileEditingPresenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  public static void injectProfileEditingPresenter(UpdateProfileFragment instance,
      ProfileEditingPresenter profileEditingPresenter) {
    instance.profileEditingPresenter = profileEditingPresenter;
  }

  public static void injectColorsCursor(UpdateProfileFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
