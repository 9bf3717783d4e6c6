/*
 * Counts the ids that are not in the excluded set, one per occurrence, so a duplicate id is
 * counted each time.
 */
package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Set;

public final class UnselectedCountFunction implements Function<List<String>, Integer> {
  public final Set<String> excluded;

  public UnselectedCountFunction(Set<String> excluded) {
    this.excluded = excluded;
  }

  @Override public Integer apply(@NonNull List<String> ids) {
    int count = 0;
    for (String id : ids) {
      // With ids [a, b, a, c] and excluded {b}, the count is 3.
      if (!excluded.contains(id)) {
        count++;
      }
    }
    return count;
  }
}
