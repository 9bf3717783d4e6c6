/*
 * Binds one reply under a session post: the author name from the owner's badge, the avatar, the
 * relative time and the reply text. It also wires two taps. The avatar tap, and menu picks reached
 * through a row tap, all end in dispatchAction, which forwards a ReplyAction to a weakly held
 * callback. Views are resolved lazily through bound properties whose descriptors are indexed icon
 * 0, name 1, time 2 and reply text 3. ReplyMenuClickListener reads index 3 directly, so it relies
 * on the same order.
 */
package app.guide.session.post;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.guide.schedule.session.ReplyAction;
import com.brivivel.android.app.adapters.guide.schedule.session.SessionPostDetailsItem;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.timeline.posts.PostReply;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.DimensionUtilsKt;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.confa5qt0s.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ReplyViewHolder extends BaseViewHolderKt<SessionPostDetailsItem> {

    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReplyViewHolder.class), "attendeeIcon", "getAttendeeIcon()Landroid/widget/ImageView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReplyViewHolder.class), "attendeeName", "getAttendeeName()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReplyViewHolder.class), "timeView", "getTimeView()Landroid/widget/TextView;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReplyViewHolder.class), "replyView", "getReplyView()Landroid/widget/TextView;"))
    };

    public final ReadOnlyProperty attendeeIcon = ViewBinderKt.bindView(this, R.id.attendee_icon);
    public final ReadOnlyProperty attendeeName = ViewBinderKt.bindView(this, R.id.attendee_name);
    public final ReadOnlyProperty timeView = ViewBinderKt.bindView(this, R.id.time_text);
    public final ReadOnlyProperty replyView = ViewBinderKt.bindView(this, R.id.reply_text);
    /**
     * Size passed to the avatar loader's resize, computed once per holder by dpToPx from 40.
     */
    public final int avatarSize = DimensionUtilsKt.dpToPx(40);

    /**
     * Held weakly, so this holder does not keep the receiver alive. When the reference is unset or
     * already cleared, actions are dropped without notice.
     */
    public WeakReference<Function1<ReplyAction, Unit>> actionCallback;

    public ReplyViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Reads the weak reference once into a local, so the callback cannot be cleared between the
     * null check and the invoke.
     */
    public final void dispatchAction(ReplyAction action) {
        Function1<ReplyAction, Unit> callback;
        WeakReference<Function1<ReplyAction, Unit>> weakReference = this.actionCallback;
        if (weakReference != null && (callback = (Function1) weakReference.get()) != null) {
            callback.invoke(action);
        }
    }


    @Override
    public void onBind(SessionPostDetailsItem item) {
        // Only ReplyItem may be bound here; other items make the cast throw.
        SessionPostDetailsItem.ReplyItem data = (SessionPostDetailsItem.ReplyItem) item;
        PostReply info = data.getInfo();
        TextView nameView = (TextView) attendeeName.getValue(this, delegatedProperties[1]);
        Badge badge = info.getOwner().badge();
        // The name stays null when the owner has no badge or the badge has no attributes, and
        // setText with null then shows an empty name.
        String fullName = null;
        if (badge != null) {
            BadgeAttributes attributes = badge.attrs();
            if (attributes != null) {
                fullName = attributes.fullName();
            }
        }
        nameView.setText(fullName);
        AvatarLoader.Builder with = AvatarLoader.with(getContext());
        with.forItem(info.getOwner()).resize(avatarSize).into((ImageView) attendeeIcon.getValue(this, delegatedProperties[0]));
        ((ImageView) attendeeIcon.getValue(this, delegatedProperties[0])).setOnClickListener(new ReplyAttendeeClickListener(this, info));
        ((TextView) timeView.getValue(this, delegatedProperties[2])).setText(TimeUtils.getRelativeTimeSpanString(info.getCreatedAt().getTime(), getContext()));
        ((TextView) replyView.getValue(this, delegatedProperties[3])).setText(info.getText());
        // Listeners are created anew on each bind, so a recycled row acts on the reply it
        // currently shows rather than one bound earlier.
        this.itemView.setOnClickListener(new ReplyMenuClickListener(this, data, info));
    }
}
