/*
 * Reads state.viewState().sync() from each Norlarix.State and passes the result on untyped. The
 * single stateless instance can be shared across streams.
 */
package app.bookmarks.favorites;

import androidx.annotation.NonNull;

import com.brivivel.android.app.data.reductor.meta.Norlarix;

import io.reactivex.rxjava3.functions.Function;

public final class ViewStateSyncFunction
    implements Function<Norlarix.State, Object> {
  public static final ViewStateSyncFunction instance = new ViewStateSyncFunction();

  @Override
  public Object apply(@NonNull Norlarix.State state) {
    return state.viewState().sync();
  }
}
