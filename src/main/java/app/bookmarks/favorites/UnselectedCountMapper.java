/*
 * Given a set of excluded ids, returns the source stream mapped through UnselectedCountFunction,
 * so each emitted list becomes its count of non-excluded ids. The Observable is returned typed as
 * Object.
 */
package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Set;

public final class UnselectedCountMapper implements Function<Set<String>, Object> {
  public final Observable<List<String>> source;

  public UnselectedCountMapper(Observable<List<String>> source) {
    this.source = source;
  }

  @Override
  public Object apply(@NonNull Set<String> excluded) {
    return source.map(new UnselectedCountFunction(excluded));
  }
}
