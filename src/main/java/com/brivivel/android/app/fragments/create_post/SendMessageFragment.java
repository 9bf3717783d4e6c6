/*
 * Composes a new timeline post with an optional photo, hashtags taken from hub settings and
 * optional cross-posting to Twitter and LinkedIn. CreatePostPresenter is attached between onStart
 * and onStop and drives image precaching, network connection and checkbox state through the View
 * callbacks. The photo preview is a Picasso load whose target is the fragment itself. The Post
 * action goes through a network check and a login step to doSend, which either posts text at once
 * or first builds a photo attachment off the main thread, then hands everything to
 * LocalTimelineManager and closes the screen.
 */
package com.brivivel.android.app.fragments.create_post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import app.chat.post.text.BitmapDimensionsFunction;
import app.chat.post.text.FocusOnLoadConsumer;
import app.chat.post.text.LoadPhotoCallable;
import app.chat.post.text.PhotoAttachmentFunction;
import app.chat.post.text.SendMessageClick;
import app.chat.post.text.UnknownDimensionsFunction;
import com.squareup.picasso.MemoryPolicy;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.mvp.post.CreatePostPresenter;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SocialAuthParams;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SendMessageFragment extends BasePostFragment
        implements
        CreatePostPresenter.View {


    public static final int defaultFlags = 0;

    /**
     * Request code for the social connect screen; onActivityResult matches it to check the box of
     * the newly connected network.
     */
    private static final int REQUEST_CODE_SOCIAL_AUTH = 13;

    @BindDrawable(R.drawable.ic_add_photo)
    public Drawable addPhotoPlaceholder;

    @BindDimen(R.dimen.icon_extra_large_size)
    public int minImageSize;

    @Inject
    public RpcApi rpcApi;

    @Inject
    public CreatePostPresenter createPostPresenter;

    @Inject
    public LocalTimelineManager mLocalTimelineManager;

    @Inject
    public ObjectMapper mObjectMapper;

    @Inject
    public AppSettingsProvider appSettingsProvider;

    @Inject
    public FlowUtils mFlowUtils;

    /**
     * Stops hashtags from being appended on every hub settings emission. The flag lives on the
     * fragment, so a new view for the same fragment instance does not get them again.
     */
    private boolean mHashTagsAdded = false;

    public static SendMessageFragment newInstance(Uri photoUri) {
        Bundle args = new Bundle();
        args.putParcelable("SendMessageFragment.PARAM_PHOTO_URI", photoUri);
        SendMessageFragment f = new SendMessageFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Closes the screen, refreshes the activity's menu, and hides the keyboard using the editor's
     * window token.
     */
    private void onMessageSentComplete() {
        closeFragment();
        getBaseActivity().supportInvalidateOptionsMenu();

        InputMethodManager imm = (InputMethodManager) getBaseActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private void onSendFailed() {
        // Setting sendEnabled back lets the user tap Post again after the alert.
        sendEnabled = true;
        Utils.showAlert(getContext(), getString(R.string.sorry_image_loadin_error));
    }

    private void setSocialNetworksVisibility(HubSettings hubSettings) {
        // A network whose sharing the hub turns off is removed from the layout; getCrossPostMap
        // still reads that checkbox's checked state.
        twitterCheckbox.setVisibility(hubSettings.twitterSharing ? View.VISIBLE : View.GONE);
        linkedinCheckbox.setVisibility(hubSettings.linkedinSharing ? View.VISIBLE : View.GONE);
    }

    private void updateImageState() {
        // Keeps checkbox visibility in step with hub settings until the view is destroyed.
        unsubscribeOnDestroyView(
                appSettingsProvider.hubSettingsUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setSocialNetworksVisibility));

        Uri urlImage;

        // When no image is attached the Uri is null, and Picasso then only shows the placeholder,
        // through onPrepareLoad, which also hides the delete button.
        if (isImageAttached()) {
            urlImage = mPhotoUri;
        } else {
            urlImage = null;
        }

        // Same centring as the edit screen; with a 120 px icon and a 96 px box, ratio is capped at
        // 1 and the inset is 0.
        float ratio = Math.min(1f, (float) addPhotoPlaceholder.getIntrinsicWidth() / (float) minImageSize);

        RequestCreator creator = PicassoProvider.get().load(urlImage);
        creator.placeholder(new InsetDrawable(addPhotoPlaceholder, (int) ((1f - ratio) * minImageSize) / 2));
        creator.resize(minImageSize, minImageSize);
        creator.centerCrop();
        // Skips both reading and writing Picasso's memory cache, so each call decodes the image
        // again.
        creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        creator.into(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getBaseActivity().setupTitle(this);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unsubscribeOnDestroyView(
                appSettingsProvider.hubSettingsUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(settings -> {
                            // With hashtags ["news", "#fun", ""], the builder gets " #news #fun":
                            // a bare tag gets " #", a tag that already has '#' gets only a space,
                            // and empty tags are skipped.
                            if (!mHashTagsAdded) {
                                List<String> hashtags = settings.hashtags;
                                StringBuilder sb = new StringBuilder();
                                for (String tag : hashtags) {
                                    if (!TextUtils.isEmpty(tag)) {
                                        sb.append(tag.startsWith("#") ? ' ' : " #").append(tag);
                                    }
                                }
                                mEditText.append(sb.toString());
                                // Moves the cursor back to the start, so typing goes in front of
                                // the appended hashtags.
                                mEditText.setSelection(0);
                                mHashTagsAdded = true;
                            }

                            setSocialNetworksVisibility(settings);
                        }));

        // Loads the photo or the placeholder after the settings subscription is in place.
        updateImageState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter to precache the attached photo on every resume; progress and failure
        // come back through onImagePrecaching and onImagePrecachingFailed.
        if (isImageAttached()) {
            createPostPresenter.precacheImage(mPhotoUri);
        }
        // FocusOnLoadConsumer runs on the main thread 200 ms after each resume, and the timer is
        // disposed if the view goes first.
        unsubscribeOnDestroyView(
                Observable.timer(200L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FocusOnLoadConsumer(this)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching in onStart and detaching in onStop means presenter callbacks only reach a
        // started fragment.
        createPostPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        createPostPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The Picasso request targets this fragment, so it is cancelled before the views it
        // updates are torn down.
        PicassoProvider.get().cancelRequest(this);
        super.onDestroyView();
    }

    @Override
    public void onInternalImageReceived(Uri uri) {
        // Reloads only for a different Uri; a repeat of the current one keeps the existing
        // preview. The uri argument must not be null.
        if (!uri.equals(mPhotoUri)) {
            mPhotoUri = uri;
            updateImageState();
        }
    }

    @Override
    public void onConnectNetwork(SocialNetwork socialNetwork) {
        // Opens the social connect screen for a result under REQUEST_CODE_SOCIAL_AUTH.
        contentSwitcher()
                .switchContentForResult(ContentTypes.SOCIAL_CONNECT,
                                        new SocialAuthParams(socialNetwork), REQUEST_CODE_SOCIAL_AUTH);
    }

    @Override
    public void onCrossPostingEnabled(SocialNetwork network, boolean value) {
        // Networks other than these two are ignored. setChecked fires the checked-change binding
        // when the state changes, so checking a box here also calls enableCrossPosting.
        switch (network) {
            case twitter:
                twitterCheckbox.setChecked(value);
                break;
            case linkedin:
                linkedinCheckbox.setChecked(value);
                break;
        }
    }

    @Override
    public void onImagePrecaching(boolean run) {
        if (run) {
            // The preview is hidden but keeps its space while the progress indicator runs.
            mPhotoImageView.setVisibility(View.INVISIBLE);
            imageProgress.show();
        } else {
            imageProgress.hide();
            mPhotoImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onImagePrecachingFailed(Throwable throwable) {
        Utils.showAlert(getContext(), getString(R.string.sorry_image_loadin_error));
    }

    @OnClick(R.id.delete_image)
    public void onDeleteImageClick() {
        // The presenter is told about the old Uri before it is replaced and the preview is
        // reloaded.
        createPostPresenter.removePrecachedImage(mPhotoUri);
        mPhotoUri = Uri.parse("");
        updateImageState();
    }

    @OnCheckedChanged(R.id.linked_in_checkbox)
    public void linkedinCrossPostEnabled(CheckBox checkBox, boolean value) {
        // Only checking the box acts; unchecking just changes the state that getCrossPostMap reads
        // when sending.
        if (value) createPostPresenter.enableCrossPosting(SocialNetwork.linkedin);
    }

    @OnCheckedChanged(R.id.twitter_checkbox)
    public void twitterCrossPostEnabled(CheckBox checkBox, boolean value) {
        if (value) createPostPresenter.enableCrossPosting(SocialNetwork.twitter);
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        mPhotoImageView.setImageBitmap(bitmap);
        // The delete button appears once a load finishes, whether it succeeded or failed.
        deleteImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        deleteImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        mPhotoImageView.setImageDrawable(placeHolderDrawable);
        deleteImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SOCIAL_AUTH:
                if (resultCode == Activity.RESULT_OK) {
                    // The connected network arrives as a serializable extra; any other result code
                    // leaves the boxes unchanged.
                    onCrossPostingEnabled( // automatically switch on cross post
                        (SocialNetwork) data.getSerializableExtra("connected_social_network"),
                        true
                    );
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private Map<String, Boolean> getCrossPostMap() {
        Map<String, Boolean> map = new HashMap<>();
        // Keys are the enum names "linkedin" and "twitter", and the values are the checkbox states
        // at the moment of sending.
        map.put(SocialNetwork.linkedin.name(), linkedinCheckbox.isChecked());
        map.put(SocialNetwork.twitter.name(), twitterCheckbox.isChecked());
        return map;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menuItem = menu.findItem(R.id.save_post);
        TextView v = ((TextView) menuItem.getActionView());
        // The same menu item as the edit screen, relabelled Post and wired to SendMessageClick.
        v.setText(R.string.post);
        v.setTextColor(colorsCursor.getState().foreground());
        v.setOnClickListener(new SendMessageClick(this));
    }

    public void sendMessage() {
        // The network is checked first, and only then does loginedAction receive doSend; its
        // subscription is disposed along with the view.
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.no_internet_connection));
        } else {
            unsubscribeOnDestroyView(
                mFlowUtils.loginedAction(this::doSend, getBaseActivity()));
        }
    }

    public void doSend() {
        final Editable text = mEditText.getText();
        final String textString = text.toString();
        // Unlike the edit screen there is no trim, so whitespace-only text counts as content here.
        if (!isImageAttached() && TextUtils.isEmpty(textString)) {
            Toast.makeText(getActivity(), getString(R.string.message_is_empty), Toast.LENGTH_SHORT).show();
        } else if (sendEnabled) {
            // Cleared before any async work so that repeated taps do nothing; onSendFailed sets it
            // back.
            sendEnabled = false;
            List<Attachment> attachments =
                    new ArrayList<>(MentionsHelper.findMentions(text));

            if (isImageAttached()) {
                // The photo is loaded and measured on the computation thread. A failure in loading
                // or measuring becomes unknown dimensions instead of an error, while a failure in
                // building the attachment reaches onSendFailed.
                unsubscribeOnDestroyView(
                        Single.fromCallable(new LoadPhotoCallable(this))
                                .map(BitmapDimensionsFunction.instance)
                                .onErrorReturn(UnknownDimensionsFunction.instance)
                                .map(new PhotoAttachmentFunction(this))
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(attachment -> {
                                    // Runs on the main thread; the photo attachment goes after the
                                    // mention attachments.
                                    attachments.add((Attachment) attachment);
                                    mLocalTimelineManager.createPhoto(textString, attachments, getCrossPostMap());
                                    // The screen closes on success. After an error, the user is
                                    // told and the screen stays open so sending can be retried.
                                    onMessageSentComplete();
                                }, t -> onSendFailed())
                );
            } else {
                // A text-only post is handed off and the screen closes at once, with no async
                // step.
                mLocalTimelineManager.createPost(textString, attachments, getCrossPostMap());
                onMessageSentComplete();
            }

        }
    }


}
