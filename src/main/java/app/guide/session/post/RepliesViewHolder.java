/*
 * Binds the replies line of a session post. The checked state shows whether the current user has
 * replied, and the text is the comments plural for the reply count, lower-cased in the device's
 * default locale.
 */
package app.guide.session.post;

import android.view.View;
import android.widget.CheckedTextView;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.adapters.guide.schedule.session.SessionPostDetailsItem;
import com.brivivel.android.app.utils.binding.ViewBinderKt;
import com.brivivel.confa5qt0s.R;

import java.util.Locale;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class RepliesViewHolder extends BaseViewHolderKt<SessionPostDetailsItem> {

    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RepliesViewHolder.class), "repliesText", "getRepliesText()Landroid/widget/CheckedTextView;"))
    };
    public final ReadOnlyProperty repliesText = ViewBinderKt.bindView(this, R.id.replies_text);

    public RepliesViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(SessionPostDetailsItem item) {
        // Only RepliesItem is accepted; the cast throws otherwise. The count both picks the plural
        // form and fills its placeholder, so under English plural rules a count of 1 gives the
        // singular form and 7 the plural, each with the number filled in.
        SessionPostDetailsItem.RepliesItem data = (SessionPostDetailsItem.RepliesItem) item;
        ((CheckedTextView)repliesText.getValue(this, delegatedProperties[0])).setChecked(data.getReplied());
        ((CheckedTextView)repliesText.getValue(this, delegatedProperties[0])).setText(
                getContext().getResources().getQuantityString(R.plurals.comments, data.getCount(), data.getCount()).toLowerCase(Locale.getDefault()));
    }
}
