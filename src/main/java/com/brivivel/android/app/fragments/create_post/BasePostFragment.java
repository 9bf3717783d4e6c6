/*
 * Base screen for composing a post with text, mentions and an optional photo, and it always opens
 * in modal mode. The photo URI is read in onCreate from the arguments or from saved state,
 * replaced by a camera result in onActivityResult, and written back in onSaveInstanceState.
 * Tapping the image previews it when one is attached and opens the camera otherwise. Editing a
 * mention is a round trip: a cursor move onto an attendee span opens MentionsFragment with this
 * fragment as target, and its result is parked in mUpdateBundle. On the next onViewCreated, a
 * runnable given to the edit text applies that result and reinstalls the selection listener.
 * Subclasses supply the Picasso Target callbacks.
 */
package com.brivivel.android.app.fragments.create_post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.post.text.CharLeftUpdater;
import app.chat.post.text.MentionTextWatcher;
import app.chat.post.text.ViewPostCompletable;
import app.ui.navigation.options.TransitionPresets;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.ImagePreviewParams;
import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionsKt;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.PhotoUtils;
import com.brivivel.android.app.widget.BrivivelEditText;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.yheriatovych.reductor.Cursor;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Completable;

public abstract class BasePostFragment extends BaseAppFragment
        implements AppStageInjectable, Target {

    /**
     * Request code under which MentionsFragment is registered as target; onActivityResult matches
     * on it to read a mention result.
     */
    private static final int REQUEST_ADD_MENTION = 1;

    /**
     * The same key is used in the fragment arguments and in saved state, so onCreate reads the URI
     * from whichever bundle applies.
     */
    public static final String PARAM_PHOTO_URI = "SendMessageFragment.PARAM_PHOTO_URI";
    /**
     * Keys of mUpdateBundle, which carries a mention result from onActivityResult to the runnable
     * started in onViewCreated.
     */
    private static final String KEY_UPDATE_BUNDLE_ATTENDEE_ID = "UpdateBundle.KEY_UPDATE_BUNDLE_ATTENDEE_ID";
    private static final String KEY_UPDATE_BUNDLE_TEXT = "UpdateBundle.KEY_UPDATE_BUNDLE_TEXT";
    private static final String KEY_UPDATE_BUNDLE_IS_MENTION = "UpdateBundle.KEY_UPDATE_BUNDLE_IS_MENTION";
    private static final String KEY_UPDATE_BUNDLE_IS_EDITED = "UpdateBundle.KEY_UPDATE_BUNDLE_IS_EDITED";

    @BindView(R.id.new_photo_image_view) public ImageView mPhotoImageView;
    @BindView(R.id.message_edit_text) public BrivivelEditText mEditText;
    @BindView(R.id.chars_left_text_view) public TextView mCharLeftTextView;
    @BindView(R.id.progress_wheel) public MaterialProgressView imageProgress;
    @BindView(R.id.delete_image) public View deleteImage;
    @BindView(R.id.linked_in_checkbox) public CheckBox linkedinCheckbox;
    @BindView(R.id.twitter_checkbox) public CheckBox twitterCheckbox;

    @BindInt(R.integer.max_message_length) public int MAX_SYMBOLS_COUNT;

    /**
     * Photo attached to the post; isImageAttached treats null and an empty string form alike as no
     * image.
     */
    public Uri mPhotoUri;
    /**
     * True while a mentions screen is being opened. It stops the selection listener from opening a
     * second one and keeps the keyboard up on pause. onViewCreated resets it.
     */
    private boolean mIsOpeningMentionsFragment = false;
    /**
     * Pending mention result. It is non-null only between onActivityResult and the runnable that
     * applies it and then clears it.
     */
    private Bundle mUpdateBundle;
    /**
     * Read by onPrepareOptionsMenu to set the save item's enabled state and opacity.
     */
    public boolean sendEnabled = true;

    public Cursor<AppearanceSettings.Colors> colorsCursor;

    /**
     * Lets code that holds only a fragment reference set the private flag.
     */
    public static void setIsOpeningMentionsFragment(BasePostFragment fragment, boolean opening) {
        fragment.mIsOpeningMentionsFragment = opening;
    }

    /**
     * Builds a Completable from a ViewPostCompletable over the view and runnable. Nothing happens
     * until it is subscribed, which onViewCreated does at once.
     */
    public static Completable postToView(View v, Runnable runnable) {
        return Completable.create(new ViewPostCompletable(v, runnable));
    }

    @OnClick(R.id.new_photo_image_view) public void onImageClick() {
        final SwitcherParams switcherParams;
        // With an image, the tap opens a preview of mPhotoUri, with a transition from the
        // thumbnail. Without one, it opens the camera with a slide-up transition and
        // REQUEST_TAKE_PHOTO, whose result onActivityResult picks up.
        if (isImageAttached()) {
            final ImagePreviewParams params = new ImagePreviewParams(mPhotoUri);
            switcherParams = SwitcherParams.create(
                    ContentTypes.IMAGE_PREVIEW,
                    params,
                    ActivityTransitionsKt.imagePreview(
                            TransitionPresets.create(),
                            mPhotoImageView
                    )
            );
        } else {
            final Empty params = Empty.create();
            switcherParams = SwitcherParams.create(
                    ContentTypes.CAMERA,
                    params,
                    ActivityTransitionsKt.slideUp(
                            TransitionPresets.create()
                    ),
                    PhotoUtils.REQUEST_TAKE_PHOTO
            );
        }
        contentSwitcher().switchContent(switcherParams);
    }

    public boolean isImageAttached() {
        // Example: a Uri whose string form is empty counts as not attached, the same as null.
        return (mPhotoUri != null && !TextUtils.isEmpty(mPhotoUri.toString()));
    }

    @Override
    public boolean navigateUp() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_new_post, menu);
        MenuItem item = menu.findItem(R.id.save_post);
        // The custom action view is what onPrepareOptionsMenu fades. Without it, getActionView
        // there would return null.
        item.setActionView(R.layout.layout_menu_text_item);
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        final MenuItem saveMenu =  menu.findItem(R.id.save_post);
        saveMenu.setEnabled(sendEnabled);
        // Example: with sendEnabled false the item is disabled and drawn at 0.6 alpha; with true
        // it is enabled and fully opaque.
        saveMenu.getActionView().setAlpha(sendEnabled ? 1.0f : 0.6f);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override public abstract void onBitmapFailed(final Exception e, final Drawable errorDrawable);

    @Override public abstract void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from);

    @Override public abstract void onPrepareLoad(final Drawable placeHolderDrawable);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the arguments must be present. After recreation the saved URI wins, so
        // a photo taken since opening is kept.
        if (savedInstanceState == null) {
            mPhotoUri = getArguments().getParcelable(PARAM_PHOTO_URI);
        } else {
            mPhotoUri = savedInstanceState.getParcelable(PARAM_PHOTO_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(PARAM_PHOTO_URI, mPhotoUri);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_new_post;
    }

    @Override
    public boolean hideKeyboardOnPause() {
        // Returns false while a mentions screen is opening, so the keyboard stays up during that
        // switch.
        return !mIsOpeningMentionsFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled mention or camera screen
        // leaves text and photo unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADD_MENTION) {
                String hashText = data.getStringExtra("MentionsFragment.RESULT_TEXT");
                boolean isAttendee = data.getBooleanExtra("MentionsFragment.RESULT_IS_ATTENDEE", false);
                boolean isEdited = data.getBooleanExtra("MentionsFragment.RESULT_IS_EDITED", false);
                String attendeeId = data.getStringExtra("MentionsFragment.RESULT_ATTENDEE_ID");
                // The result is only stored here. The edit text is changed later, inside the
                // runnable started from onViewCreated.
                mUpdateBundle = new Bundle();
                mUpdateBundle.putString(KEY_UPDATE_BUNDLE_TEXT, hashText);
                mUpdateBundle.putString(KEY_UPDATE_BUNDLE_ATTENDEE_ID, attendeeId);
                mUpdateBundle.putBoolean(KEY_UPDATE_BUNDLE_IS_MENTION, isAttendee);
                mUpdateBundle.putBoolean(KEY_UPDATE_BUNDLE_IS_EDITED, isEdited);
            }
            if (requestCode == PhotoUtils.REQUEST_TAKE_PHOTO) {
                // A camera result without a data URI keeps the previous photo.
                if (data.getData() != null) {
                    mPhotoUri = data.getData();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset so the selection listener installed below can open a mentions screen again.
        mIsOpeningMentionsFragment = false;
        mCharLeftTextView.setVisibility(View.GONE);
        // RxTextView emits the current text on subscribe. skip(1) drops that value, so only later
        // edits reach CharLeftUpdater. The subscription ends with the view.
        unsubscribeOnDestroyView(
                RxTextView.textChanges(mEditText)
                      .skip(1)
                        .map(CharSequence::toString)
                        .subscribe(new CharLeftUpdater(this))
        );
        MentionsHelper mentionsHelper = new MentionsHelper(getActivity());

        unsubscribeOnDestroyView(
                postToView(mEditText, () -> {
                    // Only a pending mention result changes the text. The listener setup after
                    // this block runs on every pass.
                    if (mUpdateBundle != null) {
                        String text = mUpdateBundle.getString(KEY_UPDATE_BUNDLE_TEXT);
                        String attendeeId = mUpdateBundle.getString(KEY_UPDATE_BUNDLE_ATTENDEE_ID);
                        boolean isAttendee = mUpdateBundle.getBoolean(KEY_UPDATE_BUNDLE_IS_MENTION);
                        boolean isEdited = mUpdateBundle.getBoolean(KEY_UPDATE_BUNDLE_IS_EDITED);
                        Editable editable = mEditText.getText();
                        //delete @ which called mentions fragment
                        if (!isEdited) {
                            // Example: with the cursor at 6, just after the trigger character, the
                            // range 5..6 is removed before the mention is inserted.
                            editable.delete(mEditText.getSelectionEnd() - 1, mEditText.getSelectionEnd());
                        } else {
                            // For an edited mention, spans that contain or touch the cursor are
                            // detached. Example: a span over 4..10 matches cursor positions 4
                            // through 10. The range deleted is the last image or attendee span
                            // that matched.
                            Object[] objectSpans = editable.getSpans(0, editable.length(), Object.class);
                            int selectionEnd = mEditText.getSelectionEnd();
                            // If no span matches, start and end stay 0, so delete(0, 0) below
                            // removes nothing.
                            int start = 0, end = 0;
                            for (Object objectSpan : objectSpans) {
                                if (objectSpan instanceof ImageSpan || objectSpan instanceof
                                        MentionsHelper.AttendeeSpan) {
                                    int spanStart = editable.getSpanStart(objectSpan);
                                    int spanEnd = editable.getSpanEnd(objectSpan);
                                    if (selectionEnd < spanEnd + 1 && selectionEnd > spanStart - 1) {
                                        start = spanStart;
                                        end = spanEnd;
                                        editable.removeSpan(objectSpan);
                                    }
                                }
                            }

                            // Removes the characters the last matching span covered. The insert
                            // below uses the selection end as it stands after this deletion.
                            editable.delete(start, end);
                        }
                        // A non-attendee result goes in as plain text; an attendee result goes in
                        // as the CharSequence that MentionsHelper builds for that id.
                        if (!isAttendee) {
                            editable.insert(mEditText.getSelectionEnd(), text);
                        } else {
                            CharSequence textWithImages = mentionsHelper.mentionForAttendee(attendeeId, text);
                            editable.insert(mEditText.getSelectionEnd(), textWithImages);
                            // After editing a mention that is not at the end of the text, the
                            // cursor moves to the end. Otherwise a space is added after the
                            // mention. Example: inserting at the end of "Hi " gives the mention
                            // followed by " ".
                            if (isEdited && mEditText.getSelectionEnd() != mEditText.getText().length()) {
                                mEditText.setSelection(editable.length());
                            } else {
                                editable.insert(mEditText.getSelectionEnd(), " ");
                            }
                        }
                        // Cleared so a later view recreation does not apply the same result twice.
                        mUpdateBundle = null;
                    }
                    // The listener is installed only after the edits above, so those insertions
                    // cannot trigger it.
                    mEditText.setOnSelectionChangedListener((selStart, selEnd) -> {
                        // Ignores moves while a mentions screen is already opening, so one cursor
                        // move cannot open two.
                        if (mIsOpeningMentionsFragment) return;
                        Editable editable = mEditText.getText();
                        MentionsHelper.AttendeeSpan[] spans = editable.getSpans(
                                0, editable.length(), MentionsHelper.AttendeeSpan.class);
                        int selectionEnd = mEditText.getSelectionEnd();
                        for (MentionsHelper.AttendeeSpan span : spans) {
                            int start = editable.getSpanStart(span);
                            int end = editable.getSpanEnd(span);
                            // A cursor at either edge of an attendee span, or inside it, opens
                            // MentionsFragment with that span's text. Only the first matching span
                            // is used, because of the return.
                            if (selectionEnd < end + 1 && selectionEnd > start - 1) {
                                mIsOpeningMentionsFragment = true;
                                MentionsFragment mentionsFragment = MentionsFragment.newInstance(getTitle(getActivity()),
                                        editable.subSequence(start, end).toString());
                                // With this fragment as target under REQUEST_ADD_MENTION, the
                                // result comes back to onActivityResult.
                                mentionsFragment.setTargetFragment(this, REQUEST_ADD_MENTION);
                                getBaseActivity().switchInnerFragment(mentionsFragment);
                                return;
                            }
                        }
                    });
                    // Adds a MentionTextWatcher bound to this fragment each time this runnable
                    // runs.
                    mEditText.addTextChangedListener(new MentionTextWatcher(this));
                }).subscribe());
    }

    @Override
    public void onDestroyView() {
        // Detaches the selection listener, whose lambda refers to this fragment, before the view
        // is torn down.
        mEditText.setOnSelectionChangedListener(null);
        super.onDestroyView();
    }

}
