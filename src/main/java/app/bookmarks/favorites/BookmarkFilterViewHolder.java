/*
 * Binds a BookmarksFilterItem to a CheckedTextView row. The row shows the title followed by a
 * tinted count in parentheses, the checked state, and a tinted leading icon. One lazily resolved
 * color tints both the text and the icon.
 */
package app.bookmarks.favorites;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckedTextView;

import app.util.CommonHelpers;

import com.brivivel.android.app.adapters.base.BaseViewHolderKt;
import com.brivivel.android.app.fragments.bookmarks.BookmarksFilterItem;
import com.brivivel.android.app.utils.DimensionUtilsKt;
import com.brivivel.android.app.utils.FeaturesUtils;
import com.brivivel.android.app.utils.Utils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BookmarkFilterViewHolder extends BaseViewHolderKt<BookmarksFilterItem> {
  /**
   * Resolved through ColorResolver on the first getValue, then reused for every later bind of this
   * holder.
   */
  public final Lazy<Integer> tintColor;
  public final int iconSize;

  public BookmarkFilterViewHolder(View itemView) {
    super(itemView);
    tintColor = LazyKt.lazy(new ColorResolver(itemView));
    iconSize = DimensionUtilsKt.dpToPx(24);
  }

  @Override public void onBind(BookmarksFilterItem data) {
    CheckedTextView view = (CheckedTextView) itemView;
    // For title "Talks" and count 3 the text reads "Talks (3)", and only " (3)" carries the tint.
    view.setText(
        new SpannableStringBuilder(data.getTitle())
            .append(Utils.textTint(
                CommonHelpers.newBuilderFromString(" (")
                .append(data.getCount())
                .append(')')
                .toString(), tintColor.getValue()))
    );

    view.setChecked(data.getChecked());

    Drawable icon = Utils.tintedDrawable(
        view.getContext(),
        FeaturesUtils.getIconResource(view.getContext(), data.getIconId()), tintColor.getValue()
    );
    // Bounds are needed because setCompoundDrawablesRelative draws with the drawable's own bounds,
    // here 24dp square.
    icon.setBounds(0, 0, iconSize, iconSize);
    view.setCompoundDrawablesRelative(icon, null, null, null);
  }
}
