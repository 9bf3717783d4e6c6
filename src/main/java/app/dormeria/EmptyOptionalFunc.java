/*
 * Maps every adapter update request, whatever it contains, to an empty Optional;
 * LoadMoreScrollListener2 emits the same empty value when no activity item exists to serve as an
 * older-than cursor.
 */
package app.dormeria;

import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class EmptyOptionalFunc implements Function<BaseSocialContentAdapter.UpdateRequest, Optional<String>> {
    public static final EmptyOptionalFunc instance = new EmptyOptionalFunc();

    @Override
    public Optional<String> apply(BaseSocialContentAdapter.UpdateRequest updateRequest) {
        return Optional.empty();
    }
}
