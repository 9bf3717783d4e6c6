/*
 * Edits an existing timeline post. newInstance stores the post id, revision, text, optional photo
 * Uri and attachments as arguments, and onCreate reads them back and rebuilds the editable text
 * with its mentions. onViewCreated fills the editor once and hides the sharing and delete
 * controls. Any photo is loaded through Picasso with the fragment as the target, so the Picasso
 * callbacks update the image view, and onStop cancels that request. The save action in the options
 * menu leads to editMessage, which extracts mentions from the current text, hands the edit to
 * LocalTimelineManager and closes the screen.
 */
package com.brivivel.android.app.fragments.create_post;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.chat.post.text.EditMessageClick;
import app.chat.post.text.FocusEditRunnable;
import app.chat.post.text.HidePhotoRunnable;

import butterknife.BindDimen;
import butterknife.BindDrawable;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.model.timeline.attachment.AttachmentKt;
import com.brivivel.android.app.model.timeline.attachment.MentionAttachment;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditMessageFragment extends BasePostFragment {

    /**
     * Argument keys carry the SendMessageFragment prefix; the photo Uri key is written inline in
     * both newInstance and onCreate and must stay identical there.
     */
    private static final String PARAM_ATTACHMENTS = "SendMessageFragment.PARAM_ATTACHMENTS";
    private static final String PARAM_POST_ID = "SendMessageFragment.PARAM_POST_ID";
    private static final String PARAM_POST_REV = "SendMessageFragment.PARAM_POST_REV";
    private static final String PARAM_INITIAL_TEXT = "SendMessageFragment.PARAM_INITIAL_TEXT";

    /**
     * Post id and revision are read once in onCreate and passed unchanged to
     * LocalTimelineManager.edit.
     */
    private String mPostId;
    private String mPostRev;
    /**
     * Text with mention spans, built in onCreate; it is put into the editor only when the view is
     * created without saved state.
     */
    private CharSequence mInitialText;

    @BindDrawable(R.drawable.ic_add_photo)
    public Drawable addPhotoPlaceholder;

    @BindDimen(R.dimen.icon_extra_large_size)
    public int minImageSize;

    @Inject
    public LocalTimelineManager mLocalTimelineManager;

    public static EditMessageFragment newInstance(Uri photoUri,
                                                  String postId,
                                                  String revision,
                                                  String text,
                                                  List<Attachment> attachments) {
        Bundle args = new Bundle();
        args.putParcelable("SendMessageFragment.PARAM_PHOTO_URI", photoUri);
        args.putString(PARAM_POST_ID, postId);
        args.putString(PARAM_POST_REV, revision);
        args.putString(PARAM_INITIAL_TEXT, text);
        ArrayList<Attachment> attachmentsList;
        // A null list is stored as an empty list, so onCreate always finds an ArrayList under this
        // key.
        if (attachments != null) {
            attachmentsList = new ArrayList<>(attachments);
        } else {
            attachmentsList = new ArrayList<>();
        }
        args.putParcelableArrayList(PARAM_ATTACHMENTS, attachmentsList);
        EditMessageFragment f = new EditMessageFragment();
        f.setArguments(args);
        return f;
    }

    private void updateImageState() {
        // With a 48 px wide placeholder and a 96 px minImageSize, ratio is 0.5, and the inset
        // below is (int)(0.5 * 96) / 2 = 24 px on each side, which centres the icon at its own
        // size. A placeholder as wide as the box or wider gives ratio 1 and no inset.
        float ratio = Math.min(1f, (float) addPhotoPlaceholder.getIntrinsicWidth() / (float) minImageSize);

        RequestCreator creator = PicassoProvider.get().load(mPhotoUri);
        creator.placeholder(new InsetDrawable(addPhotoPlaceholder, (int) ((1f - ratio) * minImageSize) / 2));
        creator.resize(minImageSize, minImageSize);
        creator.centerCrop();
        // The fragment is the Picasso target, so results arrive in onPrepareLoad and
        // onBitmapLoaded below.
        creator.into(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        mPostId = getArguments().getString(PARAM_POST_ID);
        mPostRev = getArguments().getString(PARAM_POST_REV);

        mPhotoUri = getArguments().getParcelable("SendMessageFragment.PARAM_PHOTO_URI");

        String text = getArguments().getString(PARAM_INITIAL_TEXT);

        // only the mention attachments are used to rebuild the editable text
        List<MentionAttachment> attachments = AttachmentKt.filterMentions(
                getArguments().getParcelableArrayList(PARAM_ATTACHMENTS));

        // Ensures a trailing separator: "hello" becomes "hello ", while "hi " and "hi\n" stay
        // unchanged.
        text = new StringBuilder().append(text).append((text.endsWith(" ") || text.endsWith("\n")) ? "" : " ").toString();

        MentionsHelper helper = new MentionsHelper(getActivity());
        // Only the mention attachments take part in rebuilding the text; other attachment types
        // are dropped by the filter above.
        mInitialText = helper.buildEditableText(text, attachments);

        getBaseActivity().setupTitle(this);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On restore this is skipped, so the editor keeps the text Android restored rather than
        // being reset to the original post text.
        if (savedInstanceState == null) {
            mEditText.setText(mInitialText);
        }

        // Editing offers no cross-posting, so GONE removes both sharing checkboxes from the
        // layout.
        twitterCheckbox.setVisibility(View.GONE);
        linkedinCheckbox.setVisibility(View.GONE);

        // INVISIBLE hides the delete button but keeps its space; the photo of an existing post
        // cannot be removed here.
        deleteImage.setVisibility(View.INVISIBLE);

        // Hiding the photo is posted to the image view rather than done directly, and the
        // subscription is disposed when the view is destroyed.
        if (mPhotoUri == null) {
            unsubscribeOnDestroyView(
                    BasePostFragment.postToView(mPhotoImageView, new HidePhotoRunnable(this)).subscribe());
        } else {
            updateImageState();
        }

        unsubscribeOnDestroyView(
                BasePostFragment.postToView(mEditText, new FocusEditRunnable(this)).subscribe());
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        mPhotoImageView.setImageBitmap(bitmap);
    }

    /**
     * A failed load leaves whatever onPrepareLoad set, which is the inset placeholder.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        mPhotoImageView.setImageDrawable(placeHolderDrawable);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menuItem = menu.findItem(R.id.save_post);
        TextView view = (TextView) menuItem.getActionView();
        view.setText(R.string.save);
        view.setTextColor(colorsCursor.getState().foreground());
        view.setOnClickListener(new EditMessageClick(this));
    }

    public void editMessage() {
        String text = mEditText.getText().toString();

        // Whitespace-only text counts as empty because of trim, but an attached photo allows
        // saving with no text.
        if (mPhotoUri == null && TextUtils.isEmpty(text.trim())) {
            Toast.makeText(getActivity(), getString(R.string.message_is_empty), Toast.LENGTH_SHORT).show();
        } else if (sendEnabled) {
            sendEnabled = false;

            // Mentions are read from the spans of the current text, so mentions added or removed
            // while editing are reflected.
            List<Attachment> attachments = new ArrayList<>(MentionsHelper.findMentions(mEditText.getText()));

            Toast.makeText(getActivity(), getString(R.string.sending), Toast.LENGTH_SHORT).show();

            // The last argument only tells whether a photo is present; the Uri itself is not
            // passed.
            mLocalTimelineManager.edit(mPostId, mPostRev, text, attachments, mPhotoUri != null);

            closeFragment();
        }
    }

    @Override
    public void onStop() {
        // Cancels the pending load on the fragment target so its callbacks stop arriving once the
        // fragment is stopped.
        PicassoProvider.get().cancelRequest(this);
        super.onStop();
    }

}
