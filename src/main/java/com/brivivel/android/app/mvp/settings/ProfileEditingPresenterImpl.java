/*
 * Drives the profile-editing screen: it loads the user's badge and hub settings, tracks the avatar
 * being chosen and uploaded, loads sorted tags and saves the edited badge. A BehaviorSubject holds
 * the current avatar path, which may be a local URI, an uploaded image URL, or an empty string
 * after a failed upload. attach forwards every subject value to the view, upload results feed the
 * subject, and save waits on it when the avatar has changed. The first badge received becomes the
 * baseline for change checks and avatar comparisons. attach must run before loadTags, save or
 * uploadAvatar, because it creates the disposables those methods add to.
 */
package com.brivivel.android.app.mvp.settings;

import android.net.Uri;
import android.text.TextUtils;

import app.settings.callbacks.AvatarUpdateErrorConsumer;
import app.settings.callbacks.BadgeAvatarConsumer;
import app.settings.callbacks.BadgeTagsSortFunction;
import app.settings.callbacks.ImageUrlPredicate;
import app.settings.callbacks.NameEmptyErrorConsumer;
import app.settings.callbacks.OptionalMapFunction;
import app.settings.callbacks.ProfileEditingErrorConsumer;
import app.settings.callbacks.ProfileEditingFailureConsumer;
import app.settings.callbacks.ProfileTagsConsumer;
import app.settings.callbacks.UserAvatarPathForwarder;
import app.settings.callbacks.UserDataErrorForwarder;
import app.settings.callbacks.UserDataSavedConsumer;
import app.settings.callbacks.UserInfoConsumer;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.StringUtil;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.ImageUploadResult;
import com.brivivel.android.app.utils.images.ImageUploader;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.internal.operators.single.SingleJust;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Objects;

public class ProfileEditingPresenterImpl extends BasePresenter<ProfileEditingPresenter.View> implements ProfileEditingPresenter {

    private final UserProfileProvider userProfileProvider;
    private final Cursor<AppSettings.State> appSettingsCursor;
    private final BadgeTagsReactiveDataset badgeTagsReactiveDataset;
    private final UserAttendeeProvider userAttendeeProvider;
    /**
     * Created once in the constructor, so a chosen avatar survives a detach and a later attach;
     * getValue() is null until the first value arrives.
     */
    private final BehaviorSubject<String> avatarObservable;
    private final ImageUploader imageUploader;
    private final RpcApi rpcApi;

    /**
     * Both disposables are replaced on every attach and added to the detach container, so work
     * started here ends when the view detaches.
     */
    private CompositeDisposable innerSubscription;
    /**
     * Set only by the first badge received and never reset, so later profile updates do not move
     * the baseline.
     */
    private BadgeAttributes initialBadgeAttributes;
    private SerialDisposable avatarUploadSubscription;

    public ProfileEditingPresenterImpl(RpcApi rpcApi,
                                       Cursor<AppSettings.State> appSettingsCursor,
                                       UserProfileProvider userProfileProvider,
                                       BadgeTagsReactiveDataset badgeTagsReactiveDataset,
                                       UserAttendeeProvider userAttendeeProvider,
                                       ImageUploader imageUploader) {
        this.rpcApi = rpcApi;
        this.imageUploader = imageUploader;
        this.appSettingsCursor = appSettingsCursor;
        this.userProfileProvider = userProfileProvider;
        this.badgeTagsReactiveDataset = badgeTagsReactiveDataset;
        this.userAttendeeProvider = userAttendeeProvider;
        this.avatarObservable = BehaviorSubject.create();
    }

    @Override
    public boolean isUserDataChanged(BadgeAttributes newData) {
        // If no badge has arrived yet, the baseline is null and equals(null) is false, so any data
        // counts as changed.
        return !newData.equals(initialBadgeAttributes);
    }

