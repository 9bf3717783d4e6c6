/*
 * Rx consumer that unpacks a pair of session list and time zone and passes both to the recommended
 * sessions view's onRecommendationsUpdated.
 */
package app.schedule;

import android.util.Pair;

import com.brivivel.android.app.mvp.schedule.RecommendedSessionListPresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import org.threeten.bp.ZoneId;

public final class RecommendationsUpdateConsumer implements Consumer {
    public final RecommendedSessionListPresenter.View view;

    public RecommendationsUpdateConsumer(RecommendedSessionListPresenter.View view) {
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        // The pair's first must be a List and its second a ZoneId; the view is held directly, so
        // no withView lookup happens here.
        this.view.onRecommendationsUpdated((List) ((Pair) obj).first, (ZoneId) ((Pair) obj).second);
    }
}
