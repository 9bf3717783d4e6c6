/*
 * Turns each emitted Integer count into a FeatureBriefcaseGroup through the static all factory,
 * using the Context stored at construction, so it fits an RxJava map step.
 */
package app.bookmarks.favorites;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import io.reactivex.rxjava3.functions.Function;

public final class AllGroupsMapper implements Function<Integer, FeatureBriefcaseGroup> {
  public final Context context;

  public AllGroupsMapper(Context context) {
    this.context = context;
  }

  @Override public FeatureBriefcaseGroup apply(@NonNull Integer count) {
    return FeatureBriefcaseGroup.all(context, count);
  }
}