    @Override
    public void loadTags() {
        final Observable observable = badgeTagsReactiveDataset.update()
                .map(BadgeTagsSortFunction.INSTANCE);

        innerSubscription.add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ProfileTagsConsumer(this),
                        new ProfileEditingFailureConsumer(this)
                ));
    }

    @Override
    public void save(BadgeAttributes badge) {
        // A name made only of spaces counts as empty: the view gets the name error and nothing is
        // uploaded or sent.
        if (TextUtils.isEmpty(badge.firstName().trim())) {
            withView(NameEmptyErrorConsumer.instance);
            return;
        }

        // Starts the upload first, so the avatar stream below can wait for its result instead of
        // saving a local URI.
        uploadAvatarIfNecessary(badge.icon());

        innerSubscription.add(createAvatarUrlObservable(badge.icon())
                .flatMap(url -> {
                    BadgeAttributes attributes = badge;
                    // Example: badge.icon() is a local URI and the upload yields a different URL,
                    // so the badge is rebuilt with that URL; an unchanged URL sends the badge as
                    // it is.
                    if (!TextUtils.equals(url, badge.icon())) {
                        attributes = badge.toBuilder().icon(url).build();
                    }

                    return rpcApi.profileSave(attributes)
                            .doOnSuccess(ignored -> {
                                userAttendeeProvider.reload();
                                userProfileProvider.reload();
                            });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new UserDataSavedConsumer(this),
                        new ProfileEditingErrorConsumer(this)
                ));
    }

    @Override
    public void uploadAvatar(Uri uri, boolean fromCamera) {
        // A camera shot always replaces the avatar. A picked image is taken only when no avatar is
        // held; a missing value and the empty string left by a failed upload both count as none.
        if (fromCamera || TextUtils.isEmpty(avatarObservable.getValue())) {
            String url = uri.toString();
            avatarObservable.onNext(StringUtil.emptyIfNull(url));
            if (!TextUtils.isEmpty(url)) {
                uploadImage(uri);
            }
        }
    }

    /**
     *
     * @param url avatar URL, either a local URI or an uploaded image URL
     * @return the given URL, or the first avatar URL accepted by {@link ImageUrlPredicate} while an upload is pending
     */
    private Single<String> createAvatarUrlObservable(String url) {
        // When the avatar differs from the baseline, the save waits for the first subject value
        // that ImageUrlPredicate accepts. That may be the current value, since a BehaviorSubject
        // replays it.
        if (isAvatarChangedAndUploading(url)) {
            return avatarObservable
                    .filter(ImageUrlPredicate.INSTANCE)
                    .firstOrError();
        } else {
            // Reached for an empty url or one equal to the baseline icon; the value is emitted at
            // once without waiting on an upload.
            Objects.requireNonNull(url, "item is null");
            return new SingleJust<>(url);
        }
    }

    private boolean isAvatarChangedAndUploading(String url) {
        // Example: baseline icon "a" with url "a" gives false; url "b", or an empty baseline icon,
        // gives true; an empty url always gives false.
        return !Utils.isEmpty(url) &&
                (initialBadgeAttributes == null ||
                        Utils.isEmpty(initialBadgeAttributes.icon()) ||
                        !TextUtils.equals(url, initialBadgeAttributes.icon()));
    }

    private void onBadgeReceived(BadgeAttributes attributes) {
        if (initialBadgeAttributes == null) {
            initialBadgeAttributes = attributes;
        }


        // the avatar subject already holds a value (not empty, completed or failed)
        if (avatarObservable.hasValue()) {
            // A held avatar that is non-empty, differs from the badge icon and is not yet an
            // uploaded URL is uploaded now.
            final String url = avatarObservable.getValue();
            if (!TextUtils.isEmpty(url) &&
                    !url.equals(attributes.icon()) &&
                    !ImageUploader.isUploadedImageUrl(url)) {
                uploadImage(Uri.parse(url));
            }
        } else if (!TextUtils.isEmpty(attributes.icon())) {
            withView(new BadgeAvatarConsumer(attributes));
        }
    }

    private void uploadAvatarIfNecessary(String url) {
        // Uploads only a non-empty local path, and only when no avatar is held, so an image
        // already chosen through uploadAvatar is not uploaded twice.
        if (!TextUtils.isEmpty(url) &&
                !ImageUploader.isUploadedImageUrl(url) &&
                TextUtils.isEmpty(avatarObservable.getValue())) {
            uploadImage(Uri.parse(url));
        }
    }

    private void uploadImage(Uri uri) {
        // set() disposes any upload still running, so only the latest image can publish a URL.
        avatarUploadSubscription.set(
                imageUploader.upload(uri)
                        .map(ImageUploadResult::getUploadedImageUrl)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(avatarObservable::onNext, throwable -> {
                            // Publishing an empty string clears the held avatar, which lets
                            // uploadAvatar accept a newly picked image.
                            avatarObservable.onNext("");
                            withView(new AvatarUpdateErrorConsumer(throwable));
                        })
        );
    }

    @Override
    public void attach(View view, CompositeDisposable detachSubscription) {
        innerSubscription = new CompositeDisposable();
        avatarUploadSubscription = new SerialDisposable();

        detachSubscription.add(innerSubscription);
        detachSubscription.add(avatarUploadSubscription);

        // Hub settings are read once here and reused for every later profile update until the next
        // attach.
        final HubSettings hubSettings = appSettingsCursor.getState().settings();

        innerSubscription.add(avatarObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserAvatarPathForwarder(this))
        );

        innerSubscription.add(userProfileProvider
                .profileUpdates()
                .map(OptionalMapFunction.instance)
                .compose(RxUtils.filterOptionalPresent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userAttendee -> {
                            // The baseline and any pending upload are handled before the view
                            // receives the badge.
                            onBadgeReceived(userAttendee);
                            withView(new UserInfoConsumer(userAttendee, hubSettings));
                        },
                        new UserDataErrorForwarder(this))
        );
    }
}
