/*
 * Shows each emitted count as decimal text in the stored TextView, replacing the previous text; 12
 * becomes "12".
 */
package app.bookmarks.favorites;

import android.widget.TextView;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.functions.Consumer;

public final class CountTextConsumer implements Consumer<Integer> {
  public final TextView textView;

  public CountTextConsumer(TextView textView) {
    this.textView = textView;
  }

  @Override public void accept(@NonNull Integer count) {
    textView.setText(String.valueOf(count));
  }
}
