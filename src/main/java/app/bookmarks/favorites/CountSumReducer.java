/*
 * Reducer step that adds each FeatureBriefcaseGroup's count to the running total. Seeded with 0
 * and given groups counting 2 and 5, it yields 7.
 */
package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import io.reactivex.rxjava3.functions.BiFunction;

public final class CountSumReducer implements BiFunction<Integer, FeatureBriefcaseGroup, Integer> {
  public static final CountSumReducer instance = new CountSumReducer();

  @Override
  public Integer apply(@NonNull Integer total, @NonNull FeatureBriefcaseGroup group) {
    return total + group.count;
  }
}
