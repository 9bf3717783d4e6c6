/*
 * Kotlin zero-argument function that reads the steel color from the item view's context each time
 * it is invoked. BookmarkFilterViewHolder wraps it in a lazy value.
 */
package app.bookmarks.favorites;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.brivivel.confa5qt0s.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorResolver extends Lambda<Integer> implements Function0<Integer> {
  public final View itemView;

  public ColorResolver(View itemView) {
    super(0);
    this.itemView = itemView;
  }

  @Override
  public Integer invoke() {
    return ContextCompat.getColor(itemView.getContext(), R.color.steel);
  }
}
