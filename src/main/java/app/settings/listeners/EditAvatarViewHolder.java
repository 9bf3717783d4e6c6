/*
 * Binds one entry of the edit-avatar list to a CheckedTextView: the entry supplies the title and
 * icon ids, and the holder picks the colours. The three colours are resolved lazily from the item
 * view's context, at most once per holder, then reused on every bind. Remove entries get the
 * remove colour for text and icon, and network entries keep their icon untinted.
 */
package app.settings.listeners;

import android.view.View;
import android.widget.CheckedTextView;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.fragments.settings.EditAvatarItem;
import com.brivivel.android.app.utils.Utils;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class EditAvatarViewHolder extends BaseViewHolderKt {
    /**
     * Each Lazy wraps a ColorValueProvider; indices 0, 2 and 1 give the default text, tint and
     * remove colours.
     */
    public final Lazy defaultTextColor;
    public final Lazy tintColor;
    public final Lazy removeColor;

    public EditAvatarViewHolder(View itemView) {
        super(itemView);
        this.defaultTextColor = LazyKt.lazy(new ColorValueProvider(0, itemView));
        this.tintColor = LazyKt.lazy(new ColorValueProvider(2, itemView));
        this.removeColor = LazyKt.lazy(new ColorValueProvider(1, itemView));
    }

    public void onBind(Object data) {
        EditAvatarItem editAvatarItem = (EditAvatarItem) data;
        CheckedTextView checkedTextView = (CheckedTextView) this.itemView;
        // normal is 1 for normal items and 0 for Remove, which gets the remove colour for its text and
        // icon.
        int normal = 1;
        checkedTextView.setText(editAvatarItem.getTitleId());
        if (editAvatarItem instanceof EditAvatarItem.Remove) {
            normal = 0;
        }
        checkedTextView.setTextColor(normal != 0 ? ((Number) this.defaultTextColor.getValue()).intValue() : ((Number) this.removeColor.getValue()).intValue());
        // Network icons are set exactly as given, so for them only the text colour depends on the
        // entry type.
        if (editAvatarItem instanceof EditAvatarItem.Network) {
            checkedTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(editAvatarItem.getIconId(), 0, 0, 0);
            return;
        }
        checkedTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.tintedDrawable(checkedTextView.getContext(), editAvatarItem.getIconId(), normal != 0 ? ((Number) this.tintColor.getValue()).intValue() : ((Number) this.removeColor.getValue()).intValue()), null, null, null);
    }
}
