/*
 * Passes any count except 0, negatives included. The shared instance holds no state.
 */
package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.functions.Predicate;

public final class NonZeroPredicate implements Predicate<Integer> {
  public static final NonZeroPredicate instance = new NonZeroPredicate();

  @Override public boolean test(@NonNull Integer count) {
    return count != 0;
  }
}
