package app.schedule;

import com.brivivel.android.app.mvp.schedule.RecommendedSessionListPresenter;

/**
 * Bridges callers holding the view as Object.
 */
public final class RecommendedSessionAttacher {
    // Attaches an untyped view to the presenter.
    public static void attachView(RecommendedSessionListPresenter presenter, Object obj) {
        // Throws ClassCastException if the object is not a RecommendedSessionListPresenter.View.
        presenter.attachView((RecommendedSessionListPresenter.View) obj);
    }
}
