/*
 * Binds the likes line of a session post. The checked state mirrors whether the current user liked
 * the post, and the text is one of three strings chosen from that flag and the like count.
 */
package app.guide.session.post;

import android.view.View;
import android.widget.CheckedTextView;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.guide.schedule.session.SessionPostDetailsItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.confa5qt0s.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class LikesViewHolder extends BaseViewHolderKt<SessionPostDetailsItem> {

    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl((Reflection.getOrCreateKotlinClass(LikesViewHolder.class)), "likesText", "getLikesText()Landroid/widget/CheckedTextView;"))
    };

    public final ReadOnlyProperty likesText = ViewBinderKt.bindView(this, R.id.who_likes_text);

    public LikesViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(SessionPostDetailsItem item) {
        // Only LikesItem may be bound here; the cast throws for any other item. Text choice,
        // traced: liked with count 1 gives the plain you-liked-this string. Liked with count 5
        // uses the you-and-others plural with 4, counting everyone except the user. Not liked with
        // count 3 uses the plain count plural with 3. A liked item with count 0 matches neither
        // liked branch and falls through to the plain plural with 0.
        SessionPostDetailsItem.LikesItem data = (SessionPostDetailsItem.LikesItem) item;
        ((CheckedTextView)likesText.getValue(this, delegatedProperties[0])).setChecked(data.getLiked());
        ((CheckedTextView)likesText.getValue(this, delegatedProperties[0])).setText(
                data.getLiked() && data.getCount() == 1 ?
                        getContext().getString(R.string.you_liked_this) :
                        (data.getLiked() && data.getCount() > 1 ?
                                getContext().getResources().getQuantityString(R.plurals.you_and_count_people_liked_this, data.getCount()-1, data.getCount()-1) :
                                getContext().getResources().getQuantityString(R.plurals.count_people_liked_this, data.getCount(), data.getCount())));
    }
}
