/*
 * Converts between mention attachments, stored as a start offset and length into a message, and
 * spans on the text. findMentions reads AttendeeSpan markers from edited text back into
 * attachments. buildEditableText replaces each mention range with a chip drawn from a rendered
 * TextView, plus an AttendeeSpan. The markMentions methods lay clickable spans over mention ranges
 * for display. Chip bitmaps are cached per instance by displayed name, and one inflated chip
 * TextView is reused for all renders.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.helpers.MentionClickableSpan;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.model.timeline.attachment.MentionAttachment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * This helper used for visual proccessing of spans to mention view
 * and mention text processing to list of mentions.
 */
@Deprecated
public class MentionsHelper {

    private final Context ctx;
    /**
     * LruCache counts entries here, so at most five chip bitmaps are kept.
     */
    private LruCache<String, Bitmap> mentionsCache;
    /**
     * Inflated on first use and reused, so its text is overwritten on each render.
     */
    private TextView mentionTextView;

    public MentionsHelper(Context ctx) {
        this.ctx = ctx;
        mentionsCache = new LruCache<>(5);
    }

    /**
     * Make list of mentions from editable string with attendee spans.
     */
    public static List<MentionAttachment> findMentions(Editable text) {
        // The whole text is queried, so a span at the last character is found too.
        // Size is reported as end minus start.
        AttendeeSpan[] spans = text.getSpans(0, text.length(), AttendeeSpan.class);
        // E.g. a marker over characters 3 to 6 of "Hi Ann!" becomes a mention starting at 3 with
        // size 3.
        List<MentionAttachment> mapped = new ArrayList<>(spans.length);

        for (AttendeeSpan span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int size = end - start;
            Timber.d("mention: %s, %d->%d", span.attendeeId, start, size);
            mapped.add(Attachment.mention(span.attendeeId, start, size));
        }

        return mapped;
    }

    /**
     * Returns the cached bitmap for the same text, otherwise renders the text into the chip view
     * and caches the result; two attendees with the same name share one bitmap.
     */
    private Bitmap getBitmapFor(String text) {
        Bitmap bmp = mentionsCache.get(text);
        if (bmp != null) {
            Timber.d("mentions cache hit for" + text);
            return bmp;
        }

        if (mentionTextView == null) {
            // Inflated with no parent, so layout params are set explicitly to let the view measure
            // to its content.
            mentionTextView = (TextView) LayoutInflater.from(ctx).inflate(R.layout.mention_chip, null);
            mentionTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mentionTextView.setText(text);
        bmp = Utils.captureView(mentionTextView);
        mentionsCache.put(text, bmp);
        return bmp;
    }

    /**
     * Marks mentions with clickable spans bound to the given activity.
     */
    public static CharSequence markMentions(String text, List<Attachment> attachments, BaseAppActivity activity) {
        // Each mention gets its own MentionClickableSpan tied to the given activity.
        return markMentions(text, attachments, input ->
                new MentionClickableSpan(activity, input));
    }

    /**
     * Use this for editable text views.
     * Returns the entire text with mentions replaced by chip spans.
     */
    public CharSequence buildEditableText(String rawMessage, List<MentionAttachment> mentions) {
        // With no mentions, the raw string is returned without any spans.
        if (mentions == null || mentions.isEmpty()) {
            return rawMessage;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(rawMessage);

        for (MentionAttachment mention : mentions) {
            int start = mention.getTextStart();
            int end = start + mention.getTextLength();
            // The replacement keeps the same characters, so the text length and later mention
            // offsets do not shift, and mentions may come in any order. An offset outside
            // rawMessage throws from substring.
            String originMentionText = rawMessage.substring(start, end);

            builder.replace(start, end, mentionForAttendee(mention.getId(), originMentionText));
        }

        return builder;
    }

    /**
     * Returns the name with an ImageSpan drawing the chip and an AttendeeSpan marker, both
     * covering the whole name.
     */
    public CharSequence mentionForAttendee(String attendeeId, String attendeeName) {
        ImageSpan imgSpan = new ImageSpan(ctx, getBitmapFor(attendeeName));
        SpannableStringBuilder builder = new SpannableStringBuilder(attendeeName);
        final int length = builder.length();
        // Exclusive at both ends, so text typed right before or after the chip does not join the
        // span.
        builder.setSpan(imgSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AttendeeSpan attendeeSpan = new AttendeeSpan(attendeeId);
        builder.setSpan(attendeeSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Returns the text unchanged when there are no attachments or the text is empty; otherwise
     * returns a copy with one converter-made span per mention attachment.
     */
    public static CharSequence markMentions(String text, List<Attachment> attachments, Function1<MentionAttachment, ClickableSpan> converter) {
        if (attachments == null || attachments.isEmpty() || TextUtils.isEmpty(text))
            return text;

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Attachment attachment : attachments) {
            try {
                // Attachments of other types are ignored.
                if (attachment instanceof MentionAttachment) {
                    MentionAttachment mention = (MentionAttachment) attachment;
                    int start = mention.getTextStart();
                    int end = mention.getTextStart() + mention.getTextLength();

                    ClickableSpan span = converter.invoke(mention);
                    builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {
                // A failing mention, e.g. one whose range runs past the text's end, is logged and
                // skipped so the others are still marked.
                Timber.w(e, "processing attachment fail: text=[%s] %s", text, attachment);
            }
        }
        return builder;
    }

    /**
     * A marker span to find an actual mention.
     */
    public static class AttendeeSpan implements Parcelable {
        /**
         * Rebuilds a span from the single string that writeToParcel writes.
         */
        public static final Creator<AttendeeSpan> CREATOR = new Creator<AttendeeSpan>() {
            public AttendeeSpan createFromParcel(Parcel in) {
                return new AttendeeSpan(in);
            }

            public AttendeeSpan[] newArray(int size) {
                return new AttendeeSpan[size];
            }
        };
        public final String attendeeId;

        /**
         * Both constructors are private, so spans come only from mentionForAttendee or the parcel
         * creator.
         */
        private AttendeeSpan(String attendeeId) {
            this.attendeeId = attendeeId;
        }

        private AttendeeSpan(Parcel in) {
            attendeeId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(attendeeId);
        }
    }
}
