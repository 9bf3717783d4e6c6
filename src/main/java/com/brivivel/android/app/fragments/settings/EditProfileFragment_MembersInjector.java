/*
 * Fills the three @Inject fields of EditProfileFragment from Dagger providers. Each injectMembers
 * call asks every provider for a value and writes it straight into the fragment's public fields,
 * so those fields can't be private. Whether get() gives a shared or a new instance depends on how
 * each binding is scoped, not on this class. The static inject methods set a single field without
 * building an injector.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<ProfileEditingPresenter> profileEditingPresenterProvider;

  private final Provider<ProfileSocialNetworksPresenter> socialNetworksPresenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public EditProfileFragment_MembersInjector(
      Provider<ProfileEditingPresenter> profileEditingPresenterProvider,
      Provider<ProfileSocialNetworksPresenter> socialNetworksPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    this.profileEditingPresenterProvider = profileEditingPresenterProvider;
    this.socialNetworksPresenterProvider = socialNetworksPresenterProvider;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  /**
   * A static factory that returns the same injector as the constructor, holding the three
   * providers as given.
   */
  public static MembersInjector<EditProfileFragment> create(
      Provider<ProfileEditingPresenter> profileEditingPresenterProvider,
      Provider<ProfileSocialNetworksPresenter> socialNetworksPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new EditProfileFragment_MembersInjector(
        profileEditingPresenterProvider, socialNetworksPresenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // The fields are set in declaration order, presenters first and then the colors cursor; each
    // call runs its provider's get() once.
    injectProfileEditingPresenter(instance, profileEditingPresenterProvider.get());
    injectSocialNetworksPresenter(instance, socialNetworksPresenterProvider.get());
    injectColorsCursor(instance, colorsCursorProvider.get());
  }

  public static void injectProfileEditingPresenter(
      EditProfileFragment instance,
      ProfileEditingPresenter profileEditingPresenter) {
    instance.profileEditingPresenter = profileEditingPresenter;
  }

  public static void injectSocialNetworksPresenter(
      EditProfileFragment instance,
      ProfileSocialNetworksPresenter socialNetworksPresenter) {
    instance.socialNetworksPresenter = socialNetworksPresenter;
  }

  public static void injectColorsCursor(
      EditProfileFragment instance,
      Cursor<AppearanceSettings.Colors> colorsCursor) {
    instance.colorsCursor = colorsCursor;
  }
}
