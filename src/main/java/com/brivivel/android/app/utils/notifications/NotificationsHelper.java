/*
 * Builds notification text and launch intents for social events. The static methods load a string
 * resource and swap its placeholders for spans to turn a chat invite or a SocialStory into a
 * styled CharSequence. fetchSocialStoryMessageRes picks the resource for a story. The instance
 * method uses the stored context and appId to build an intent that opens a post details screen in
 * the story's event.
 */
package com.brivivel.android.app.utils.notifications;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.schedule.activity.SessionPostDetailsFragment;
import com.brivivel.android.app.model.notifications.SocialStory;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.PostDetailsParams;

public class NotificationsHelper {
    
    private final Context context;
    private final String appId;

    public NotificationsHelper(Context context) {
        // When no appId is given, it comes from the builder_app_id string resource.
        this(context, context.getString(R.string.builder_app_id));
    }

    public NotificationsHelper(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public static CharSequence createChatInviteMessage(Context context, CharSequence title, CharSequence name) {
        final String template = context.getString(R.string.s_invited_you_to_chat);
        final SpannableStringBuilder titleSpan = new SpannableStringBuilder(title);
        final SpannableStringBuilder sourceSpan = new SpannableStringBuilder(template);
        // Only the title gets the medium typeface; the name is substituted unstyled.
        titleSpan.setSpan(getMediumTypeface(), 0, titleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final CharSequence[] substitutions = { titleSpan, name };
        final String[] origins = { "{title}", "{name}" };
        // TextUtils.replace swaps each origin for the substitution at the same index, so the
        // arrays must stay aligned: {title} pairs with titleSpan and {name} pairs with name.
        return TextUtils.replace(sourceSpan, origins, substitutions);
    }

    public static CharSequence createStoryMessage(Context context, SocialStory story) {
        final String authorName = story.entry().actor().badge().attrs().fullName();
        final int messageRes = fetchSocialStoryMessageRes(story);
        if (messageRes == -1) {
            return authorName != null ? authorName : "";
        }
        final String template = context.getString(messageRes);
        final SpannableStringBuilder sourceSpan = new SpannableStringBuilder(template);
        // A null author becomes an empty string here and in the -1 branch, so the message shows ""
        // instead of "null".
        final SpannableStringBuilder replacementSpan = new SpannableStringBuilder(authorName!=null?authorName:"");

        replacementSpan.setSpan(getMediumTypeface(), 0, replacementSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final CharSequence[] substitutions = { replacementSpan };
        // The %s placeholder is replaced as text instead of through String.format, so the
        // medium-typeface span on the name is kept.
        final String[] origins = { "%s" };
        return TextUtils.replace(sourceSpan, origins, substitutions);
    }
    
    /**
     * Maps a story type and target kind to a message resource; unknown types return -1, for which
     * createStoryMessage returns only the author name.
     */
    public static int fetchSocialStoryMessageRes(SocialStory story) {
        // A null type throws NullPointerException, because a Java switch on a String calls
        // hashCode on the value.
        switch (story.type()) {
            case "like-story":
                return isTextStory(story) ? R.string.s_liked_your_post : R.string.s_liked_your_photo;
            case "mention-story":
                return isTextStory(story) ? R.string.s_mentioned_you_in_post : R.string.s_mentioned_you_in_photo;
            case "reply-story":
                return isTextStory(story) ? R.string.s_commented_your_post : R.string.s_commented_your_photo;

            default:
                return -1;
        }
    }
    
    private static boolean isTextStory(SocialStory story) {
        // A null target type counts as not a post, so such a story gets the photo message variant.
        return "post".equals(story.entry().targetType());
    }

    public static TypefaceSpan getMediumTypeface() {
        // Returns a fresh span on every call, so each built message holds its own span object.
        return new TypefaceSpan("sans-serif-medium");
    }

    public Intent createStoryIntent(SocialStory story) {
        String eventId = story.event();
        // A null targetLinkedId opens PostDetailsFragment directly. Otherwise the same target id
        // and flags go through PostDetailsParams into a SessionPostDetailsFragment via
        // ContentSwitcherCompat.
        if (story.entry().targetLinkedId() == null) {
            PostDetailsFragment details = PostDetailsFragment.newInstance(story.entry().targetId(), !isTextStory(story), false);
            return ModalEventActivity.intent(context, appId, eventId, details);
        } else {
            PostDetailsParams params = new PostDetailsParams(story.entry().targetId(), !isTextStory(story), false);
            return ModalEventActivity.intent(context, appId, eventId,
                    ContentSwitcherCompat.asFragment(params, SessionPostDetailsFragment.class));
        }
    }
}
